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
import br.com.melrevia.androidapp.ui.home.MainActivity
import br.com.melrevia.androidapp.ui.search.v2.NewLeadActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** D5 (the lead result and its next steps, after a lead is sent) and D6 (the dealership that receives a lead). */
@RunWith(AndroidJUnit4::class)
class LeadJobsTest {

    @Before
    fun setUp() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        AppSingleton.getInstance(ApplicationProvider.getApplicationContext()).setUserInfoNotCreated()
        Thread { RestServices.getConfigurationServices(ApplicationProvider.getApplicationContext()) }.apply { start(); join() }
    }

    private fun started(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun d5_aSentLeadShowsTheResultAndItsNextSteps() {
        val form = Robolectric.buildActivity(NewLeadActivity::class.java, Intent("leadAction")
            .setClass(ApplicationProvider.getApplicationContext(), NewLeadActivity::class.java).putExtra("deal_id", 1001L)).setup().get()
        waitUntil { form.findViewById<Button>(R.id.sendLeadButton) != null }
        while (started() != null) Unit
        form.findViewById<EditText>(R.id.userNameText).setText("Maria Silva")
        form.findViewById<EditText>(R.id.userEmailText).setText("maria@example.com")
        "11987654321".forEach { form.findViewById<EditText>(R.id.userPhoneText).append(it.toString()) }
        form.findViewById<EditText>(R.id.userMessageText).setText("Ainda está disponível?")
        form.findViewById<Button>(R.id.sendLeadButton).performClick()
        assertEquals(listOf<CharSequence?>(null, null, null, null), listOf(R.id.userNameTextInput, R.id.userEmailTextInput, R.id.userPhoneTextInput,
            R.id.userMessageTextInput).map { form.findViewById<com.google.android.material.textfield.TextInputLayout>(it).error })
        var result: Intent? = null
        waitUntil { result = result ?: started(); result != null }
        val lead = BackendServer.start().data.leads.last().asJsonObject
        assertEquals(1001L, lead.get("dealId").asLong)
        assertEquals("maria@example.com", lead.get("senderEmail").asString)

        val screen = Robolectric.buildActivity(ResultLeadActivity::class.java, result).setup().visible().get()
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.message_body_pj)))
        screen.findViewById<android.view.View>(R.id.itemViewOffers).performClick()
        val next = started()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("search_root", next.getStringExtra("navigateTo"))
    }
}
