/*
 * Runs the deal detail screen end to end under Robolectric against the local BackendServer. Most
 * tests launch MainActivity, tap a card in the search tab's Compose list and then check the detail
 * fragment's views, the intents it starts and the requests the server logged. The last test builds
 * the dealership picker straight from an intent instead. setUp blocks until the configuration
 * fetch has finished, so the screens find that data already loaded. openDeal uses find to reach
 * the NewDealFragmentKotlin at any depth of nested fragment managers. It then empties the queue
 * that started reads, so each test's started() returns only the intents its own action produced.
 */
package br.com.melrevia.androidapp.ui.search.v2

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.catalog.idle
import br.com.melrevia.androidapp.ui.catalog.mapIn
import br.com.melrevia.androidapp.ui.catalog.playServicesDevice
import br.com.melrevia.androidapp.ui.catalog.tapRow
import br.com.melrevia.androidapp.ui.catalog.v2.NewDealershipsActivity
import br.com.melrevia.androidapp.ui.catalog.shows
import br.com.melrevia.androidapp.ui.catalog.texts
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.search.denunciate.DenunciateReasonsBottomSheet
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The deal detail, opened from a card of the search tab (MainActivity → buscar → card). */
@RunWith(AndroidJUnit4::class)
class DealDetailJobsTest {
    /**
     * An empty rule launches nothing itself, so each test picks its own start intent and the rule
     * attaches to whatever activity is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // The backend is up before anything below makes a request.
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // the configuration the splash loads (report reasons, valid DDDs, sort options)
        Thread { RestServices.getConfigurationServices(ApplicationProvider.getApplicationContext()) }.apply { start(); join() }
    }

    /**
     * Depth-first: a fragment is returned when it is the detail fragment, otherwise its child
     * manager is searched. The result is null when the whole tree has none, which the callers'
     * waits treat as "not there yet".
     */
    private fun find(fm: FragmentManager): NewDealFragmentKotlin? =
        fm.fragments.firstNotNullOfOrNull { it as? NewDealFragmentKotlin ?: find(it.childFragmentManager) }

