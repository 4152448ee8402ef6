package br.com.melrevia.androidapp.ui.sale.intentservice

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.model.DealPF
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.androidapp.util.Directory
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** After a sale is saved, the deal's pictures are posted in the background and a notification tells the result. */
@RunWith(AndroidJUnit4::class)
class UploadPicturesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private val server = BackendServer.start()

    /** A deal of the signed-in user, in the my-deals list where the upload starts from. */
    private fun signedInDeal(): String {
        AndroidKeyStoreStandIn.register()
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RestServices.setupServices(app)
        server.data.tokens["upload-token"] = server.data.list("users")[0].asJsonObject["email"].asString
        TokenHelper.storeToken(app, Gson().fromJson("""{"access_token":"upload-token","expires_in":300}""", Token::class.java))
        val deal = DealPF().apply { price = 45_000; km = 30_000; trimId = 1 }
        val dealId = RestServices.getInteractionServices().updateDeal(deal).execute().body()!!.objectId
        // the my-deals list, where the upload starts from, holds the user's deals
        AppSingleton.getInstance(app).myDeals = mutableListOf(DealPF().apply { id = dealId.toLong(); photosIds = mutableListOf() })
        return dealId
    }

    /** Two photos sent for upload as the ad list does, until the notification ends with [message]. */
    private fun uploadTwoPictures(dealId: String, message: String) {
        val pictures = (1..2).map { File.createTempFile("foto$it", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        UploadPictureIntentService.startUploadPictures(Robolectric.buildActivity(Activity::class.java).get(), pictures, dealId)
        val start = shadowOf(app).nextStartedService
        Robolectric.buildService(UploadPictureIntentService::class.java, start).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 15_000
        fun text() = notifications.allNotifications.firstOrNull()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        while (text() != message && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(message, text())
    }

    @Test
    fun theDealPicturesReachTheServer() {
        val dealId = signedInDeal()
        uploadTwoPictures(dealId, "Fotos do anúncio enviadas.")
        assertEquals(2, server.requests().count { it.path == "/rest/userservice/uploadimage/$dealId" })
        assertEquals(2, AppSingleton.getInstance(app).myDeals[0].photosIds.size)
    }

    /** The session expired before the upload, so the server refuses the photos: the user is told, and they stay for a retry. */
    @Test
    fun aRefusedUploadIsReportedAndKeepsThePictures() {
        val dealId = signedInDeal()
        server.data.tokens.remove("upload-token")
        uploadTwoPictures(dealId, "Não foi possível enviar as fotos do anúncio.")
        assertEquals(2, Directory.getDealPictures(dealId)!!.size)
    }
}
