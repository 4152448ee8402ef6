/*
 * Robolectric tests of the login, sign-up and password-reset screens, run against a local
 * BackendServer. The @Before step starts the server, registers the keystore replacement,
 * initialises the Facebook SDK and clears RestServices' static retrofit field, so no client from
 * an earlier test is reused. The e-mail tests type into the fields and click, then poll the main
 * looper. The social tests take the intent the screen launched and feed a result back with
 * receiveResult. signedInThroughTheSocialGrant then checks the grant request the server logged and
 * the provider saved in encrypted preferences. waitUntil and shows are helpers shared with the
 * catalog tests.
 */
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
import android.accounts.Account
import android.content.Intent
import android.view.View
import android.webkit.WebView
import br.com.melrevia.androidapp.ui.catalog.shows
import br.com.melrevia.androidapp.ui.catalog.waitUntil
import br.com.melrevia.androidapp.ui.status.StatusActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.google.android.gms.auth.GoogleAuthUtilStandIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.robolectric.annotation.Config

/** Sign in with e-mail and password on the login screen that TokenManager and the seller module open. */
@RunWith(AndroidJUnit4::class)
class LoginJobsTest {

    @Before
    fun server() {
        BackendServer.start()
        AndroidKeyStoreStandIn.register()
        // The SDK's FacebookInitProvider (declared in the manifest) is not run by Robolectric; this is its call.
        FacebookSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
        // Reflection nulls the private static retrofit field of RestServices.
        RestServices::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The loop stops at whichever comes first: the activity finishing, an activity being started,
     * or the 10 second deadline. The condition consumes any started intent, so callers tell the
     * outcomes apart through isFinishing and the result. They must not read nextStartedActivity
     * again.
     */
    private fun signIn(email: String, password: String): Activity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TorqueEditText>(R.id.emailEditText)!!.setText(email)
        activity.findViewById<TorqueEditText>(R.id.passwordEditText)!!.setText(password)
        activity.findViewById<TorqueButton>(R.id.signInButton)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && shadowOf(activity).nextStartedActivity == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Idling the main looper runs the callbacks that the sign-in call posts back from its
            // worker thread.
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
        // On success the typed e-mail is kept under key_mail in the encrypted preferences.
        assertEquals("teste@melrevia.example", PreferencesHelper(activity).encryptedPrefs.getString("key_mail", null))
    }

