/*
 * Handles a tap on the WhatsApp scam security tips card: it logs a "navigation_click" analytics
 * event, then opens the tips sheet for the deal's dealer.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

internal class WhatsappScamSecurityTipsClick(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val deal: Deal,
    private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Logging comes first; a null dealer email becomes an empty string here and in the sheet
        // call below.
        sendFirebaseEvent(
            "navigation_click",
            GeneralEventsBundle.createWhatsappScamSecurityCardFirebaseEventBundle(
                "detalhes do anúncio",
                deal.dealer.email ?: ""
            )
        )
        showWhatsappScamSecurityTipsSheet(
            "seller_pf",
            "detalhes do anúncio",
            deal.dealer.email ?: ""
        )
    }
}
