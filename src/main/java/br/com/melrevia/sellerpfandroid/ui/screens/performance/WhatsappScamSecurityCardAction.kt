/*
 * A callable click handler for the scam security card. It logs a "navigation_click" event with the
 * "performance do anúncio" label and the user email, then opens the tips sheet with "seller_pf",
 * that label and the email. A null email becomes an empty string.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle

import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

class WhatsappScamSecurityCardAction(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val viewModel: PerformanceViewModel,
    private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit
): () -> Unit {
    override fun invoke() {
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createWhatsappScamSecurityCardFirebaseEventBundle(
                "performance do anúncio",
                viewModel.userEmail.value ?: ""
            )
        )
        // The email is read again here, so this call uses whatever value it holds at this moment.
        showWhatsappScamSecurityTipsSheet(
            "seller_pf",
            "performance do anúncio",
            viewModel.userEmail.value ?: ""
        )
    }
}
