/*
 * Draws a 240dp-wide card with rounded corners: a cropped image on top, then the tag, title and
 * subtitle in a padded column. Tapping anywhere on the card calls onClick. drawable must be a
 * drawable resource id, since painterResource loads it.
 */
package br.com.melrevia.home.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.melrevia.ids.ui.theme.Theme

/**
 * A home card: an image over a tag, a title and a subtitle; the whole card is clickable.
 */
@Composable
fun ImageDescriptionComponent(
    drawable: Int,
    tag: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // clip comes before clickable so the press ripple stays inside the 12dp rounded corners.
    Column(
        modifier = Modifier
            .width(240.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
    ) {
        // The title doubles as the image's content description for accessibility services. Crop
        // fills the 240 by 120 area, cutting the edges off images of another aspect ratio.
        Image(
            painter = painterResource(drawable),
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(120.dp)
        )
        Column(modifier = Modifier.padding(12.dp)) {
            // Sizes go 12, 16, then 14 sp, so the bold title is the largest line.
            Text(text = tag, fontSize = 12.sp, color = Theme.design.colors.text.highlight.idsColorTextHighlight)
            Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Theme.design.colors.text.heading.idsColorTextHeading01)
            Text(text = subtitle, fontSize = 14.sp, color = Theme.design.colors.text.body.idsColorTextBody01)
        }
    }
}
