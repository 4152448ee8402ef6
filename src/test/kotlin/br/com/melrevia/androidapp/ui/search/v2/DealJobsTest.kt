/*
 * Checks three entry points outside the deal detail against the local BackendServer, with the user
 * logged out before each test: a deep link opened in DLDealsActivity, a dealer's inventory reached
 * from a search card, and the lead form's input checks. Each test builds or launches its own
 * activity. Results are read from the action bar title, the server's request log or the error of
 * each input layout.
 */
package br.com.melrevia.androidapp.ui.search.v2

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.ui.catalog.texts
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deep-link search list, a dealer's inventory and the lead form's checks, against the local backend. */
@RunWith(AndroidJUnit4::class)
class DealJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // The backend runs before any activity starts requesting data.
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // logged out, as the splash's AppHelper.init leaves it
        AppSingleton.getInstance(ApplicationProvider.getApplicationContext()).setUserInfoNotCreated()
    }

    @Test
    fun deepLinkListsTheDealsItSelects() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/ache/listaanuncios?sop=mar_3_1"))
            .setClass(ApplicationProvider.getApplicationContext(), DLDealsActivity::class.java)
        // setup() takes the activity to resumed, so the load for the link's query has begun.
        val activity = Robolectric.buildActivity(DLDealsActivity::class.java, intent).setup().get()
        // The title is polled until it gains its count and then compared exactly: the sop filter
        // selects two of the server's deals.
        waitUntil { activity.supportActionBar?.title?.startsWith("Ofertas (") == true }
        assertEquals("Ofertas (2)", activity.supportActionBar!!.title)
    }

    /** From the search tab, the dealer's name on a card sends "inventoryAction", which the manifest maps to the dealer's inventory. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // the card, taller than the default screen's list, fits whole
    fun dealersNameOnASearchCardListsTheDealersDeals() {
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("navigateTo", "search_root")).use {
            // Every card shows a " km" figure, so its presence marks the list as loaded.
            compose.waitUntil(20_000) { compose.onAllNodesWithText(" km", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Only the visible items of a lazy list are composed, so the scrollable node holding
            // the cards is scrolled until the dealer's name exists to be tapped.
            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(" km", substring = true))).performScrollToNode(hasText("Rio Veículos"))
            compose.onAllNodesWithText("Rio Veículos")[0].performClick()
        }
        // The intent the dealer's name started, read from the application-wide queue.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        ActivityScenario.launch<NewDealerInventoryActivity>(intent).use { inventory ->
            // Rio Veículos (502) has two of the eight deals
            waitUntil { BackendServer.start().requests().any { it.path.startsWith("/rest/search/deals/anu_502") } }
            // Title and dealer name are checked in one poll, because both come from the same
            // answer.
            inventory.onActivity { waitUntil { it.supportActionBar?.title == "Ofertas (2)" && texts(it.window.decorView).contains("Rio Veículos") } }
        }
    }

    @Test
    fun leadFormChecksPhoneAndEmailBeforeSending() {
        // The leadAction action is kept next to the explicit class, so the activity sees the same
        // action the manifest routes.
        val intent = Intent("leadAction").setClass(ApplicationProvider.getApplicationContext(), NewLeadActivity::class.java)
            .putExtra("deal_id", 1001L)
        val activity = Robolectric.buildActivity(NewLeadActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<Button>(R.id.sendLeadButton) != null }
        val phone = activity.findViewById<EditText>(R.id.userPhoneText)
        val phoneInput = activity.findViewById<TextInputLayout>(R.id.userPhoneTextInput)
        val send = activity.findViewById<Button>(R.id.sendLeadButton)
        // An empty phone must fail the required check before any format check.
        phone.setText("")
        send.performClick()
        assertEquals("Telefone obrigatório", phoneInput.error)
        // This number passes the required check but not the format check. One click then shows
        // both the phone and email errors, so all fields are checked together.
        phone.setText("11911111111")
        activity.findViewById<EditText>(R.id.userEmailText).setText("sem-arroba")
        send.performClick()
        assertEquals("Telefone inválido", phoneInput.error)
        assertEquals("Email inválido", activity.findViewById<TextInputLayout>(R.id.userEmailTextInput).error)
    }
}
