/*
 * Builds the seller module's navigation graph on a NavController it creates and remembers itself,
 * after copying the handed-over user and token data into Koin's named SharedPreferences. Most
 * deal-editing routes take the Deal that the previous back-stack entry saved under "deal".
 * Gearshift, Fuel, Trim and Mileage compose nothing when that deal is missing, while Performance
 * and Leads pass the null on. Several routes are handed to destination objects built from the same
 * controller and module data and invoked with the entry. Three routes read typed arguments from
 * the entry's bundle instead.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import android.content.SharedPreferences
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.core.di.SELLER_PREFERENCES
import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.DealDeactivationVerifyScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey.DealDeactivationSurveyScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.fuel.DealFuelScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift.DealGearshiftScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.mileage.DealMileageViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimScreen
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.trim.DealTrimViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.LandingPageFaqScreen
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.LandingPageScreen
import br.com.melrevia.sellerpfandroid.ui.screens.leads.LeadsScreen
import br.com.melrevia.sellerpfandroid.ui.screens.leads.detail.LeadDetailScreen
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsScreen
import br.com.melrevia.sellerpfandroid.ui.screens.performance.PerformanceScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The seller module's navigation host. It stores the user and token data the app hands over, then
 * opens startRoute. navController is the app's; the module's screens run on their own controller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SellerHostScreen(
    startSellerModuleData: StartSellerModuleData,
    sellerHostAction: () -> Unit,
    navController: NavController
) {
    // Keyed on the user and token data, so the save runs on the first composition and again only
    // when a differing value arrives. Recompositions that carry equal data skip the preferences
    // write.
    remember(startSellerModuleData.userAndTokenSellerModuleData) {
        saveSellerTokenAndUserModuleData(startSellerModuleData.userAndTokenSellerModuleData)
    }
    val data = startSellerModuleData
    // Screens inside this host navigate with sellerNavController. The navController parameter
    // reaches only MyDealsScreen, which therefore holds both controllers.
    val sellerNavController = rememberNavController()

    // The graph is built once per composition of NavHost, with the first screen taken from the
    // module data. A startRoute that matches none of the routes below has no destination.
    NavHost(navController = sellerNavController, startDestination = data.startRoute) {
        composable(SellerAppScreens.LandingPage.route) {
            LandingPageScreen(sellerNavController, data.sendFirebaseEvent, data.sendFirebaseEventScreen, sellerHostAction)
        }
        composable(SellerAppScreens.LandingPageFaq.route) {
            LandingPageFaqScreen(sellerNavController, data.sendFirebaseEvent)
        }
        composable(
            SellerAppScreens.MyDeals.route,
            arguments = listOf(navArgument(NavArgumentNames.dealDeactivationType) {
                // Nullable with a null default, so MyDeals can be opened without the argument;
                // isDealDeactivated is then null.
                type = NavType.StringType
                nullable = true
                defaultValue = null
            })
        ) { entry ->
            // Read once: the arguments are cleared so that a recomposition doesn't show the
            // deactivation result again.
            val isDealDeactivated = entry.arguments?.getString(NavArgumentNames.dealDeactivationType)
            entry.arguments?.clear()
            MyDealsScreen(
                sellerNavController,
                navController,
                isDealDeactivated,
                data.sendFirebaseEvent,
                data.showWhatsappScamSecurityTipsSheet
            )
        }
        // dealId has no default and is typed Int here, whereas the deactivation routes declare it
        // as Long. isDealDetailsUpdated falls back to false when the route leaves it out.
        composable(
            SellerAppScreens.DealDetails.route,
            arguments = listOf(
                navArgument(NavArgumentNames.dealId) { type = NavType.IntType },
                navArgument(NavArgumentNames.isDealDetailsUpdated) {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { DealDetailsDestination(sellerNavController, data)(it) }
        composable(SellerAppScreens.ModelYear.route) { ModelYearDestination(sellerNavController, data)(it) }
        composable(SellerAppScreens.ManufactureYear.route) { ManufactureYearDestination(sellerNavController, data)(it) }
        composable(SellerAppScreens.Color.route) { ColorDestination(sellerNavController, data)(it) }
        composable(SellerAppScreens.Doors.route) { DoorsDestination(sellerNavController, data)(it) }
        // When previousDeal returns null, the let block is skipped and this destination shows an
        // empty screen; Fuel below behaves the same way.
        composable(SellerAppScreens.Gearshift.route) {
            previousDeal(sellerNavController)?.let { DealGearshiftScreen(sellerNavController, it, data.sendFirebaseEvent) }
        }
        composable(SellerAppScreens.Fuel.route) {
            previousDeal(sellerNavController)?.let { DealFuelScreen(sellerNavController, it, data.sendFirebaseEvent) }
        }
        composable(SellerAppScreens.Trim.route) {
            // The deal is checked first, so the Koin view model is only requested with a non-null
            // Deal as its single parameter. The same deal is also handed straight to
            // DealTrimScreen.
            previousDeal(sellerNavController)?.let { deal ->
                val viewModel = getViewModel<DealTrimViewModel>(parameters = { parametersOf(deal) })
                DealTrimScreen(deal, viewModel, sellerNavController, data.sendFirebaseEvent)
            }
        }
        composable(SellerAppScreens.Price.route) { DealPriceRoute(sellerNavController, data)(it) }
        // Same guard as Trim, but here the deal reaches the screen only through the view model's
        // parameters.
        composable(SellerAppScreens.Mileage.route) {
            previousDeal(sellerNavController)?.let { deal ->
                val viewModel = getViewModel<DealMileageViewModel>(parameters = { parametersOf(deal) })
                DealMileageScreen(sellerNavController, viewModel, data.sendFirebaseEvent)
            }
        }
        composable(SellerAppScreens.Optionals.route) { DealOptionalsRoute(sellerNavController, data)(it) }
        composable(SellerAppScreens.Differentials.route) { DealDifferentialsRoute(sellerNavController, data)(it) }
        composable(SellerAppScreens.Description.route) { DealDescriptionRoute(sellerNavController, data)(it) }
        composable(SellerAppScreens.UploadPhotos.route) { UploadPhotosRoute(sellerNavController, data)(it) }
        composable(SellerAppScreens.PhotosManagement.route) { PhotoManagementRoute(sellerNavController, data)(it) }
        composable(SellerAppScreens.PhotosOnboarding.route) { DealPhotosOnboardingRoute(sellerNavController, data)(it) }
        // No null check here: a missing deal is passed to PerformanceScreen as null.
        composable(SellerAppScreens.Performance.route) {
            PerformanceScreen(
                previousDeal(sellerNavController),
                sellerNavController,
                data.sendFirebaseEvent,
                data.showWhatsappScamSecurityTipsSheet
            )
        }
        // Like Performance, the deal may be null; the literal true is passed as the third
        // argument.
        composable(SellerAppScreens.Leads.route) {
            LeadsScreen(
                sellerNavController,
                previousDeal(sellerNavController),
                true,
                data.sendFirebaseEvent,
                data.showWhatsappScamSecurityTipsSheet
            )
        }
        // Reads a Lead saved under "lead" rather than a deal, and passes it on even when it is
        // null.
        composable(SellerAppScreens.LeadDetail.route) {
            val lead = sellerNavController.previousBackStackEntry?.savedStateHandle?.get<Lead>("lead")
            LeadDetailScreen(sellerNavController, lead, data.sendFirebaseEvent)
        }
        // The ?: 0L and orEmpty() fallbacks apply only when the arguments bundle itself is null.
        // Bundle.getLong already yields 0 for a missing key, so a dealId of 0 cannot be told apart
        // from an absent one.
        composable(
            SellerAppScreens.DeactivationVerify.route,
            arguments = listOf(
                navArgument(NavArgumentNames.dealId) { type = NavType.LongType },
                navArgument(NavArgumentNames.dealStatus) { type = NavType.StringType }
            )
        ) { entry ->
            DealDeactivationVerifyScreen(
                navController = sellerNavController,
                dealId = entry.arguments?.getLong(NavArgumentNames.dealId) ?: 0L,
                dealStatusName = entry.arguments?.getString(NavArgumentNames.dealStatus).orEmpty(),
                sendFirebaseEvent = data.sendFirebaseEvent
            )
        }
        // Same Long dealId and 0L fallback as the verify route.
        composable(
            SellerAppScreens.DeactivationSurvey.route,
            arguments = listOf(navArgument(NavArgumentNames.dealId) { type = NavType.LongType })
        ) { entry ->
            DealDeactivationSurveyScreen(
                sellerNavController,
                entry.arguments?.getLong(NavArgumentNames.dealId) ?: 0L,
                data.sendFirebaseEvent
            )
        }
    }
}

/** The deal the previous screen left under "deal", or null. */
private fun previousDeal(navController: NavController): Deal? =
    navController.previousBackStackEntry?.savedStateHandle?.get<Deal>("deal")

/**
 * Copies the user and token data the app hands over into the module's preferences, where the
 * token use case and the view models read them. A null value removes its key.
 */
fun saveSellerTokenAndUserModuleData(data: UserAndTokenSellerModuleData) {
    // All seven values go through one editor and are committed together by apply(), which writes
    // to disk in the background. The two booleans are written on every call, while each string key
    // follows the null rule in the doc comment. Renaming a key here changes where the value is
    // stored, so anything reading the old key would find nothing.
    GlobalContext.get().get<SharedPreferences>(named(SELLER_PREFERENCES)).edit()
        .putString("key_user_credentials", data.userCredentials)
        .putString("key_user_token", data.userToken)
        .putString("key_social_provider", data.userSocialProvider)
        .putString("key_google_social_token", data.googleSocialToken)
        .putString("key_facebook_social_token", data.facebookSocialToken)
        .putBoolean("show_financing_pf", data.displaySellerFinancingTools)
        .putBoolean("new_encrypt_pf", data.tokenIsEncrypted)
        .apply()
}
