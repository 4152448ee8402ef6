/*
 * Builds the Compose navigation graph for the search module. SearchHostScreens resolves each view
 * model through Koin once and passes the same instances into every route builder. Screens that
 * receive the same view model therefore see the same state as the user moves between them; for
 * example, the list, filter, optional-filter and location screens all share ListFiltersViewModel.
 * The host's start destination and the nested graph's route are both startModuleData.route, so the
 * host opens into that graph, whose own start is "request_route". Each destination sends a screen
 * event whenever it enters composition, and the location screens get a boolean path argument
 * saying which screen opened them.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.compose.ui.ExperimentalComposeUiApi
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.ui.screens.deals.SearchListScreen
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchScreen
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.home.HomeOpenSearchScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate.LocationCityStateScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate.LocationCityStateViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeScreen
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.optionals.FilterOptionalScreen
import org.koin.androidx.compose.getViewModel

@Composable
fun SearchHostScreens(
    startModuleData: StartModuleData,
    modifier: Modifier = Modifier,
) {
    // The NavController comes from the caller's StartModuleData instead of being remembered here,
    // so any navigation the caller does elsewhere acts on the same back stack that this NavHost
    // displays.
    val navController = startModuleData.navController
    val context = LocalContext.current

    // These view models are resolved at host level, outside any destination, so they belong to the
    // enclosing ViewModelStoreOwner and not to a back stack entry. They survive navigation between
    // destinations, and a change made on one screen stays visible on the others that share the
    // instance.
    val listDealsViewModel: ListDealsViewModel = getViewModel()
    val listFiltersViewModel: ListFiltersViewModel = getViewModel()
    val locationCityStateViewModel: LocationCityStateViewModel = getViewModel()
    val locationZipCodeViewModel: ZipCodeViewModel = getViewModel()
    val openSearchViewModel: OpenSearchViewModel = getViewModel()
    val hostViewModel: HostViewModel = getViewModel()
    val virtualFairViewModel: VirtualFairViewModel = getViewModel()

    // startDestination has to equal the route given to the nested graph in addSearchRouteGraph;
    // otherwise the host has no destination to open.
    NavHost(
        navController = navController,
        startDestination = startModuleData.route,
        modifier = modifier,
    ) {
        addSearchRouteGraph(
            navController = navController,
            startModuleData = startModuleData,
            listDealsViewModel = listDealsViewModel,
            listFiltersViewModel = listFiltersViewModel,
            locationCityStateViewModel = locationCityStateViewModel,
            locationZipCodeViewModel = locationZipCodeViewModel,
            openSearchViewModel = openSearchViewModel,
            hostViewModel = hostViewModel,
            virtualFairViewModel = virtualFairViewModel
        )
    }
}

/**
 * Public extension that registers every search destination inside one nested graph keyed by
 * startModuleData.route. It can be mounted in any NavGraphBuilder, not only the NavHost above.
 */
fun NavGraphBuilder.addSearchRouteGraph(
    navController: NavController,
    startModuleData: StartModuleData,
    listDealsViewModel: ListDealsViewModel,
    listFiltersViewModel: ListFiltersViewModel,
    locationCityStateViewModel: LocationCityStateViewModel,
    locationZipCodeViewModel: ZipCodeViewModel,
    openSearchViewModel: OpenSearchViewModel,
    hostViewModel: HostViewModel,
    virtualFairViewModel: VirtualFairViewModel,
) {
    // Navigating to startModuleData.route lands on "request_route", the start destination of this
    // nested graph.
    navigation(
        startDestination = "request_route",
        route = startModuleData.route,
    ) {
        // showHome also navigates to this route by its literal string, so renaming it means
        // changing both places.
        composable("request_route") {
            HomeScreen(
                viewModel = hostViewModel,
                startModuleData = startModuleData,
                navController = navController,
            )
        }
        // ListFiltersViewModel goes to the list, filter, optional-filter and both location routes.
        // A filter chosen on any of those screens is held in the one instance that the list screen
        // reads.
        listRoute(
            startModuleData = startModuleData,
            navController = navController,
            listFiltersViewModel = listFiltersViewModel,
            listDealsViewModel = listDealsViewModel,
            virtualFairViewModel = virtualFairViewModel
        )
        filterRoute(
            startModuleData = startModuleData,
            navController = navController,
            listFiltersViewModel = listFiltersViewModel,
            hostViewModel = hostViewModel,
            listDealsViewModel = listDealsViewModel,
            virtualFairViewModel = virtualFairViewModel
        )
        // Both open-search routes get the same OpenSearchViewModel, so whatever state it holds
        // carries over between the two screens.
        openSearchRoute(
            startModuleData = startModuleData,
            navController = navController,
            openSearchViewModel = openSearchViewModel,
        )
        homeOpenSearchRoute(
            startModuleData = startModuleData,
            navController = navController,
            openSearchViewModel = openSearchViewModel
        )
        filterOptional(
            startModuleData = startModuleData,
            navController = navController,
            listFiltersViewModel = listFiltersViewModel,
            hostViewModel = hostViewModel,
        )
        locationCityStateRoute(
            startModuleData = startModuleData,
            navController = navController,
            locationCityStateViewModel = locationCityStateViewModel,
            listFiltersViewModel = listFiltersViewModel
        )
        locationZipCodeRoute(
            startModuleData = startModuleData,
            navController = navController,
            zipCodeViewModel = locationZipCodeViewModel,
            listFiltersViewModel = listFiltersViewModel
        )
    }
}

