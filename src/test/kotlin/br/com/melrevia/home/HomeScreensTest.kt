/*
 * Launches MainActivity under Robolectric and drives its Compose screens by their text. Each test
 * checks what a tap shows, which fragment or WebView page it opens, and what the in-process
 * backend receives or stores. setUp gives every test a cleared AppSingleton and a fresh
 * HomeTestKit, and each test sets its session through the kit before start launches the activity.
 * The helpers build on until, which pumps the main looper on every poll, while activity runs the
 * reads behind shows and loadedUrl on the main thread.
 */
package br.com.melrevia.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.ui.catalog.HomeCatalogFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.login.LoginFragment
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home module's screens, from MainActivity (home tab first) through the user's taps. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var kit: HomeTestKit
    /**
     * Set only when a test calls start, which is why tearDown checks isInitialized first.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        // Sets the static instance field to null by reflection, so nothing an earlier test put
        // into the singleton, such as logout's null token, is still held when this test runs.
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        kit = HomeTestKit()
        // the system starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    /** The activity ends with its test, so its screens (the search list's loaders among them) keep no Compose work pending for the next. */
    @After
    fun tearDown() {
        if (::scenario.isInitialized) scenario.close()
    }

    private fun start(tab: String? = null) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        scenario = ActivityScenario.launch(if (tab == null) intent else intent.putExtra("navigateTo", tab))
    }

    /** Waits, running the main looper's posted work too (the view models' results come through it). */
    private fun until(condition: () -> Boolean) = rule.waitUntil(20_000) {
        // Posted tasks run only when the test idles the shadow looper, so without this each poll
        // would see the same state and the wait would time out.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitFor(text: String) = until {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) {
        waitFor(text)
        // One-character texts, such as the glyphs tapped below, are matched exactly in the
        // unmerged tree and longer ones in the merged tree; onFirst picks the first of several
        // matches.
        val node = rule.onAllNodesWithText(text, useUnmergedTree = text.length == 1).onFirst()
        // scrolls only to a node off screen
        if (runCatching { node.assertIsDisplayed() }.isFailure) node.performScrollTo()
        node.performClick()
        rule.waitForIdle()
    }

    private fun <T> activity(block: (MainActivity) -> T): T {
        var result: T? = null
        scenario.onActivity { result = block(it) }
        // The cast is unchecked so a nullable T, as in loadedUrl, can come back as null.
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * True when any fragment held directly by the support fragment manager is an instance of the
     * class or of a subclass; child fragments are not searched.
     */
    private fun shows(fragment: Class<out Fragment>) =
        activity { a -> a.supportFragmentManager.fragments.any { fragment.isInstance(it) } }

    /**
     * Null while no WebView is attached or when more than one is, so until keeps polling;
     * otherwise the shadow's last loaded URL.
     */
    private fun loadedUrl(): String? = activity { a ->
        a.window.decorView.webViews().singleOrNull()?.let { shadowOf(it).lastLoadedUrl }
    }

    private fun profile(email: String) = kit.server.data.user(email).getAsJsonObject("profile")

    @Test
    fun homeShowsTheHeroAndTheFinancingCardOpensTheSimulationPage() {
        start()
        waitFor("Encontre o carro ideal para você")
        tap("Financie seu veículo")
        until { loadedUrl() == "https://carsite.example/simulacao/?env=mobile" }
    }

    @Test
    fun buscar0kmListsOnlyTheNewDeals() {
        start()
        tap("Buscar 0km")
        until { kit.server.requests().any { it.path.startsWith("/rest/search/deals/") && it.path.contains("cdv_1.1") } }
        waitFor("2 ofertas encontradas") // the Onix and the Argo of the data set's eight deals
    }

    @Test
    fun theFavouritesListShowsTheDealAndTheHeartRemovesIt() {
        val email = kit.login()
        // The deal goes into the backend's wishlist before launch, so the favourites list has one
        // deal to show.
        kit.server.data.wishlist(email).add(1001L)
        start()
        tap("Meus favoritos")
        waitFor("Volkswagen Gol")
        rule.onAllNodesWithText("58.900", substring = true).onFirst().assertExists()
        // Taps the one-character glyph on the deal; the test then waits until the backend's
        // wishlist no longer holds 1001.
        tap("\ue93b")
        until { 1001L !in kit.server.data.wishlist(email) }
    }

    @Test
    fun loggedOutTheFavouritesListGoesToLogin() {
        kit.logout()
        start()
        tap("Meus favoritos")
        until { shows(LoginFragment::class.java) }
    }

    @Test
    fun theAvatarOpensTheProfileWithTheUser() {
        kit.login()
        start()
        tap("\ue9c0") // the avatar
        waitFor("Maria Silva")
        waitFor("melrevia.example")
    }

    @Test
    fun anAccentedNameIsAcceptedAndSaved() {
        val email = kit.login()
        start()
        tap("\ue9c0")
        tap("Minha conta")
        tap("Maria Silva")
        // The node with both the name text and a set-text action is the edit field, not the row
        // tapped before.
        rule.onNode(hasText("Maria Silva") and hasSetTextAction()).performTextReplacement("João Souza")
        tap("Salvar")
        until { profile(email)["nome"].asString == "João Souza" }
        waitFor("Nome alterado com sucesso")
        waitFor("João Souza") // the row shows the saved name
    }

    @Test
    fun anAccountWithoutCpfOpensTheCpfEditorAndSavesIt() {
        val email = kit.login()
        val user = kit.server.data.user(email)
        // remove returns the old value, which the finally block puts back whichever way the test
        // ends.
        val cpf = user.remove("cpf") // an account made by sign-up: no CPF yet
        try {
            start()
            tap("\ue9c0")
            tap("Minha conta")
            tap("CPF")
            // the editor sheet comes up, not the "can't be changed" info sheet
            until { runCatching { rule.onAllNodesWithText("Informe seu CPF").onFirst().assertIsDisplayed() }.isSuccess }
            rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("52998224725")
            tap("Salvar")
            // The safe call covers the CPF being absent until the app saves it; the value is
            // compared as a number.
            until { profile(email)["cpf"]?.asLong == 52998224725L }
            waitFor("CPF adicionado com sucesso")
        } finally {
            user.add("cpf", cpf)
        }
    }

    @Test
    fun theSmsSwitchIsSavedInTheUsersOwnProfile() {
        val email = kit.login()
        start()
        tap("\ue9c0")
        waitFor("Maria Silva")
        tap("Notificações")
        tap("SMS")
        until { profile(email)["receberSMS"].asBoolean }
        // These two checks show that setting the SMS flag kept the name and CEP already in the
        // stored profile.
        assertEquals("Maria Silva", profile(email)["nome"].asString)
        assertEquals("01310100", profile(email)["cep"].asString)
    }

    @Test
    fun aboutRowsOpenTheirPagesInTheWebView() {
        kit.login()
        start()
        tap("\ue9c0")
        tap("Sobre o aplicativo")
        waitFor("Versão do aplicativo")
        tap("Termos de uso")
        until { loadedUrl() == "https://www.carsite.example/termos-de-uso" }
    }

    @Test
    fun theServicesTabOpensTheCatalogue() {
        start(RootScreen.Service.route) // the tab as the catalogue's "navigateTo" opens it
        waitFor("Serviços")
        tap("Catálogo")
        until { shows(HomeCatalogFragment::class.java) }
    }

    @Test
    fun theAccountSecurityCardShowsTheTipsSheet() {
        kit.login()
        start()
        tap("\ue9c0")
        tap("Minha conta")
        tap("Saiba como se proteger")
        waitFor("Dicas de segurança")
        waitFor("Nunca pague sinal antes de ver o veículo.")
    }
}


/**
 * Collects the tree's WebViews depth first; a WebView is returned as is and its own children are
 * not searched, although WebView is a ViewGroup.
 */
private fun View.webViews(): List<WebView> =
    if (this is WebView) listOf(this) else if (this is ViewGroup)
        (0 until childCount).flatMap { getChildAt(it).webViews() } else emptyList()
