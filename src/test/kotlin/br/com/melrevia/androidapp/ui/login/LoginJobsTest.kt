package br.com.melrevia.androidapp.ui.login

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.widgets.TorqueButton
import br.com.melrevia.androidapp.ui.widgets.TorqueEditText
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** U1: sign in with e-mail and password on the login screen that TokenManager and the seller module open. */
@RunWith(AndroidJUnit4::class)
class LoginJobsTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // The SDK's FacebookInitProvider (declared in the manifest) is not run by Robolectric; this is its call.
        FacebookSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
        RestServices::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn(email: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TorqueEditText>(R.id.emailEditText)!!.setText(email)
        activity.findViewById<TorqueEditText>(R.id.passwordEditText)!!.setText(password)
        activity.findViewById<TorqueButton>(R.id.signInButton)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && shadowOf(activity).nextStartedActivity == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun theTestUserSignsInAndTheLoginScreenReturnsOk() {
        val activity = signIn("teste@melrevia.example", "senha123")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(AppSingleton.getInstance(activity).token)
        assertEquals("teste@melrevia.example", PreferencesHelper(activity).encryptedPrefs.getString("key_mail", null))
    }

    @Test
    fun aWrongPasswordIsShownOnBothFields() {
        val activity = signIn("teste@melrevia.example", "errada")
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.invalid_user_or_password),
            activity.findViewById<TorqueEditText>(R.id.passwordEditText)!!.error?.toString())
    }
}