private fun NavGraphBuilder.listRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    listFiltersViewModel: ListFiltersViewModel,
    listDealsViewModel: ListDealsViewModel,
    virtualFairViewModel: VirtualFairViewModel,
) {
    // This value is written into the location routes' path and parsed back there as a boolean.
    // From this screen the city route becomes "location_city_state_screen/false".
    val isFromFilter = false
    composable("MainRoute") {
        // A constant key runs this effect each time the destination enters composition, including
        // when it is shown again after a pop, so the screen event is sent again. SearchListScreen
        // reruns the search with whatever filters the filter or location screens changed.
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("search_list")
        }
        SearchListScreen(
            viewModel = listDealsViewModel,
            listFiltersViewModel = listFiltersViewModel,
            virtualFairViewModel = virtualFairViewModel,
            navController = navController,
            wishListId = startModuleData.wishListId,
            sendFirebaseEvent = startModuleData.sendFirebaseEvent,
            sendFirebaseEventScreen = startModuleData.sendFirebaseEventScreen,
            favoriteFunc = startModuleData.favoriteFunc,
            onNavigateToLocationCityState = {
                navController.navigate("location_city_state_screen/$isFromFilter")
            },
            onNavigateToLocationZipCode = {
                navController.navigate("location_zip_code_screen/$isFromFilter")
            },
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
private fun NavGraphBuilder.filterRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    listFiltersViewModel: ListFiltersViewModel,
    hostViewModel: HostViewModel,
    listDealsViewModel: ListDealsViewModel,
    virtualFairViewModel: VirtualFairViewModel,
) {
    // From the filter screen the zip code route becomes "location_zip_code_screen/true". The
    // location screen can then tell it was opened from the filter screen and not from the list.
    val isFromFilter = true
    composable("FilterRoute") {
        // Like the list route, the constant key resends the "filters" screen event every time this
        // destination enters composition.
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("filters")
        }
        ListFiltersScreen(
            viewModel = listFiltersViewModel,
            settingsViewModel = hostViewModel,
            listDealsViewModel = listDealsViewModel,
            virtualFairViewModel = virtualFairViewModel,
            navController = navController,
            sendFirebaseEvent = startModuleData.sendFirebaseEvent,
            sendFirebaseEventScreen = startModuleData.sendFirebaseEventScreen,
            onNavigateToLocationCityState = {
                navController.navigate("location_city_state_screen/$isFromFilter")
            },
            onNavigateToLocationZipCode = {
                navController.navigate("location_zip_code_screen/$isFromFilter")
            },
        )
    }
}

private fun NavGraphBuilder.openSearchRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    openSearchViewModel: OpenSearchViewModel,
) {
    composable("OpenSearchRoute") {
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("open_search")
        }
        // onNavigate just pops the back stack, so the user returns to whichever screen opened the
        // search and nothing is passed back through navigation.
        OpenSearchScreen(
            viewModel = openSearchViewModel,
            onNavigate = {
                navController.popBackStack()
            },
            sendFirebaseEvent = startModuleData.sendFirebaseEvent
        )
    }
}

private fun NavGraphBuilder.homeOpenSearchRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    openSearchViewModel: OpenSearchViewModel
) {
    composable("HomeOpenSearchRoute") {
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("home_open_search")
        }
        HomeOpenSearchScreen(
            viewModel = openSearchViewModel,
            onNavigate = {
                navController.popBackStack()
            },
            sendFirebaseEvent = startModuleData.sendFirebaseEvent
        )
    }
}

private fun NavGraphBuilder.locationCityStateRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    locationCityStateViewModel: LocationCityStateViewModel,
    listFiltersViewModel: ListFiltersViewModel,
) {
    // The path segment must be a literal that BoolType can parse, such as "true" or "false". Any
    // other value does not parse as this argument.
    composable(
        "location_city_state_screen/{is_from_filter}",
        arguments = listOf(navArgument("is_from_filter") { type = NavType.BoolType }),
    ) {
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("location_city_state")
        }
        // If the entry has no arguments bundle, the fallback of false treats the screen as opened
        // from the list.
        val isFromFilter = it.arguments?.getBoolean("is_from_filter") ?: false
        LocationCityStateScreen(
            locationCityStateViewModel,
            listFiltersViewModel,
            { navController.popBackStack() },
            isFromFilter,
        )
    }
}

