package br.com.melrevia.androidapp.app.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.database.FinancingVoucher
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A9: an FCM message reaches the app's messaging service, which stores the voucher and notifies. */
@RunWith(AndroidJUnit4::class)
class PushTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aVoucherPushIsStoredAndShown() {
        val service = Robolectric.buildService(FirebaseListenerMessageService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("voucher", """{"voucherId":77,"dealerId":5,"modelYear":2022,"installments":48}""")
                .build()
        )

        assertEquals(listOf(77L), FinancingVoucher.listAll(FinancingVoucher::class.java).map { it.voucherId })
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.any { it.extras.getString(Notification.EXTRA_TITLE) == "Cupom de financiamento" })
    }

    @Test
    fun aPushWithNeitherVoucherNorPictureIsIgnored() {
        val service = Robolectric.buildService(FirebaseListenerMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("message", "oi").build())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
