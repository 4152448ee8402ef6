/*
 * Checks that Retrofit services built by RestServices attach the stored bearer token and turn HTTP
 * failures into NetworkException, using a MockWebServer. setUp registers AndroidKeyStoreStandIn
 * and sets up RestServices before any token is stored. It also starts the server, so
 * certification() can read its URL. tearDown shuts the server down after each test.
 */
package br.com.melrevia.androidapp.net

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.androidapp.net.services.CertificationServices
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.gson.Gson
import java.lang.reflect.UndeclaredThrowableException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RestServicesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.register()
        RestServices.setupServices(context)
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a fresh Retrofit pointed at the mock server's root, so this service's requests land
     * on that server.
     */
    private fun certification() =
        RestServices.buildRetrofit(server.url("/").toString()).create(CertificationServices::class.java)

    @Test
    fun aServiceReturningItsBodySendsTheStoredBearerTokenAndGetsTheBody() {
        TokenHelper.storeToken(context, Gson().fromJson("""{"access_token":"abc","expires_in":300}""", Token::class.java))
        // The one queued response answers the single request that allCpos makes, and takeRequest
        // then returns that request with its headers.
        server.enqueue(MockResponse().setBody("{}"))

        assertNotNull(certification().allCpos)
        assertEquals("Bearer abc", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun anHttpErrorOfAServiceReturningItsBodyIsThrownAsANetworkExceptionWithTheStatus() {
        server.enqueue(MockResponse().setResponseCode(401))
        try {
            certification().allCpos
            fail()
        } catch (e: UndeclaredThrowableException) {
            assertEquals(401, (e.undeclaredThrowable as NetworkException).statusCode)
        }
    }
}
