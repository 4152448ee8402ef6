/*
 * Draws one line of body text, the report string, with 24 dp of padding on both sides. It takes no
 * parameters, so the surrounding sheet supplies everything else.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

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

// Body of the lead report sheet: the sheet's title names the buyer, this line asks for the report.
@Composable
internal fun ReportFormContentComponent() {
    // Body2 regular at BASE type. Only horizontal padding is set, so vertical spacing comes from
    // the caller.
    IdsTextBody(
        text = stringResource(R.string.report),
        style = IdsTextBodyStyle.Body2Default,
        type = IdsTextBodyType.BASE,
        font = IdsTextBodyFont.REGULAR,
        modifier = Modifier.padding(horizontal = 24.dp)
    )
}
