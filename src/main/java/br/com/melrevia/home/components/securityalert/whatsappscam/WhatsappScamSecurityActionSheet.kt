/*
 * Shows a modal bottom sheet with whatsappScamSecurityActionSheetContent and one fixed primary
 * "Entendi" button, driven by the caller's sheetState. Tapping the button only hides the sheet,
 * and onDismissActionSheet is passed to IdsActionSheet to handle dismissal.
 */
package br.com.melrevia.home.components.securityalert.whatsappscam

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import kotlinx.coroutines.launch

@Composable
fun WhatsAppScamSecurityActionSheet(
    sheetState: ModalBottomSheetState,
    onDismissActionSheet: () -> Unit
) {
    // hide() suspends, so it needs a coroutine, and this scope is cancelled when the composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The button's state argument is ignored, and the click does not call onDismissActionSheet
    // itself.
    val onClickDismiss: (IdsMainButtonStateType) -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // The first CreateIdsActionSheet argument is an empty string, and the button is built enabled.
    IdsActionSheet(
        onDismissActionSheet = onDismissActionSheet,
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            "",
            whatsappScamSecurityActionSheetContent,
            fixedButton = CreateIdsFixedButton(
                IdsFixedButtonStyleType.DefaultPrimary(
                    CreateIdsMainButton(
                        "Entendi",
                        IdsMainButtonStateType.ENABLED,
                        false,
                        onClickDismiss
                    )
                ),
                true
            ))
    )
}
