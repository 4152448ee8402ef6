/*
 * Stores the flow, location and email hash of a WhatsApp scam tips event into shared
 * MutableStates. It then toggles the tips bottom sheet on the given scope. The states are written
 * before the coroutine is launched, so they already hold the new values when the sheet changes.
 */
package br.com.melrevia.androidapp.ui.home.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Guarda os dados do evento e alterna a visibilidade do bottom sheet de dicas de segurança contra golpes no WhatsApp.
 */
internal class HomeTabBarScamSheetCallback(
    private val whatsappScamSheetEventFlow: MutableState<String>,
    private val whatsappScamSheetEventLocation: MutableState<String>,
    private val whatsappScamSheetEventEmailHash: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val whatsappScamSecurityTipsSheetState: ModalBottomSheetState,
) : Function3<String?, String?, String, Unit> {
    override fun invoke(
        flow: String?,
        location: String?,
        emailHashRaw: String,
    ) {
        // A null flow or location becomes an empty string, so these states never hold null.
        whatsappScamSheetEventFlow.value = flow.orEmpty()
        whatsappScamSheetEventLocation.value = location.orEmpty()
        whatsappScamSheetEventEmailHash.value = emailHashRaw
        coroutineScope.launch {
            // This is a toggle. A call made while the sheet is visible hides it, yet the values
            // stored above still replace the previous ones.
            if (whatsappScamSecurityTipsSheetState.isVisible) {
                whatsappScamSecurityTipsSheetState.hide()
            } else {
                whatsappScamSecurityTipsSheetState.show()
            }
        }
    }
}
