/*
 * Handles a tap on the lead's phone action. It logs a navigation_click analytics event, then opens
 * the dialer prefilled with the buyer's formatted number. Like the e-mail handler, it is a
 * no-argument function object meant for use as a click callback.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LeadsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

class LeadDetailPhoneClick(
    private val sendFirebaseEvent: (String, Bundle?) -> Unit,
    private val lead: Lead,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        sendFirebaseEvent(
            "navigation_click",
            LeadsEventsBundle.createBundleLeadsEvent(
                "dicas",
                "telefonar"
            )
        )
        // Placeholder value used when the buyer has no phone on record
        val phone = if (lead.buyer.phone == "xxtelefonenãoinformado") {
            ""
        } else {
            // Only real numbers go through StringFormatters. The placeholder is mapped to an empty
            // string first, so it never reaches the formatter or the dial URI.
            StringFormatters.formatPhoneNumber(lead.buyer.phone)
        }
        // ACTION_DIAL only fills in the dialer; the user still has to place the call. With the
        // placeholder the URI is just tel: with no number.
        val callIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phone")
        )
        ContextCompat.startActivity(
            context,
            callIntent,
            null
        )
    }
}
