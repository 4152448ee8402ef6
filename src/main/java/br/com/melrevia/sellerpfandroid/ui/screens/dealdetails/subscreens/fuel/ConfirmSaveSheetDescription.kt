package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel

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

// Content of the save confirmation action sheet: description text followed by spacing.
internal val confirmSaveSheetDescription: @Composable () -> Unit = {
    IdsTextBody(
        stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description),
        IdsTextBodyStyle.Body1Default,
        IdsTextBodyType.BASE,
        IdsTextBodyFont.REGULAR
    )
    Spacer(
        Modifier.height(140.dp)
    )
}
