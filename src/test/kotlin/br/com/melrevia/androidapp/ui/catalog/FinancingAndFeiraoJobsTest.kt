/*
 * Drives the financing simulation, financing result, voucher list, city filter and Feirão screens
 * under Robolectric against the local BackendServer, and checks what a user would see or where a
 * tap leads. Each screen is launched in one of two ways: through ActivityScenario with a deep link
 * into MainActivity, or built directly with Robolectric.buildActivity. The screens fill only after
 * answers that arrive on other threads, so the tests poll with waitUntil and shows instead of
 * asserting right after setup. Intents that a tap starts are read from the activity's shadow and
 * used to build the next screen.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.database.helper.FinancingVoucherHelper
import br.com.melrevia.androidapp.model.SimpleListItem
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.feirao.CityListActivity
import br.com.melrevia.androidapp.ui.financing.FinancingVoucherActivity
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationWebViewFragment
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.financing.ResultFinancingSimulationActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Financing, vouchers and the Feirão. */
@RunWith(AndroidJUnit4::class)
class FinancingAndFeiraoJobsTest {
    /**
     * An empty Compose rule attaches to whatever Compose host the test launches, and its
     * waitForIdle lets MainActivity's Compose content and the fragments inside it settle before
     * views are read.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // Runs before each test, so every screen talks to the local server; the keystore
        // registration happens in the same step, before any activity is created.
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
    }

    @Test
    fun simulationLinkLoadsThePageAndDialsPhoneLinks() {
        // setClass makes the deep link an explicit intent for MainActivity, so the test does not
        // depend on intent resolution.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/simulacao"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        lateinit var activity: MainActivity
        // onActivity runs on the main thread with the resumed activity, and the reference is kept
        // for the assertions that follow.
        ActivityScenario.launch<MainActivity>(link).onActivity { activity = it }
        compose.waitForIdle()
        // first throws if the deep link did not put the simulation fragment in place, so the test
        // fails at this point.
        val fragment = activity.supportFragmentManager.fragments.first { it is HomeFinancingSimulationWebViewFragment }
        val web = fragment.requireView().findViewById<WebView>(R.id.webViewSimulation)
        // The loaded address differs from the deep link: it is on another host and has env=mobile
        // appended, so the test checks the exact address the fragment chose.
        assertEquals("https://www.carsite.example/simulacao/?env=mobile", shadowOf(web).lastLoadedUrl)
        // A true return means the client handled the tel: link itself instead of letting the
        // WebView load it; the next line checks that it did so by starting a dial intent.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:1130001000"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun resultWithoutASimulationCloses() {
        // setup drives the activity through create, start and resume with no extras, so it is
        // given no simulation.
        val activity = Robolectric.buildActivity(ResultFinancingSimulationActivity::class.java).setup().get()
        // isFinishing turns true once finish() has been called, so the screen is expected to close
        // itself when it has no simulation.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadedVouchersAreListed() {
        // the deep link's download, as DLFinancingVoucherActivity stores it
        val vouchers = RestServices.getFinancingServices().getFinancingVouchers(40).execute().body()!!
        // The helper signals through its callback, and waitUntil polls the flag, so the list
        // screen is built only after the vouchers are stored.
        var stored = false
        FinancingVoucherHelper.add(vouchers) { stored = true }
        waitUntil { stored }
        val activity = Robolectric.buildActivity(FinancingVoucherActivity::class.java).setup().get()
        // Passes once any visible text under the window contains the vehicle name that the stored
        // vouchers carry.
        waitUntil { shows(activity.window.decorView, "Volkswagen Gol") }
    }

    @Test
    fun cityFilterWithoutMatchSaysSo() {
        // Neither city matches "Curitiba" and only one contains "Rio", so the empty-result text
        // must appear and then hide again.
        val cities = arrayListOf(SimpleListItem(9668, "São Paulo"), SimpleListItem(7043, "Rio de Janeiro"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), CityListActivity::class.java).putParcelableArrayListExtra("key_cities", cities)
        val activity = Robolectric.buildActivity(CityListActivity::class.java, intent).setup().get()
        activity.requireViewById<EditText>(R.id.searchEdit).setText("Curitiba")
        // The filter may run after a delay, so the visibility is polled instead of checked at
        // once.
        waitUntil { activity.requireViewById<TextView>(R.id.noFilteredItemsFoundText).visibility == View.VISIBLE }
        activity.requireViewById<EditText>(R.id.searchEdit).setText("Rio")
        // GONE, not INVISIBLE, is expected once a city matches again.
        waitUntil { activity.requireViewById<TextView>(R.id.noFilteredItemsFoundText).visibility == View.GONE }
    }

    @Test
    @Config(shadows = [com.google.android.gms.common.GoogleApiAvailabilityStandIn::class])
    fun fairHomeShowsTopModelsAndLeadsToItsDealers() {
        // Together with the shadow named in @Config, this makes the device report Google Play
        // services as installed, which the map part of the test relies on.
        playServicesDevice()
        // the user's city, as the location choice saves it: the fair's dealer list needs one
        br.com.melrevia.data.local.PreferencesHelper(ApplicationProvider.getApplicationContext()).editPrefs.putInt("chosen_city", 9668).apply()
        // Built only after the city is saved, so its first load already has a city for the dealer
        // list.
        val activity = Robolectric.buildActivity(br.com.melrevia.androidapp.ui.feirao.v2.HomeFeiraoActivity::class.java).setup().get()
        val models = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewSearchedModelsHomeFeirao)
        // Polls for exactly five model rows, because the adapter fills only after the network
        // answers.
        waitUntil { models.adapter?.itemCount == 5 }
        val dealers = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewDealersHomeFeirao)
        // One dealer on the home, which matches the single marker expected on the map below.
        waitUntil { dealers.adapter?.itemCount == 1 }
        activity.requireViewById<View>(R.id.labelSeeMoreDealersHomeFeirao).performClick()
        // Under Robolectric the tap only records the started intent; the dealers screen is then
        // built from that intent, with whatever extras the home put in it.
        val intent = shadowOf(activity).nextStartedActivity
        val list = Robolectric.buildActivity(br.com.melrevia.androidapp.ui.feirao.DealersFeiraoActivity::class.java, intent).setup().get()
        val pager = list.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Both pages must exist before a page is selected.
        waitUntil { pager.adapter?.count == 2 }
        pager.currentItem = 1 // "Todas", the list
        waitUntil { shows(list.window.decorView, "Auto Center Paulista") }
        // Checked only after the expected dealer is present, so the list has loaded by the time
        // the other dealer's absence is asserted.
        assertTrue(!shows(list.window.decorView, "Rio Veículos"))
        // "Próximas": the same dealers on the map; a tap on a marker shows the dealer's card
        pager.currentItem = 0
        // mapIn searches nested child fragment managers too and returns null until a map fragment
        // has its map, so the wait covers both the map appearing and its single marker.
        waitUntil { mapIn(list.supportFragmentManager)?.markers?.size == 1 }
        val map = mapIn(list.supportFragmentManager)!!
        // The marker tap is simulated on the map object itself, on its first and only marker.
        map.performMarkerClick(map.markers[0])
        assertEquals("Auto Center Paulista", list.requireViewById<TextView>(R.id.dealershipNameText).text.toString())
    }
}
