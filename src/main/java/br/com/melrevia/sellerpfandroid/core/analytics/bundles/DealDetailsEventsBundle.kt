/*
 * Builds bundles for taps on the ad-details screen, each with flow "seller_pf" and location
 * "detalhes do anúncio". Most builders take the tapped label as text and fix the section
 * themselves. The two plan builders instead build the section from the plan name. Each call
 * returns a new Bundle, and nothing is shared between calls.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import androidx.core.os.bundleOf
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_FLOW
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_LOCATION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_SECTION
import br.com.melrevia.sellerpfandroid.core.analytics.EventConstants.BUNDLE_KEY_TEXT

object DealDetailsEventsBundle {
    fun createDealDetailsVehicleDataFirebaseEventBundle(keyText: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to keyText,
        BUNDLE_KEY_SECTION to "dados do veículo"
    )

    /**
     * This builder fixes its text, while createOptionalsFirebaseEventBundle uses the same
     * "opcionais do veículo" section with text supplied by the caller.
     */
    fun createSelectedOptionalsFirebaseEventBundle() = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "opcionais selecionados",
        BUNDLE_KEY_SECTION to "opcionais do veículo"
    )

    fun createEditDealDetailsFirebaseEventBundle(keyText: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to keyText,
        BUNDLE_KEY_SECTION to "editar"
    )

    fun createWhatWantToDoFirebaseEventBundle(keyText: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to keyText,
        BUNDLE_KEY_SECTION to "o que deseja fazer?"
    )

    /**
     * The section is "meu plano - " followed by the plan, so a plan of "básico" gives "meu plano -
     * básico". createMyPlanButtonFirebaseEventBundle builds the same section, so both events carry
     * an identical section for a given plan.
     */
    fun createAccessTermsFirebaseEventBundle(plan: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to "acessar Termos de Adesão",
        BUNDLE_KEY_SECTION to "meu plano - $plan"
    )

    fun createOptionalsFirebaseEventBundle(keyText: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to keyText,
        BUNDLE_KEY_SECTION to "opcionais do veículo"
    )

    fun createMyPlanButtonFirebaseEventBundle(keyText: String, plan: String) = bundleOf(
        BUNDLE_KEY_FLOW to "seller_pf",
        BUNDLE_KEY_LOCATION to "detalhes do anúncio",
        BUNDLE_KEY_TEXT to keyText,
        BUNDLE_KEY_SECTION to "meu plano - $plan"
    )
}
