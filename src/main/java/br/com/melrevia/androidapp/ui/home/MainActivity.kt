/*
 * Hosts the Compose home screen and turns navigation requests into moves on a single
 * NavController. It also runs the logout and account-exclusion actions that HomeTabBar receives as
 * callbacks. Requests come from the launching intent's "navigateTo" extra, from later intents and
 * from setMainFragment. Each one writes navigationRequest, which the composition observes and a
 * LaunchedEffect applies. Logout verifies the token, signs out of Google and Facebook, and then
 * calls the token service. Stored user data is cleared only when that call succeeds, and the
 * activity is restarted only if the caller asked for it.
 */
package br.com.melrevia.androidapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.compose.rememberNavController
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.fcm.UnregistrationIntentService
import br.com.melrevia.androidapp.model.PayLoad
import br.com.melrevia.androidapp.model.enums.MainMenuItem
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.oauth.TokenManager
import br.com.melrevia.androidapp.oauth.model.TokenResponse
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil
import br.com.melrevia.androidapp.ui.IBaseFragment
import br.com.melrevia.androidapp.ui.home.compose.HomeTabBar
import br.com.melrevia.androidapp.util.LogUtil
import br.com.melrevia.data.firebase.FirebaseManager
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen
import br.com.melrevia.ids.ui.theme.Theme
import com.facebook.login.LoginManager
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import retrofit2.Response
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    
    /**
     * Hilt injects this during super.onCreate, so it is ready before setContent or any callback
     * uses it.
     */
    @Inject
    lateinit var firebaseManager: FirebaseManager

    /**
     * Holds the latest requested route, where null means no request. observeAsState copies it into
     * Compose state, so writing a route equal to the current value does not change navState and
     * does not restart the effect below.
     */
    private val navigationRequest = MutableLiveData<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is read only once, when the activity is created; later intents reach
        // navigationRequest through the new-intent listener.
        navigationRequest.value = intent?.getStringExtra("navigateTo")

        setContent {
            val navController = rememberNavController()
            val systemUiController = rememberSystemUiController()
            val navState by navigationRequest.observeAsState()

            // This call is in the composable body, so it runs again on every recomposition of this
            // content.
            systemUiController.setStatusBarColor(
                Theme.design.colors.background.idsColorBgBrandPrimary,
                darkIcons = false
            )

            LaunchedEffect(navState) {
                navState?.let {
                    // the NavHost sets its graph when the tab bar's content is laid out, after
                    // this effect starts: wait for its first back-stack entry
                    navController.currentBackStackEntryFlow.first()
                    // For example, a request for LeafScreen.Fipe.route while Fipe is already shown
                    // does nothing. Any other route pops the current entry first, so the requested
                    // screen replaces the top of the back stack instead of stacking on it.
                    if (navController.currentDestination?.route != it) {
                        navController.popBackStack()
                        navController.navigate(it)
                    }
                }
            }

            // Forward deep links and "navigateTo" requests from new intents to the navigation graph
            DisposableEffect(intent.data) {
                // The listener is registered per value of intent.data, and onDispose removes the
                // old one before a new one is added, so only one listener is ever active.
                val listener = Consumer<Intent> {
                    navController.handleDeepLink(it)
                    // A tab requested while this activity is on top (singleTop) arrives here too
                    navigationRequest.value = it.getStringExtra("navigateTo")
                }
                addOnNewIntentListener(listener)
                onDispose { removeOnNewIntentListener(listener) }
            }

            HomeTabBar(
                restartApp = { restartActivity() },
                logOut = { logout(true) },
                excludeAccount = { excludeAccount() },
                sendFirebaseEvent = { event, bundle -> sendFirebaseEvent(event, bundle) },
                sendFirebaseEventScreen = { screenName ->
                    sendFirebaseEvent(
                        "screen_view",
                        bundleOf("screen_name" to screenName)
                    )
                },
                navController = navController,
                systemUiController = systemUiController
            )
        }
    }

    // The legacy home and menu screens open a main-menu item on the tab or screen that holds it.
    fun setMainFragment(item: MainMenuItem) {
        // The when is an expression over the enum, so a new MainMenuItem constant will not compile
        // until it is given a route here. Three items map to RootScreen routes and three map to
        // LeafScreen routes.
        navigationRequest.value = when (item) {
            MainMenuItem.BUY -> RootScreen.Search.route
            MainMenuItem.SELL_CAR -> RootScreen.Seller.route
            MainMenuItem.FINANCING_SIMULATION -> RootScreen.Finance.route
            MainMenuItem.CATALOG -> LeafScreen.Catalog.route
            MainMenuItem.FIPE_TABLE -> LeafScreen.Fipe.route
            MainMenuItem.NEWS -> LeafScreen.News.route
        }
    }

    /**
     * HomeTabBar's screen callback also ends up here, as a "screen_view" event with a
     * "screen_name" entry.
     */
    fun sendFirebaseEvent(name: String, bundle: Bundle?) =
        firebaseManager.sendFirebaseEvent(name, bundle)

    // Fragments may consume the back press before the activity handles it
    override fun onBackPressed() {
        var proceed = true
        // The first IBaseFragment that returns false stops the loop and blocks the default back
        // action. Fragments that do not implement IBaseFragment never block it, and an empty
        // fragment list falls through to super.
        for (frag in supportFragmentManager.fragments) {
            if (frag is IBaseFragment && !frag.onBackPressed()) {
                proceed = false
                break
            }
        }
        if (proceed) {
            super.onBackPressed()
        }
    }

    fun restartActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts a new task holding a fresh MainActivity, so the
        // composition, the NavController and the back stack all start over.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(intent)
    }

    fun logout(restartActivity: Boolean) {
        // Only onResultToken continues the logout. A canceled login or a service error leaves the
        // session as it is.
        TokenManager.verifyToken(this, false, object : TokenManager.OnResultTokenResponseListener {
            override fun onResultToken() {
                logoutFromSocial()
                runLogout(restartActivity)
            }

            override fun onLoginCanceled() {}
            override fun onServiceError(tokenResponse: TokenResponse) {}
        })
    }

    private fun logoutFromSocial() {
        OAuthSocialUtil.getGoogleSignInClient(this).signOut()
        LoginManager.getInstance().logOut()
    }

    private fun runLogout(restartActivity: Boolean) {
        // The refresh token comes from the token held in AppSingleton. If no token is held, the
        // logout request is still sent.
        val refreshToken = if (AppSingleton.getInstance(this).token != null) {
            AppSingleton.getInstance(this).token.refreshToken
        } else ""

        val params = hashMapOf(
            "client_id" to "<CLIENT_ID>",
            "client_secret" to "<CLIENT_SECRET>",
            "refresh_token" to refreshToken
        )

        val tokenService = RestServices.getTokenServices()
        // If getTokenServices returns null, no call is made and nothing is cleared.
        val call = tokenService?.logout(params)
        call?.enqueue(object : CustomCallback<Any>() {
            // On error, stored credentials stay in place and the activity is not restarted.
            override fun onError(response: ErrorResponse) {
                LogUtil.logError(this@MainActivity, response.message)
                Toast.makeText(this@MainActivity, response.message, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(t: Any?, response: Response<*>?) {
                // Everything is cleared before the restart, so the new activity starts with no
                // saved user, token or social-provider data.
                TokenManager.clearUserData(this@MainActivity)
                unregisterGcmRegistrationId()

                val intent = Intent("br.com.melrevia.androidapp.LOGOUT_TAG")
                LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent)

                PreferencesHelper(this@MainActivity)
                    .encryptedEditPrefs
                    .remove("key_user_credentials")
                    .remove("key_user_token")
                    .remove("key_facebook_social_token")
                    .remove("key_google_social_token")
                    .remove("key_social_provider")
                    .remove("logged_user_name_saved")
                    .remove("user_info_saved").apply()

                if (restartActivity) {
                    this@MainActivity.restartActivity()
                }
            }
        })
    }

    fun excludeAccount() {
        val user = AppSingleton.getInstance(applicationContext).userInfo
        // The payload carries the user's name, the exclusion type, the channel tag "APP_ANDROID"
        // and the email.
        deleteAccount(PayLoad(user.name, PayLoad.Type.EXCLUSION.type, "APP_ANDROID", user.email))
    }

    private fun deleteAccount(payLoad: PayLoad) {
        val callInteraction = RestServices.getInteractionServices().postServiceOrder(payLoad)
        callInteraction.enqueue(object : CustomCallback<Unit>() {
            override fun onError(response: ErrorResponse) {
                Toast.makeText(applicationContext, response.message, Toast.LENGTH_SHORT).show()
            }

            // Success needs no handling here: no local data is cleared and the screen is not
            // changed.
            override fun onSuccess(unit: Unit, response: Response<*>?) {}
        })
    }

    private fun unregisterGcmRegistrationId() {
        // On Android 8 and later, startService throws IllegalStateException while the app is not
        // allowed to start background services. The exception is only printed, so the rest of the
        // logout still runs.
        try {
            val intent = Intent(this, UnregistrationIntentService::class.java)
            startService(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
