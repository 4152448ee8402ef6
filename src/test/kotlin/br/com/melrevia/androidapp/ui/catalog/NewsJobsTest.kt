/*
 * Checks the news home, one article and the news text search under Robolectric against
 * BackendServer. The server instance is kept so the search test can count the requests it
 * received. Every screen fills only after network answers, so each expectation is polled with
 * waitUntil before fixed values are asserted.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.content.Intent
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.News
import br.com.melrevia.androidapp.ui.news.HomeNewsFragment
import br.com.melrevia.androidapp.ui.news.NewsDetailActivity
import br.com.melrevia.androidapp.ui.news.SearchNewsActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** News lists, one article and the text search. */
@RunWith(AndroidJUnit4::class)
class NewsJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun server() {
        server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
    }

    @Test
    fun newsHomeShowsTheChannelsAndTheNewestNews() {
        // host adds the fragment to a bare HostActivity, so the news home is tested without
        // MainActivity.
        val activity = host(HomeNewsFragment.newInstance())
        val tabs = activity.requireViewById<TabLayout>(R.id.tabLayout)
        // Three channel tabs; the label of the second one is asserted next.
        waitUntil { tabs.tabCount == 3 }
        assertEquals("Lançamentos", tabs.getTabAt(1)!!.text.toString())
        // the main tab's grid, newest first
        val grid = activity.requireViewById<AdapterView<*>>(R.id.newsGrid)
        // Polls until the grid has an adapter with rows, because its first item is read next.
        waitUntil { grid.adapter != null && grid.adapter.count > 0 }
        assertEquals("Tabela FIPE de dezembro", (grid.adapter.getItem(0) as News).title)
        // the loading toggle hands the screen back to the pager
        assertEquals(android.view.View.VISIBLE, activity.requireViewById<android.view.View>(R.id.pager).visibility)
    }

    @Test
    fun articleShowsItsTitle() {
        // The article id is passed as a Long extra under "news_id".
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity::class.java).putExtra("news_id", 9002L)
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        // When the view is missing, the safe call yields null and toString gives "null", so
        // polling goes on until the view exists and holds the title.
        waitUntil { activity.findViewById<TextView>(R.id.titleNewsText)?.text.toString() == "Novo SUV compacto chega às lojas" }
    }

    @Test
    fun searchListsMatchesAndEmptyTextAsksNothing() {
        val activity = Robolectric.buildActivity(SearchNewsActivity::class.java).setup().get()
        val edit = activity.requireViewById<EditText>(R.id.searchNewsEdit)
        // A match may come only after a type-ahead delay; waitUntil advances the clock as it
        // polls.
        edit.setText("pneus")
        waitUntil { shows(activity.window.decorView, "Como cuidar dos pneus no verão") }

        // Counts the newsletter requests made so far, so the later check compares against this
        // number rather than against zero.
        val asked = server.requests().count { it.path.contains("newsletter") }
        edit.setText("")
        // Clearing the text must bring up the empty message.
        waitUntil { activity.requireViewById<TextView>(R.id.noNewsText).visibility == android.view.View.VISIBLE }
        assertEquals("Nenhuma notícia encontrada.", activity.requireViewById<TextView>(R.id.noNewsText).text.toString())
        // Equal counts mean that clearing the text sent no newsletter request.
        assertTrue(server.requests().count { it.path.contains("newsletter") } == asked)
    }
}
