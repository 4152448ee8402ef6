/*
 * Draws a painter centered inside a small rounded, color-filled box, leaving an inset between the
 * image and the edge.
 */
package br.com.melrevia.searchpfandroid.ui.base.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun CircularAvatar(painter: Painter, background: Color, modifier: Modifier = Modifier) {
    // Clipping comes before size and background, so the background fill is confined to the rounded
    // outline of the 32dp box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(80))
            .size(32.dp)
            .background(background)
    ) {
        // Padding of 8dp on each side leaves a 16dp area for the image inside the 32dp box.
        Box(modifier = Modifier
            .padding(8.dp)
            .align(Alignment.Center)) {
            Image(
                painter = painter,
                contentDescription = ""
            )
        }
    }
}
