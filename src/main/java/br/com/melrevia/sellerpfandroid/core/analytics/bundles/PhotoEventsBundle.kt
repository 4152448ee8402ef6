/*
 * Builds Bundles for photo events, and every one fixes flow to "seller_pf". All but the tips
 * function also fix location. The action-sheet function can add a boolean entry, and the error
 * function adds a title and shortens the text.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object PhotoEventsBundle {

    fun createBundleAddPhotoEvent(keyText: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "detalhes do anúncio",
            "text" to keyText,
            "section" to "adicione as fotos do seu carro",
        )
    }

    fun createBundleAddPhotoActionSheetEvent(keyText: String, flag: Boolean? = false, isFlagButton: Boolean): Bundle {
        val bundle = bundleOf(
            "flow" to "seller_pf",
            "location" to "detalhes do anúncio",
            "text" to keyText,
            "section" to "adicione as fotos do seu carro",
        )
        // The "foto_principal" entry is written only when isFlagButton is true, and a null flag is
        // stored as false.
        if (isFlagButton) {
            bundle.putBoolean("foto_principal", flag ?: false)
        }
        return bundle
    }

    fun createBundlePhotoTipsEvent(keyText: String, keySection: String, location: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to location,
            "text" to keyText,
            "section" to keySection,
        )
    }

    fun createBundlePhotoErrorEvent(errorMessage: String): Bundle {
        // Keeps at most the first 100 characters, so a 250-character message is stored as
        // characters 0 to 99.
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "detalhes do anúncio",
            "text" to errorMessage.take(100),
            "section" to "inserir fotos",
            "title" to "não foi possível salvar suas fotos",
        )
    }
}
