/*
 * Exercises TokenHelper, which stores OAuth tokens, and TokenManager, which refreshes an expired
 * token against a BackendServer. Tokens are built from JSON with Gson, so expires_in alone decides
 * validity: 300 keeps the token valid and 0 makes it expired at once. AndroidKeyStoreStandIn is
 * registered before each test, ahead of any storeToken call.
 */
package br.com.melrevia.androidapp.oauth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.androidapp.oauth.model.TokenResponse
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TokenHelperTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun keystore() = AndroidKeyStoreStandIn.register()

    /**
     * Only expires_in varies here; the refresh token "r1" is the key the refresh test seeds on the
     * server.
     */
    private fun token(expiresIn: Int) = Gson().fromJson(
        """{"access_token":"abc","expires_in":$expiresIn,"refresh_token":"r1","refresh_expires_in":1800}""",
        Token::class.java
    )

    @Test
    fun aStoredTokenIsReadBackFromTheEncryptedPreferencesAndValidUntilItExpires() {
        TokenHelper.storeToken(context, token(300))
        // Clears the token held by AppSingleton, which leaves the stored copy as the source for
        // the getToken calls below.
        AppSingleton.getInstance(context).token = null

        val stored = TokenHelper.getToken(context)
        assertEquals("abc", stored.accessToken)
        assertEquals("r1", stored.refreshToken)
        assertTrue(stored.isValid)

        // Storing again overwrites the first token, and with expires_in 0 isValid is false
        // straight away, so expiry allows no margin after storing.
        TokenHelper.storeToken(context, token(0))
        assertFalse(TokenHelper.getToken(context).isValid)
    }

    /** An expired token is refreshed through the auth server, stored, and the caller told. */
    @Test
    fun anExpiredTokenIsRefreshedThroughTheServerAndStored() {
        val server = BackendServer.start()
        // Maps refresh token "r1" to a user on the server, so the refresh request for the stored
        // token is accepted.
        server.data.tokens["refresh:r1"] = "teste@melrevia.example"
        TokenHelper.storeToken(context, token(0))
        var refreshed = false
        TokenManager.verifyToken(context, object : TokenManager.OnResultTokenResponseListener {
            override fun onResultToken() { refreshed = true }
            override fun onServiceError(tokenResponse: TokenResponse) {}
            override fun onLoginCanceled() {}
        })
        // The refresh finishes asynchronously. The loop polls for up to 20 seconds and idles the
        // Robolectric main looper on each pass, so callbacks posted to it can run.
        val end = System.currentTimeMillis() + 20_000
        while (!refreshed && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            System.gc() // the refresh must still call back after a collection
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(refreshed)
        val stored = TokenHelper.getToken(context)
        assertTrue(stored.isValid)
        // An access token different from "abc" shows that the stored token was replaced by the one
        // the server returned.
        assertFalse(stored.accessToken == "abc")
        assertTrue(server.requests().any { it.method == "POST" && it.path.endsWith("/tokens/refresh") })
    }
}