/**
 * This mirrors locationCityStateRoute, but for zip code entry: the same argument name, the same
 * parsing and pop-back behaviour, and it shares ListFiltersViewModel in the same way.
 */
private fun NavGraphBuilder.locationZipCodeRoute(
    startModuleData: StartModuleData,
    navController: NavController,
    zipCodeViewModel: ZipCodeViewModel,
    listFiltersViewModel: ListFiltersViewModel,
) {
    composable(
        "location_zip_code_screen/{is_from_filter}",
        arguments = listOf(navArgument("is_from_filter") { type = NavType.BoolType }),
    ) {
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("location_zip_code")
        }
        // The null-arguments fallback here works the same way as in the city/state route.
        val isFromFilter = it.arguments?.getBoolean("is_from_filter") ?: false
        ZipCodeScreen(
            zipCodeViewModel,
            listFiltersViewModel,
            { navController.popBackStack() },
            isFromFilter,
        )
    }
}

private fun NavGraphBuilder.filterOptional(
    startModuleData: StartModuleData,
    navController: NavController,
    listFiltersViewModel: ListFiltersViewModel,
    hostViewModel: HostViewModel,
) {
    // FilterOptionalScreen reads settings from hostViewModel, so they are requested in the effect
    // below.
    composable("FilterOptional") {
        LaunchedEffect(true) {
            startModuleData.sendFirebaseEventScreen("filter_optional")
            // This sits inside the constant-key effect, so settings are fetched again each time
            // the screen enters composition, including after returning to it from deeper screens.
            hostViewModel.getSettings()
        }
        FilterOptionalScreen(
            popBackNavigation = { navController.popBackStack() },
            listFiltersViewModel = listFiltersViewModel,
            settingsViewModel = hostViewModel,
            sendFirebaseEvent = startModuleData.sendFirebaseEvent,
        )
    }
}

/**
 * Nested graph under RootScreen.Home.route whose start destination is "home_test".
 */
private fun NavGraphBuilder.addHomeRoute(navController: NavController, context: Context) {
    navigation(startDestination = "home_test", route = RootScreen.Home.route) {
        showHome(navController, context)
    }
}

private fun NavGraphBuilder.showHome(navController: NavController, context: Context) {
    // The button shows a toast and then navigates to "request_route" by its string. NavController
    // throws if no destination with that route exists in the graph it manages, so this only works
    // when the search graph is registered in the same NavHost.
    composable("home_test") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(text = "home")
                Button(onClick = {
                    Toast.makeText(context, "Search", Toast.LENGTH_SHORT).show()
                    navController.navigate("request_route")
                }, content = {
                    Text(text = "Go to Search")
                })
            },
        )
    }
}

/**
 * The Seller, Finance and Service builders below each register a nested graph under a RootScreen
 * route, holding a single destination that shows a fixed text label.
 */
private fun NavGraphBuilder.addSellerRoute() {
    navigation(startDestination = "seller_test", route = RootScreen.Seller.route) {
        showSellerLandingPage()
    }
}

/**
 * Internal, unlike the private Service builder, so other files in this module can register this
 * destination directly.
 */
internal fun NavGraphBuilder.showSellerLandingPage() {
    composable("seller_test") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { Text(text = "Seller") },
        )
    }
}

private fun NavGraphBuilder.addFinanceRoute() {
    navigation(startDestination = "finance_test", route = RootScreen.Finance.route) {
        showFinance()
    }
}

internal fun NavGraphBuilder.showFinance() {
    composable("finance_test") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { Text(text = "Finance") },
        )
    }
}

private fun NavGraphBuilder.addServiceRoute() {
    navigation(startDestination = "service_test", route = RootScreen.Service.route) {
        showService()
    }
}

private fun NavGraphBuilder.showService() {
    composable("service_test") {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { Text(text = "Service") },
        )
    }
}

/**
 * Switches between top-level graphs without piling them onto the back stack. Going from Home to
 * Seller pops everything above the graph's start destination and saves that state. It then
 * restores Seller's saved stack if one exists, and launchSingleTop stops a second tap on Seller
 * from pushing a duplicate copy.
 */
fun NavController.navigateToRootScreen(rootScreen: RootScreen) {
    this.navigate(rootScreen.route) {
        launchSingleTop = true
        restoreState = true
        // findStartDestination follows nested graphs down to their innermost start destination, so
        // popUpTo targets a real destination id and not a graph id.
        popUpTo(this@navigateToRootScreen.graph.findStartDestination().id) {
            saveState = true
        }
    }
}
