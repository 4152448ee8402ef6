/*
 * Draws a full-width LinearProgressIndicator with no progress value, so it animates indefinitely.
 * Its height and colour come from theme tokens, with the soft border colour as the track.
 */
package br.com.melrevia.ids.ui.component.atoms.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarColorType
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarSizeType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * IdsProgressBarIndeterminate Atom: a full-width bar that runs without a known progress value.
 */
@Composable
fun IdsProgressBarIndeterminate(
    sizeType: IdsProgressBarSizeType,
    colorType: IdsProgressBarColorType,
    modifier: Modifier = Modifier
) {
    // Each enum has one value, so adding a value breaks compilation until its branch is added
    // here.
    val height = when (sizeType) {
        IdsProgressBarSizeType.Medium -> Theme.design.size.general.idsSizeGeneral4x
    }
    val color = when (colorType) {
        IdsProgressBarColorType.Neutral -> Theme.design.colors.action.neutral.idsColorActionNeutralBase
    }
    // Appended after the caller's modifier, so a width the caller sets still bounds the bar.
    LinearProgressIndicator(
        modifier = modifier.fillMaxWidth().height(height.dp),
        color = color,
        backgroundColor = Theme.design.colors.border.idsColorBorderSoft
    )
}
