/*
 * Builds Android Bundles of four string entries, where flow is always "seller_pf" and location is
 * always "step 1", while text and section identify the tapped element. Most functions return fixed
 * strings and three copy a caller string into text. The plan function derives both text and
 * section from an enum item through the two private helpers. No state is shared, and each call
 * returns a new Bundle.
 */
package br.com.melrevia.sellerpfandroid.core.analytics.bundles

import android.os.Bundle
import androidx.core.os.bundleOf
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.LandingPagePlanActionSheetItem

object LandingPageEventsBundle {

    fun createOpenFAQFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to "tire suas dúvidas",
            "section" to "tire suas dúvidas"
        )
    }

    /**
     * The section equals the one in the FAQ-open bundle, so only text separates a question tap
     * from opening the section.
     */
    fun createLPFAQQuestionsFirebaseEventBundle(questionClicked: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to questionClicked,
            "section" to "tire suas dúvidas"
        )
    }

    fun createLPStartDealHeroFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to "começar anúncio",
            "section" to "comece seu anúncio agora!"
        )
    }

    fun createLPAlreadyADealerFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to "já sou anunciante melrevia",
            "section" to "comece seu anúncio agora!"
        )
    }

    /**
     * Shares its section with the two functions above; only the " - inferior" suffix in text
     * separates this tap from the hero one.
     */
    fun createLPStartDealBottomFirebaseEventBundle(): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to "começar anúncio - inferior",
            "section" to "comece seu anúncio agora!"
        )
    }

    /**
     * For example, PLANO_60_DIAS yields text "anuncie por 60 Dias" with the shared plans section,
     * while BENEFICIO_ITAU yields "saiba mais" with its own section.
     */
    fun createLPPlansFirebaseEventBundle(planClicked: LandingPagePlanActionSheetItem): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to getPlanText(planClicked),
            "section" to getPlanSection(planClicked)
        )
    }

    fun createLPRedirectActionSheetFirebaseEventBundle(buttonLabel: String): Bundle {
        return bundleOf(
            "flow" to "seller_pf",
            "location" to "step 1",
            "text" to buttonLabel,
            "section" to "começar anúncio"
        )
    }

    private fun getPlanText(sheetItem: LandingPagePlanActionSheetItem): String {
        // This when has no else branch, so adding an enum constant stops compilation until it is
        // given a text here.
        return when (sheetItem) {
            LandingPagePlanActionSheetItem.PLANO_ATE_VENDER -> "anuncie Até Vender"
            LandingPagePlanActionSheetItem.PLANO_60_DIAS -> "anuncie por 60 Dias"
            LandingPagePlanActionSheetItem.PLANO_30_DIAS -> "anuncie por 30 Dias"
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> "saiba mais"
        }
    }

    private fun getPlanSection(sheetItem: LandingPagePlanActionSheetItem): String {
        // The else branch means any new constant silently lands in the plans section.
        return when (sheetItem) {
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> "clientes itaú tem vantagem"
            else -> "entenda os modelos de anúncio e pagamento"
        }
    }
}
