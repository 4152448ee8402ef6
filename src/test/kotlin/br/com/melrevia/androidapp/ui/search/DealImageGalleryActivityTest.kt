/*
 * Opens the gallery screen for a deal with three photos and image position 1 in the intent. It
 * then checks the pager page, the counter text, and that a real bitmap replaces the placeholder
 * once the backend serves the image. The counter is 1-based while the pager is 0-based, so
 * position 1 shows as "2/3".
 */
package br.com.melrevia.androidapp.ui.search

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The deal's photos open full screen on the tapped one, with an "n/N" counter, and show. */
@RunWith(AndroidJUnit4::class)
class DealImageGalleryActivityTest {

    @Test
    fun opensOnTheTappedPhotoAndCountsThePhotos() {
        BackendServer.start()
        val deal = Deal().apply { dealId = 1001L; images = listOf("1001_1.jpg", "1001_2.jpg", "1001_3.jpg") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DealImageGalleryActivity::class.java)
            .putExtra("deal", deal).putExtra("image_position", 1)
        val activity = Robolectric.buildActivity(DealImageGalleryActivity::class.java, intent).setup().visible().get()
        // Pre-draw listeners are fired by hand and the main looper is idled, so any work the
        // screen holds back until its first draw runs before the views are read.
        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.findViewById<ViewPager>(R.id.zoomPager)!!.currentItem)
        assertEquals("2/3", activity.findViewById<TextView>(R.id.pageIndicatorText)!!.text.toString())
        // the backend serves the deal's photos: the page shows a picture, not the grey placeholder
        waitUntil { activity.findViewById<ImageView>(R.id.imgGallery)?.drawable is BitmapDrawable }
    }
}
