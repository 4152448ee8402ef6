package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.sellerpfandroid.R

/** The edit sub-screens' error state when their data could not be loaded. */
@Composable
fun NetworkErrorSubScreensComponent() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IdsTextTitle(
            text = stringResource(R.string.unexpected_error_title),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE
        )
        IdsTextBody(
            text = stringResource(id = R.string.unexpected_error_description),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}
