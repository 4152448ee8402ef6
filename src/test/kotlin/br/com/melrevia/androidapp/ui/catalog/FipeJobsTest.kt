/*
 * Walks the FIPE price lookup down to one price in two forms: the table that the deep link opens
 * inside MainActivity's Compose host, and FipeFlowActivity, which the typed search opens. The
 * helpers chain: tableLink launches the table, toTheModel taps the make and the model, and
 * yearStateAndTrim taps the year, picks SP and taps the trim until the price shows. Each tap goes
 * through tapRow and waitUntil. Inside MainActivity a settle lambda runs compose.waitForIdle on
 * every poll, because the fragment's layout passes run only with Compose frames. Other tests
 * recreate the activity mid-flow, go back from another trim, and follow the campaign banner to the
 * sell form, either signed in or through the login result.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.enums.KbbState
import br.com.melrevia.androidapp.model.helper.SearchResult
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.androidapp.ui.fipe.FipeFlowActivity
import br.com.melrevia.androidapp.ui.fipe.FipeSearchVehicleFragment
import br.com.melrevia.androidapp.ui.fipe.FipeSellShortcutKotlinFragment
import br.com.melrevia.androidapp.ui.fipe.HomeFipeKbbKotlinFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The FIPE price table, through the deep link and through the Java flow; the deep link's campaign banner → the sell form. */
@RunWith(AndroidJUnit4::class)
class FipeJobsTest {
    /**
     * The settle lambdas use this rule to run Compose frames for the fragments inside
     * MainActivity, even in tests that make no Compose assertions.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // Clears AppSingleton's static instance by reflection, so each test builds a fresh one
        // instead of reusing whatever an earlier test left in it.
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Year 2022, state SP, trim 1.0 LT: the steps both flows share after the model. */
    private fun yearStateAndTrim(root: View, settle: () -> Unit = {}) {
        // settle runs on every poll inside tapRow and waitUntil; with the default empty lambda, as
        // in FipeFlowActivity, only the looper is advanced.
        tapRow(root, R.id.itemsRecycler, "2022", settle)
        // The spinner has no entries to pick until it has an adapter, so the wait comes before the
        // selection.
        waitUntil { settle(); root.findViewById<Spinner>(R.id.kbbStateSpinner)?.adapter != null }
        // The selection is made by enum position, so the spinner's entries must follow KbbState's
        // declared order.
        root.findViewById<Spinner>(R.id.kbbStateSpinner).setSelection(KbbState.SP.ordinal)
        tapRow(root, R.id.itemsRecycler, "1.0 LT", settle)
        // The price is matched as a substring, so a currency sign or cents around 73.500 do not
        // break the check.
        waitUntil { settle(); root.findViewById<TextView>(R.id.fipePriceText)?.text?.contains("73.500") == true }
    }

