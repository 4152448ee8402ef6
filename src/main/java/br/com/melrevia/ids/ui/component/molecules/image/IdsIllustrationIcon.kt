package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.image.style.IdsIllustrationIconSize
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Image / Illustration Icon
 * Use this component to show a simple illustration.
 *
 * @param size - This sets the size to be applied
 * @param image - This is painter type image
 */
@Composable
fun IdsIllustrationIcon(
    size: IdsIllustrationIconSize,
    image: Painter,
    modifier: Modifier = Modifier
) {
    // Every instance gets this same tag, so tests find the icon by this fixed string. Equal height
    // and width keep it square.
    val modifierWithSize = modifier
        .testTag("TestIllustrationIcon")
        .height(getSize(size).dp)
        .width(getSize(size).dp)

    Image(
        modifier = modifierWithSize,
        painter = image,
        contentDescription = "IdsIllustrationIcon"
    )
}

@Composable
private fun getSize(size: IdsIllustrationIconSize): Float {
    // The when covers every IdsIllustrationIconSize value, so a new size must get a theme value
    // here before it compiles.
    return when (size) {
        IdsIllustrationIconSize.SMALL -> Theme.design.size.general.idsSizeGeneral48x
        IdsIllustrationIconSize.MEDIUM -> Theme.design.size.general.idsSizeGeneral64x
        IdsIllustrationIconSize.LARGE -> Theme.design.size.general.idsSizeGeneral80x
    }
}
