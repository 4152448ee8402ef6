/*
 * Builds FirebaseListenerMessageService with Robolectric and calls its callbacks directly. The
 * effects are then checked in the local database, the shadow NotificationManager,
 * SharedPreferences and the requests BackendServer recorded. The token test also needs the
 * service's hand-off: onNewToken queues RegistrationIntentService, which the test takes from the
 * application's started-service queue and runs itself.
 */
package br.com.melrevia.androidapp.app.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.database.FinancingVoucher
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.messaging.RemoteMessage
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.UserInfo
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An FCM message or a new FCM token reaches the app's messaging service, which stores the voucher and notifies. */
@RunWith(AndroidJUnit4::class)
class PushTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aVoucherPushIsStoredAndShown() {
        val service = Robolectric.buildService(FirebaseListenerMessageService::class.java).create().get()
        // The voucher arrives as a JSON string in the data map. Its voucherId 77 must come back as
        // a Long in the FinancingVoucher table.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("voucher", """{"voucherId":77,"dealerId":5,"modelYear":2022,"installments":48}""")
                .build()
        )

        assertEquals(listOf(77L), FinancingVoucher.listAll(FinancingVoucher::class.java).map { it.voucherId })
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Matches on the title alone, so other notifications posted alongside do not make this
        // fail.
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == "Cupom de financiamento" })
    }

    @Test
    fun aNewTokenIsRegisteredOnTheServer() {
        // The server is kept so that the requests it recorded can be read at the end.
        val server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // the system starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The e-mail set here is what the registration request must carry.
        AppSingleton.getInstance(app).userInfo = UserInfo().apply { email = "teste@melrevia.example" }
        Robolectric.buildService(FirebaseListenerMessageService::class.java).create().get().onNewToken("fcm-token-1")

        // Robolectric records started services instead of running them. This takes the next queued
        // one, which is expected to be the service onNewToken requested.
        val start = shadowOf(app as android.app.Application).nextStartedService
        Robolectric.buildService(RegistrationIntentService::class.java, start).create().startCommand(0, 1)
        val prefs = PreferencesHelper(app).prefs
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s for the registerGCMId flag, draining the main looper on each pass.
        // On timeout the loop just exits and the assertions below fail.
        while (!prefs.getBoolean("registerGCMId", false) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // last picks the newest matching request and throws if none was recorded.
        val sent = server.requests().last { it.path == "/rest/interaction/registerpushdevice" }.json().asJsonObject
        assertEquals("fcm-token-1", sent["registration"].asString)
        assertEquals("teste@melrevia.example", sent["email"].asString)
        assertEquals("fcm-token-1", prefs.getString("regId", null))
        assertTrue(prefs.getBoolean("registerGCMId", false))
    }

    @Test
    fun aPushWithNeitherVoucherNorPictureIsIgnored() {
        val service = Robolectric.buildService(FirebaseListenerMessageService::class.java).create().get()
        // Data that holds only a message key, with neither voucher nor picture, must post no
        // notification.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("message", "oi").build())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
