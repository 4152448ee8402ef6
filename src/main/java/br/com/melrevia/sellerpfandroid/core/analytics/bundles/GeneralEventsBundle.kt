/*
 * Builds bundles used across screens: a screen-view bundle that holds only screen_name, and click
 * bundles that set flow "seller_pf" along with a text and a section. The save, confirm and cancel
 * builders derive the section from screenTitle, while the last two builders take the section or
 * the location from the caller. Every call returns a new Bundle.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import androidx.core.os.bundleOf
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_EMAIL_HASH
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_FLOW
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOCATION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SCREEN_NAME
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SECTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SELECTED_OPTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_TEXT

object GeneralEventsBundle {
    // General events
    fun createScreenViewFirebaseEventBundle(screenName: String) = bundleOf(
        BUNDLE_KEY_SCREEN_NAME to screenName
    )

    /**
     * The section here is the raw screenTitle, whereas the confirm and cancel builders below
     * prefix it with "modal de alteração ". For example, "preço" stays "preço" here but becomes
     * "modal de alteração preço" there.
     */
    fun createSaveChangesButtonFirebaseEventBundle(option: String, screenTitle: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "salvar alterações",
        BUNDLE_KEY_SECTION to screenTitle,
        BUNDLE_KEY_SELECTED_OPTION to option
    )

    fun createConfirmChangesActionSheetFirebaseEventBundle(option: String, screenTitle: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "confirmar",
        BUNDLE_KEY_SECTION to "modal de alteração $screenTitle",
        BUNDLE_KEY_SELECTED_OPTION to option
    )

    /**
     * Unlike the confirm builder, this one carries no selected option, only the fixed text "não
     * salvar" and the derived section.
     */
    fun createCancelChangesActionSheetFirebaseEventBundle(screenTitle: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "não salvar",
        BUNDLE_KEY_SECTION to "modal de alteração $screenTitle"
    )

    fun createDeactivateExcludeOrMaintainDealFirebaseEventBundle(buttonLabel: String, section: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to buttonLabel,
        BUNDLE_KEY_SECTION to section
    )

    /**
     * The location comes from the caller instead of being fixed. emailHash is stored exactly as
     * passed, and this builder does no hashing itself.
     */
    fun createWhatsappScamSecurityCardFirebaseEventBundle(location: String, emailHash: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to location,
        BUNDLE_KEY_TEXT to "conferir mais dicas de segurança",
        BUNDLE_KEY_SECTION to "seguranca",
        BUNDLE_KEY_EMAIL_HASH to emailHash
    )
}
