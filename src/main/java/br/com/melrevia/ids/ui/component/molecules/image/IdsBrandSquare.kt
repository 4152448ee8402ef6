/*
 * Renders a square brand image sized by an enum: the size maps to a theme token, and the caller's
 * modifier gains a test tag and equal height and width before going to Image.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Image / Brand Square
 * Use this component to show a brand logo.
 *
 * @param size - This sets the size to be applied
 * @param image - This is painter type image
 */
@Composable
fun IdsBrandSquare(
    size: IdsBrandSquareSize,
    image: Painter,
    modifier: Modifier = Modifier
) {
    // Height and width read the same token, so the image is always square; the test tag lets UI
    // tests find it.
    val modifierWithSize = modifier
        .testTag("TestBrandSquare")
        .height(getSize(size).dp)
        .width(getSize(size).dp)

    Image(
        modifier = modifierWithSize,
        painter = image,
        contentDescription = "IdsBrandSquare"
    )
}

@Composable
private fun getSize(size: IdsBrandSquareSize): Float {
    // The when covers all four sizes; for example, MEDIUM returns idsSizeGeneral32x, which the
    // caller reads as dp.
    return when (size) {
        IdsBrandSquareSize.SMALL -> Theme.design.size.general.idsSizeGeneral24x
        IdsBrandSquareSize.MEDIUM -> Theme.design.size.general.idsSizeGeneral32x
        IdsBrandSquareSize.LARGE -> Theme.design.size.general.idsSizeGeneral56x
        IdsBrandSquareSize.HUGE -> Theme.design.size.general.idsSizeGeneral64x
    }
}
