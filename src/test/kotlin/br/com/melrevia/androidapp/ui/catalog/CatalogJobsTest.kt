/*
 * Walks through the new-car catalogue screens under Robolectric against BackendServer, with the
 * key store registered before each test. Each test opens a fragment or activity and polls with
 * waitUntil until server data is shown. It then taps through and checks the next started intent,
 * or builds that activity with follow. overview() opens the model page for model_id 21 and waits
 * for its trims button. That page is the entry point for the pictures, trims, comparison,
 * dealerships and lead tests. stars reads the rating bars drawn on screen, so tests can check how
 * a 0-10 score maps to five stars.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.Trim
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.news.NewsDetailActivity
import br.com.melrevia.androidapp.ui.search.lead.LeadActivity
import br.com.melrevia.androidapp.ui.widgets.Bar
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import java.time.Duration
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The new-car catalogue against the local backend. */
@RunWith(AndroidJUnit4::class)
class CatalogJobsTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
    }

    /**
     * Robolectric hands each recorded start out once, so a second call for the same start returns
     * null.
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The activity that [from] started, built from its intent. */
    private inline fun <reified T : Activity> follow(from: Activity): T {
        // Pending work is drained first so the start is recorded. The check fails unless the
        // started activity is T, and setup then takes the new activity through to resume.
        idle()
        val intent = nextStarted(from)
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The model page of the Chevrolet Onix, once its overview has loaded. */
    private fun overview(): ModelCatalogActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModelCatalogActivity::class.java).putExtra("model_id", 21L)
        val activity = Robolectric.buildActivity(ModelCatalogActivity::class.java, intent).setup().get()
        // The trims button becoming shown marks the overview as loaded; isShown is false while the
        // view or any ancestor is hidden.
        waitUntil { activity.findViewById<View>(R.id.seeTrimsButton)?.isShown == true }
        return activity
    }

    /** The stars of each rating bar shown under [view] (ratings are 0-10, five stars). */
    private fun stars(view: View): List<Float> = if (!view.isShown) emptyList() else when (view) {
        is RatingBar -> listOf(view.rating)
        is ViewGroup -> (0 until view.childCount).flatMap { stars(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun catalogHomeShowsItsFourTabs() {
        val activity = host(HomeCatalogFragment.newInstance())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The four tab labels must appear in exactly this order.
        assertEquals(listOf("Modelo", "Preço", "Categoria", "Estilo"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun launchesArePairedInThePager() {
        val activity = host(CatalogSearchModelKotlinFragment.newInstance())
        val pager = activity.findViewById<ViewPager>(R.id.launchesPager)
        // three launches in the data set: two pages of two models
        waitUntil { pager.adapter?.count == 2 }
        waitUntil { shows(pager, "T-Cross") }
    }

    @Test
    fun priceSearchWaitsForTheFilterThenOpensTheModelsInTheRange() {
        // Counting filter requests before and after the fragment opens ties the wait to this
        // fragment's own request, not to one made by an earlier test.
        val asked = { BackendServer.start().requests().count { it.path.startsWith("/rest/research/filter/") } }
        val before = asked()
        val activity = host(CatalogSearchPriceFragment.newInstance())
        val search = activity.findViewById<Button>(R.id.searchButton)
        // The button must also be enabled, so the click happens only after the filter response has
        // been applied.
        waitUntil { asked() > before && search.isEnabled }
        search.performClick()
        val intent = nextStarted(activity)
        assertEquals(ModelsActivity::class.java.name, intent.component!!.className)
        // sop carries the price range, and the message prints the whole string if pmi_62000 is
        // missing.
        assertTrue(intent.getStringExtra("sop")!!, intent.getStringExtra("sop")!!.contains("pmi_62000"))
    }

    @Test
    fun categoryTapOpensItsModels() {
        val activity = host(CatalogSearchCategoryFragment.newInstance())
        val grid = activity.findViewById<GridView>(R.id.categoryGrid)
        waitUntil { grid.adapter != null && grid.adapter.count == 3 }
        // Position 2 is the third of the three categories, which maps to sop cat_3 and the title
        // SUV.
        grid.performItemClick(null, 2, 0)
        val intent = nextStarted(activity)
        assertEquals("cat_3", intent.getStringExtra("sop"))
        assertEquals("SUV", intent.getStringExtra("model_result"))
    }

    @Test
    fun lifestyleTapOpensItsSearch() {
        val activity = host(CatalogSearchStyleFragment.newInstance())
        val grid = activity.findViewById<GridView>(R.id.styleGrid)
        waitUntil { grid.adapter != null && grid.adapter.count == 2 }
        grid.performItemClick(null, 0, 0)
        // The first lifestyle also leads to cat_3, so style and category searches hand
        // ModelsActivity the same sop form.
        assertEquals("cat_3", nextStarted(activity).getStringExtra("sop"))
    }

    @Test
    fun modelsOfACategoryAreListed() {
        // Category cat_1 must list the Onix and the Gol but not the Cruze.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModelsActivity::class.java)
            .putExtra("sop", "cat_1").putExtra("model_result", "Hatch")
        val activity = Robolectric.buildActivity(ModelsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitUntil { shows(root, "Onix") }
        assertTrue(shows(root, "Gol"))
        assertFalse(shows(root, "Cruze"))
        // the Onix, rated 8 of 10 by its owners, draws four stars; the unrated Gol none
        assertEquals(listOf(4f), stars(root))
    }

    @Test
    fun modelOverviewTitlesMakeModelAndYear_featuresAnOwnerReviewAndTheModelsNews() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModelCatalogActivity::class.java).putExtra("model_id", 21L)
        val activity = Robolectric.buildActivity(ModelCatalogActivity::class.java, intent).setup().get()
        // The overview arrives from the server, so the test polls until the action bar title reads
        // make, model and year.
        waitUntil { activity.supportActionBar?.title == "Chevrolet Onix 2023" }
        // rated 8 of 10: four stars; the featured owner review (the most useful one, 9 of 10) four and a half
        waitUntil { stars(activity.window.decorView) == listOf(4f, 4.5f) }
        val review = texts(activity.findViewById(R.id.ownerReviewLayout))
        // Every expected text must be present, including the score written with a decimal comma.
        // The message lists all texts found.
        assertTrue(review.toString(), review.containsAll(listOf("Econômico e confortável", "Carlos", "1.0 LT", "9,0")))
        activity.findViewById<View>(R.id.ownerOpinionButton).performClick() // its button opens the owners' ratings
        assertEquals(UserRatingsActivity::class.java.name, nextStarted(activity).component!!.className)
        // the model's news, newest first; a tap opens that article
        val news = activity.findViewById<View>(R.id.newsLayout).findViewById<ViewPager>(R.id.pager)
        // Waits for two news pages and for a ripple view to be attached before tapping the first
        // one.
        waitUntil { news.adapter?.count == 2 && news.findViewById<View>(R.id.rippleView) != null }
        news.findViewById<View>(R.id.rippleView).performClick()
        val article = follow<NewsDetailActivity>(activity)
        // The article's title is polled because the article loads on its own after opening.
        waitUntil { article.findViewById<TextView>(R.id.titleNewsText)?.text.toString() == "Tabela FIPE de dezembro" }
    }

    @Test
    fun techSpecsOfTheChosenTrim() {
        // The trim is built by hand with id 221, and it is both the selected trim and the only
        // entry in the trims list.
        val trim = Trim().apply { id = 221; name = "1.4 Turbo LTZ" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrimTechSpecsActivity::class.java)
            .putExtra("trim_selected", trim).putParcelableArrayListExtra("trims", arrayListOf(trim))
        val activity = Robolectric.buildActivity(TrimTechSpecsActivity::class.java, intent).setup().get()
        // "Automático" appearing shows that the specs for this trim arrived from the server.
        waitUntil { shows(activity.window.decorView, "Automático") }
    }

    @Test
    fun ownerRatingsAreListedMostUsefulFirst() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserRatingsActivity::class.java)
            .putExtra("model_id", 21L).putExtra("rating_count", 2)
        val activity = Robolectric.buildActivity(UserRatingsActivity::class.java, intent).setup().get()
        // the app asks for the most useful first (UserRatingsOrder.USEFUL); row 0 is the model's header
        val list = activity.findViewById<ListView>(R.id.userRatingsList)
        // childCount above 1 ensures that a review row exists past the header before its text is
        // checked.
        waitUntil { list.childCount > 1 && shows(list.getChildAt(1), "Econômico e confortável") }
        assertFalse(shows(activity.window.decorView, "Cruze"))
        // the header names the reviewed trim and draws the 8 of 10 average as four stars
        val header = list.getChildAt(0)
        assertEquals("1.0 LT", header.findViewById<TextView>(R.id.modelNameText).text.toString())
        assertEquals(listOf(4f), stars(header))
        // "Ver avaliação geral" draws each bar at the owners' average of its rating (0-10)
        header.findViewById<View>(R.id.seeRatingDetailButton).performClick()
        val averages = mapOf(R.id.designRatingLayout to 8f, R.id.performanceRatingLayout to 7f, R.id.comfortRatingLayout to 8f,
            R.id.drivabilityRatingLayout to 8f, R.id.consumptionRatingLayout to 9f, R.id.maintenanceRatingLayout to 7.5f,
            R.id.costBenefitRatingLayout to 8.5f)
        // The first child of each rating layout is its Bar, so the map now keys each bar by its
        // expected average.
        val bars = averages.mapKeys { header.findViewById<ViewGroup>(it.key).getChildAt(0) as Bar }
        // Widths are only known after layout, so every bar must be shown with a positive width
        // before anything is drawn.
        waitUntil { bars.keys.all { it.isShown && it.width > 0 } }
        // Draws the header into an off-screen ARGB bitmap before barWidth is read.
        header.draw(Canvas(Bitmap.createBitmap(header.width, header.height, Bitmap.Config.ARGB_8888)))
        // The filled share of each bar must equal its average over 10, within 0.01. For example,
        // 7.5 expects barWidth to be 0.75 of the width.
        bars.forEach { (bar, average) -> assertEquals(average / 10, bar.barWidth / bar.width, 0.01f) }
    }

    @Test
    fun typedSearchListsModelsAndOpensOne_emptyCloseDismisses() {
        val activity = host(HomeCatalogFragment.newInstance())
        activity.findViewById<EditText>(R.id.searchText).performClick()
        waitUntil { activity.findViewById<View>(R.id.fullSearchText) != null }
        // Lower-case "cruze" still finds the Cruze, model_id 22, so the autocomplete ignores case.
        activity.findViewById<EditText>(R.id.fullSearchText).setText("cruze")
        val list = activity.findViewById<ListView>(R.id.autoCompleteList)
        waitUntil { list.adapter?.count == 1 && shows(list, "Cruze") }
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals(22L, nextStarted(activity).getLongExtra("model_id", 0))

        // The text is emptied before clear is tapped, and the search then closes back to the
        // tabbed home.
        activity.findViewById<EditText>(R.id.fullSearchText).setText("")
        activity.findViewById<View>(R.id.clearTextButton).performClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.tabLayout).isShown)
    }

    @Test
    fun picturesFullScreenAndBackToTheLastOne() {
        val activity = overview()
        val pager = activity.findViewById<ViewPager>(R.id.imagesPager)
        waitUntil { pager.adapter?.count == 2 && pager.findViewById<View>(R.id.rippleView) != null }
        pager.findViewById<View>(R.id.rippleView).performClick()
        idle()
        // peekNextStartedActivityForResult leaves the start queued, so follow can still take it.
        // Its intent is kept so the result can be delivered back below.
        val sent = shadowOf(activity).peekNextStartedActivityForResult().intent
        val pictures = follow<ModelPicturesActivity>(activity)
        // The indicator reads 1/2 on the first of the two pictures.
        waitUntil { pictures.findViewById<TextView>(R.id.pageIndicatorText).text.toString() == "1/2" }
        pictures.findViewById<ViewPager>(R.id.pager).currentItem = 1
        pictures.onBackPressed()
        // The looper is advanced two seconds before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(pictures.isFinishing)
        // Robolectric does not pass results between activities, so the picture screen's result
        // intent is fed back to the overview. The overview must then move its pager to page 1, the
        // last picture viewed.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, shadowOf(pictures).resultIntent)
        idle()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun pricesAndTrimsByMarketCategoryOpenTheSpecs() {
        val activity = overview()
        activity.findViewById<View>(R.id.seeTrimsButton).performClick()
        val trims = follow<ModelPriceTrimsActivity>(activity)
        idle()
        // The trims list shows its market category header, "Hatch", above the 1.0 LT trim.
        assertTrue(shows(trims.window.decorView, "Hatch") && shows(trims.window.decorView, "1.0 LT"))
        // StickyListHeadersListView wraps a ListView, so the click goes to wrappedList, where
        // position 0 is the first trim.
        trims.findViewById<StickyListHeadersListView>(R.id.priceTrimsList).wrappedList.performItemClick(null, 0, 0)
        assertEquals("1.0 LT", (nextStarted(trims).getParcelableExtra<Trim>("trim_selected"))!!.name)
    }

    @Test
    fun compareWithATypedModel() {
        val activity = overview()
        activity.findViewById<View>(R.id.compareButton).performClick()
        val search = follow<CompareSearchVehicleActivity>(activity)
        waitUntil { search.findViewById<View>(R.id.fullSearchText) != null }
        search.findViewById<EditText>(R.id.fullSearchText).setText("Cruze")
        val list = search.findViewById<ListView>(R.id.autoCompleteList)
        waitUntil { list.adapter?.count == 1 && shows(list, "Cruze") }
        list.performItemClick(null, 0, 0)
        val compare = follow<CompareModelActivity>(search)
        val root = compare.window.decorView
        // "Automático" appearing marks the comparison as loaded before the columns are checked.
        waitUntil { shows(root, "Automático") }
        // each column heads with its model's cheapest trim: the Onix's and the typed Cruze's
        assertTrue(shows(root, "1.0 LT") && shows(root, "1.4 Turbo LTZ") && shows(root, "Manual"))
        assertEquals(listOf(4f, 0f), stars(root)) // the Onix's 8 of 10, the unrated Cruze
    }

    /**
     * Native graphics mode makes decoded and displayed bitmaps hold real pixel values, which the
     * picture check below compares.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chooseATrimToAskAbout() {
        // The overview is fetched synchronously with execute, then changed before it is passed to
        // ChooseTrimActivity as an extra.
        val overview = RestServices.getResearchServices().getModelInfo(21, 0).execute().body()!!
        // a second brand-new offer: each one gets its own row
        overview.deals.add(Deal().apply { makeDescription = "Chevrolet"; trimDescription = "1.4 Turbo LTZ"; price = 95000f })
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChooseTrimActivity::class.java).putExtra("model_overview", overview)
        val activity = Robolectric.buildActivity(ChooseTrimActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.trimRecycler)
        // Both deals must appear as separate rows, each named by make and trim.
        waitUntil { list.childCount == 2 && shows(list, "Chevrolet 1.0 LT") && shows(list, "Chevrolet 1.4 Turbo LTZ") }
        // the model's picture, as the server serves it (one solid colour)
        val served = BitmapFactory.decodeStream(BackendServer::class.java.getResourceAsStream("picture.png")).getPixel(0, 0)
        val picture = activity.findViewById<ImageView>(R.id.modelImage)
        // The picture counts as loaded when the image view's centre pixel matches a pixel of the
        // served image.
        waitUntil { (picture.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == served }
        list.getChildAt(0).performClick()
        val lead = nextStarted(activity)
        assertEquals(LeadActivity::class.java.name, lead.component!!.className)
        // Tapping the first row sends LeadActivity a Deal whose modelId is 21, the model of the
        // overview.
        assertEquals(21L, lead.getParcelableExtra<br.com.melrevia.androidapp.model.Deal>("deal")!!.modelId)
    }

    @Test
    @Config(shadows = [com.google.android.gms.common.GoogleApiAvailabilityStandIn::class])
    fun makeDealershipsNearTheChosenCityOnTheMapAndInTheList() {
        playServicesDevice()
        // The chosen city is stored in preferences before the model page opens, and the
        // dealerships screen reached from that page searches around it.
        br.com.melrevia.data.local.PreferencesHelper(ApplicationProvider.getApplicationContext()).editPrefs.putInt("chosen_city", 9668).apply()
        val activity = overview()
        activity.findViewById<View>(R.id.seeDealershipsButton).performClick()
        val dealerships = follow<DealershipsActivity>(activity)
        // Chevrolet sells in São Paulo and in Rio; Rio is farther than the 100 km asked for
        waitUntil { mapIn(dealerships.supportFragmentManager)?.markers?.size == 1 }
        val root = dealerships.window.decorView
        assertTrue(shows(root, "Auto Center Paulista"))
        assertFalse(shows(root, "Rio Veículos"))
        val map = mapIn(dealerships.supportFragmentManager)!!
        // Tapping the marker fills the dealership panel with that dealer's name.
        map.performMarkerClick(map.markers[0])
        assertEquals("Auto Center Paulista", dealerships.findViewById<TextView>(R.id.dealershipNameText).text.toString())
        dealerships.findViewById<View>(R.id.stockView).performClick()
        // The stock view opens the dealer's stock with dealer_id 501.
        assertEquals(501L, nextStarted(dealerships).getLongExtra("dealer_id", 0))
    }
}
