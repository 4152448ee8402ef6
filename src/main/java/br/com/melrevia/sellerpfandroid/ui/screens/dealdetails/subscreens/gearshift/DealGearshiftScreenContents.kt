/*
 * Provides the description slot content for a save-confirmation sheet: the localized confirmation
 * text in the design system's default regular body style, followed by a fixed 140 dp spacer.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.sellerpfandroid.R

internal object DealGearshiftScreenContents {

    @JvmField
    val confirmSaveSheetDescription: @Composable() () -> Unit = {
        IdsTextBody(
            text = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
        )
        Spacer(modifier = Modifier.height(140.dp))

    }

}
