/*
 * Builds the bundles for three actions on the deactivation NPS action sheet. Each call returns a
 * new Bundle from bundleOf, with flow fixed to "seller_pf" and location to "meus anúncios". The
 * close builder takes its section from the caller, while the send and try-again builders set their
 * own section text.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import androidx.core.os.bundleOf
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_FEEDBACK
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_FLOW
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOCATION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SECTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SELECTED_OPTION_1
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_TEXT

object DeactivationNpsEventsBundle {
    fun createCloseDeactivationNpsActionSheetFirebaseEventBundle(section: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "meus anúncios",
        BUNDLE_KEY_TEXT to "voltar",
        BUNDLE_KEY_SECTION to section
    )

    /**
     * The option goes in as an int entry, so readers must use getInt rather than getString.
     * message.take(100) keeps at most the first 100 characters, so a 150-character message is
     * stored as its first 100 and a shorter one is stored whole.
     */
    fun createSendDeactivationNpsActionSheetFirebaseEventBundle(option: Int, message: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "meus anúncios",
        BUNDLE_KEY_TEXT to "enviar avaliação",
        BUNDLE_KEY_SECTION to "seu anúncio foi excluído com sucesso",
        BUNDLE_KEY_FEEDBACK to option, // Int
        BUNDLE_KEY_SELECTED_OPTION_1 to message.take(100) // String
    )

    fun createTryAgainDeactivationNpsActionSheetFirebaseEventBundle() = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "meus anúncios",
        BUNDLE_KEY_TEXT to "tentar novamente",
        BUNDLE_KEY_SECTION to "desculpe, não conseguimos enviar as informações"
    )
}
