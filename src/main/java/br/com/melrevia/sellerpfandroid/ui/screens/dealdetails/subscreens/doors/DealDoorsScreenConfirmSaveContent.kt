/*
 * Shows the confirmation text from a string resource in the regular body style, then a fixed blank
 * gap; it takes no parameters and keeps no state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.doors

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

@Composable
fun DealDoorsScreenConfirmSaveContent() {
    IdsTextBody(
        text = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description),
        style = IdsTextBodyStyle.Body1Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR,
    )
    // Adds 140 dp of empty height below the text; the two children have no wrapping layout of
    // their own, so the caller's layout scope decides how they are arranged.
    Spacer(modifier = Modifier.height(140.dp))
}