    /** Opens the search tab, taps the card of "Volkswagen Gol" and waits for the deal detail to show its price. */
    private fun openDeal(): NewDealFragmentKotlin {
        // Assigned inside onActivity before launch hands control back here.
        lateinit var activity: MainActivity
        // The navigateTo extra opens the search tab directly, so the card list is the first screen
        // shown.
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("navigateTo", "search_root")).onActivity { activity = it }
        // The cards come from the server, so their title is awaited for up to 20 s, and [0] taps
        // the first card when several show it.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Volkswagen Gol").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Volkswagen Gol")[0].performClick()
        // Lets the click's navigation run before the fragment is searched for.
        compose.waitForIdle()
        var fragment: NewDealFragmentKotlin? = null
        // The fragment is looked up again on every poll because the transaction adding it may not
        // have run yet. A non-empty price text marks the deal's data as loaded and bound.
        waitUntil { fragment = find(activity.supportFragmentManager); fragment?.view?.findViewById<TextView>(R.id.dealPriceText)?.text?.isNotEmpty() == true }
        // Pops every activity intent already queued, so a later started() returns only what the
        // test's own action launched.
        while (started() != null) Unit
        // Non-null, because the wait above only ends once fragment holds a detail fragment with a
        // price.
        return fragment!!
    }

    /**
     * Each call removes one intent from the application's queue of started activities, and it
     * returns null once that queue is empty.
     */
    private fun started(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun aCardOpensTheDealWithItsData() {
        // The result is the fragment with its price already shown. Other fields can still be
        // filling in.
        val deal = openDeal()
        val view = deal.requireView()
        // the FIPE comparison and the description fill in after the price
        waitUntil { texts(view).containsAll(listOf("Volkswagen Gol", "R$ 58.900", "42.000", "Tabela FIPE", "Único dono, revisões em dia.")) }
        // The log also holds the search list's requests, so any() looks for the by-id fetch of
        // deal 1001 among them.
        assertTrue(BackendServer.start().requests().any { it.path == "/rest/search/v1/deal/1001" })
        // the deal is kept as seen: back on the home tab, it shows under "Vistos recentemente"
        deal.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back navigation leaves the tab bar; the wait covers its redraw before the home tab is
        // tapped.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Início").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Início").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Vistos recentemente").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The deal's answer arrives while the app is in the background: back in front, the deal shows, and no "not available" dialog. */
    @Test
    fun aDealAnsweredWhileTheAppIsAwayShowsOnReturn() {
        // Launched here instead of through openDeal because the card tap has to happen inside the
        // lock below.
        val scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("navigateTo", "search_root"))
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Volkswagen Gol").fetchSemanticsNodes().isNotEmpty() }
        var fragment: NewDealFragmentKotlin? = null
        // the server holds its answers (it answers under this lock) until the app has left the screen
        synchronized(BackendServer.start().data) {
            compose.onAllNodesWithText("Volkswagen Gol")[0].performClick()
            compose.waitForIdle()
            // Waits only for the fragment to be resumed, not loaded, since the server cannot
            // answer while this thread holds its lock.
            waitUntil { fragment = find(activity.supportFragmentManager); fragment?.isResumed == true }
            // Moving to CREATED while the lock is still held puts the app in the background before
            // any answer can arrive. Leaving the block then lets the server reply.
            scenario.moveToState(Lifecycle.State.CREATED)
        }
        // The progress view turning GONE shows the answer was handled while the activity was
        // stopped.
        waitUntil { fragment!!.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        // Back in front, the answer received while away must now be shown.
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitUntil { fragment!!.view?.findViewById<TextView>(R.id.dealPriceText)?.text?.isNotEmpty() == true }
        // Scans every dialog Robolectric recorded as shown, not only the latest, and counts only
        // those still showing the unavailable message.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && shows(it.window!!.decorView, "O anúncio pode não estar mais disponível.") })
    }

    /** A turn of the device while a deal is open: the deal shows again, and no "not available" dialog. */
    @Test
    fun aTurnOfTheDeviceKeepsTheOpenDeal() {
        // the search tab is tapped, not asked for: MainActivity asks again for a requested tab when it is rebuilt
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Waits for the tab bar's label, then taps it, the same path a user takes.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Buscar").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Buscar").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Volkswagen Gol").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Volkswagen Gol")[0].performClick()
        compose.waitForIdle()
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        // Only the loaded price is awaited here; the fragment itself is looked up again after the
        // rebuild.
        waitUntil { find(activity.supportFragmentManager)?.view?.findViewById<TextView>(R.id.dealPriceText)?.text?.isNotEmpty() == true }
        // recreate destroys and rebuilds the activity, so activity is reassigned because the old
        // instance's views are gone.
        scenario.recreate().onActivity { activity = it }
        compose.waitForIdle()
        // the deal on screen is the one the rebuilt tab bar adds
        waitUntil { texts(activity.window.decorView).containsAll(listOf("Volkswagen Gol", "R$ 58.900")) }
        // The rebuilt activity has to be back at RESUMED, not left in an earlier state.
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && shows(it.window!!.decorView, "O anúncio pode não estar mais disponível.") })
    }

    @Test
    fun seeStockListsTheDealersDeals() {
        // single() fails the test when the detail holds no actions fragment, or more than one.
        val actions = openDeal().childFragmentManager.fragments.filterIsInstance<NewDealActionsKotlinFragment>().single()
        actions.requireView().findViewById<View>(R.id.seeStockButton).performClick()
        // the Gol's dealer, Auto Center Paulista (501), has four of the eight deals
        compose.waitUntil(20_000) { BackendServer.start().requests().any { it.path.startsWith("/rest/search/deals/") && it.path.contains("anu_501") } }
        // Substring match, since the count sits inside a longer heading.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("4 ofertas encontradas", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun shareOpensTheChooserWithTheDealsLink() {
        val fragment = openDeal()
        // performIdentifierAction runs the menu item as a tap would, without needing a drawn
        // toolbar.
        fragment.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_share, 0)
        // openDeal emptied the queue, so this is the intent the share action started.
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Escolha", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The actual send intent travels inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://www.autoportal.example/anuncio?id=1001", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun callDialsTheSellersNumber() {
        val actions = openDeal().childFragmentManager.fragments.filterIsInstance<NewDealActionsKotlinFragment>().single()
        val call = actions.requireView().findViewById<Button>(R.id.callButton)
        // The button must be visible, so the click goes to a control a user could see.
        assertEquals(View.VISIBLE, call.visibility)
        call.performClick()
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number reaches the dialer as a tel: URI.
        assertEquals("tel:1130001000", dial.dataString)
    }

    @Test
    fun reportPicksAServedReasonAndWritesTheMail() {
        val fragment = openDeal()
        fragment.requireView().findViewById<Button>(R.id.denunciateButton).performClick()
        // Runs pending main-looper work so the sheet's fragment transaction commits before it is
        // looked up by tag.
        idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("denunciate_reasons_fragment") as DenunciateReasonsBottomSheet
        val reasons = sheet.requireView().findViewById<RecyclerView>(R.id.denunciateReasonsRecycler)
        // The sheet's list has not been laid out yet. It is measured at 1080 px wide and at most
        // 1920 px tall, then laid out, which creates the view holders read below.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        reasons.layout(0, 0, 1080, reasons.measuredHeight)
        assertTrue(texts(reasons).contains("Preço incorreto"))
        // Position 1 must be the incorrect-price reason, as the subject asserted below shows.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chooser = started()!!
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The subject is the deal id in brackets, then the reason's text, then a fixed suffix.
        assertEquals("[ID: 1001] Preço incorreto - NÃO ALTERAR", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    @Config(shadows = [com.google.android.gms.common.GoogleApiAvailabilityStandIn::class])
    fun pickTheDealershipThatReceivesTheLead() {
        playServicesDevice()
        val deal = openDeal()
        // The chosen city is stored before the dealership button is tapped, so the picker started
        // by that tap can find it.
        br.com.melrevia.data.local.PreferencesHelper(ApplicationProvider.getApplicationContext()).editPrefs.putInt("chosen_city", 9668).apply()
        deal.requireView().findViewById<View>(R.id.openDealershipButton).performClick()
        // The picker is built from the intent the button started, so it gets exactly the extras
        // the detail sends.
        val activity = Robolectric.buildActivity(NewDealershipsActivity::class.java, started()!!).setup().get()
        // the Volkswagen dealers near São Paulo: one, on the map and in the list
        waitUntil { mapIn(activity.supportFragmentManager)?.markers?.size == 1 }
        tapRow(activity.window.decorView, R.id.dealershipRecyclerView, "Auto Center Paulista")
        activity.findViewById<View>(R.id.sendLeadButton).performClick()
        // The lead screen is started by the picker activity, so the picker's own shadow queue is
        // read, not the application's.
        val lead = shadowOf(activity).nextStartedActivity
        assertEquals(NewLeadActivity::class.java.name, lead.component!!.className)
        // The chosen dealership is passed as a Parcelable under key_choosen_dealership.
        assertEquals("Auto Center Paulista", lead.getParcelableExtra<br.com.melrevia.androidapp.model.Dealership>("key_choosen_dealership")!!.name)
    }

    @Test
    @Config(shadows = [com.google.android.gms.common.GoogleApiAvailabilityStandIn::class])
    fun noDealershipNearTheChosenCitySaysWhere() {
        playServicesDevice()
        // Both the city id and its description are stored; the empty-list message repeats the
        // description.
        br.com.melrevia.data.local.PreferencesHelper(ApplicationProvider.getApplicationContext()).editPrefs
            .putInt("chosen_city", 7043).putString("chosen_city_description", "Rio de Janeiro").apply()
        // the picker opened for a deal by its id (the dealership action): Volkswagen has no dealer near Rio
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewDealershipsActivity::class.java).putExtra("deal_id", 1001L)
        // setup() takes the picker through create, start and resume, so its dealership search
        // begins here.
        val activity = Robolectric.buildActivity(NewDealershipsActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<TextView>(R.id.emptyDealership)?.text?.isNotEmpty() == true }
        assertEquals("Nenhuma concessionária encontrada em Rio de Janeiro", activity.findViewById<TextView>(R.id.emptyDealership).text.toString())
        // With no dealer found, the map must hold no markers either.
        assertTrue(mapIn(activity.supportFragmentManager)!!.markers.isEmpty())
    }
}
