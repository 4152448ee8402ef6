/*
 * Shows a drawable resource as an untinted image, sized by getSvgSizeIcon from the size type,
 * which defaults to SMALL.
 */
package br.com.melrevia.ids.ui.component.atoms.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsImagesIconResourceType

/**
 * IdsImagesIcon Atom: an icon drawn from a drawable resource, untinted, at the SVG icon sizes.
 */
@Composable
fun IdsImagesIcon(
    resource: IdsImagesIconResourceType,
    size: IdsIconsSizeType = IdsIconsSizeType.SMALL,
    modifier: Modifier = Modifier
) {
    // The when has no else, so a new IdsImagesIconResourceType subclass will not compile until it
    // is mapped here.
    val resId = when (resource) {
        is IdsImagesIconResourceType.NavIcon -> resource.resId
    }
    // A null content description makes accessibility services treat the icon as decorative.
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = modifier.size(getSvgSizeIcon(size))
    )
}
