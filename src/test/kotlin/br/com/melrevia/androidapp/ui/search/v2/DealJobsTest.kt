package br.com.melrevia.androidapp.ui.search.v2

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Jobs D10 (deep-link search list), D7 (a dealer's inventory) and D4 (the lead form's checks), against the local backend. */
@RunWith(AndroidJUnit4::class)
class DealJobsTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // logged out, as the splash's AppHelper.init leaves it
        AppSingleton.getInstance(ApplicationProvider.getApplicationContext()).setUserInfoNotCreated()
    }

    @Test
    fun d10_deepLinkListsTheDealsItSelects() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.autoportal.example/ache/listaanuncios?sop=mar_3_1"))
            .setClass(ApplicationProvider.getApplicationContext(), DLDealsActivity::class.java)
        val activity = Robolectric.buildActivity(DLDealsActivity::class.java, intent).setup().get()
        waitUntil { activity.supportActionBar?.title?.startsWith("Ofertas (") == true }
        assertEquals("Ofertas (2)", activity.supportActionBar!!.title)
    }

    @Test
    fun d7_inventoryActionListsTheDealersDeals() {
        val intent = Intent("inventoryAction").setClass(ApplicationProvider.getApplicationContext(), NewDealerInventoryActivity::class.java)
            .putExtra("dealer_name", "Auto Center Paulista").putExtra("dealer_id", 501L)
        val activity = Robolectric.buildActivity(NewDealerInventoryActivity::class.java, intent).setup().get()
        waitUntil { activity.supportActionBar?.title?.startsWith("Ofertas (") == true }
        assertEquals("Ofertas (4)", activity.supportActionBar!!.title)
    }

    @Test
    fun d4_leadFormChecksPhoneAndEmailBeforeSending() {
        val intent = Intent("leadAction").setClass(ApplicationProvider.getApplicationContext(), NewLeadActivity::class.java)
            .putExtra("deal_id", 1001L)
        val activity = Robolectric.buildActivity(NewLeadActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<Button>(R.id.sendLeadButton) != null }
        val phone = activity.findViewById<EditText>(R.id.userPhoneText)
        val phoneInput = activity.findViewById<TextInputLayout>(R.id.userPhoneTextInput)
        val send = activity.findViewById<Button>(R.id.sendLeadButton)
        phone.setText("")
        send.performClick()
        assertEquals("Telefone obrigatório", phoneInput.error)
        phone.setText("11911111111")
        activity.findViewById<EditText>(R.id.userEmailText).setText("sem-arroba")
        send.performClick()
        assertEquals("Telefone inválido", phoneInput.error)
        assertEquals("Email inválido", activity.findViewById<TextInputLayout>(R.id.userEmailTextInput).error)
    }
}
