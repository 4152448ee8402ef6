/*
 * Draws a half-transparent vertical gradient that is black at the canvas's bottom edge and fades
 * to clear at 200 px from the top. The rectangle covers the area from that height down to the
 * bottom.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object GradientOverlay : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val gradientHeight = 200f
        drawScope.drawRect(
            brush =
                Brush.verticalGradient(
                    colors = listOf(Color.Black, Color.Transparent),
                    startY = drawScope.size.height,
                    endY = gradientHeight,
                ),
            topLeft = Offset(0f, gradientHeight),
            alpha = 0.5f,
        )
    }
}
