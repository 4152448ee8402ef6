/*
 * Supplies the body of the save-confirmation sheet. It shows a text taken from a string resource,
 * followed by a fixed 140 dp spacer that leaves empty room below the text.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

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
 * Stored as a composable lambda value rather than a function, so it can be handed to other
 * composables as content.
 */
val confirmSaveSheetDescription: @Composable () -> Unit = {
        IdsTextBody(
        stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_description),
        IdsTextBodyStyle.Body1Default,
        IdsTextBodyType.BASE,
        IdsTextBodyFont.REGULAR
        )
        Spacer(modifier = Modifier.height(140.dp))
}
