/*
 * Robolectric tests of two MainActivity jobs, restart and logout, run against a local
 * BackendServer. setUp resets shared state before each test: it starts the server, registers the
 * keystore replacement, runs the Facebook init provider and clears AppSingleton's static instance.
 * The logout test first seeds state in four places: a refresh token on the server, the stored
 * Token, the encrypted preference and the singleton's user info. It then checks that every one of
 * them is cleared. Work started by the activity is posted back to the main looper, so both wait
 * helpers idle that looper and poll for up to 10 seconds.
 */
package br.com.melrevia.androidapp.ui.home

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.fcm.UnregistrationIntentService
import br.com.melrevia.androidapp.model.UserInfo
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.facebook.internal.FacebookInitProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** MainActivity's own jobs: log out, restart. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * shadowOf(app) records each activity and service started through this context, and the two
     * wait helpers read from that record.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // the system starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Reflection sets the private static instance field to null, so the next
        // AppSingleton.getInstance call builds a new singleton and no userInfo from an earlier
        // test carries over.
        AppSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitForStart(): Intent {
        // Each pass idles the main looper and takes the next started activity, then sleeps 50 ms.
        // nextStartedActivity consumes the intent it returns, so each call yields a different
        // start.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun restartRecreatesHomeWithAnEmptyBackStack() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.restartActivity()
        val next = waitForStart()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The restart must clear the task, so the new MainActivity is the only entry on the back
        // stack.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(home.isFinishing)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndRestartsLoggedOut() {
        server.data.tokens["refresh:r-logout"] = "teste@melrevia.example"
        TokenHelper.storeToken(app, Gson().fromJson(
            """{"access_token":"a-logout","expires_in":300,"refresh_token":"r-logout","refresh_expires_in":1800}""",
            Token::class.java
        ))
        PreferencesHelper(app).encryptedEditPrefs.putString("key_user_token", "a-logout").commit()
        AppSingleton.getInstance(app).userInfo = UserInfo().apply { name = "Teste Melrevia"; email = "teste@melrevia.example" }

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.logout(true)

        assertEquals(UnregistrationIntentService::class.java.name, waitForService())
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
        assertFalse(server.data.tokens.containsKey("refresh:r-logout"))
        assertNull(TokenHelper.getToken(app))
        assertFalse(PreferencesHelper(app).encryptedPrefs.contains("key_user_token"))
        assertNull(AppSingleton.getInstance(app).userInfo.email)
    }

    /**
     * Works like waitForStart, but returns the class name of the first started service that is not
     * a com.google. component.
     */
    private fun waitForService(): String {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // the analytics SDK may start its own measurement service first
            shadowOf(app).nextStartedService?.component?.className?.takeUnless { it.startsWith("com.google.") }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no service started")
    }
}
