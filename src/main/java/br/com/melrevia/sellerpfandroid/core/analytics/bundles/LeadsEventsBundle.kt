/*
 * Builds a Bundle for listing-details events where the caller supplies text and section, and flow
 * and location stay fixed.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object LeadsEventsBundle {

    fun createBundleLeadsEvent(keyText: String, keySection: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "detalhes do anúncio",
            "text" to keyText,
            "section" to keySection,
        )
    }
}