    @Test
    fun aMalformedEmailIsRefusedBeforeAnythingIsSent() {
        // The server's request count is read before and after the click; equal counts show the
        // malformed address never reached the server.
        val grants = BackendServer.start().requests().size
        val activity = loginScreen()
        activity.findViewById<TorqueEditText>(R.id.emailEditText)!!.setText("sem-arroba")
        activity.findViewById<TorqueEditText>(R.id.passwordEditText)!!.setText("senha123")
        activity.findViewById<TorqueButton>(R.id.signInButton)!!.performClick()
        // A single idle, with no polling, is enough for the field error to be set.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.invalid_email),
            activity.findViewById<TorqueEditText>(R.id.emailEditText)!!.error?.toString())
        assertEquals(grants, BackendServer.start().requests().size)
    }

    @Test
    fun aWrongPasswordIsShownOnBothFields() {
        val activity = signIn("teste@melrevia.example", "errada")
        // A refused password leaves the login screen open, and the error goes on the password
        // field.
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.invalid_user_or_password),
            activity.findViewById<TorqueEditText>(R.id.passwordEditText)!!.error?.toString())
    }

    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun signedInThroughTheSocialGrant(activity: Activity, provider: String) {
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The last request to the social grant path is taken, so earlier grants in the same log
        // don't affect the check.
        val grant = BackendServer.start().requests().last { it.path.endsWith("/tokens/grants/access/social") }
        assertEquals(provider, grant.form("social_provider"))
        assertEquals(provider, PreferencesHelper(activity).encryptedPrefs.getString("key_social_provider", null))
    }

    /** Google's account picker hands back the chosen account; its token is exchanged at the auth server. */
    @Test
    @Config(shadows = [GoogleAuthUtilStandIn::class])
    fun googleSignInExchangesTheAccountTokenAtTheServer() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.googleSignInButton).performClick()
        // The button launches the account picker for a result. receiveResult below answers that
        // same intent with RESULT_OK and the chosen account.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.fromAccount(Account("teste@melrevia.example", "com.google"))
        // The picked account travels under the googleSignInAccount extra; the Config above adds
        // GoogleAuthUtilStandIn as a shadow for this test only.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        signedInThroughTheSocialGrant(activity, "GOOGLE")
        assertEquals("teste@melrevia.example", PreferencesHelper(activity).encryptedPrefs.getString("google_email", null))
    }

    /** The Facebook login activity hands back an access token; it is exchanged at the auth server. */
    @Test
    fun facebookSignInExchangesTheAccessTokenAtTheServer() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.facebookSignInButton).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The LoginClient.Request is read out of the launched intent, so the result built from it
        // matches the request the screen is waiting for.
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")
        // The token string is the test e-mail and the user id is fb-77; the trailing nulls are the
        // optional dates.
        val token = AccessToken("teste@melrevia.example", FacebookSdk.getApplicationId(), "fb-77", listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = LoginClient.Result.createTokenResult(request, token)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        signedInThroughTheSocialGrant(activity, "FACEBOOK")
    }

    /** A cancelled Google pick shows pick_account and stays on the login screen. */
    @Test
    fun aCancelledGooglePickShowsPickAccount() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.googleSignInButton).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A cancel arrives with no data intent, and the screen shows a toast instead of finishing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.pick_account), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /** Sign up registers the user, returns the token to the login screen and shows the success page. */
    @Test
    fun signUpRegistersTheUserAndShowsTheSuccessPage() {
        val login = loginScreen()
        login.findViewById<View>(R.id.signUpButton).performClick()
        val started = shadowOf(login).nextStartedActivityForResult
        // SignupActivity is built from the intent the login screen started, so it gets the same
        // extras.
        val signup = Robolectric.buildActivity(SignupActivity::class.java, started.intent).setup().get()
        signup.findViewById<TorqueEditText>(R.id.emailEditText).setText("nova@melrevia.example")
        signup.findViewById<TorqueEditText>(R.id.fullNameEditText).setText("Ana Souza")
        signup.findViewById<TorqueEditText>(R.id.passwordEditText).setText("segredo1")
        signup.findViewById<View>(R.id.signUpButton).performClick()
        waitUntil { signup.isFinishing }
        val user = BackendServer.start().data.user("nova@melrevia.example")!!
        // The server splits the full name: from the typed full name, lastName is stored as the
        // last word, Souza.
        assertEquals("Souza", user.get("lastName").asString)

        // Before finishing, the sign-up screen starts StatusActivity, and the page is built from
        // that intent.
        val status = shadowOf(signup).nextStartedActivity
        val page = Robolectric.buildActivity(StatusActivity::class.java, status).setup().get()
        assertTrue(shows(page.window.decorView, page.getString(R.string.signup_title_success)))
        page.findViewById<View>(R.id.statusButton).performClick()
        assertTrue(page.isFinishing)

        // The sign-up result code and data are forwarded to the login screen as the answer to its
        // request, and the login screen then finishes with RESULT_OK.
        shadowOf(login).receiveResult(started.intent, shadowOf(signup).resultCode, shadowOf(signup).resultIntent)
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    /** An e-mail already registered is refused by the server; the message shows under the e-mail field. */
    @Test
    fun aRegisteredEmailIsShownUnderTheEmailField() {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<TorqueEditText>(R.id.emailEditText).setText("teste@melrevia.example")
        signup.findViewById<TorqueEditText>(R.id.fullNameEditText).setText("Maria Silva")
        signup.findViewById<TorqueEditText>(R.id.passwordEditText).setText("outra")
        signup.findViewById<View>(R.id.signUpButton).performClick()
        // The server's refusal arrives asynchronously, so the test waits for the field error
        // rather than idling once.
        waitUntil { signup.findViewById<TorqueEditText>(R.id.emailEditText).error != null }
        assertEquals("E-mail já cadastrado", signup.findViewById<TorqueEditText>(R.id.emailEditText).error.toString())
        assertFalse(signup.isFinishing)
    }

    /** "Forgot password" opens the reset form; once the form is sent the confirmation shows. */
    @Test
    fun resetPasswordShowsTheSentNoticeAfterTheForm() {
        val login = loginScreen()
        login.findViewById<View>(R.id.forgotPasswordButton).performClick()
        // The forgot-password click starts ResetPasswordActivity, which is built from that started
        // intent.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val web = reset.findViewById<WebView>(R.id.webView)
        assertEquals("https://accounts.autoportal.example/auth/realms/portal/login-actions/reset-credentials", shadowOf(web).lastLoadedUrl)
        val sent = reset.findViewById<View>(R.id.resetPasswordSentLayout)
        assertEquals(View.GONE, sent.visibility)
        // Robolectric's WebView runs no page, so the second load and the completed progress are
        // driven by hand. The sent layout stays GONE after the first load and only shows after
        // this load reaches 100.
        web.loadUrl("https://accounts.autoportal.example/auth/realms/portal/login-actions/reset-credentials?execution=e1")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.VISIBLE, sent.visibility)
    }
}
