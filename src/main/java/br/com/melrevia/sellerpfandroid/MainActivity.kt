/*
 * Launches the seller module as a standalone portrait screen. Intent extras carrying the start
 * route, user credentials, tokens and two feature flags are read inside the Compose content and
 * packed into StartSellerModuleData for SellerHostScreen. The host screen gets its own remembered
 * navigation controller, and its host action closes this activity.
 */
package br.com.melrevia.sellerpfandroid

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController

import br.com.melrevia.sellerpfandroid.ui.navigation.SellerHostScreen
import br.com.melrevia.sellerpfandroid.ui.navigation.StartSellerModuleData
import br.com.melrevia.sellerpfandroid.ui.navigation.UserAndTokenSellerModuleData

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContent {
            // Missing string extras come back as null. For the route, toString() below turns null
            // into the text "null", while the other strings are passed on as nullable values.
            val moduleRoute = intent.getStringExtra("key_module_route")
            val userCredentials = intent.getStringExtra("key_user_credentials")
            val userToken = intent.getStringExtra("key_user_token")
            val socialProvider = intent.getStringExtra("key_social_provider")
            val googleSocialToken = intent.getStringExtra("key_google_social_token")
            val facebookSocialToken = intent.getStringExtra("key_facebook_social_token")
            // Both flags default to false when the launching intent does not carry them.
            val showFinancingPf = intent.getBooleanExtra("show_financing_pf", false)
            val newEncryptPf = intent.getBooleanExtra("new_encrypt_pf", false)

            // All callbacks below are no-ops, so analytics, the host action and the scam tips
            // sheet from the seller module have no effect here.
            val navController = rememberNavController()
            // Leaving the seller module through its host action ends this activity with finish().
            SellerHostScreen(
                startSellerModuleData = StartSellerModuleData(
                    startRoute = moduleRoute.toString(),
                    sendFirebaseEvent = { _: String, _: Bundle? -> },
                    sendFirebaseEventScreen = { _: String -> },
                    userAndTokenSellerModuleData = UserAndTokenSellerModuleData(
                        userCredentials,
                        userToken,
                        socialProvider,
                        googleSocialToken,
                        facebookSocialToken,
                        showFinancingPf,
                        newEncryptPf
                    ),
                    showWhatsappScamSecurityTipsSheet = { _: String, _: String, _: String -> }
                ),
                sellerHostAction = { finish() },
                navController = navController
            )
        }
    }
}
