/*
 * Builds a self-contained navigation graph for a location flow with three destinations: a main
 * page, a city/state screen and a zip-code screen. The three view models are resolved once in the
 * host and the same references are handed to the destinations, so the one LocationViewModel is
 * shared by all three screens. The main page moves forward by navigating to route strings, and the
 * two sub-screens return by popping the back stack. The skip/continue callbacks and the login flag
 * pass through unchanged to the main page only.
 */
package br.com.melrevia.androidapp.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import br.com.melrevia.androidapp.presentation.compose.LocationCityStateScreen
import br.com.melrevia.androidapp.presentation.compose.LayoutLocationPage
import br.com.melrevia.androidapp.presentation.compose.ZipCodeScreen
import br.com.melrevia.androidapp.presentation.viewmodels.LocationCityStateViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.androidapp.presentation.viewmodels.ZipCodeViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun LocationHostScreens(
    previousScreenIsLogin:Boolean,
    actionButtonSkip:(Boolean) -> Unit,
    actionButtonContinue:() -> Unit,
) {
    // The remembered controller survives recomposition and is separate from any outer controller,
    // so these routes exist only inside this host.
    val navController = rememberNavController()

    val cityStateViewModel = getViewModel<LocationCityStateViewModel>()
    val zipCodeViewModel  = getViewModel<ZipCodeViewModel>()
    // Passed to every destination, so changes made on the sub-screens are read back by the main
    // page through this same instance.
    val locationViewModel =getViewModel<LocationViewModel>()

    // startDestination must equal the route string registered in mainRoute.
    NavHost(
        navController = navController,
        startDestination = "MainRoute"
    ) {
        // main
        mainRoute(navController,locationViewModel,actionButtonSkip,actionButtonContinue,previousScreenIsLogin)

        //city state route
        locationCityStateRoute(navController,cityStateViewModel,locationViewModel)

        //zipCode route
        locationZipCodeRoute(navController,zipCodeViewModel,locationViewModel)
    }
}


private fun NavGraphBuilder.mainRoute(
    navigationController: NavController,
    viewModel:LocationViewModel,
    actionButtonSkip:(Boolean) -> Unit,
    actionButtonContinue:() -> Unit,
    previousScreenIsLogin:Boolean
) {
    // Route strings are plain literals; the navigate calls below must spell them exactly as the
    // composable routes do.
    composable("MainRoute") {
        LayoutLocationPage(
            viewModel =  viewModel,
            onNavigateToLocationCityState = {
                navigationController.navigate(route ="location_city_state_screen")
            },
            onNavigateToLocationZipCode = {
                navigationController.navigate(route ="location_zip_code_screen")
            },
            actionButtonSkip = actionButtonSkip,
            actionButtonContinue = actionButtonContinue,
            previousScreenIsLogin = previousScreenIsLogin
        )
    }
}

private fun NavGraphBuilder.locationCityStateRoute(
    navigationController: NavController,
    viewModel:LocationCityStateViewModel,
    locationViewModel:LocationViewModel
) {
    // Popping returns to MainRoute, because the main page's navigate calls are the only entry to
    // this screen in this graph.
    composable("location_city_state_screen") {
        LocationCityStateScreen(
            viewModel = viewModel,
            locationViewModel = locationViewModel,
            popBackNavigation = { navigationController.popBackStack() }
        )
    }
}

private fun NavGraphBuilder.locationZipCodeRoute(
    navigationController: NavController,
    viewModel:ZipCodeViewModel,
    locationViewModel:LocationViewModel
) {
    composable("location_zip_code_screen") {
        ZipCodeScreen(
            viewModel = viewModel,
            locationViewModel = locationViewModel,
            popBackNavigation = { navigationController.popBackStack() }
        )
    }
}
