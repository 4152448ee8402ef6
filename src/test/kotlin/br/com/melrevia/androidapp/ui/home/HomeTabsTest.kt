/*
 * Exercises MainActivity's home tabs, the navigateTo extra, a new intent, a news deep link,
 * account deletion and a dialog's survival across recreation, under Robolectric and the Compose
 * test rule. Before each test, setUp starts BackendServer, registers AndroidKeyStoreStandIn and
 * clears AppSingleton's instance, so no state carries over between tests. tap waits for a node
 * with the text, scrolls to it when it can and clicks it; waitFor only waits. The assertions read
 * Compose nodes, the window's status bar colour, the WebView's loaded address and the requests the
 * server recorded.
 */
package br.com.melrevia.androidapp.ui.home

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.Categories
import br.com.melrevia.androidapp.model.UserInfo
import br.com.melrevia.androidapp.ui.catalog.HostActivity
import br.com.melrevia.androidapp.ui.catalog.idle
import br.com.melrevia.androidapp.ui.news.HomeNewsFragment
import br.com.melrevia.androidapp.util.Module
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.home.HomeTestKit
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tabs and "navigateTo" (at start and on a new intent), deep links, account deletion, through MainActivity's HomeTabBar and AppNavigation. */
@RunWith(AndroidJUnit4::class)
class HomeTabsTest {
    /**
     * The empty rule finds the Compose content of whatever activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // Reset by reflection, so a user set on the singleton by one test, as the account test
        // does, is not seen by the others.
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The default intent targets MainActivity with no extras.
     */
    private fun open(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) =
        ActivityScenario.launch<MainActivity>(intent)

    private fun tap(text: String, useUnmergedTree: Boolean = false) {
        // Waits up to 20 seconds for a matching node; with useUnmergedTree, a text inside a merged
        // node can also be found.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, useUnmergedTree = useUnmergedTree).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails when several nodes match, so each text that is tapped must be
        // unique on screen.
        val node = compose.onNodeWithText(text, useUnmergedTree = useUnmergedTree)
        runCatching { node.performScrollTo() } // only what sits in a scrolling list needs it
        node.performClick()
    }

    /**
     * Only waits; nothing is tapped.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun eachTabOpensItsScreen() {
        val home = open()
        waitFor("Encontre o carro ideal para você")
        // the bar's labels are capitalized by the design system's text label
        for ((tab, screen) in listOf("Buscar" to "Anúncios", "Vender" to "Venda seu carro", "Serviços" to "Notícias")) {
            tap(tab)
            waitFor(screen)
            // the status bar is brand-coloured on the seller tab, white on the others
            home.onActivity { assertEquals(tab != "Vender", it.window.statusBarColor == Color.WHITE) }
        }
        tap("Início")
        waitFor("Encontre o carro ideal para você")
        home.onActivity { assertNotEquals(Color.WHITE, it.window.statusBarColor) }
        // Financiar is checked last, through the WebView of the simulation fragment.
        tap("Financiar")
        // Lets the fragment and its WebView be created before the view lookup.
        compose.waitForIdle()
        home.onActivity { activity ->
            val web = activity.findViewById<WebView>(R.id.webViewSimulation)
            // The same address as the simulation deep link loads, so the tab and the link open the
            // same page.
            assertEquals("https://www.carsite.example/simulacao/?env=mobile", shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun navigateToOpensTheRequestedTab() {
        // The extra is present at launch, so it decides the first screen.
        open(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("navigateTo", "finance_root"))
        waitFor("Buscar")
        // The bar with Buscar must be present while no node shows Financiar.
        compose.onNodeWithText("Financiar").assertDoesNotExist()
    }

    @Test
    fun aSearchRequestReachingTheOpenHomeOpensTheSearchTab() {
        // Built with Robolectric rather than ActivityScenario, so newIntent can be delivered to
        // the running activity.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("Encontre o carro ideal para você")
        Module.goToSearchModule("", "", home.get()) // as the FIPE, lead and Feirão screens do
        // The intent that Module started is read from the application's shadow and handed back to
        // the open home as a new intent.
        home.newIntent(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
        waitFor("Anúncios")
    }

    @Test
    fun aNewsLinkOpensTheNews() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/noticias/lancamentos"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // onActivity runs on the main thread, so the fragment check comes after waitForIdle inside
        // it.
        open(link).onActivity { activity ->
            compose.waitForIdle()
            assertTrue(activity.supportFragmentManager.fragments.any { it is HomeNewsFragment })
        }
    }

    /**
     * The qualifier gives this test a 411 by 1400 dp screen, so more of the account screen fits at
     * once.
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun accountDeletionIsRequestedFromTheAccountScreen() {
        val kit = HomeTestKit()
        // login returns the email that was signed in with, which the request body must carry.
        val email = kit.login()
        // The user info is set on the app-wide singleton before the activity opens, so the account
        // screen has this user.
        AppSingleton.getInstance(kit.context).userInfo = UserInfo().apply { name = "Maria Silva"; this.email = email }
        open()
        tap("\ue9c0", useUnmergedTree = true) // the avatar
        tap("Minha conta")
        waitFor("Nome")
        // Picks the scrolling container that holds a text containing CPF and scrolls it until the
        // delete entry is in view.
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("CPF", substring = true))).performScrollToNode(hasText("Excluir conta"))
        tap("Excluir conta")
        // The second tap confirms the deletion in the dialog.
        tap("Excluir")
        waitFor("Conta excluída")
        // the picture, the title and the subtitle take room on the screen
        for (shown in listOf(hasContentDescription("excludeConfirmation"), hasText("Conta excluída"), hasText("Seus dados foram excluídos.")))
            compose.onNode(shown).assertIsDisplayed()
        // The request may go out after the success screen shows, so it is awaited separately.
        compose.waitUntil(10_000) { kit.server.requests().any { it.path == "/v1/solicitation/mobile" } }
        // last picks the newest matching request, and json() parses its body as a JSON object.
        val sent = kit.server.requests().last { it.path == "/v1/solicitation/mobile" }.json().asJsonObject
        assertEquals(email, sent["email"].asString)
        assertEquals("EXCLUSAO", sent["tipoSolicitacao"].asString)
    }

    @Test
    fun theCategoryPictureDialogOutlivesATurnOfTheDevice() {
        // The controller is kept so that recreate can be called on it.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        FakeDoorCategoriesDialog.newInstance().apply { setFakeDoorCategoriesDialog(Categories("suv", "SUV", "", "", 1, false)) }
            .show(host.get().supportFragmentManager, "fakeDoorCategories")
        // Runs the pending show transaction before the activity is recreated.
        idle()
        host.recreate()
        idle()
        // Looks up the tag in the new activity's fragment manager: the !! fails if the dialog was
        // not restored, and isResumed shows it is active again.
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("fakeDoorCategories")!!.isResumed)
    }
}
