/*
 * Drives the legacy search screens under Robolectric against the BackendServer. A deep link opens
 * DLDealsActivity on the two deals it lists, and each test then follows one path from that list or
 * from a dealer's inventory. Activity starts are read from the application's queue through
 * started(), which tests drain before the action they check. Started intents are passed to
 * Robolectric.buildActivity to reach the next screen. Server traffic is checked by counting
 * requests before an action and searching only the ones recorded after it.
 */
package br.com.melrevia.androidapp.ui.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.database.helper.RecentlySearchHelper
import br.com.melrevia.androidapp.ui.home.HomeSearchVehicleFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.search.filter.FilterFragment
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment
import br.com.melrevia.androidapp.ui.search.filter.SearchModelFilterActivity
import br.com.melrevia.androidapp.ui.search.filter.city.StatesActivity
import br.com.melrevia.androidapp.model.SimpleListItem
import android.app.Activity
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.catalog.idle
import br.com.melrevia.androidapp.ui.catalog.texts
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.search.order.OrderDealsBottomSheet
import br.com.melrevia.androidapp.ui.search.v2.DLDealsActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The legacy search, from its deep link (DLDealsActivity): filters, location, sort, type-ahead, v1 deal detail; a v1 inventory card zooms into its deal. */
@RunWith(AndroidJUnit4::class)
class LegacySearchJobsTest {

