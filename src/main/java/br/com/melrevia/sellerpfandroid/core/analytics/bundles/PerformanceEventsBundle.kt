/*
 * Builds a Bundle for the performance screen, using the same fixed string for location and
 * section; only buttonLabel varies between calls.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object PerformanceEventsBundle {

    fun createPerformanceFirebaseEventBundle(buttonLabel: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "performance do anúncio",
            "text" to buttonLabel,
            "section" to "performance do anúncio"
        )
    }
}
