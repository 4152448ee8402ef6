/*
 * Handles a tap on the lead's e-mail action. It logs a navigation_click analytics event, then
 * opens a mail composer addressed to the buyer, with a preset subject and body. It implements a
 * no-argument function, so an instance can be passed straight in as a click callback. The lead and
 * context are supplied once, at construction.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LeadsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Lead

class LeadDetailEmailClick(
    private val sendFirebaseEvent: (String, Bundle?) -> Unit,
    private val lead: Lead,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The analytics event is sent before the intent is attempted, so it is logged even when no
        // mail app opens.
        sendFirebaseEvent(
            "navigation_click",
            LeadsEventsBundle.createBundleLeadsEvent(
                "dicas",
                "enviar e-mail"
            )
        )
        // A missing buyer address becomes an empty string, so the intent is still built and sent,
        // with an empty recipient.
        val email = lead.buyer.email ?: ""

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a bare mailto: URI resolves to e-mail apps. The recipient goes in
            // EXTRA_EMAIL as an array, because that extra takes one.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, "Assunto do email")
            putExtra(Intent.EXTRA_TEXT, "Mensagem do email")
        }
        try {
            ContextCompat.startActivity(
                context,
                emailIntent,
                null
            )
        } catch (e: ActivityNotFoundException) {
            // No e-mail app is installed; nothing to open.
        }
    }
}
