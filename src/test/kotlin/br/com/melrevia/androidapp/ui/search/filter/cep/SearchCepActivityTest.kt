/*
 * Checks the CEP lookup screen against the BackendServer. search() types a CEP, clicks the search
 * button and waits for the progress view to go away; each test then reads what the activity did
 * with the answer. A known CEP closes the screen with its digits and address as the result. An
 * unknown one leaves the screen open with the error text.
 */
package br.com.melrevia.androidapp.ui.search.filter.cep

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.net.RestServices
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

/** The search location by CEP, against the replacement backend. */
@RunWith(AndroidJUnit4::class)
class SearchCepActivityTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // a client built by an earlier test, before the server's trust store was set, is dropped
        RestServices::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls every 50 ms, idling the main looper so response callbacks run, until progress is no
     * longer visible or ten seconds pass. It returns either way and leaves the checks to the test.
     */
    private fun search(cep: String): Activity {
        val activity = Robolectric.buildActivity(SearchCepActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.cepEdit)!!.setText(cep)
        activity.findViewById<Button>(R.id.searchCepButton)!!.performClick()
        val progress = activity.findViewById<View>(R.id.progress)!!
        val end = System.currentTimeMillis() + 10_000
        // The do-while idles at least once, even if the progress view never became visible.
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (progress.visibility == View.VISIBLE && System.currentTimeMillis() < end)
        return activity
    }

    /**
     * Collects the text of every TextView under view, depth first; buttons and edit fields are
     * TextViews, so their text is included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aKnownCepIsReturnedWithItsAddress() {
        val activity = search("01310-100")
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result CEP is digits only: "01310-100" comes back as "01310100".
        assertEquals("01310100", result.getStringExtra("cep"))
        assertEquals("Logradouro do CEP 01310100", result.getStringExtra("cep_description"))
    }

    @Test
    fun anUnknownCepStaysOnTheScreenWithAnError() {
        val activity = search("99999-999")
        assertFalse(activity.isFinishing)
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.error_search_cep)))
    }
}
