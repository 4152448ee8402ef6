/*
 * Sends a navigation_click analytics event when the scam warning sheet is dismissed, built from
 * the current flow, location and email states plus fixed text and section values.
 */
package br.com.melrevia.androidapp.ui.home.compose

import android.os.Bundle
import androidx.compose.runtime.MutableState
import br.com.melrevia.domain.utils.HashingUtils

internal class WhatsappScamSheetDismissEvent(
    private val flow: MutableState<String>,
    private val location: MutableState<String>,
    private val emailHash: MutableState<String>,
    private val sendFirebaseEvent : (event: String, params: Bundle) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("flow", flow.value)
        bundle.putString("location", location.value)
        bundle.putString("text", "entendi")
        bundle.putString("section", "modal seguranca")
        // The emailHash state is passed through HashingUtils.sha256 before sending; like flow and
        // location, it is read when the event fires.
        bundle.putString("email_hash", HashingUtils.sha256(emailHash.value))
        sendFirebaseEvent("navigation_click", bundle)
    }
}
