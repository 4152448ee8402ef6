/*
 * Builds a Bundle for price-edit errors with a fixed title and the caller's errorMessage as text,
 * which, unlike the photo error bundle, is not truncated.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object PriceEventBundle {

    fun createPriceErrorFirebaseEventBundle(errorMessage: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "detalhes do anúncio",
            "text" to errorMessage,
            "section" to "editar preço do veículo",
            "title" to "erro inesperado no servidor",
        )
    }
}
