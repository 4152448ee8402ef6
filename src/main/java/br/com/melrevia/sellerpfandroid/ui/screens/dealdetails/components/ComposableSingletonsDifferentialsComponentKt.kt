/*
 * Holds one shared composable lambda that shows a tooltip with a string resource as its text. The
 * tooltip sits at the top of its box with a left-side arrow.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import br.com.melrevia.ids.ui.component.molecules.informative.IdsTooltip
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipArrow
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipPosition
import br.com.melrevia.sellerpfandroid.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$DifferentialsComponentKt` {
    /**
     * The text is read with stringResource each time the lambda is composed, so it follows the
     * current configuration. maxLines = 20 is the line cap passed to IdsTooltip.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val text = stringResource(R.string.characteristics_make_your_deal_more_attractive)
        IdsTooltip(
            text = text,
            position = IdsTooltipPosition.BoxTop,
            arrow = IdsTooltipArrow.Left,
            maxLines = 20
        )
    }
}
