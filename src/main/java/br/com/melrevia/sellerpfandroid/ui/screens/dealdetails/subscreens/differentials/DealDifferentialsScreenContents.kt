/*
 * Provides the text shown in the save-confirmation sheet as a composable lambda. The text is a
 * Body1 paragraph in the base type and regular font, followed by a fixed 140 dp spacer.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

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

/**
 * Because this is an object, the lambda is created once and shared. The string resource is read
 * inside it, so it is resolved again on each composition.
 */
internal object DealDifferentialsScreenContents {
    // Body of the save confirmation action sheet.
    val confirmSaveSheetDescription: @Composable () -> Unit = {
        IdsTextBody(stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description), IdsTextBodyStyle.Body1Default, IdsTextBodyType.BASE, IdsTextBodyFont.REGULAR)
        Spacer(modifier = Modifier.height(140.dp))
    }
}
