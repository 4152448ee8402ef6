/*
 * Builds Bundles for the "meus anúncios" screen, and every one has the same flow and location.
 * Only the list function takes its text from the caller, while the others are fully fixed. The
 * three close-button functions all use text "fechar", so only their section tells which sheet was
 * closed.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object MyDealsEventsBundle {

    /**
     * keyText is stored as given, with no length cap, and the section stays the same for every
     * list tap.
     */
    fun createMyDealsListFirebaseEventBundle(keyText: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "meus anúncios",
            "text" to keyText,
            "section" to "lista de anúncios"
        )
    }

    fun createCreateDealEmptyListFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "meus anúncios",
            "text" to "criar anúncio",
            "section" to "você ainda não tem anúncios publicados"
        )
    }

    fun createExpiredDealExitButtonFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "meus anúncios",
            "text" to "fechar",
            "section" to "o que são anúncios expirados?"
        )
    }

    fun createWhyDealInAnalysisExitButtonFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "meus anúncios",
            "text" to "fechar",
            "section" to "por que o anúncio está em análise?"
        )
    }

    fun createOptionsExitButtonFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "meus anúncios",
            "text" to "fechar",
            "section" to "opções de gerenciamento"
        )
    }
}
