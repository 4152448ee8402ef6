/*
 * Draws one tappable action-sheet row: a 24dp icon and a 16sp title grouped on the left, a fixed
 * 12dp right arrow on the far right, and a tap anywhere on the row calls onClick.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.VeryBlack

@Composable
fun ActionSheetItemComponent(
    @DrawableRes icon: Int,
    title: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 20dp top and bottom padding is part of the touch
    // area; fillMaxWidth with SpaceBetween pushes the arrow to the right edge.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(top = 20.dp, bottom = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the title text.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                color = VeryBlack,
                fontSize = 16.sp,
            )
        }
        // The arrow drawable is hard-coded here, so callers can change only the left icon.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .width(12.dp)
                .height(12.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders a sample row in the IDE preview; the empty onClick means taps do nothing.
    ActionSheetItemComponent(
        icon = R.drawable.ic_pencil,
        title = "editar anúncio",
        onClick = {}
    )
}
