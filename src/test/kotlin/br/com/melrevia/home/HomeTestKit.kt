/*
 * Starts a backend for each instance and builds ProfileViewModel by hand from the DI modules'
 * provider functions and the generated factories, for tests that call the view model without Hilt.
 * login writes one token both into the backend's token table and into the app's encrypted
 * preferences and TokenHelper, so the app side and the backend name the same user. logout removes
 * what the app side holds.
 */
package br.com.melrevia.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.di.AnalyticsModule
import br.com.melrevia.androidapp.di.ApiModule
import br.com.melrevia.androidapp.oauth.TokenHelper
import br.com.melrevia.androidapp.oauth.model.Token
import br.com.melrevia.backend.BackendServer
import br.com.melrevia.data.api.AddressApi
import br.com.melrevia.data.api.ProfileApi
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.data.repository.AddressRepositoryImpl_Factory
import br.com.melrevia.data.repository.ProfileRepositoryImpl_Factory
import br.com.melrevia.domain.entity.RefreshTokenEntity
import br.com.melrevia.domain.usecase.GetAddressZipCodeUseCase
import br.com.melrevia.domain.usecase.GetProfileUseCase
import br.com.melrevia.domain.usecase.UpdateProfileUseCase
import br.com.melrevia.home.profile.ProfileViewModel_Factory
import br.com.melrevia.home.utils.Utils
import br.com.melrevia.keystore.AndroidKeyStoreStandIn
import com.google.gson.Gson

/**
 * The replacement backend and the user's session for the home tests; the profile view model built the way
 * the app's Hilt modules build it (ApiModule, PreferencesModule, the checked-in factories), for the rules tests.
 */
class HomeTestKit {
    val context: Context = ApplicationProvider.getApplicationContext()
    val server: BackendServer = BackendServer.start()
    private val prefs: PreferencesHelper
    private val gson = Gson()

    /**
     * Initialisers run top to bottom, so the keystore is registered and prefs built here before
     * the client and repositories below read prefs and context.
     */
    init {
        AndroidKeyStoreStandIn.register()
        prefs = PreferencesHelper(context)
    }

    private val client = ApiModule.providesOkHttpClient(
        ApiModule.providesHttpLoggingInterceptor(), ApiModule.getHeaderInterceptor(context)
    )
    private val retrofit = ApiModule.provideRetrofit(client)
    private val refreshApi = ApiModule.provideRefreshTokenService(client)
    private val profileRepository = ProfileRepositoryImpl_Factory.newInstance(
        retrofit.create(ProfileApi::class.java), refreshApi, gson, prefs.encryptedPrefs, prefs.encryptedEditPrefs
    )
    private val addressRepository = AddressRepositoryImpl_Factory.newInstance(
        retrofit.create(AddressApi::class.java), refreshApi, gson, prefs.encryptedPrefs, prefs.encryptedEditPrefs
    )
    private val firebase = AnalyticsModule.provideFirebaseAnalyticsManager(
        AnalyticsModule.provideFirebaseAnalytics(context), AnalyticsModule.provideFirebaseConfig()
    )

    /**
     * Each call builds a new view model over the same repositories, analytics manager and
     * preferences.
     */
    fun profileViewModel() = ProfileViewModel_Factory.newInstance(
        GetProfileUseCase(profileRepository), UpdateProfileUseCase(profileRepository),
        GetAddressZipCodeUseCase(addressRepository), firebase, prefs.prefs, prefs.encryptedPrefs, Utils()
    )

    /** Logs the data set's user in: a backend token, stored as the app's login stores it. */
    fun login(token: String = "home-token"): String {
        // The session always belongs to the first entry of the data set's users list.
        val email = server.data.list("users")[0].asJsonObject["email"].asString
        // Records the token against the email in the backend's token table.
        server.data.tokens[token] = email
        server.data.user(email).remove("profile") // the profile as the data set has it
        val credentials = RefreshTokenEntity(
            email = email, accessToken = token, expiresIn = 3600, refreshToken = "r-$token",
            receivedAt = System.currentTimeMillis()
        )
        // commit writes synchronously, so the credentials and token are stored before any activity
        // is launched.
        prefs.encryptedEditPrefs.putString("key_user_credentials", gson.toJson(credentials))
            .putString("key_user_token", token).commit()
        // The Token is parsed from a JSON string with Gson, so only access_token and expires_in
        // are set on it.
        TokenHelper.storeToken(context, gson.fromJson("""{"access_token":"$token","expires_in":3600}""", Token::class.java))
        return email
    }

    fun logout() {
        // Drops both keys login wrote plus "token", then clears the singleton's token.
        prefs.encryptedEditPrefs.remove("key_user_credentials").remove("key_user_token").remove("token").commit()
        AppSingleton.getInstance(context).token = null
    }
}
