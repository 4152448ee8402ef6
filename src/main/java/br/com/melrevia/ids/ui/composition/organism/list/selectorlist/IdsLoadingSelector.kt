/*
 * Draws a loading skeleton for one selector list row. It is a full-width row holding a rounded
 * label bar that takes all leftover width, followed by a selector-sized shape. Both shapes are
 * painted with one brush. That brush is a horizontal start-to-end gradient when isShimmer is true,
 * or a flat soft border colour otherwise. The style only picks the selector shape, and
 * RadioButton, the one style, gets a circle.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsListSelectorStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Loading stand-in for one selector list row: the selector and a label bar, drawn with the
 * shimmer gradient or, without shimmer, in the soft border colour.
 */
@Composable
fun IdsLoadingSelector(
    style: IdsListSelectorStyleType,
    isShimmer: Boolean = false,
    modifier: Modifier = Modifier
) {
    val shimmer = Theme.design.colors.backgroundsShimmer.idsColorBgShimmerGradient
    // The gradient is built once per composition from the theme's start and end colours, and
    // nothing in this function animates it.
    val brush: Brush = if (isShimmer) {
        Brush.horizontalGradient(listOf(shimmer.startColor, shimmer.endColor))
    } else {
        SolidColor(Theme.design.colors.border.idsColorBorderSoft)
    }
    // This is an exhaustive when over the style enum, so a new style entry fails compilation until
    // a shape is chosen for it.
    val selectorShape = when (style) {
        IdsListSelectorStyleType.RadioButton -> CircleShape
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(Theme.design.size.general.idsSizeGeneral64x.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.design.size.general.idsSizeGeneral16x.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the bar fill whatever width the 24x selector and the 16x gap leave, so
        // the row stays full width on any screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(Theme.design.size.general.idsSizeGeneral16x.dp)
                .background(brush, RoundedCornerShape(Theme.design.size.cornerRadius.idsSizeCornerRadiusTags01.dp))
        )
        Box(
            modifier = Modifier
                .size(Theme.design.size.general.idsSizeGeneral24x.dp)
                .background(brush, selectorShape)
        )
    }
}
