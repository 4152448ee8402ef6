/*
 * Robolectric tests of the sale flows reached from the seller's ad list: listing, editing,
 * choosing plans and paying, managing, leads, the personal-data form with the survey, and the
 * photo gallery. All of them run against a local BackendServer. The @Before step adds a fresh
 * seller to the server's data, stores a token for it and loads configuration and user info, so
 * each test starts with no ads. Helpers create ads through the app's own RestServices and write
 * leads straight into server data. Other helpers open MyDealsActivity, lay out lists until the
 * wanted card is bound and confirm dialogs. Each test drives clicks, follows started activities
 * with opened(), and checks the server's copy through serverAd or the request log.
 */
package br.com.melrevia.androidapp.ui.sale

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.DealPF
import br.com.melrevia.androidapp.model.PublishPFInfo
import br.com.melrevia.androidapp.net.GetUserInformationCallback
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.androidapp.ui.catalog.idle
import br.com.melrevia.androidapp.ui.catalog.shows
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.sale.adapter.MyDealsAdapter
import br.com.melrevia.androidapp.ui.sale.landingv2.NewLandingSaleFragment
import br.com.melrevia.androidapp.ui.sale.mydeals.MyDealsActivity
import br.com.melrevia.androidapp.ui.sale.plan.PlanActivity
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The legacy sale screens, reached from the seller's ad list as the app joins them, against the local backend. */
@RunWith(AndroidJUnit4::class)
class SaleJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Kept so the tests can seed server.data and inspect server.requests() after the screens act.
     */
    private lateinit var server: BackendServer

    /**
     * Set in signIn to the new seller's unique address.
     */
    private lateinit var email: String

    /** Signed in as a new seller (a copy of the data set's user), with the account loaded as the login screen leaves it. */
    @Before
    fun signIn() {
        server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // Reflection nulls RestServices' static retrofit field, so no client from an earlier test
        // is reused.
        RestServices::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
        val users = server.data.list("users")
        email = "vendedor${users.size()}@melrevia.example"
        // apply runs before add, so the id uses the size before the copy joins: with 3 users the
        // id is 103. The copy keeps every other field of the data set's test user.
        users.add(server.data.user("teste@melrevia.example")!!.deepCopy().apply { addProperty("email", email); addProperty("id", 100 + users.size()) })
        // The access token stored below is the e-mail string itself, and this entry maps that
        // token to the new seller.
        server.data.tokens[email] = email
        TokenHelper.storeToken(context, Gson().fromJson(
            """{"access_token":"$email","expires_in":300,"refresh_token":"r-$email","refresh_expires_in":1800}""", Token::class.java))
        RestServices.getConfigurationServices(context) // as the splash loads it
        var loaded = false
        // Both callbacks set loaded, so the wait ends on success or error; this setup does not
        // assert which one happened.
        RestServices.getUserInformation(context, object : GetUserInformationCallback {
            override fun onUserInfoSuccess() { loaded = true }
            override fun onUserInfoError() { loaded = true }
        })
        waitUntil { loaded }
    }

    /** An ad the sell form created, through the app's own service. */
    private fun newAd(): Long {
        // A complete sell-form deal with one photo id and plate ABC1D23, the plate the list
        // assertions look for.
        val deal = Gson().fromJson("""{"trimId":111,"productionYear":2020,"modelYear":2021,"doors":4,"colorId":3,
            "colorDescription":"Prata","fuelId":1,"fuelDescription":"Flex","km":35000,"price":60000,"plate":"ABC1D23",
            "text":"Carro revisado","photosIds":[501],"equipmentsIds":[],"trimDescription":"1.0 MPI","makeDescription":"Fiat"}""",
            DealPF::class.java)
        // The response's objectId becomes the ad id used by every other helper; body()!! throws if
        // the call returns no body.
        return RestServices.getInteractionServices().updateDeal(deal).execute().body()!!.objectId.toLong()
    }

    /** A buyer's message to ad `id`, as the deal screen's lead form leaves it on the server. */
    private fun addLead(id: Long) = server.data.leads.add(Gson().fromJson("""{"dealId":$id,"senderName":"João Comprador",
        "senderEmail":"joao@comprador.example","senderCellphoneAreaCode":"11","senderCellphone":"912345678",
        "message":"Ainda está à venda?"}""", JsonObject::class.java))

    /**
     * Publishes ad id through the service with planId 1 and one installment, without opening any
     * screen.
     */
    private fun publishFree(id: Long) =
        RestServices.getInteractionServices().publish(id, PublishPFInfo().apply { planId = 1; installments = 1 }).execute()

    /**
     * Returns null when the seller's deal list no longer holds id, which is how the deletion test
     * checks removal.
     */
    private fun serverAd(id: Long) = RestServices.getInteractionServices().deals.execute().body()!!.firstOrNull { it.id == id }

    /**
     * reload_my_deals set to true.
     */
    private fun myDeals() = Robolectric.buildActivity(MyDealsActivity::class.java,
        Intent(context, MyDealsActivity::class.java).putExtra("reload_my_deals", true)).setup().get()

    /** The card of ad `id` in the list, once loaded. */
    private fun card(activity: Activity, id: Long): View {
        val list = activity.findViewById<RecyclerView>(R.id.myDealsRecycler)
        // position() returns null until the adapter is set and holds an item with this id. It is
        // evaluated again after scrolling, so the index is read from the list as it stands.
        fun position() = (list.adapter as? MyDealsAdapter)?.let { a -> (0 until a.itemCount).firstOrNull { a.getItem(it).id == id } }
        waitUntil { position() != null }
        list.scrollToPosition(position()!!)
        idle()
        // The list is measured with unspecified specs and laid out in a 1080 by 20000 box, so a
        // holder exists at the scrolled position before it is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position()!!)!!.itemView
    }

    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // Consumes the next started activity, so one opened() call matches one start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun confirm() {
        // Both AppCompat and framework alert dialogs get their positive button clicked; any other
        // dialog is left as it is, apart from the idle after it.
        when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /** The card form as the seller fills it: holder, [number], security code and an expiry picked in its dialog. */
    private fun fillCard(pay: Activity, number: String) {
        pay.findViewById<TextView>(R.id.nameText).text = "MARIA SILVA"
        pay.findViewById<TextView>(R.id.cardNumberText).text = number
        pay.findViewById<TextView>(R.id.safeCodeText).text = "123"
        // The expiry button opens a picker dialog, and confirming it accepts the date it opens
        // with.
        pay.findViewById<View>(R.id.expireDateButton).performClick()
        idle()
        confirm()
    }

    private fun planCard(plans: Activity, name: String): View {
        val list = plans.findViewById<RecyclerView>(R.id.planRecycler)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Only laid-out children are searched, so the list is laid out in a tall box first.
        // first() throws if no plan with that name is shown.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.planNameText)?.text == name }.findViewById(R.id.cardview)
    }

    @Test
    fun aSignInAfterTheSaleLandingClosedLoadsTheUser() {
        // the app as it starts: AppSingleton holds this test's application
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The list screen only serves as a host for adding and removing the fragment.
        val host = myDeals()
        val landing = NewLandingSaleFragment.newInstance()
        // commitNow runs the fragment through its lifecycle immediately: it is attached here and
        // destroyed on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        host.supportFragmentManager.beginTransaction().remove(landing).commitNow()
        // signed out, as the settings screen leaves it, then signed in again
        PreferencesHelper(context).editPrefs.putBoolean("key_already_saved", false).commit()
        var loaded = false
        RestServices.getUserInformation(context, object : GetUserInformationCallback {
            override fun onUserInfoSuccess() { loaded = true }
            // The error callback leaves loaded false, so only a successful load ends the wait.
            override fun onUserInfoError() {}
        })
        waitUntil { loaded }
    }

    @Test
    fun myAdsListsTheSellersAds() {
        val first = newAd()
        val id = newAd()
        val list = myDeals()
        // The first ad must be listed too, not only the newest one.
        assertTrue(shows(card(list, first), "ABC1D23"))
        val card = card(list, id)
        assertTrue(shows(card, "1.0 MPI"))
        assertTrue(shows(card, "ABC1D23"))
    }

    @Test
    fun editingAnAdFromTheListUpdatesIt() {
        val id = newAd()
        val list = myDeals()
        card(list, id).findViewById<View>(R.id.editUnpaidDealButton).performClick()
        val form = opened(list, SaleCarInformationActivity::class.java)
        // The form fills in asynchronously; a non-empty plate shows the ad has been loaded into
        // it.
        waitUntil { form.findViewById<TextView>(R.id.dealPlateText).text.isNotEmpty() }
        // the colour and fuel pickers list the backend's colours and fuels
        for ((picker, option) in listOf(R.id.colorLayout to "Prata", R.id.fuelLayout to "Diesel")) {
            form.findViewById<View>(picker).performClick()
            // Each picker dialog must be showing and must list the expected option before it is
            // dismissed.
            waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && shows(it.window!!.decorView, option) } == true }
            ShadowDialog.getLatestDialog().dismiss()
        }
        form.findViewById<TextView>(R.id.dealPlateText).text = "XYZ9A87"
        form.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == form.getString(R.string.deal_successfully_updated) }
        // The new plate is read back from the server's copy of the ad.
        assertEquals("XYZ9A87", serverAd(id)!!.plate)
    }

    @Test
    fun theFreePlanPublishesTheAd() {
        val id = newAd()
        val list = myDeals()
        card(list, id).findViewById<View>(R.id.paymentButton).performClick()
        val plans = opened(list, PlanActivity::class.java)
        planCard(plans, "Grátis").performClick()
        waitUntil { plans.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(plans).resultCode)
        // Choosing the free plan publishes the ad on the server with no payment step.
        assertEquals(DealPF.Status.PUBLISHED, serverAd(id)!!.status)
    }

    /** Card payment is a billing service; its stand-in answers unpaid, so the ad stays unpublished. */
    @Test
    fun anUnpaidCardPaymentShowsPaymentError() {
        val id = newAd()
        // PlanActivity is opened directly for an existing ad, with is_new_deal false.
        val plans = Robolectric.buildActivity(PlanActivity::class.java,
            Intent(context, PlanActivity::class.java).putExtra("deal_id", id).putExtra("is_new_deal", false)).setup().get()
        planCard(plans, "Destaque").performClick()
        val pay = opened(plans, PaymentActivity::class.java)
        fillCard(pay, "4111 1111 1111 1111")
        pay.findViewById<View>(R.id.useTermsLayout).performClick()
        pay.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == pay.getString(R.string.payment_error) }
        assertFalse(pay.isFinishing)
        // The typed number carries spaces, but the logged publish body holds it as 16 digits in a
        // row, so the spaces are removed before sending.
        assertTrue(server.requests().any { it.path == "/rest/userservice/publish/$id" && it.body.contains("4111111111111111") })
        // The ad stays in WAITING_PAYMENT after the payment error.
        assertEquals(DealPF.Status.WAITING_PAYMENT, serverAd(id)!!.status)
    }

    /** The plan and payment checks: an unknown coupon is refused, a valid one discounts the plans and goes with the card payment; the card form can't be sent until the terms are accepted. */
    @Test
    fun couponAndPaymentTermsChecks() {
        val id = newAd()
        // Requests logged before this point are ignored by the wait below.
        val sent = server.requests().size
        val plans = Robolectric.buildActivity(PlanActivity::class.java,
            Intent(context, PlanActivity::class.java).putExtra("deal_id", id).putExtra("is_new_deal", false)).setup().get()
        // the plans load again once the end-of-plan flag answers: the coupon goes in after that load
        waitUntil { server.requests().drop(sent).dropWhile { !it.path.endsWith("flagBannerAvisoFinalPlano/boolean") }.any { it.path == "/rest/userservice/plans/0" } }
        idle()
        // This call waits for the plan list and lays it out before the coupon is typed.
        planCard(plans, "Destaque")
        plans.findViewById<TextView>(R.id.couponText).text = "NAOEXISTE"
        plans.findViewById<View>(R.id.applyButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == plans.getString(R.string.invalid_coupon) }
        plans.findViewById<TextView>(R.id.couponText).text = "MELREVIA10"
        plans.findViewById<View>(R.id.applyButton).performClick()
        // The discounted price 44.91 is looked for in the plan card's parent row, which is laid
        // out again on each check.
        waitUntil { planCard(plans, "Destaque").let { shows(it.parent as View, "44.91") } }

        planCard(plans, "Destaque").performClick()
        val pay = opened(plans, PaymentActivity::class.java)
        val send = pay.findViewById<View>(R.id.continueButton)
        // The send button is disabled until the terms row is clicked.
        assertFalse(send.isEnabled)
        pay.findViewById<View>(R.id.useTermsLayout).performClick()
        assertTrue(send.isEnabled)
        // a 13-digit Visa is a card too; the payment carries the applied coupon
        fillCard(pay, "4222 2222 2222 2")
        send.performClick()
        waitUntil { server.requests().any { it.path == "/rest/userservice/publish/$id" } }
        // The first publish request to this ad is the one the card form sent.
        val paid = server.requests().first { it.path == "/rest/userservice/publish/$id" }.body
        // 4222 2222 2222 2 goes out as 4222222222222, so the 13-digit number is sent without its
        // spaces.
        assertTrue(paid, paid.contains("4222222222222"))
        assertTrue(paid, paid.contains("MELREVIA10"))
    }

    @Test
    fun managingAPublishedAdDeletesIt() {
        val id = newAd()
        // The ad is published and given a lead before the list opens, so the card opens the manage
        // screen.
        publishFree(id)
        addLead(id)
        val list = myDeals()
        card(list, id).findViewById<View>(R.id.cardview).performClick()
        val manage = opened(list, ManageDealActivity::class.java)
        // The lead's sender name shows up once the manage screen's lead list has loaded.
        waitUntil { shows(manage.findViewById(R.id.leadsRecycler), "João Comprador") }
        val action = manage.findViewById<TextView>(R.id.renewDealButton)
        // For this published ad the renewDealButton carries the delete label, and clicking it asks
        // for a confirmation.
        assertEquals(manage.getString(R.string.delete_deal_action), action.text)
        action.performClick()
        confirm()
        waitUntil { manage.isFinishing }
        assertEquals(manage.getString(R.string.deal_successfully_removed), ShadowToast.getTextOfLatestToast())
        // A null serverAd means the server no longer lists the ad.
        assertEquals(null, serverAd(id))
    }

    @Test
    fun theLeadsOfAnAdShowItsBuyers() {
        val id = newAd()
        addLead(id)
        val list = myDeals()
        card(list, id).findViewById<View>(R.id.leadsButton).performClick()
        val leads = opened(list, DealLeadsActivity::class.java)
        val rows = leads.findViewById<RecyclerView>(R.id.leadsRecycler)
        // The wait is for more than one row, not just the first item.
        waitUntil { (rows.adapter?.itemCount ?: 0) > 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        assertTrue(shows(rows, "João Comprador"))
        assertTrue(shows(leads.window.decorView, "Ainda está à venda?"))
    }

    /** After a new ad the seller's data are saved, the survey sent, and the plans open for that ad. */
    @Test
    fun personalDataAndSurveyLeadToThePlansOfTheNewAd() {
        val id = newAd()
        val deal = serverAd(id)!!
        // deal_id goes in as an Int here, while the other screens receive a Long.
        val form = Robolectric.buildActivity(UserFormActivity::class.java, Intent(context, UserFormActivity::class.java)
            .putExtra("deal", deal).putExtra("deal_id", id.toInt()).putExtra("edit_user_from_settings", false)
            .putExtra("key_show_user_settings_menu", false).putExtra("user_pictures", ArrayList<String>())).setup().get()
        form.findViewById<TextView>(R.id.userNameText).text = "Maria Souza"
        form.findViewById<TextView>(R.id.cpfText).text = "529.982.247-25"
        form.findViewById<TextView>(R.id.cellphoneText).text = "(11) 98765-4321"
        form.findViewById<TextView>(R.id.cepText).text = "01310-100"
        // The postcode lookup fills the address, and the city text gains the -SP suffix once it
        // answers.
        form.findViewById<View>(R.id.searchCepButton).performClick()
        waitUntil { form.findViewById<TextView>(R.id.addressCityText).text.contains("-SP") }
        form.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { form.isFinishing }
        // lastName is taken from the typed full name, so the seller record now holds Souza.
        assertEquals("Souza", server.data.user(email)!!.get("lastName").asString)

        val survey = opened(form, ConciergeSurveyActivity::class.java)
        survey.findViewById<View>(R.id.surveyJustSellRadio).performClick()
        survey.findViewById<View>(R.id.continueButton).performClick()
        // The survey answer goes to the survey.example host, and its body carries the ad id.
        waitUntil { server.requests().any { it.host == "survey.example" && it.body.contains(id.toString()) } }
        // After the survey the next screen is started with the same ad id as a long extra.
        assertEquals(id, shadowOf(survey).nextStartedActivity.getLongExtra("deal_id", 0))
    }

    /** Photos picked from the device's gallery, one after the other, join the ad's grid and go back to the list, which sends them for upload. */
    @Test
    fun galleryPhotosJoinTheGridAndAreSentForUpload() {
        val id = newAd()
        val list = myDeals()
        card(list, id).findViewById<View>(R.id.addPicturesButton).performClick()
        // Peeking does not consume the intent, so opened() can still take it; the request is kept
        // to deliver the gallery's result later.
        val request = shadowOf(list).peekNextStartedActivityForResult()
        val gallery = opened(list, MyPicturesGalleryActivity::class.java)
        val grid = gallery.findViewById<android.widget.AdapterView<*>>(R.id.pictureGrid)
        // one photo, then another: the grid lays its views out again for the second
        for (name in listOf("foto1.jpg", "foto2.jpg")) {
            gallery.findViewById<View>(R.id.showUserGalleryImage).performClick()
            val picker = shadowOf(gallery).nextStartedActivityForResult
            assertEquals(UserPicturesGalleryActivity::class.java.name, picker.intent.component!!.className)
            // An empty 16-byte file in the cache directory serves as each picked photo.
            val photo = java.io.File(context.cacheDir, name).apply { writeBytes(ByteArray(16)) }
            shadowOf(gallery).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("user_pictures", arrayListOf(photo.path)))
            // Exact specs give the grid a fixed 1080 by 1920 size, so it lays out its cells again
            // after each pick.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
        }
        assertEquals(2, grid.childCount)
        // each cell draws its picked photo, not the no_picture placeholder
        waitUntil { (0..1).all { grid.getChildAt(it).findViewById<ImageView>(R.id.dealImage).drawable is GlideDrawable } }

        // Going back sets the gallery's result, which is then handed to the list as the answer to
        // its request.
        gallery.onBackPressed()
        shadowOf(list).receiveResult(request.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        // On receiving the photos, the list starts the upload service for this ad.
        val upload = shadowOf(list).nextStartedService
        assertEquals("br.com.melrevia.androidapp.ui.sale.intentservice.UploadPictureIntentService", upload.component!!.className)
        assertEquals(id, upload.getLongExtra("deal_id", 0))
    }
}
