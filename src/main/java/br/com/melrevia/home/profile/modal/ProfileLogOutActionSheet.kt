/*
 * Shows a modal bottom sheet that asks the user to confirm logging out, with a message and then
 * two full-width buttons. Each button starts hiding the sheet on a coroutine and then reports the
 * choice through onDismiss: the first button reports true and the second reports false. The caller
 * owns sheetState and decides what the boolean means.
 */
package br.com.melrevia.home.profile.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

import kotlinx.coroutines.launch

/**
 * The sheet never opens itself; it appears only once the caller shows sheetState. onDismiss runs
 * once for each button tap.
 */
@Composable
fun ProfileLogOutActionSheet(
    sheetState: ModalBottomSheetState,
    onDismiss: (Boolean) -> Unit
) {
    // hide() is a suspend function, so the click handlers need a scope bound to this composition,
    // and that scope is cancelled when the composition leaves.
    val coroutineScope = rememberCoroutineScope()

    // The function still returns Unit; this return only passes on what IdsActionSheet gives back.
    return IdsActionSheet(
        {},
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = "",
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The message sits 12x below the sheet content top, the first button 24x below
                    // the message, and the second button 8x below the first, all from the theme's
                    // general size scale.
                    IdsTextBody(
                        modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral12x.dp),
                        text = stringResource(id = R.string.logout_title),
                        style = IdsTextBodyStyle.Body1Default,
                        type = IdsTextBodyType.VARIANT,
                        font = IdsTextBodyFont.REGULAR
                    )

                    IdsMainButton(
                        modifier = Modifier
                            .padding(top = Theme.design.size.general.idsSizeGeneral24x.dp)
                            .fillMaxWidth(),
                        title = stringResource(id = R.string.positive_logout_button),
                        type = IdsMainButtonStyleType.DefaultSecondary,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = {
                            coroutineScope.launch {
                                // launch returns at once, so onDismiss(true) runs on the same tap
                                // without waiting for the hide animation to finish.
                                sheetState.hide()
                            }
                            onDismiss(true)
                        }
                    )

                    // This button differs from the first only in spacing, title, primary style and
                    // the false it reports.
                    IdsMainButton(
                        modifier = Modifier
                            .padding(top = Theme.design.size.general.idsSizeGeneral8x.dp)
                            .fillMaxWidth(),
                        title = stringResource(R.string.negative_logout_button),
                        type = IdsMainButtonStyleType.DefaultPrimary,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = {
                            coroutineScope.launch {
                                // As with the first button, hiding only starts here, and
                                // onDismiss(false) is called while the sheet may still be sliding
                                // out.
                                sheetState.hide()
                            }
                            onDismiss(false)
                        }
                    )
                }
            }
        )
    )
}
