package br.com.melrevia.androidapp.ui.home

import android.content.Intent
import android.util.Log
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.enums.SellerType
import br.com.melrevia.androidapp.ui.search.lead.ResultLeadActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/**
 * Screen views reach the real Firebase Analytics SDK. With no Firebase project configured it
 * records nothing, but it logs each screen view it is handed while an activity is in front.
 */
@RunWith(AndroidJUnit4::class)
class AnalyticsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Waits for a screen to show and for the SDK to have logged its screen view. */
    private fun waitFor(text: String, screenName: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() &&
            ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging screen view with name, class: $screenName,") }
    }

    @Test
    fun screenViewsReachFirebaseAnalytics() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Encontre o carro ideal para você", "Home") // the home module's own screen view
        compose.onNodeWithText("Buscar").performClick()
        waitFor("Anúncios", "search_list") // the search module's, through MainActivity's host callback
        // the message modal after a lead sent from a deal's detail (not from the list) carries the detail's name
        val deal = Deal().apply { dealId = 1001L; sellerType = SellerType.PJ.sellerType; financingAvailable = false }
        ActivityScenario.launch<ResultLeadActivity>(Intent(ApplicationProvider.getApplicationContext(), ResultLeadActivity::class.java)
            .putExtra("deal", deal).putExtra("key_from_list_deal", false).putExtra("lead_type", "LEAD"))
        compose.waitUntil(20_000) { ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging screen view with name, class: Busca - Detalhe do anúncio - Modal mensagem pj,") } }
    }
}
