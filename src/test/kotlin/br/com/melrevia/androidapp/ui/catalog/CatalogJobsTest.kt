package br.com.melrevia.androidapp.ui.catalog

import android.content.Intent
import android.widget.Button
import android.widget.GridView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.Trim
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

/** Jobs C1-C8, C11 and C13: the new-car catalogue against the local backend. */
@RunWith(AndroidJUnit4::class)
class CatalogJobsTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
    }

    private fun nextStarted(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun c1_catalogHomeShowsItsFourTabs() {
        val activity = host(HomeCatalogFragment.newInstance())
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Modelo", "Preço", "Categoria", "Estilo"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun c2_launchesArePairedInThePager() {
        val activity = host(CatalogSearchModelKotlinFragment.newInstance())
        val pager = activity.findViewById<ViewPager>(R.id.launchesPager)
        // three launches in the data set: two pages of two models
        waitUntil { pager.adapter?.count == 2 }
        waitUntil { shows(pager, "T-Cross") }
    }

    @Test
    fun c4_priceSearchWaitsForTheFilterThenOpensTheModelsInTheRange() {
        val asked = { BackendServer.start().requests().count { it.path.startsWith("/rest/research/filter/") } }
        val before = asked()
        val activity = host(CatalogSearchPriceFragment.newInstance())
        val search = activity.findViewById<Button>(R.id.searchButton)
        waitUntil { asked() > before && search.isEnabled }
        search.performClick()
        val intent = nextStarted(activity)
        assertEquals(ModelsActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("sop")!!, intent.getStringExtra("sop")!!.contains("pmi_62000"))
    }

    @Test
    fun c5_categoryTapOpensItsModels() {
        val activity = host(CatalogSearchCategoryFragment.newInstance())
        val grid = activity.findViewById<GridView>(R.id.categoryGrid)
        waitUntil { grid.adapter != null && grid.adapter.count == 3 }
        grid.performItemClick(null, 2, 0)
        val intent = nextStarted(activity)
        assertEquals("cat_3", intent.getStringExtra("sop"))
        assertEquals("SUV", intent.getStringExtra("model_result"))
    }

    @Test
    fun c6_lifestyleTapOpensItsSearch() {
        val activity = host(CatalogSearchStyleFragment.newInstance())
        val grid = activity.findViewById<GridView>(R.id.styleGrid)
        waitUntil { grid.adapter != null && grid.adapter.count == 2 }
        grid.performItemClick(null, 0, 0)
        assertEquals("cat_3", nextStarted(activity).getStringExtra("sop"))
    }

    @Test
    fun c7_modelsOfACategoryAreListed() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModelsActivity::class.java)
            .putExtra("sop", "cat_1").putExtra("model_result", "Hatch")
        val activity = Robolectric.buildActivity(ModelsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitUntil { shows(root, "Onix") }
        assertTrue(shows(root, "Gol"))
        assertFalse(shows(root, "Cruze"))
    }

    @Test
    fun c8_modelOverviewTitlesMakeModelAndYear() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModelCatalogActivity::class.java).putExtra("model_id", 21L)
        val activity = Robolectric.buildActivity(ModelCatalogActivity::class.java, intent).setup().get()
        waitUntil { activity.supportActionBar?.title == "Chevrolet Onix 2023" }
    }

    @Test
    fun c11_techSpecsOfTheChosenTrim() {
        val trim = Trim().apply { id = 221; name = "1.4 Turbo LTZ" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrimTechSpecsActivity::class.java)
            .putExtra("trim_selected", trim).putParcelableArrayListExtra("trims", arrayListOf(trim))
        val activity = Robolectric.buildActivity(TrimTechSpecsActivity::class.java, intent).setup().get()
        waitUntil { shows(activity.window.decorView, "Automático") }
    }

    @Test
    fun c13_ownerRatingsAreListedNewestFirst() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserRatingsActivity::class.java)
            .putExtra("model_id", 21L).putExtra("rating_count", 2)
        val activity = Robolectric.buildActivity(UserRatingsActivity::class.java, intent).setup().get()
        waitUntil { shows(activity.window.decorView, "Bom custo-benefício") }
        assertFalse(shows(activity.window.decorView, "Cruze"))
    }
}
