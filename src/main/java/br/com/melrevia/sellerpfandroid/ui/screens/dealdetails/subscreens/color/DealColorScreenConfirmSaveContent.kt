/*
 * Supplies the body of the deal color screen's confirm-save prompt: a regular-weight description
 * read from a string resource, followed by fixed empty space.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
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
internal fun DealColorScreenConfirmSaveContent() {

  IdsTextBody(
    text = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_description),
    style = IdsTextBodyStyle.Body1Default,
    type = IdsTextBodyType.BASE,
    font = IdsTextBodyFont.REGULAR
  )
  // Adds 140 dp of blank height below the text. Both items are emitted directly, so the caller's
  // layout decides how they stack.
  Spacer(modifier = Modifier.height(140.dp))
}
