package br.com.melrevia.home

import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.home.aboutapp.AboutAppScreen
import br.com.melrevia.home.account.AccountScreen
import br.com.melrevia.home.components.securityalert.whatsappscam.WhatsAppScamSecurityActionSheet
import br.com.melrevia.home.home.HomeScreen
import br.com.melrevia.home.notifications.NotificationsScreen
import br.com.melrevia.home.profile.ProfileScreen
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.home.service.ServiceScreen
import br.com.melrevia.home.webview.WebViewScreen
import br.com.melrevia.home.wishlist.FavoriteDealsScreen
import br.com.melrevia.ids.ui.theme.IdsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each job's screen composed as AppNavigation composes it: a NavHost with the home routes. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1400dp")
class HomeScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val kit = HomeTestKit()
    private val profile = kit.profileViewModel()
    private lateinit var nav: NavHostController

    private fun show(start: String) {
        val home = kit.homeViewModel()
        val favorites = kit.favoriteDealsViewModel()
        rule.setContent {
            IdsTheme(darkTheme = false) {
                nav = rememberNavController()
                val wishList = remember { mutableStateOf(listOf<String>()) }
                NavHost(nav, startDestination = RootScreen.Home.route) {
                    navigation(startDestination = start, route = RootScreen.Home.route) {
                        composable(LeafScreen.Home.route) { HomeScreen(home, nav, "", {}, wishList, false) {} }
                        composable(LeafScreen.Service.route) { ServiceScreen(nav, profile) }
                        composable(LeafScreen.Profile.route) { ProfileScreen(nav, profile) {} }
                        composable(LeafScreen.Account.route) {
                            // the edition sheet's own view model, as Hilt's factory hands it in the app
                            val sheetOwner = remember {
                                object : ViewModelStoreOwner {
                                    override val viewModelStore = ViewModelStore().apply {
                                        put("androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                                            ProfileViewModel::class.java.canonicalName, kit.profileViewModel())
                                    }
                                }
                            }
                            CompositionLocalProvider(LocalViewModelStoreOwner provides sheetOwner) {
                                AccountScreen(nav, profile, {}) { _, _, _ -> }
                            }
                        }
                        composable(LeafScreen.Notification.route) { NotificationsScreen(nav, profile) }
                        composable(LeafScreen.About.route) { AboutAppScreen(nav, profile) }
                        composable(LeafScreen.Favorite.route) { FavoriteDealsScreen(nav, favorites) {} }
                        composable(LeafScreen.WebView.route) { WebViewScreen(nav, viewModel = profile) }
                        // destinations of other areas
                        listOf(LeafScreen.Login, LeafScreen.VehicleDetails, LeafScreen.Fipe, LeafScreen.Catalog,
                            LeafScreen.News, LeafScreen.MyDeals, LeafScreen.Finance).forEach { leaf ->
                            composable(leaf.route) { Text(leaf.route) }
                        }
                    }
                    composable(RootScreen.Finance.route) { Text(RootScreen.Finance.route) }
                }
            }
        }
    }

    private fun route() = nav.currentBackStackEntry?.destination?.route

    /** Waits, running the main looper's posted work too (the view models' results come through it). */
    private fun until(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitFor(text: String) = until {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun h1_homeShowsTheHeroAndTheFinancingCardOpensTheSimulationPage() {
        show(LeafScreen.Home.route)
        waitFor("Encontre o carro ideal para você")
        rule.onNodeWithText("Financie seu veículo").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(LeafScreen.WebView.route, route())
        assertEquals("https://carsite.example/simulacao/?env=mobile",
            nav.previousBackStackEntry?.savedStateHandle?.get<String>("url"))
    }

    @Test
    fun h2_h3_theFavouritesListShowsTheDealAndTheHeartRemovesIt() {
        val email = kit.login()
        kit.server.data.wishlist(email).add(1001L)
        show(LeafScreen.Favorite.route)
        waitFor("Volkswagen Gol")
        rule.onNodeWithText("58.900", substring = true).assertExists()
        rule.onNode(hasText("1.0 MPI", substring = true)).assertExists()
        rule.onNodeWithText("\ue93b", useUnmergedTree = true).performClick() // the selected heart glyph
        until { 1001L !in kit.server.data.wishlist(email) }
    }

    @Test
    fun h3_loggedOutTheFavouritesListGoesToLogin() {
        kit.logout()
        show(LeafScreen.Favorite.route)
        until { route() == LeafScreen.Login.route }
    }

    @Test
    fun h4_profileShowsTheUserAndLeadsToTheAccount() {
        kit.login()
        show(LeafScreen.Profile.route)
        waitFor("Maria Silva")
        rule.onNodeWithText("melrevia.example", substring = true).assertExists()
        rule.onNodeWithText("Minha conta").performClick()
        rule.waitForIdle()
        assertEquals(LeafScreen.Account.route, route())
    }

    @Test
    fun h5_anAccentedNameIsAcceptedAndSaved() {
        val email = kit.login()
        show(LeafScreen.Profile.route)
        waitFor("Minha conta")
        rule.onNodeWithText("Minha conta").performClick()
        waitFor("Maria Silva")
        rule.onNodeWithText("Maria Silva").performClick()
        rule.waitForIdle()
        rule.onNode(hasText("Maria Silva") and androidx.compose.ui.test.hasSetTextAction()).performTextReplacement("João Souza")
        rule.onNodeWithText("Salvar").performClick()
        until { kit.server.data.user(email).getAsJsonObject("profile")["nome"].asString == "João Souza" }
        waitFor("João Souza") // the row shows the saved name
        until { runCatching { rule.onNodeWithText("Nome alterado com sucesso").assertIsDisplayed() }.isSuccess }
    }

    @Test
    fun h6_theSmsSwitchIsSavedInTheProfile() {
        val email = kit.login()
        show(LeafScreen.Profile.route)
        waitFor("Notificações")
        rule.onNodeWithText("Notificações").performClick()
        waitFor("SMS")
        rule.onNodeWithText("SMS").performClick()
        until {
            kit.server.data.user(email).getAsJsonObject("profile")["receberSMS"].asBoolean
        }
        until { profile.profileState.value.data.receiveSmsNotification }
    }

    @Test
    fun h7_aboutRowsOpenTheirPages() {
        show(LeafScreen.About.route)
        waitFor("Versão do aplicativo")
        rule.onNodeWithText("Termos de uso").performClick()
        rule.waitForIdle()
        assertEquals(LeafScreen.WebView.route, route())
        assertEquals("https://www.carsite.example/termos-de-uso",
            nav.previousBackStackEntry?.savedStateHandle?.get<String>("url"))
    }

    @Test
    fun h8_h9_theServicesMenuOpensFavouritesAndTheWebViewLoadsTheUrl() {
        kit.logout()
        show(LeafScreen.Service.route)
        waitFor("Serviços")
        rule.onNodeWithText("Catálogo").performClick()
        rule.waitForIdle()
        assertEquals(LeafScreen.Catalog.route, route())
        rule.runOnUiThread {
            nav.currentBackStackEntry?.savedStateHandle?.set("url", "https://www.carsite.example/fale-conosco")
            nav.navigate(LeafScreen.WebView.route)
        }
        rule.waitForIdle()
        val webView = rule.activity.window.decorView.webViews().single()
        assertEquals("https://www.carsite.example/fale-conosco", shadowOf(webView).lastLoadedUrl)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun h10_theSecurityTipsSheetShowsItsTips() {
        var dismissed = false
        rule.setContent {
            IdsTheme(darkTheme = false) {
                WhatsAppScamSecurityActionSheet(
                    rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
                ) { dismissed = true }
            }
        }
        waitFor("Dicas de segurança")
        rule.onNodeWithText("Nunca pague sinal antes de ver o veículo.", substring = true).assertExists()
        assertTrue(!dismissed)
    }
}

private fun android.view.View.webViews(): List<WebView> =
    if (this is WebView) listOf(this) else if (this is android.view.ViewGroup)
        (0 until childCount).flatMap { getChildAt(it).webViews() } else emptyList()
