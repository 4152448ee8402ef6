/*
 * Supplies composable content as a value for the confirm-save action sheet. The text comes from a
 * string resource, so the lambda only works when it is invoked inside a composition. It uses the
 * design system's regular Body1 base style, and the fixed 140 dp height keeps the space below the
 * text the same whatever the text's length.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType

internal object DealManufactureYearScreenContents {

  // Body of the confirm-save action sheet: description text followed by a spacer
  val confirmSaveSheetDescription: @Composable () -> Unit = {
      IdsTextBody(
        text = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_description),
        style = IdsTextBodyStyle.Body1Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR
      )
      Spacer(modifier = Modifier.height(140.dp))
    }
}
