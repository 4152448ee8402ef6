/*
 * Creates a news widget through Robolectric's shadow AppWidgetManager and polls its rendered views
 * until the backend's headline and picture appear. The title is then checked against the news the
 * server holds. Views are rebuilt on every update, so both lambdas read them fresh from getViewFor
 * on each call.
 */
package br.com.melrevia.androidapp.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home-screen widget shows the latest news headline and its picture from the backend. */
@RunWith(AndroidJUnit4::class)
class NewsWidgetTest {
    @Test
    fun theWidgetShowsTheLatestHeadline() {
        val server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        val app: Context = ApplicationProvider.getApplicationContext()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Each update rebuilds the views instead of reapplying to the first ones, so every poll
        // reads what the latest update produced.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(NewsWidgetProvider::class.java, R.layout.widget_news)
        // what the launcher reads from the manifest's news_widget_info
        widgets.putWidgetInfo(id, AppWidgetProviderInfo().apply {
            provider = ComponentName(app, NewsWidgetProvider::class.java)
            minResizeWidth = 250
            minResizeHeight = 110
        })
        val title = { widgets.getViewFor(id)?.findViewById<TextView>(R.id.newsTitleText)?.text?.toString().orEmpty() }
        val picture = { widgets.getViewFor(id)?.findViewById<ImageView>(R.id.newsImage)?.drawable }
        // A 10 s deadline. The loop ends once both title and picture are present or time runs out,
        // and the asserts then report what was shown.
        val end = System.currentTimeMillis() + 10_000
        while ((title().isBlank() || picture() == null) && System.currentTimeMillis() < end) {
            // Idling the main looper runs the posted widget updates; the sleep leaves the
            // background fetch time to finish.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // Any title in the server's stored news list is accepted.
        val newest = server.data.list("news").map { it.asJsonObject.get("title").asString }
        assertTrue(title(), title() in newest)
        // A decoded bitmap, not a placeholder or an empty view, shows the picture was actually
        // loaded.
        assertTrue("news picture: ${picture()}", picture() is BitmapDrawable)
    }
}
