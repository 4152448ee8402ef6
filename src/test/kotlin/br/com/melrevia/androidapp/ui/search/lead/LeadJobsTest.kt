/*
 * Tests two lead flows against the BackendServer, with user info reset in setUp. First, a lead
 * sent from NewLeadActivity for deal 1001 reaches the server and opens ResultLeadActivity, whose
 * offers item leads back to the search. Second, a financing request from LeadActivity opens the
 * financing simulation. Each next screen is built from the intent that started() takes off the
 * application's queue.
 */
package br.com.melrevia.androidapp.ui.search.lead

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.catalog.texts
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.financing.FinancingSimulationForm
import br.com.melrevia.androidapp.ui.financing.ResultFinancingSimulationActivity
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.search.v2.NewLeadActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The lead result and its next steps, after a lead is sent, and the dealership that receives a lead. */
@RunWith(AndroidJUnit4::class)
class LeadJobsTest {

    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        AppSingleton.getInstance(ApplicationProvider.getApplicationContext()).setUserInfoNotCreated()
        // The configuration services are fetched on a joined background thread, so setUp returns
        // only after that call completes.
        Thread { RestServices.getConfigurationServices(ApplicationProvider.getApplicationContext()) }.apply { start(); join() }
    }

    private fun started(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun aSentLeadShowsTheResultAndItsNextSteps() {
        val form = Robolectric.buildActivity(NewLeadActivity::class.java, Intent("leadAction")
            .setClass(ApplicationProvider.getApplicationContext(), NewLeadActivity::class.java).putExtra("deal_id", 1001L)).setup().get()
        // Waits for the send button to exist, then clears any activity starts queued while the
        // form loaded.
        waitUntil { form.findViewById<Button>(R.id.sendLeadButton) != null }
        while (started() != null) Unit
        form.findViewById<EditText>(R.id.userNameText).setText("Maria Silva")
        form.findViewById<EditText>(R.id.userEmailText).setText("maria@example.com")
        "11987654321".forEach { form.findViewById<EditText>(R.id.userPhoneText).append(it.toString()) }
        form.findViewById<EditText>(R.id.userMessageText).setText("Ainda está disponível?")
        form.findViewById<Button>(R.id.sendLeadButton).performClick()
        // No input layout may show an error after the click, which means the form accepted these
        // values.
        assertEquals(listOf<CharSequence?>(null, null, null, null), listOf(R.id.userNameTextInput, R.id.userEmailTextInput, R.id.userPhoneTextInput,
            R.id.userMessageTextInput).map { form.findViewById<com.google.android.material.textfield.TextInputLayout>(it).error })
        var result: Intent? = null
        // Holds on to the first started intent, since started() consumes each one.
        waitUntil { result = result ?: started(); result != null }
        // The last lead the server recorded must name deal 1001 and the typed email.
        val lead = BackendServer.start().data.leads.last().asJsonObject
        assertEquals(1001L, lead.get("dealId").asLong)
        assertEquals("maria@example.com", lead.get("senderEmail").asString)

        val screen = Robolectric.buildActivity(ResultLeadActivity::class.java, result).setup().visible().get()
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.message_body_pj)))
        screen.findViewById<android.view.View>(R.id.itemViewOffers).performClick()
        // The offers item starts MainActivity and asks it to go to the search root.
        val next = started()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("search_root", next.getStringExtra("navigateTo"))
    }

    @Test
    fun aFinancingAskedOnADealWithSimulationOpensTheSimulation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the CPF that an earlier financing lead saved (the form shows no CPF field for this deal)
        PreferencesHelper(app).encryptedEditPrefs.putString("cpf_saved", "529.982.247-25").commit()
        // The deal is fetched from the backend on the test thread and passed whole in the intent.
        val deal = RestServices.getSearchServices().getDeal(1001).execute().body()!!
        // as the v1 deal detail's financing button opens the v1 form
        val intent = Intent(app, LeadActivity::class.java).putExtra("deal", deal).putExtra("key_from_financing", true)
        val form = Robolectric.buildActivity(LeadActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.userNameText).setText("Maria Silva")
        form.findViewById<EditText>(R.id.emailText).setText("maria@example.com")
        val button = form.findViewById<Button>(R.id.sendLeadButton)
        // For this deal the button reads as a financing simulation, not a plain send.
        assertEquals(form.getString(R.string.financing_simulation), button.text.toString())
        button.performClick()
        var next: Intent? = null
        waitUntil { next = next ?: started(); next != null }
        assertEquals(ResultFinancingSimulationActivity::class.java.name, next!!.component!!.className)
        // The simulation form carries the deal's price, 58900.0, compared with no tolerance.
        assertEquals(58900.0, next!!.getParcelableExtra<FinancingSimulationForm>("key_financing_simulating")!!.price, 0.0)
    }
}