    /**
     * Runs before each test. The configuration services are fetched on a separate thread that is
     * joined, so every test starts only after that call has returned.
     */
    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        Thread { RestServices.getConfigurationServices(ApplicationProvider.getApplicationContext()) }.apply { start(); join() }
    }

    /** The Fiat deals (1005 at R$ 74.500, 1008 at R$ 84.000), listed by the search deep link. */
    private fun openList(): DLDealsActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/ache/listaanuncios?sop=mar_3_1"))
            .setClass(ApplicationProvider.getApplicationContext(), DLDealsActivity::class.java)
        val activity = Robolectric.buildActivity(DLDealsActivity::class.java, intent).setup().visible().get()
        // Ready means the title counts both deals and the list holds at least one row past its
        // headers, since a ListView's count includes header views.
        waitUntil { activity.supportActionBar?.title == "Ofertas (2)" && list(activity).count > list(activity).headerViewsCount }
        // Empties the queue of started activities so that started() in the caller returns only
        // what the next action launches.
        while (started() != null) Unit
        return activity
    }

    private fun list(activity: DLDealsActivity) = activity.findViewById<ListView>(R.id.dealList)

    /**
     * Pops the oldest activity-start intent the application recorded, or null when none is left;
     * each call consumes one.
     */
    private fun started(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /**
     * A RecyclerView makes no child rows until it is measured and laid out, so the view gets an
     * exact 1080-pixel width and at most 1920 pixels of height before its rows are searched.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
    }

    @Test
    @Config(qualifiers = "h1400dp") // both cards (photo and texts, one under another) on screen at once
    fun sortByHighestPriceReloadsTheList() {
        val activity = openList()
        activity.findViewById<View>(R.id.showOrderButton).performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("order_deals_fragment") as OrderDealsBottomSheet
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.orderDealsRecycler).also { layout(it) }
        // The option row is found by its text rather than by position, so a change in the order of
        // options does not affect the lookup.
        val highest = (0 until options.childCount).map { options.getChildAt(it) }.first { texts(it).contains("Maior Preço") }
        // Requests recorded so far; the wait below looks only past this count, so the list's first
        // load cannot satisfy it.
        val before = BackendServer.start().requests().size
        highest.performClick()
        // The sop "mar_3_1" from the link is expected in the new request's path as "mar_3.1".
        waitUntil { BackendServer.start().requests().drop(before).any { it.path.startsWith("/rest/search/deals/mar_3.1/26/") } }
        waitUntil { texts(list(activity)).containsAll(listOf("84.000", "74.500")) }
        val shown = texts(list(activity))
        // Highest price first: the 84.000 deal must be listed above the 74.500 one.
        assertTrue(shown.indexOf("84.000") < shown.indexOf("74.500"))
    }

    @Test
    fun aSearchLinkWhoseSopHasNoPairsListsTheDeals() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/ache/listaanuncios?sop=ofertas"))
            .setClass(ApplicationProvider.getApplicationContext(), DLDealsActivity::class.java)
        val activity = Robolectric.buildActivity(DLDealsActivity::class.java, intent).setup().visible().get()
        // the sop names no filter: every deal of the data set
        waitUntil { activity.supportActionBar?.title == "Ofertas (8)" && list(activity).count > list(activity).headerViewsCount }
    }

    @Test
    fun aCardOpensTheV1DealDetail() {
        val activity = openList()
        val list = list(activity)
        // ListView positions include header views, so position headerViewsCount is the first deal
        // row, which is the 74.500 deal.
        list.performItemClick(null, list.headerViewsCount, 0)
        val intent = started()!!
        assertEquals(DealActivity::class.java.name, intent.component!!.className)
        // The detail screen is built from the captured intent, because Robolectric records
        // startActivity calls instead of launching them.
        val deal = Robolectric.buildActivity(DealActivity::class.java, intent).setup().visible().get()
        waitUntil { texts(deal.window.decorView).any { it.contains("74.500") } }
        assertTrue(texts(deal.window.decorView).any { it.contains("Particular, aceito troca.") })
    }

    /** A v1 card opened before hands its deals to the deal screen, which gives back only the one deal it showed. */
    @Test
    @Config(qualifiers = "h1400dp") // a card under the dealer's header, whatever its logo's size
    fun backFromTheSecondCardsDealKeepsTheList() {
        // A card of dealer 502's inventory is tapped first, so a v1 card has been opened before
        // the search list is.
        val inventory = Robolectric.buildActivity(DealerInventoryActivity::class.java, Intent().setClass(ApplicationProvider.getApplicationContext(),
            DealerInventoryActivity::class.java).putExtra("dealer_name", "Rio Veículos").putExtra("dealer_id", 502L)).setup().visible().get()
        val rows = inventory.findViewById<ListView>(R.id.dealList)
        waitUntil { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<View>(R.id.picturesOverviewGallery) != null } }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.first { it.findViewById<View>(R.id.picturesOverviewGallery) != null }
        // Sends a down event and then an up event at (9, 9) to the row's first child, which
        // receives them as a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9f, 9f, 0))
        waitUntil { started() != null }
        val activity = openList()
        val list = list(activity)
        // Position headerViewsCount + 1 is the second deal row, which is the 84.000 deal.
        list.performItemClick(null, list.headerViewsCount + 1, 0)
        val intent = started()!!
        val deal = Robolectric.buildActivity(DealActivity::class.java, intent).setup().visible().get()
        waitUntil { texts(deal.window.decorView).any { it.contains("84.000") } }
        // Robolectric does not route a finished activity's result back, so the deal screen's
        // result code and intent are handed to the list by hand, as the answer to the same intent.
        deal.onBackPressed()
        shadowOf(activity).receiveResult(intent, shadowOf(deal).resultCode, shadowOf(deal).resultIntent)
        idle()
        // The list must still be open after taking back a result that carries only the one deal
        // shown.
        assertFalse(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1400dp") // a card under the dealer's header, whatever its logo's size
    fun aCardOfTheV1InventoryZoomsIntoItsDeal() {
        val intent = Intent().setClass(ApplicationProvider.getApplicationContext(), DealerInventoryActivity::class.java)
            .putExtra("dealer_name", "Auto Center Paulista").putExtra("dealer_id", 501L)
        val activity = Robolectric.buildActivity(DealerInventoryActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<ListView>(R.id.dealList)
        waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.picturesOverviewGallery) != null } }
        // Clears starts queued while the inventory loaded, so the wait below catches only the one
        // the tap makes.
        while (started() != null) Unit
        val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { it.findViewById<View>(R.id.picturesOverviewGallery) != null }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9f, 9f, 0))
        var next: Intent? = null
        // Keeps the first started intent seen, since started() consumes it.
        waitUntil { started()?.also { next = it } != null }
        assertEquals(DealActivity::class.java.name, next!!.component!!.className)
        val deals = AppSingleton.getInstance(activity).deals
        // deal_position indexes the deals held in AppSingleton; the deal found there must match
        // the first deal of the inventory fragment. The default of -1, used when the extra is
        // missing, makes the lookup fail.
        assertEquals(activity.dealsFragment.deals[0].deal.dealId, deals[next!!.getIntExtra("deal_position", -1)].dealId)
    }

    @Test
    fun typeAheadSuggestsModelsAndSearchesTheChosenOne() {
        val activity = openList()
        // The menu item places HomeSearchVehicleFragment in newSearchDealsLayout, where the
        // type-ahead field and its suggestion list are read from.
        shadowOf(activity).clickMenuItem(R.id.new_search_menu)
        idle()
        val search = (activity.supportFragmentManager.findFragmentById(R.id.newSearchDealsLayout) as HomeSearchVehicleFragment).requireView()
        search.findViewById<EditText>(R.id.fullSearchText).setText("onix")
        // Moves the main looper's clock two seconds ahead, so work posted with a delay after
        // typing gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val suggestions = search.findViewById<ListView>(R.id.autoCompleteList)
        // Lists suggestion names as the adapter reports them, or none while no adapter is set.
        fun names() = (0 until (suggestions.adapter?.count ?: 0)).map { suggestions.adapter.getItem(it).toString() }
        waitUntil { names().contains("Chevrolet Onix") }
        suggestions.performItemClick(null, names().indexOf("Chevrolet Onix"), 0)
        // The picked suggestion starts an activity that asks to navigate to the search root, and
        // the name is saved among recent searches.
        val next = started()!!
        assertEquals("search_root", next.getStringExtra("navigateTo"))
        waitUntil { RecentlySearchHelper.get()?.any { it.name == "Chevrolet Onix" } == true }
        // the search tab opens on that model's deals
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The main screen's search must ask the backend for deals with openSearch set to the
        // chosen model's name.
        waitUntil { BackendServer.start().requests().any { it.path.startsWith("/rest/search/deals/") && it.query("openSearch") == "Chevrolet Onix" } }
    }

    @Test
    fun aModelPickedInTheVehicleFilterNarrowsTheSearch() {
        val activity = openList()
        activity.findViewById<View>(R.id.showFiltersButton).performClick()
        idle()
        val filters = activity.supportFragmentManager.findFragmentById(R.id.filters) as FiltersFragment
        val rows = filters.requireView().findViewById<ListView>(R.id.filtersList)
        waitUntil { (rows.adapter?.count ?: 0) > 0 }
        rows.performItemClick(null, 0, 0)
        idle()
        // The first filter row opens a FilterFragment as a child of the filters fragment; single()
        // fails if there is none or more than one.
        val dialog = filters.childFragmentManager.fragments.filterIsInstance<FilterFragment>().single().requireView()
        dialog.findViewById<View>(R.id.addModelButton).performClick()
        // The add-model button starts SearchModelFilterActivity, which is built from that intent
        // so a model can be picked.
        val pickerIntent = started()!!
        assertEquals(SearchModelFilterActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(SearchModelFilterActivity::class.java, pickerIntent).setup().get()
        picker.findViewById<EditText>(R.id.fullSearchText).setText("onix")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val models = picker.findViewById<ListView>(R.id.autoCompleteList)
        fun names() = (0 until (models.adapter?.count ?: 0)).map { models.adapter.getItem(it).toString() }
        waitUntil { names().contains("Onix") }
        models.performItemClick(null, names().indexOf("Onix"), 0)
        idle()
        assertTrue(picker.isFinishing)
        // Choosing Onix must finish the picker and bring the model back to the dialog, next to the
        // list's Fiat filter.
        assertTrue(texts(dialog).containsAll(listOf("Fiat", "Onix")))
        val before = BackendServer.start().requests().size
        dialog.findViewById<View>(R.id.applyButton).performClick()
        // Applying the dialog must send a new deals search whose path holds mod_21, found among
        // the requests made after the count taken before the click.
        waitUntil { BackendServer.start().requests().drop(before).any { it.path.startsWith("/rest/search/deals/") && it.path.contains("mod_21") } }
    }

    /** Taps the row of the recycler showing `text`. */
    private fun tapRow(rows: RecyclerView, text: String) {
        // An unspecified height lets the recycler lay out its rows without a screen-height limit
        // before the row showing the text is looked up; first() fails when no row shows it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
    }

    @Test
    fun theLocationSheetsStatePickerReturnsACityOfTheServedState() {
        // the location sheet (SelectLocationFragment) starts this picker for its "cidade" option
        val states = Robolectric.buildActivity(StatesActivity::class.java).setup().visible().get()
        // Tapping the state loads its cities into citiesRecycler, with a request to
        // /rest/search/v1/states/SP/cities.
        tapRow(states.findViewById(R.id.statesRecycler), "São Paulo")
        waitUntil { states.findViewById<RecyclerView>(R.id.citiesRecycler)?.adapter?.itemCount ?: 0 > 0 }
        assertTrue(BackendServer.start().requests().any { it.path == "/rest/search/v1/states/SP/cities" })
        tapRow(states.findViewById(R.id.citiesRecycler), "São Paulo")
        // Picking a city ends the picker with RESULT_OK, 3 under key_state_or_city, and the city
        // item with id 9668.
        assertEquals(Activity.RESULT_OK, shadowOf(states).resultCode)
        val result = shadowOf(states).resultIntent
        assertEquals(3, result.getIntExtra("key_state_or_city", 0))
        assertEquals(9668L, result.getParcelableExtra<SimpleListItem>("key_city_selected")!!.id)
    }
}