    /** The app's FIPE table, opened by its deep link. */
    private fun tableLink() = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/tabela-fipe"))
        .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)

    /** From the table's start: search by make, then the make and the model. */
    private fun toTheModel(root: View, make: String, model: String, settle: () -> Unit) {
        // The make search is opened first, so the makes list that tapRow looks for is on screen.
        root.findViewById<View>(R.id.searchByMakeLayout).performClick()
        tapRow(root, R.id.makesRecycler, make, settle)
        tapRow(root, R.id.itemsRecycler, model, settle)
    }

    @Test
    fun fipeLinkOpensTheTableThatLeadsFromMakeToThePrice() {
        lateinit var activity: MainActivity
        ActivityScenario.launch<MainActivity>(tableLink()).onActivity { activity = it }
        // Lets Compose place the fragment before it is looked up in the fragment manager.
        compose.waitForIdle()
        // requireView gives the fragment's own view, so later lookups stay inside the table rather
        // than search the whole window.
        val root = activity.supportFragmentManager.fragments.first { it is HomeFipeKbbKotlinFragment }.requireView()
        // the screen sits in Compose's FragmentContainer: its layout passes come with Compose frames
        val settle = { compose.waitForIdle() }
        toTheModel(root, "Chevrolet", "Onix", settle)
        yearStateAndTrim(root, settle)
        // the campaign's banner takes a signed-in user to the sell form of the car looked up
        TokenHelper.storeToken(activity, Gson().fromJson("""{"access_token":"fipe-token","expires_in":300}""", Token::class.java))
        // The token is stored before the banner is looked for, so the tap finds a signed-in user
        // and goes straight to the sell form rather than to the login.
        val banner = root.findViewById<View>(R.id.bannerCampaignImage)
        // the banner shows in place of the sell shortcut
        waitUntil { settle(); banner.isShown && !root.findViewById<View>(R.id.fipeSellShortcutLayout).isShown }
        // The tap only records the started intent; under Robolectric nothing is actually launched.
        banner.performClick()
        val sell = shadowOf(activity).nextStartedActivity
        assertEquals(SaleCarInformationActivity::class.java.name, sell.component!!.className)
        // The extra defaults to 0 when it is absent, so a missing trim id fails here.
        assertEquals(211L, sell.getLongExtra("trim_id", 0))
    }

    @Test
    fun typedModelOpensTheJavaFlow() {
        // host adds the fragment to HostActivity and idles the looper, so the search field exists
        // at once.
        val search = host(FipeSearchVehicleFragment.newInstance())
        search.findViewById<android.widget.EditText>(R.id.fullSearchText).setText("onix")
        val list = search.findViewById<ListView>(R.id.autoCompleteList)
        // Typing only starts the lookup, so the wait lasts until the autocomplete list holds at
        // least one result of type "mod".
        waitUntil { list.adapter != null && (0 until list.adapter.count).any { (list.adapter.getItem(it) as SearchResult).type == "mod" } }
        // The click is made by position, on the first "mod" result; the view is null and the id is
        // 0 because the assertions do not use them.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as SearchResult).type == "mod" }, 0)
        val intent = shadowOf(search).nextStartedActivity
        // -1 as the default makes a missing extra fail instead of matching.
        assertEquals(2, intent.getIntExtra("key_fipe_flow", -1))
        // The flow is built from the recorded intent, so it receives the extras the search put in.
        val flow = Robolectric.buildActivity(FipeFlowActivity::class.java, intent).setup().get()
        // No settle is passed because FipeFlowActivity is not inside Compose, so advancing the
        // looper is enough.
        yearStateAndTrim(flow.window.decorView)
    }

    @Test
    fun turningTheDeviceOnTheYearsAndOnThePriceKeepsTheAppRunning() {
        // Kept as a scenario because recreate replaces the activity, so every view lookup has to
        // go back through onActivity.
        val scenario = ActivityScenario.launch<MainActivity>(tableLink())
        val settle = { compose.waitForIdle() }
        // the system restores the FIPE screens it had; the one on screen is the last
        fun fipes(): List<View> { lateinit var v: List<View>; scenario.onActivity { a ->
            v = a.supportFragmentManager.fragments.filter { it is HomeFipeKbbKotlinFragment }.map { it.requireView() } }; return v }
        // Lets Compose lay out before the fragment views are first looked up.
        settle()
        toTheModel(fipes().last(), "Chevrolet", "Onix", settle)
        // The years have loaded once "2022" shows, so the turn that follows happens in the middle
        // of the model's years.
        waitUntil { settle(); shows(fipes().last(), "2022") }
        // recreate destroys the activity and builds a new one from saved state, as a rotation
        // does; views taken before it are no longer attached.
        scenario.recreate()
        // the restored list lays out no rows off screen: its years are loaded
        waitUntil { settle(); (fipes().first().findViewById<RecyclerView>(R.id.itemsRecycler).adapter?.itemCount ?: 0) > 0 }
        toTheModel(fipes().last(), "Chevrolet", "Onix", settle)
        yearStateAndTrim(fipes().last(), settle)
        // A second turn, this time with the price on screen.
        scenario.recreate()
        // The price may sit in any of the restored fragments, so all of them are searched.
        waitUntil { settle(); fipes().any { it.findViewById<TextView>(R.id.fipePriceText)?.text?.contains("73.500") == true } }
        // The fragment on screen is expected to be back at the table's start, with the make search
        // shown, while the price survives in a restored fragment.
        assertTrue(fipes().last().findViewById<View>(R.id.searchByMakeLayout).isShown)
    }

    @Test
    fun theSellShortcutTheSystemRebuiltOpensTheSellerTab() {
        // Launched without the table link, so the shortcut fragment is added by hand over the
        // content.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // commitNow attaches the shortcut at once, so it is in the fragment manager before
        // recreate saves the state.
        scenario.onActivity { it.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FipeSellShortcutKotlinFragment.newInstance(NavController(it), "Onix", 211, 2022)).commitNow() }
        // After recreate the fragment is rebuilt from saved state rather than through newInstance,
        // which is the case this test covers.
        scenario.recreate()
        scenario.onActivity { it.findViewById<View>(R.id.sellNowButton).performClick() }
        // Passes once any Compose node shows the seller tab's title, within 20 seconds.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Venda seu carro").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun backFromAnotherVersionShowsTheVersionLookedUpFirst() {
        // the table prices a second Gol version in 2021
        val price = com.google.gson.JsonParser.parseString("""{"trimId":112,"year":2021,"price":68900}""")
        // Adds the 2021 price to the server's fipe data, and the finally block removes it, so
        // later tests see the list as it was.
        val fipe = BackendServer.start().data.list("fipe").apply { add(price) }
        try {
            // Shared by both flows: pick 2021 and SP, open the 1.0 MPI trim, switch to 1.6 MSI
            // through the list of other trims, then go back.
            fun otherVersionAndBack(root: View, settle: () -> Unit, back: () -> Unit) {
                tapRow(root, R.id.itemsRecycler, "2021", settle)
                waitUntil { settle(); root.findViewById<Spinner>(R.id.kbbStateSpinner)?.adapter != null }
                root.findViewById<Spinner>(R.id.kbbStateSpinner).setSelection(KbbState.SP.ordinal)
                tapRow(root, R.id.itemsRecycler, "1.0 MPI", settle)
                tapRow(root, R.id.otherTrimsRecycler, "1.6 MSI", settle)
                // 68.900 is the added entry's price of 68900, shown with a thousands dot.
                waitUntil { settle(); root.findViewById<TextView>(R.id.fipePriceText)?.text?.contains("68.900") == true }
                // The caller supplies the way back: the fragment's back button in the table,
                // onBackPressed in FipeFlowActivity.
                back()
                // Going back must return to the trim looked up first, priced at 57.300, rather
                // than leave the screen.
                waitUntil { settle(); root.findViewById<TextView>(R.id.fipePriceText)?.text?.contains("57.300") == true }
            }
            // the app's table (deep link) and the Java flow the typed search opens
            lateinit var activity: MainActivity
            ActivityScenario.launch<MainActivity>(tableLink()).onActivity { activity = it }
            val settle = { compose.waitForIdle() }
            settle()
            val root = activity.supportFragmentManager.fragments.first { it is HomeFipeKbbKotlinFragment }.requireView()
            toTheModel(root, "Volkswagen", "Gol", settle)
            otherVersionAndBack(root, settle) { root.findViewById<View>(R.id.btnBack).performClick() }
            // Enters FipeFlowActivity directly at its years step with make, model and title
            // extras, which skips the typed search.
            val years = Intent(activity, FipeFlowActivity::class.java).putExtra("key_fipe_flow", FipeFlowActivity.YEARS)
                .putExtra("key_make_id", 1).putExtra("model_id", 11).putExtra("title_name", "Gol")
            val flow = Robolectric.buildActivity(FipeFlowActivity::class.java, years).setup().get()
            // An empty settle is enough for a plain activity window.
            otherVersionAndBack(flow.window.decorView, {}) { flow.onBackPressed() }
        } finally {
            fipe.remove(price)
        }
    }

    @Test
    fun signingInFromTheBannerAfterATurnOfTheDeviceOpensTheSellForm() {
        // not signed in, the banner opens the login; the device turns while the login is on screen
        fun bannerLoginAfterATurn(activity: android.app.Activity, root: View, settle: () -> Unit, turn: () -> androidx.activity.ComponentActivity) {
            val banner = root.findViewById<View>(R.id.bannerCampaignImage)
            waitUntil { settle(); banner.isShown }
            banner.performClick()
            // Gives the request code that the login result is later dispatched with.
            val login = shadowOf(activity).nextStartedActivityForResult
            // turn recreates the screen and returns the new activity; the old activity is not used
            // after this point.
            val turned = turn()
            // The result is dispatched with the request code recorded before the turn, through the
            // new activity's registry, as the system delivers a result after recreation.
            turned.activityResultRegistry.dispatchResult(login.requestCode, android.app.Activity.RESULT_OK, Intent())
            // A successful login must lead to the sell form.
            assertEquals(SaleCarInformationActivity::class.java.name, shadowOf(turned).nextStartedActivity.component!!.className)
        }
        val scenario = ActivityScenario.launch<MainActivity>(tableLink())
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val settle = { compose.waitForIdle() }
        settle()
        val root = activity.supportFragmentManager.fragments.first { it is HomeFipeKbbKotlinFragment }.requireView()
        toTheModel(root, "Chevrolet", "Onix", settle)
        yearStateAndTrim(root, settle)
        // The turn lambda also updates activity, so the years intent below is built on the live
        // activity.
        bannerLoginAfterATurn(activity, root, settle) { scenario.recreate(); scenario.onActivity { activity = it }; activity }
        val years = Intent(activity, FipeFlowActivity::class.java).putExtra("key_fipe_flow", FipeFlowActivity.YEARS)
            .putExtra("key_make_id", 2).putExtra("model_id", 21).putExtra("title_name", "Onix")
        // The controller is kept, not only the activity, so the turn below can save its state and
        // destroy it by hand.
        val flow = Robolectric.buildActivity(FipeFlowActivity::class.java, years).setup()
        yearStateAndTrim(flow.get().window.decorView)
        // a device hands the result over before the restored screen has its price
        bannerLoginAfterATurn(flow.get(), flow.get().window.decorView, {}) { val state = Bundle()
            // State is saved before teardown, as the system does. The new activity is only created
            // and started, not resumed, so the result reaches it in that state.
            flow.saveInstanceState(state).pause().stop().destroy()
            Robolectric.buildActivity(FipeFlowActivity::class.java, years).create(state).start().get() }
    }
}
