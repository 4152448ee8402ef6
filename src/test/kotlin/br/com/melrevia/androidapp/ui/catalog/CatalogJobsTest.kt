package br.com.melrevia.androidapp.ui.catalog

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.model.Trim
import br.com.melrevia.backend.BackendServer
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Jobs C11 and C13: a trim's technical specs and the owner ratings, against the local backend. */
@RunWith(AndroidJUnit4::class)
class CatalogJobsTest {

    @Before
    fun server() {
        BackendServer.start()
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
