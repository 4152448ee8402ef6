/*
 * Robolectric UI tests that drive the seller module's Compose screens through SellerHostScreen,
 * built from StartSellerModuleData the way the host app builds it, against the in-process
 * BackendServer. setUp starts the server, maps the default access and refresh tokens to the test
 * e-mail and loads the Koin module; tearDown unloads it. Each test opens a route with open() and
 * waits on text with waitForText. It then checks the result in the UI, in activities started on
 * the shadow application, or in the server's request log through waitForRequest. Tests run in name
 * order and share server state, so edits and reactivations made by one are seen by later ones.
 */
package br.com.melrevia.sellerpfandroid

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.catalog.texts
import br.com.melrevia.androidapp.ui.sale.SellerControllerActivity
import br.com.melrevia.androidapp.ui.search.DealActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials
import br.com.melrevia.sellerpfandroid.core.di.sellerModule
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerHostScreen
import br.com.melrevia.sellerpfandroid.ui.navigation.StartSellerModuleData
import br.com.melrevia.sellerpfandroid.ui.navigation.UserAndTokenSellerModuleData
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.DealDeactivationType
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream

/** The seller module's jobs, through SellerHostScreen as the app hands it over, against the local backend. */
@RunWith(AndroidJUnit4::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the deactivation test (z…) runs last: its ad leaves the list
class SellerJobsTest {
    /**
     * The rule hosts content in a plain ComponentActivity; open() sets SellerHostScreen as that
     * content.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val email = "teste@melrevia.example"
    /**
     * Built once per test instance, so setUp loads and tearDown unloads the same module object.
     */
    private val seller = sellerModule(app)

    @Before
    fun setUp() {
        val server = BackendServer.start()
        // Access tokens map straight to the e-mail, refresh tokens under a "refresh:" prefix.
        // open()'s default session "seller-test" yields exactly these two tokens.
        server.data.tokens["seller-test-access"] = email
        server.data.tokens["refresh:seller-test-refresh"] = email
        // the app's Application has started Koin; the module is loaded as the app's list of modules would
        loadKoinModules(seller)
    }

    @After
    fun tearDown() {
        // Removes this test's module definitions, so the next test's setUp loads them afresh.
        unloadKoinModules(seller)
    }

    /** The seller module as the app hands it over, signed in as [email] with the session "[session]-access" / "-refresh". */
    private fun open(route: String, email: String = this.email, password: String = "senha123", session: String = "seller-test", receivedAt: Long = System.currentTimeMillis()) {
        // The credentials carry the access and refresh lifetimes (300 and 1800) beside receivedAt.
        // Moving receivedAt back is how a test makes the stored session look expired.
        val credentials = UserCredentials(
            email, password, "$session-access", 300, "$session-refresh", 1800, receivedAt
        )
        // Route first, then no-op lambdas, since these tests watch started activities and the
        // server instead. The user data's first field is the credentials as JSON and its second
        // repeats the access token.
        val data = StartSellerModuleData(
            route,
            { _: String, _: Bundle? -> },
            { _: String -> },
            UserAndTokenSellerModuleData(Gson().toJson(credentials), "$session-access", null, null, null, false, false),
            { _: String, _: String, _: String -> }
        )
        // A fresh NavController on each call; the route inside data decides the first screen
        // shown.
        compose.setContent { SellerHostScreen(data, {}, rememberNavController()) }
    }

    /**
     * Polls the semantics tree for up to 10 s for a node containing text, ignoring case. waitUntil
     * throws on timeout, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** My deals, then the ad's details, as the user taps them. */
    private fun openAd(title: String) {
        open(SellerAppScreens.MyDeals.route)
        waitForText(title)
        // A semantic click, not a touch, so it works even when the item is off-screen or covered
        // by a sheet.
        compose.onAllNodesWithText(title).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // "Meu plano" belongs to the details screen, so finding it marks the navigation as done.
        waitForText("Meu plano")
    }

    /** Waits for the BFF to receive a request (path prefix); the app sends it from OkHttp's threads after the tap. */
    private fun waitForRequest(method: String, path: String, body: (String) -> Boolean = { true }): String {
        // Set inside the lambda, because waitUntil itself returns no value.
        var found: String? = null
        compose.waitUntil(10_000) {
            // the main looper must run, its clock too: the answers come back to the view models'
            // coroutines there, and some of them wait (a delay) before they send
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Scans a copy of the log from its end, so a repeated request yields its latest body.
            // The body predicate lets a caller wait for one specific payload.
            found = BackendServer.start().data.log.toList().lastOrNull { it.method == method && it.path.startsWith(path) && body(it.body) }?.body
            found != null
        }
        // Non-null here: waitUntil returns only after found was set, and throws otherwise.
        return found!!
    }

    private fun nextStartedActivity(): Intent {
        // The shadow application queues every activity started through it.
        val started = shadowOf(app)
        compose.waitUntil(10_000) {
            // Runs posted main-thread work so a click's handler gets to start its activity.
            shadowOf(Looper.getMainLooper()).idle()
            started.peekNextStartedActivity() != null
        }
        // Takes the intent off the queue, so a later call waits for the next one.
        return started.nextStartedActivity
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the hero button lies below the default 470dp-high screen, out of touch's reach
    fun landingPageStartsANewDealOnTheWeb() {
        open(SellerAppScreens.LandingPage.route)
        // A real touch on the first match; the taller screen in the qualifier puts the button
        // within reach.
        compose.onAllNodesWithText("Anunciar agora").onFirst().performClick()
        val intent = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val url = intent.dataString!!
        // Partner and tracking parameters must come first and end with "bean=". The value after it
        // is not fixed by the test.
        assertTrue(url, url.startsWith("https://www.marketplace.example/vender/novo/meuveiculo/sobre?parceiro_id=430&utm_source=ExperienciaAppSellerAndroid&utm_medium=hero&bean="))
    }

    @Test
    fun faqAnswersAQuestion() {
        open(SellerAppScreens.LandingPageFaq.route)
        // Tapping the question expands it, so its answer text then appears.
        compose.onAllNodesWithText("O que acontece após o anúncio ser publicado?").onFirst().performClick()
        waitForText("O anúncio ficará disponível na nossa lista de ofertas")
    }

    @Test
    fun myDealsListsFiltersAndReactivatesTheUsersAds() {
        open(SellerAppScreens.MyDeals.route)
        // Both of the user's ads must be listed before the filter is tried.
        waitForText("Fiat Argo")
        waitForText("Volkswagen Gol")
        // status chip: only the active ad stays
        compose.onAllNodesWithText("Ativo").onFirst().performClick()
        // Waiting for the Gol to vanish proves the chip filtered, not just that the list had not
        // loaded yet.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Volkswagen Gol").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("Fiat Argo").onFirst().assertExists()
        // the expired ad is reactivated and the list reloads it as active
        compose.onAllNodesWithText("Todos").onFirst().performClick()
        compose.onAllNodesWithText("Reativar anúncio").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Seu anúncio está ativo de novo.")
        // No "expirado" label remains once the list reloads with the reactivated ad.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("expirado").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun myDealsOfASecondAccountAreItsOwn() {
        val second = "joao@melrevia.example"
        // The second account's tokens go on the server before opening, so its session resolves to
        // that e-mail.
        BackendServer.start().data.tokens.putAll(mapOf("seller-second-access" to second, "refresh:seller-second-refresh" to second))
        open(SellerAppScreens.MyDeals.route, second, "senha456", "seller-second")
        waitForText("Volkswagen T-Cross")
        // None of the default account's ads may show for this session.
        assertTrue(compose.onAllNodesWithText("Fiat Argo", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun myDealsOfAnExpiredSessionWithAStalePasswordShowTheError() {
        // both tokens expired an hour ago and the stored password is no longer the account's: the grant answers 401
        open(SellerAppScreens.MyDeals.route, password = "senha-antiga", session = "seller-expired", receivedAt = System.currentTimeMillis() - 3_600_000)
        // A grant request in the log proves a new sign-in with the stored password was tried
        // before the error.
        waitForRequest("POST", "/auth/realms/app/tokens/grants/access")
        waitForText("Algo deu errado")
    }

    @Test
    fun optionsSheetOpensTheHelpCenter() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        // A semantic click on the options of the first ad card opens its sheet.
        compose.onAllNodesWithText("Opções").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("precisa de ajuda")
        compose.onAllNodesWithText("precisa de ajuda?", ignoreCase = true).onLast().performClick()
        // The help entry must start an activity whose data is this exact URL.
        assertEquals("https://help.example/hc/pt-br", nextStartedActivity().dataString)
    }

    @Test
    fun deactivationNpsSurveyIsAnswered() {
        // My deals opened with the Deactivated argument shows the NPS survey at once, as it does
        // after a deactivation.
        open(SellerAppScreens.MyDeals.passArgument(DealDeactivationType.Deactivated.name))
        waitForText("De 0 a 10, quanto você recomendaria a MelreVia?")
        // Score 9 is picked and sent; the thank-you text confirms the answer was taken.
        compose.onAllNodesWithText("9").onFirst().performClick()
        compose.onAllNodesWithText("Enviar", ignoreCase = true).onLast().performClick()
        waitForText("Obrigado pela sua resposta.")
    }

    @Test
    fun messagesOfAnAdWithoutLeadsShowTheEmptyState() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        // The first ad has no lead on the server here, so its messages screen shows only the
        // empty-state text.
        compose.onAllNodesWithText("Ver mensagens").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Este anúncio ainda não recebeu mensagens.")
    }

    /** Maria Souza's lead on the Argo, opened from My deals; the lead is taken off the server afterwards. */
    private fun withLeadDetailOpen(check: () -> Unit) {
        // A lead for deal 1005 with no phone field, so the lead screen has a missing phone to
        // show.
        val lead = com.google.gson.JsonParser.parseString(
            "{\"dealId\":1005,\"senderName\":\"Maria Souza\",\"senderEmail\":\"maria@example.com\",\"message\":\"Ainda está à venda?\"}"
        )
        // Added before the screen loads, so the lead list fetch returns it.
        BackendServer.start().data.leads.add(lead)
        try {
            open(SellerAppScreens.MyDeals.route)
            waitForText("Fiat Argo")
            compose.onAllNodesWithText("Ver mensagens").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Maria Souza")
            compose.onAllNodesWithText("Maria Souza").onFirst().performClick()
            waitForText("Mensagem recebida de")
            check()
        } finally {
            // Removed in finally so a failing check cannot leave the lead behind for the
            // empty-state test, which expects none.
            BackendServer.start().data.leads.remove(lead)
        }
    }

    @Test
    fun leadDetailShowsTheBuyerAndWritesToHim() = withLeadDetailOpen {
        // The absent phone reads as not informed, and the message text is shown.
        compose.onAllNodesWithText("Telefone não informado").onFirst().assertExists()
        compose.onAllNodesWithText("Ainda está à venda?").onFirst().assertExists()
        compose.onAllNodesWithText("Enviar e-mail").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val intent = nextStartedActivity()
        // The e-mail action must start a SENDTO intent whose first recipient is the lead's sender.
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("maria@example.com", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun leadDetailStaysOpenWithoutAnEmailApp() = withLeadDetailOpen {
        // a device with no e-mail app: nothing answers the e-mail intent
        shadowOf(app).checkActivities(true)
        compose.onAllNodesWithText("Enviar e-mail").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The lead screen must survive that refusal and still show the lead.
        compose.onAllNodesWithText("Mensagem recebida de").onFirst().assertExists()
        compose.onAllNodesWithText("Ainda está à venda?").onFirst().assertExists()
    }

    @Test
    fun performanceShowsTheAdsCounts() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        compose.onAllNodesWithText("Ver desempenho").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Desempenho do anúncio")
        waitForText("Exibições na busca")
        compose.onAllNodesWithText("Visitas ao anúncio").onFirst().assertExists()
        // The counts shown come from the performance endpoint of ad 1005.
        waitForRequest("GET", "/anuncio/1005/performance")
    }

    @Test
    fun descriptionIsCutAtItsLimitAndSaved() {
        openAd("Volkswagen Gol")
        // Takes the "Editar" next to the "Descrição" heading, among the several edit buttons on
        // the details screen.
        compose.onNode(hasText("Editar", ignoreCase = true).and(hasAnySibling(hasText("Descrição")))).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // 501 characters typed: the field keeps 500, the most an ad's text may hold
        compose.onNode(hasSetTextAction()).performTextReplacement("a".repeat(501))
        // The counter proves the 501st character was dropped.
        waitForText("500/500 caracteres")
        compose.onNode(hasText("Salvar cor")).performClick()
        // The PUT must carry exactly 500 "a"s in "texto", so the cut text is what gets saved.
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"texto\":\"" + "a".repeat(500) + "\"") }
        waitForText("Alteração salva")
    }

    @Test
    fun dealDetailsShowTheAdAndItsPlan() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        compose.onAllNodesWithText("Fiat Argo").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Detalhes do anúncio")
        waitForText("Meu plano")
        compose.onAllNodesWithText("Fiat Argo").onFirst().assertExists()
    }

    @Test
    fun mileageEditKeepsItsRules() {
        open(SellerAppScreens.MyDeals.route)
        // the expired ad: an active one opens the NPS sheet over its details
        waitForText("Volkswagen Gol")
        compose.onAllNodesWithText("Volkswagen Gol").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Meu plano")
        compose.onAllNodesWithText("Quilometragem").onFirst().performScrollTo().performClick()
        // The node is looked up again on each use, so taking it before the wait is fine.
        val field = compose.onNode(hasSetTextAction())
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // a lone 0 is refused; above the limit (10.000.000 from the BFF) the error shows
        field.performTextReplacement("0")
        // After "0" is typed the field must not read "0": the field refuses the lone zero.
        field.assert(hasText("0").not())
        field.performTextReplacement("20000000")
        // 20,000,000 is over the 10,000,000 limit, so the range error appears.
        waitForText("Informe uma quilometragem de 1 até 10.000.000 km.")
        field.performTextReplacement("45000")
        // 45000 lies within 1..10,000,000, so the error must go.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Informe uma quilometragem", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun mileageBackWithAnUnsavedChangeAsksToSave() {
        openAd("Volkswagen Gol")
        compose.onAllNodesWithText("Quilometragem").onFirst().performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // once the BFF's limit is in (its error names it), a valid mileage can be saved
        compose.onNode(hasSetTextAction()).performTextReplacement("20000000")
        waitForText("até 10.000.000 km")
        compose.onNode(hasSetTextAction()).performTextReplacement("45000")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Informe uma quilometragem", substring = true).fetchSemanticsNodes().isEmpty() }
        // System back through the activity's dispatcher, run on the UI thread like a real back
        // press.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // With the change unsaved, back asks whether to save instead of leaving.
        waitForText("Deseja salvar as alterações?")
        compose.onNodeWithText("Deseja salvar as alterações?").assertIsDisplayed()
    }

    @Test
    fun fuelEditIsSavedAfterTheSessionExpired() {
        // the server forgets the session's access tokens, as it does when they expire; the refresh token still holds
        fun expire() = BackendServer.start().data.tokens.keys.removeIf { it.startsWith("seller-") }
        openAd("Volkswagen Gol")
        // Expired once before the options load and again before the save, so both the list fetch
        // and the PUT must go through the refresh path.
        expire()
        compose.onAllNodesWithText("Combustível").onFirst().performScrollTo().performClick()
        waitForText("Flex")
        // "Gasolina" is not among the first visible options, so the list scrolls to it first.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Gasolina"))
        compose.onAllNodesWithText("Gasolina").onFirst().performClick()
        expire()
        compose.onNode(hasText("Salvar cor")).performClick()
        // The comma pins the id to exactly 2; a value such as 20 would not match.
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"combustivelId\":2,") }
        waitForText("Alteração salva")
    }

    @Test
    fun colourEditIsSavedAndShownOnTheDetails() {
        openAd("Volkswagen Gol")
        // a touch: the design system's list items answer the semantics click with a no-op
        compose.onAllNodesWithText("Cor").onFirst().performScrollTo().performClick()
        waitForText("Branco")
        compose.onAllNodesWithText("Branco").onFirst().performScrollTo().performClick()
        // the button's own label: the confirm sheet's hidden "Salvar alterações" also holds "Salvar"
        compose.onNode(hasText("Salvar cor")).performClick()
        // corId 1, again pinned by the trailing comma.
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"corId\":1,") }
        waitForText("Alteração salva")
        // The details then show the newly saved colour.
        compose.onAllNodesWithText("Branco").onFirst().assertExists()
    }

    @Test
    fun priceDigitTypedWhereTheCursorIsPlacedLandsThere() {
        openAd("Volkswagen Gol")
        compose.onAllNodesWithText("Preço").onFirst().performScrollTo().performClick()
        waitForText("Média melreVia")
        val field = compose.onNode(hasSetTextAction())
        // The digits 7000 display as "R$ 70,00". Inserting 5 at offset 4 turns the digits into
        // 75000, the valorVenda the PUT must carry.
        field.performTextReplacement("7000")
        // "R$ 70,00": the cursor is put after the 7 of the amount shown (offset 4), then a 5 is typed there
        field.performSemanticsAction(SemanticsActions.SetSelection) { it(4, 4, false) }
        field.performTextInput("5")
        compose.onNode(hasText("Salvar cor")).performClick()
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"valorVenda\":75000.0") }
        waitForText("Alteração salva")
    }

    @Test
    fun priceEditIsSavedThroughTheBff() {
        openAd("Volkswagen Gol")
        compose.onAllNodesWithText("Preço").onFirst().performScrollTo().performClick()
        // the reference prices come from the BFF; the minimum is 70% of the FIPE price
        waitForText("Média melreVia")
        // The digits 70000 are sent as valorVenda 70000.0.
        compose.onNode(hasSetTextAction()).performTextReplacement("70000")
        compose.onNode(hasText("Salvar cor")).performClick()
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"valorVenda\":70000.0") }
        waitForText("Alteração salva")
        // buyers see the new price on the deal
        AndroidKeyStoreStandIn.register()
        // A synchronous fetch of deal 1006 from the search service must return the price just
        // saved.
        assertEquals(70000f, RestServices.getSearchServices().getDeal(1006).execute().body()!!.price)
    }

    @Test
    fun optionalsPickedAreSavedThroughTheBff() {
        openAd("Volkswagen Gol")
        // the ad is active by now (reactivated above): the NPS sheet may lie over the button
        compose.onNode(hasText("Adicionar opcionais")).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Opcionais selecionados")
        // the list shows once the BFF's optionals fall in the screen's five categories
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Ar-condicionado"))
        compose.onAllNodesWithText("Ar-condicionado").onFirst().performClick()
        compose.onNode(hasText("Salvar cor")).performClick()
        // "Ar-condicionado" goes as optional id 1, the only item in "opcionais".
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"opcionais\":[{\"id\":1}]") }
        waitForText("Alteração salva")
    }

    @Test
    fun optionalsAreFoundByTheirAccentedName() {
        openAd("Volkswagen Gol")
        compose.onNode(hasText("Adicionar opcionais")).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Opcionais selecionados")
        // The search text carries its accent, and the match must still be found under its
        // category.
        compose.onNode(hasSetTextAction()).performTextReplacement("Direção")
        // a search shows each category that holds a match folded: "Mostrar mais" opens it
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Mostrar mais"))
        compose.onAllNodesWithText("Mostrar mais").onFirst().performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Direção hidráulica"))
        compose.onAllNodesWithText("Direção hidráulica").onFirst().assertIsDisplayed()
    }

    @Test
    fun photosBelowTheMinimumAreNotSaved() {
        // Two content URIs with empty streams, registered on the shadow resolver so the screen can
        // open them.
        val picked = (5..6).map { Uri.parse("content://media/external/images/media/$it") }
        picked.forEach { uri -> shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(0)) } }
        // Log size before this test, so later checks see only requests made after it.
        val sent = BackendServer.start().data.log.size
        openAd("Fiat Argo")
        compose.onAllNodesWithText("Adicionar fotos").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("adicione as fotos do seu carro")
        compose.onNode(hasText("adicionar fotos", ignoreCase = true)).performClick()
        // The picker started for a result; its intent is handed back with the chosen items as
        // ClipData.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        // Raw-URI ClipData with two items, the shape a multi-select result carries.
        val result = ClipData.newRawUri("", picked[0]).apply { addItem(ClipData.Item(picked[1])) }
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = result })
        waitForText("carregar (2)")
        // two photos, the BFF asks for three: the minimum sheet opens and nothing is sent
        val sheet = compose.onAllNodesWithText("Você precisa adicionar mais fotos", ignoreCase = true).onFirst()
        // The minimum sheet must be hidden before the save tap.
        assertTrue(!sheet.isDisplayed())
        // the minimum comes from the BFF's toggle: its answer must be in before the tap
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            BackendServer.start().data.log.drop(sent).any { it.query("key") == "minimoFotos" }
        }
        // A few more main-looper slices, so the toggle's logged answer is processed before the
        // tap.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        compose.onNode(hasText("carregar (2)", ignoreCase = true)).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); sheet.isDisplayed() }
        // No request of any method may reach the Argo's photo path.
        assertTrue(BackendServer.start().data.log.toList().none { it.path == "/anuncio/1005/fotos" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, to see the button's words against what lies behind them
    fun photoTipsOpenOnTheirFirstPage() {
        openAd("Fiat Argo")
        compose.onAllNodesWithText("Adicionar fotos").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("adicione as fotos do seu carro")
        compose.onNodeWithText("\ue958", useUnmergedTree = true).performClick() // the tips icon
        waitForText("Capriche na luz")
        compose.onNodeWithText("Capriche na luz").assertIsDisplayed()
        compose.onNodeWithText("Próximo").assertIsDisplayed()
        // the unfilled button's white words read: the bar shows the screen's colour behind them, not white
        val screen = compose.activity.window.decorView
        // Draws the whole window into a bitmap; native graphics mode makes this a real rendering.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val next = compose.onNodeWithText("Próximo").fetchSemanticsNode().boundsInWindow
        // The pixel at the button's top-left corner stands for what lies behind it.
        val behind = picture.getPixel(next.left.toInt(), next.top.toInt())
        // Some pixel along the button's middle row must differ from that background, which means
        // its words are visible.
        assertTrue((next.left.toInt() until next.right.toInt()).any { picture.getPixel(it, next.center.y.toInt()) != behind })
    }

    @Test
    fun photosArePickedSetAsMainDeletedAndSaved() {
        // Four URIs whose streams hold foto1..foto4, so each image can be found again in the
        // request body.
        val picked = (1..4).map { Uri.parse("content://media/external/images/media/$it") }
        picked.forEachIndexed { i, uri ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream("foto${i + 1}".toByteArray()) }
        }
        openAd("Volkswagen Gol")
        // by semantics: the ad, reactivated by an earlier test, may have its NPS sheet over the details
        compose.onAllNodesWithText("Adicionar fotos").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("adicione as fotos do seu carro")
        compose.onNode(hasText("adicionar fotos", ignoreCase = true)).performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        // The picker is launched as a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val result = ClipData.newRawUri("", picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = result })
        waitForText("carregar (4)")
        // All four thumbnails must be on screen before the indices below are used.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("IdsImageCar").fetchSemanticsNodes().size == 4 }
        // the third photo becomes the main one, then the (now second) first photo is deleted
        compose.onAllNodesWithContentDescription("IdsImageCar")[2].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("usar como foto principal")
        compose.onNode(hasText("usar como foto principal", ignoreCase = true)).performClick()
        // After the promotion the order is foto3, foto1, foto2, foto4, so index 1 is foto1.
        // Deleting it leaves foto3, foto2, foto4.
        compose.onAllNodesWithContentDescription("IdsImageCar")[1].performSemanticsAction(SemanticsActions.OnClick)
        // Lets the tapped photo's options appear before delete is pressed.
        compose.waitForIdle()
        compose.onNode(hasText("deletar imagem", ignoreCase = true)).performClick()
        waitForText("carregar (3)")
        compose.onNode(hasText("carregar (3)", ignoreCase = true)).performClick()
        // new photos go as base64 (Gson escapes its padding), in their new order: foto3, foto2, foto4
        val body = waitForRequest("PUT", "/anuncio/1006/fotos")
        // Each image as base64 with its "=" padding cut off, since that padding is written
        // escaped. indexOf gives each one's position in the body.
        val order = listOf("foto3", "foto2", "foto4").map { body.indexOf(android.util.Base64.encodeToString(it.toByteArray(), android.util.Base64.NO_WRAP).trimEnd('=')) }
        // All found, at rising positions, means the body carries them in that order.
        assertTrue(body, order.all { it >= 0 } && order == order.sorted())
        waitForText("Alteração salva")
    }

    @Test
    fun npsCardOpensTheSurveyAndMarksItAnswered() {
        // The survey intent gets a resolving browser entry, so starting it has a target.
        val survey = Intent(Intent.ACTION_VIEW, Uri.parse("https://my.inovyosurvey.com/s3/f15f95c3391f?id=77"))
        shadowOf(app.packageManager).addResolveInfoForIntent(survey, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        openAd("Fiat Argo")
        // an active ad published 10 days ago: a pop-up control is created (viewed) and the survey card shows
        waitForText("Conheça as vantagens")
        // Showing the card logs a pop-up control marked as viewed.
        waitForRequest("POST", "/anuncio/pop-up") { it.contains("\"visualizado\":true") }
        compose.onAllNodesWithText("Conheça as vantagens").onFirst().performScrollTo().performClick()
        assertEquals(survey.dataString, nextStartedActivity().dataString)
        // Opening the survey marks the control as answered with a PUT, after which the card must
        // go away.
        waitForRequest("PUT", "/anuncio/pop-up/") { it.contains("\"respondido\":true") }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Conheça as vantagens").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun continuePayOrCreateAnAdOnTheWeb() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Continuar anúncio")
        val web = "https://www.marketplace.example/vender/novo/meuveiculo/sobre?"
        // Each redirect must be an ACTION_VIEW activity; the helper returns its URL.
        fun redirect() = nextStartedActivity().also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!
        compose.onAllNodesWithText("Continuar anúncio").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // the session goes encrypted, never as the refresh token itself
        val url = redirect()
        // The continue card opens ad 1009 on the web.
        assertTrue(url, url.startsWith(web + "id=1009&bean=") && !url.contains("seller-refresh-"))
        compose.onAllNodesWithText("Pagar").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The pay card opens ad 1010 with pagarAgora=true.
        assertTrue(redirect().startsWith(web + "id=1010&pagarAgora=true&bean="))
        // "+" after a card's action: a new ad, not that card's
        compose.onAllNodesWithTag("TestHeaderIconFirst").onFirst().performClick()
        assertTrue(redirect().startsWith(web + "parceiro_id=430&utm_source=ExperienciaAppSellerAndroid&utm_medium=gerenciamento&bean="))
    }

    @Test
    fun showDealOpensThePublishedAdAsBuyersSeeIt() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        compose.onAllNodesWithText("Opções").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("ver anúncio")
        compose.onAllNodesWithText("ver anúncio", ignoreCase = true).onLast().performClick()
        // the implicit intent reaches the app's controller, which opens the deal screen
        val shown = nextStartedActivity()
        // Resolving the started intent must lead to SellerControllerActivity.
        assertEquals(SellerControllerActivity::class.java.name, app.packageManager.resolveActivity(shown, 0)!!.activityInfo.name)
        AndroidKeyStoreStandIn.register() // the deal screen keeps the user's session in encrypted preferences
        // The controller is built with that intent and starts DealActivity, which is then created
        // and made visible.
        val controller = Robolectric.buildActivity(SellerControllerActivity::class.java, shown).setup().get()
        val deal = Robolectric.buildActivity(DealActivity::class.java, shadowOf(controller).nextStartedActivity).setup().visible().get()
        // Polls the deal screen's view texts until one contains "74.500".
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); texts(deal.window.decorView).any { it.contains("74.500") } }
    }

    @Test
    fun trimEditSavesAnotherTrimOfTheModel() {
        openAd("Volkswagen Gol")
        compose.onAllNodesWithText("versão", ignoreCase = true).onFirst().performScrollTo().performClick()
        // The trim list is fetched from the versions endpoint before it is shown.
        waitForRequest("GET", "/dados-gerais/versao")
        waitForText("1.6 MSI")
        compose.onAllNodesWithText("1.6 MSI").onFirst().performClick()
        compose.onNode(hasText("Salvar cor")).performClick()
        // The chosen trim is sent as versao with id 112.
        waitForRequest("PUT", "/anuncio/1006") { it.contains("\"versao\":{\"id\":112") }
        waitForText("Alteração salva")
        // The details then list the new trim in lower case, since this match is case-sensitive.
        compose.onAllNodesWithText("1.6 msi").onFirst().assertExists()
    }

    @Test
    fun zDeactivatingAnAdAsksTheReasonThenTheNps() {
        open(SellerAppScreens.MyDeals.route)
        waitForText("Fiat Argo")
        compose.onAllNodesWithText("Opções").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("desativar anúncio")
        // The options entry opens a confirm sheet that offers "Manter anúncio".
        compose.onAllNodesWithText("desativar anúncio", ignoreCase = true).onFirst().performClick()
        waitForText("Manter anúncio")
        // The confirm button, taken as the last node with this exact text.
        compose.onAllNodesWithText("Desativar anúncio").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Vendi o carro")
        // A reason is picked, then the final "Desativar" confirms.
        compose.onAllNodesWithText("Vendi o carro").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodesWithText("Desativar").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("De 0 a 10, quanto você recomendaria a MelreVia?")
        // A DELETE on ad 1005 in the log shows the deactivation reached the server.
        assertTrue(BackendServer.start().data.log.any { it.method == "DELETE" && it.path.startsWith("/anuncio/1005") })
    }
}
