package br.com.melrevia.searchpfandroid

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.searchpfandroid.core.data.models.ResponseFavoriteFuncState
import br.com.melrevia.searchpfandroid.core.data.models.ReturnFavoriteFunc
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.core.di.searchModule
import br.com.melrevia.searchpfandroid.ui.navigation.SearchHostScreens
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchModuleTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        loadKoinModules(searchModule)
    }

    private fun startSearchModule() {
        rule.setContent {
            val navController = rememberNavController()
            val wishList = remember { mutableStateOf(listOf<String>()) }
            IdsTheme(darkTheme = false) {
                SearchHostScreens(
                    StartModuleData(
                        isShowFinancingButton = true,
                        isShowCallTrackingButton = true,
                        isShowEntregaFacil = false,
                        startRouteLeaf = "MainRoute",
                        route = "search_root",
                        sendFirebaseEvent = { _, _ -> },
                        sendFirebaseEventScreen = {},
                        wishListId = wishList,
                        navController = navController,
                        favoriteFunc = { _, isFavorite -> ReturnFavoriteFunc(ResponseFavoriteFuncState.Success(isFavorite)) }
                    )
                )
            }
        }
    }

    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The module's start route loads the settings, seeds the search and lists its deals; the carmaker's offer shows its make logo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun entersTheModuleAndListsTheDealsOfTheSearch() {
        startSearchModule()
        waitForText("ofertas encontradas")
        rule.onNodeWithText("8 ofertas encontradas", substring = true).assertExists()
        assertEquals(true, rule.onAllNodesWithText("Volkswagen Gol", substring = true).fetchSemanticsNodes().isNotEmpty())
        val paths = backend.requests().map { it.path }
        assertEquals(true, paths.contains("/api/v1/optionals/categories"))
        assertEquals(true, paths.any { it.startsWith("/rest/search/deals/sta_1.1_") })
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasTestTag("TestBrandAvatarOriginal"))
        val logo = rule.onNodeWithTag("TestBrandAvatarOriginal", useUnmergedTree = true).fetchSemanticsNode().boundsInWindow.center
        val served = BitmapFactory.decodeStream(BackendServer::class.java.getResourceAsStream("picture.png")).getPixel(0, 0)
        // nothing draws the screen under Robolectric, and the logo's painter asks for its picture at its first draw
        val screen = rule.activity.window.decorView
        val drawn = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        rule.waitUntil(20_000) { rule.waitForIdle(); screen.draw(Canvas(drawn)); drawn.getPixel(logo.x.toInt(), logo.y.toInt()) == served }
    }

    /** The header's search icon opens the free-text search; a suggestion searches the list by it. */
    @Test
    fun freeTextSearchNarrowsTheList() {
        startSearchModule()
        waitForText("ofertas encontradas")
        rule.onNodeWithTag("TestHeaderIconFirst").performClick()
        waitForText("Buscas populares")
        rule.onNode(hasSetTextAction()).performTextInput("gol")
        // the typed text first, then the server's suggestion (labels show capitalised)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Gol").fetchSemanticsNodes().size > 1 }
        rule.onAllNodesWithText("Gol")[1].performClick()
        waitForText("2 ofertas encontradas")
        assertEquals("gol", backend.requests().last { it.path.startsWith("/rest/search/deals/") }.query("openSearch"))
    }

    /** The header's location chip, not the summary that reads the same. */
    private fun tapLocationChip() {
        val chip = hasText("todo o Brasil", ignoreCase = true) and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))
        rule.waitUntil(20_000) { rule.onAllNodes(chip).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(chip).performClick()
    }

    /** Taps the node and lets the main looper's clock run, since the view models wait on it (the sort sheet after 1 s). */
    private fun tap(text: String) {
        waitForText(text)
        // a loading overlay takes the taps while a request runs
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("TestLoadingCircular").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText(text, ignoreCase = true)[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** A header chip opens its filter's sheet; a checked option narrows the search through a new sop. */
    @Test
    fun quickFilterChipNarrowsTheList() {
        startSearchModule()
        waitForText("ofertas encontradas")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Marca").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))).performScrollToNode(hasText("Cor"))
        tap("Cor")
        waitForText("selecione cor")
        tap("Preto")
        tap("filtrar")
        waitForText("2 ofertas encontradas")
        assertEquals(true, backend.requests().any { it.path == "/api/v1/filters/colors" })
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.startsWith("/rest/search/deals/cor_2.1_"))
    }

    /** The "filtros" chip counts the picked filters: none shows no count, one picked colour shows 1. */
    @Test
    fun filtersChipCountsThePickedFilters() {
        startSearchModule()
        waitForText("ofertas encontradas")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Marca").fetchSemanticsNodes().isNotEmpty() }
        val count = { n: String -> hasText(n) and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar")) }
        assertEquals(true, rule.onAllNodes(count("1"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        rule.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))).performScrollToNode(hasText("Cor"))
        tap("Cor")
        tap("Preto")
        tap("filtrar")
        waitForText("2 ofertas encontradas")
        rule.onNode(hasScrollToIndexAction() and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))).performScrollToIndex(0)
        rule.waitUntil(20_000) { rule.onAllNodes(count("1"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, rule.onAllNodes(count("2"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    /** The order chip opens the sort sheet; the chosen order is stored, shown on the chip and sent with the search. */
    @Test
    fun sortSheetReordersTheList() {
        startSearchModule()
        waitForText("ofertas encontradas")
        tap("mais relevantes")
        waitForText("ordene por")
        tap("menor preço")
        tap("ordenar")
        rule.waitUntil(20_000) { backend.requests().any { it.path.matches(Regex("/rest/search/deals/[^/]+/27/.*")) } }
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("Menor preço") and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))).fetchSemanticsNodes().isNotEmpty()
        }
    }


    /** The "filtros" chip opens the full filter screen with its tabs, its special switch and its buttons. */
    @Test
    fun filtersChipOpensTheFullFilterScreen() {
        startSearchModule()
        waitForText("ofertas encontradas")
        tap("Filtros")
        waitForText("avançados")
        waitForText("0 km")
        rule.onNodeWithText("Limpar tudo").assertExists()
        assertEquals(true, backend.requests().any { it.path == "/api/v1/settings" })
    }

    /** The "avançados" tab shows its filters; a search matching no optional shows the empty message and its picture; an optional picked in its category narrows the list on the server. */
    @Test
    fun optionalPickedOnTheAdvancedTabNarrowsTheList() {
        startSearchModule()
        waitForText("ofertas encontradas")
        tap("Filtros")
        tap("avançados")
        tap("opcionais")
        tap("conforto")
        // the category's own screen replaces the filter screen
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Filtros").fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("turbina")
        waitForText("nenhum resultado encontrado")
        // "voltar" clears the search and brings the category's optionals back
        tap("voltar")
        tap("Direção hidráulica")
        tap("aplicar")
        // back on the filters the category sheet is still open: a tap outside closes it
        rule.onNodeWithText("Filtros").performClick()
        tap("filtrar")
        waitForText("5 ofertas encontradas")
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.startsWith("/rest/search/deals/opc_2.1_"))
    }

    /** The feirão switch fetches the fair from the server, shows it on, and the search keeps the fair's deals. */
    @Test
    fun virtualFairSwitchKeepsTheFairDeals() {
        startSearchModule()
        waitForText("ofertas encontradas")
        tap("Filtros")
        scrollFiltersTo("feirão melrevia")
        val switch = hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("feirão melrevia", ignoreCase = true)))
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("TestLoadingCircular").fetchSemanticsNodes().isEmpty() }
        rule.onNode(switch, useUnmergedTree = true).performClick()
        rule.waitUntil(20_000) { backend.requests().any { it.path == "/api/v1/filters/virtualFair" } }
        tap("filtrar")
        waitForText("4 ofertas encontradas")
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.contains("fei_1.1"))
    }

    private fun scrollFiltersTo(text: String) {
        waitForText("0 km")
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("básicos", ignoreCase = true)))
            .performScrollToNode(hasText(text, ignoreCase = true))
    }

    /** From the filter screen a city narrows the search; from the list's location chip, "em todo o Brasil" widens it again. */
    @Test
    fun locationByCityFromTheFiltersThenAllBrazilFromTheChip() {
        startSearchModule()
        waitForText("8 ofertas encontradas")
        tap("Filtros")
        scrollFiltersTo("localização")
        rule.onAllNodesWithText("localização", ignoreCase = true).onLast().performClick()
        waitForText("defina a localização por")
        tap("cidade e estado")
        waitForText("selecione uma cidade ou estado")
        rule.onNode(hasSetTextAction()).performTextInput("belo")
        tap("Belo Horizonte")
        tap("aplicar")
        tap("filtrar")
        waitForText("2 ofertas encontradas")
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.contains("cid_3013.1"))
        // the header's location chip now reads the city
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("Belo Horizonte") and hasAnyAncestor(hasTestTag("TestHeaderNavigationBar"))).fetchSemanticsNodes().isNotEmpty()
        }
        tap("Belo Horizonte")
        tap("em todo o Brasil")
        tap("filtrar")
        waitForText("8 ofertas encontradas")
    }

    /** From the list's location chip a whole state, then a CEP (its city and the 50 km around it), narrow the search on the server. */
    @Test
    fun locationByStateThenByCepFromTheChip() {
        startSearchModule()
        waitForText("8 ofertas encontradas")
        tapLocationChip()
        tap("cidade e estado")
        waitForText("selecione uma cidade ou estado")
        // the screen first lists every city; typing before that answer lands would let it replace the typed search's
        waitForText("Rio de Janeiro")
        rule.onNode(hasSetTextAction()).performTextInput("minas")
        tap("Minas Gerais")
        tap("filtrar")
        waitForText("2 ofertas encontradas")
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.contains("est_MG.1-esc_3.1"))
        tap("Estado de Minas Gerais")
        tap("CEP")
        waitForText("insira o CEP")
        rule.onNode(hasSetTextAction()).performTextInput("01310100")
        waitForText("Avenida Central")
        tap("aplicar")
        tap("filtrar")
        waitForText("4 ofertas encontradas")
        assertEquals(true, backend.requests().last { it.path.startsWith("/rest/search/deals/") }.path.contains("geo_01310100.1-esc_2.1-rai_50.1"))
    }

    /** A CEP typed over a found one is looked up again; the new address shows and its city narrows the search. */
    @Test
    fun cepTypedOverAFoundOneIsLookedUpAgain() {
        startSearchModule()
        waitForText("8 ofertas encontradas")
        tapLocationChip()
        tap("CEP")
        waitForText("insira o CEP")
        rule.onNode(hasSetTextAction()).performTextInput("01310100")
        waitForText("São Paulo - SP")
        rule.onNode(hasSetTextAction()).performTextReplacement("20040002")
        waitForText("Rio de Janeiro - RJ")
        tap("aplicar")
        tap("filtrar")
        // the search waits on the main looper's clock
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            backend.requests().any { it.path.startsWith("/rest/search/deals/geo_20040002.1-") }
        }
    }
}
