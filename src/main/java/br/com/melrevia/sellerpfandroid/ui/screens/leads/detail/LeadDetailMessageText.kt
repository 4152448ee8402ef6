/*
 * Shows a fixed notice, read from a string resource, in regular body text with 24 dp of bottom
 * padding, then a blank spacer. It takes no parameters, so it draws the same content every time.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
internal fun LeadDetailMessageText() {
    IdsTextBody(
        text = stringResource(R.string.message_will_be_send_to_melrevia),
        style = IdsTextBodyStyle.Body2Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR,
        modifier = Modifier.padding(bottom = 24.dp)
    )
    // The spacer adds 140 dp of empty height after the text's own 24 dp padding, which leaves 164
    // dp of space below the message.
    Spacer(modifier = Modifier.height(140.dp))
}
