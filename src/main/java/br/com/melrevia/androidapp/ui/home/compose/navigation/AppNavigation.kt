/*
 * Builds the app's Compose navigation graph. It is one NavHost that opens on the home graph and
 * nests home, search, seller, finance and service graphs, each with a leaf route as its start
 * destination. AppNavigation resolves the shared view models, the remote configuration flags and
 * the stored configuration, then passes them with the caller's callbacks into the add*Route
 * builders. Each builder calls show* helpers that each register one composable destination, and
 * some screens (profile, FIPE, catalog, favorites) are registered under two routes so both the
 * home and service graphs can reach them. Destinations either render a Compose screen directly or
 * wrap a Fragment through FragmentContainer, whose commit lambda adds the fragment to the view id
 * it is given.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import br.com.melrevia.androidapp.app.AppSingleton
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper
import br.com.melrevia.androidapp.model.Configuration
import br.com.melrevia.androidapp.ui.catalog.HomeCatalogFragment
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationWebViewFragment
import br.com.melrevia.androidapp.ui.fipe.HomeFipeKbbKotlinFragment
import br.com.melrevia.androidapp.ui.home.compose.FragmentContainer
import br.com.melrevia.androidapp.ui.login.LoginFragment
import br.com.melrevia.androidapp.ui.news.HomeNewsFragment
import br.com.melrevia.androidapp.ui.search.v2.NewDealFragmentKotlin
import br.com.melrevia.androidapp.util.RemoteConfigUtil
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.domain.entity.FavoriteAction
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.aboutapp.AboutAppScreen
import br.com.melrevia.home.account.AccountExcludeSucceedScreen
import br.com.melrevia.home.account.AccountScreen
import br.com.melrevia.home.home.HomeScreen
import br.com.melrevia.home.home.HomeViewModel
import br.com.melrevia.home.notifications.NotificationsScreen
import br.com.melrevia.home.profile.ProfileScreen
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.home.service.ServiceScreen
import br.com.melrevia.home.webview.WebViewScreen
import br.com.melrevia.home.wishlist.FavoriteDealsScreen
import br.com.melrevia.home.wishlist.FavoriteDealsViewModel
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.navigation.addSearchRouteGraph
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.citystate.LocationCityStateViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeViewModel
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerHostScreen
import br.com.melrevia.sellerpfandroid.ui.navigation.StartSellerModuleData
import br.com.melrevia.sellerpfandroid.ui.navigation.UserAndTokenSellerModuleData
import com.google.gson.Gson
import org.koin.androidx.compose.getViewModel

/**
 * The caller owns wishListState, and the same MutableState object reaches HomeScreen and the
 * search graph. Changes from favourites go back out through onUpdateWishList, so this function
 * only passes the state along and never replaces it.
 */
@Composable
fun AppNavigation(
    navController: NavHostController,
    wishListState: MutableState<List<String>>,
    restartApp: () -> Unit,
    logOut: () -> Unit,
    excludeAccount: () -> Unit,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    loginBottomSheetState: (isLoginSheet: Boolean) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String?, String?, String) -> Unit,
    modifier: Modifier,
    homeViewModel: HomeViewModel
) {
    // This is obtained outside the NavHost, so it belongs to the host's owner rather than to any
    // destination. It stays alive while the user moves between screens, and both favoriteAction
    // and wishListFunc / wishListAction go through it.
    val favoriteViewModel = hiltViewModel<FavoriteDealsViewModel>()

    // Each flag is read through RemoteConfigUtil.getConfiguration() whenever AppNavigation
    // composes, and the result is copied into StartModuleData below as a plain Boolean for the
    // search graph.
    val showFinancingButton =
        RemoteConfigUtil.getConfiguration().isShowFinancingButton
    val showCallTrackingButton =
        RemoteConfigUtil.getConfiguration().isShowCallTrackingButton
    val showEntregaFacil =
        RemoteConfigUtil.getConfiguration().isShowEntregaFacil
    // Koin's getViewModel runs here, outside any destination, so these instances belong to the
    // view-model store owner around AppNavigation. addSearchRouteGraph hands the same instances to
    // every search screen, instead of each back-stack entry creating its own.
    val listDealsViewModel = getViewModel<ListDealsViewModel>()
    val listFiltersViewModel = getViewModel<ListFiltersViewModel>()
    val locationCityStateViewModel = getViewModel<LocationCityStateViewModel>()
    val locationZipCodeViewModel = getViewModel<ZipCodeViewModel>()
    val openSearchViewModel = getViewModel<OpenSearchViewModel>()
    val hostViewModel = getViewModel<HostViewModel>()
    val virtualFairViewModel = getViewModel<VirtualFairViewModel>()
    // This context is captured by the onFavorite lambda given to the service graph and is passed
    // on to wishListAction for each favourite toggle.
    val context = LocalContext.current
    // isFeiraoMelreViaAndroidEnable is taken from this configuration when the graph is built and is
    // passed down to HomeScreen as isVirtualFair.
    val configuration: Configuration? = AppSingleton.getInstance(context).configuration

    // The start destination is the home graph's route, and that nested graph starts at
    // LeafScreen.Home.route, so the first screen shown is HomeScreen.
    NavHost(
        navController = navController,
        startDestination = RootScreen.Home.route,
        modifier = modifier,
    ) {
        // Home screens see only a (Boolean) -> Unit for login, built by wrapping
        // loginBottomSheetState in LoginSheetVisibility. For isVirtualFair: a null configuration
        // makes the left side null, and null == true is false. A flag of false also gives false,
        // so only an explicit true turns the virtual fair on.
        addHomeRoute(
            navController = navController,
            wishListState = wishListState,
            handleLogin = LoginSheetVisibility(loginBottomSheetState),
            logOut = logOut,
            onUpdateWishList = onUpdateWishList,
            homeViewModel = homeViewModel,
            isVirtualFair = configuration?.isFeiraoMelreViaAndroidEnable == true
        )
        // The search graph is registered at RootScreen.Search.route and opens on the leaf
        // "MainRoute". wishListState goes in as wishListId, so search screens read the same id
        // list the home screen uses. favoriteFunc passes dealId through as is and isFavorite as
        // isSelected to wishListFunc, together with the host-level favoriteViewModel.
        addSearchRouteGraph(
            navController = navController,
            startModuleData = StartModuleData(
                isShowFinancingButton = showFinancingButton,
                isShowCallTrackingButton = showCallTrackingButton,
                isShowEntregaFacil = showEntregaFacil,
                startRouteLeaf = "MainRoute",
                route = RootScreen.Search.route,
                sendFirebaseEvent = sendFirebaseEvent,
                sendFirebaseEventScreen = sendFirebaseEventScreen,
                wishListId = wishListState,
                navController = navController,
                favoriteFunc = { dealId, isFavorite ->
                    wishListFunc(
                        loginBottomSheetState = { isLogin ->
                            loginBottomSheetState.invoke(isLogin)
                        },
                        favoriteViewModel = favoriteViewModel,
                        wishListState = wishListState,
                        onUpdateWishList = onUpdateWishList,
                        dealId = dealId,
                        isSelected = isFavorite
                    )
                }
            ),
            listDealsViewModel = listDealsViewModel,
            listFiltersViewModel = listFiltersViewModel,
            locationCityStateViewModel = locationCityStateViewModel,
            locationZipCodeViewModel = locationZipCodeViewModel,
            openSearchViewModel = openSearchViewModel,
            hostViewModel = hostViewModel,
            virtualFairViewModel = virtualFairViewModel
        )
        // restartApp reaches the seller landing page, where it runs after the seller back stack
        // entry is popped.
        addSellerRoute(
            navController = navController,
            restartApp = restartApp,
            sendFirebaseEventScreen = sendFirebaseEventScreen,
            sendFirebaseEvent = sendFirebaseEvent,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
        // The finance graph needs only the controller, because the page it shows is fixed inside
        // FinanceWebViewFragment.
        addFinanceRoute(navController = navController)
        // The service graph gets a suspend onFavorite that returns a FavoriteAction and takes a
        // context. The search graph gets a different call (wishListFunc) that opens the login sheet
        // and updates the wish list itself.
        addServiceRoute(
            navController = navController,
            logOut = logOut,
            excludeAccount = excludeAccount,
            restartApp = restartApp,
            sendFirebaseEventScreen = sendFirebaseEventScreen,
            sendFirebaseEvent = sendFirebaseEvent,
            onUpdateWishList = onUpdateWishList,
            onFavorite = { dealId, isFavorite ->
                wishListAction(
                    favoriteViewModel = favoriteViewModel,
                    wishListState = wishListState,
                    context = context,
                    dealId = dealId,
                    isSelected = isFavorite
                )
            },
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
    }
}

/**
 * Registers the home graph under RootScreen.Home.route with five leaves. The FIPE, catalog,
 * favorites and profile leaves here use the *Home routes, which differ from the LeafScreen.Fipe,
 * Catalog, Favorite and Profile routes the service graph registers for the same screens.
 */
private fun NavGraphBuilder.addHomeRoute(
    navController: NavController,
    wishListState: MutableState<List<String>>,
    handleLogin: (Boolean) -> Unit,
    logOut: () -> Unit,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    homeViewModel: HomeViewModel,
    isVirtualFair: Boolean,
) {
    navigation(startDestination = LeafScreen.Home.route, route = RootScreen.Home.route) {
        showHome(
            navController = navController,
            wishListState = wishListState,
            handleLogin = handleLogin,
            onUpdateWishList = onUpdateWishList,
            homeViewModel = homeViewModel,
            isVirtualFair = isVirtualFair
        )
        // FipeDeepLink is attached to both FipeHome and Fipe, because showFipe is called for each
        // route. The same goes for CatalogDeepLink.
        showFipe(navController = navController, route = LeafScreen.FipeHome.route)
        showCatalog(navController = navController, route = LeafScreen.CatalogHome.route)
        showFavorite(
            navController = navController,
            onUpdateWishList = onUpdateWishList,
            route = LeafScreen.FavoriteHome.route,
        )
        showProfile(navController = navController, logOut = logOut, route = LeafScreen.ProfileHome.route)
    }
}

/**
 * HomeScreen gets the homeViewModel instance passed in by the caller. It is not resolved here, so
 * it is not scoped to this back-stack entry.
 */
private fun NavGraphBuilder.showHome(
    navController: NavController,
    wishListState: MutableState<List<String>>,
    handleLogin: (Boolean) -> Unit,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    homeViewModel: HomeViewModel,
    isVirtualFair: Boolean
) {
    composable(route = LeafScreen.Home.route) {
        // The last deals seen are read and turned into JSON with Gson every time this
        // destination's content composes. HomeScreen therefore gets a String snapshot taken at
        // that composition instead of the objects themselves.
        val lastDealsSeen = LastDealsSeenHelper.get()
        val jsonSeenDeals = Gson().toJson(lastDealsSeen)

        HomeScreen(
            viewModel = homeViewModel,
            navController = navController,
            lastDealsSeenJson = jsonSeenDeals,
            onUpdateWishList = onUpdateWishList,
            wishListState = wishListState,
            isVirtualFair = isVirtualFair,
            handleLogin = handleLogin,
        )
    }
}

/**
 * The seller graph has a single destination, the landing page, which is also its start
 * destination.
 */
private fun NavGraphBuilder.addSellerRoute(
    navController: NavController,
    restartApp: () -> Unit,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (icon: String?, title: String?, buttonLabel: String) -> Unit
) {
    navigation(startDestination = LeafScreen.Seller.route, route = RootScreen.Seller.route) {
        showSellerLandingPage(
            navController = navController,
            restartApp = restartApp,
            sendFirebaseEventScreen = sendFirebaseEventScreen,
            sendFirebaseEvent = sendFirebaseEvent,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
    }
}

/**
 * The landing page and showMyDeals build the same StartSellerModuleData and differ in only two
 * things: the start route (LandingPage here, MyDeals there) and sellerHostAction, which here pops
 * and then calls restartApp.
 */
private fun NavGraphBuilder.showSellerLandingPage(
    navController: NavController,
    restartApp: () -> Unit,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (icon: String?, title: String?, buttonLabel: String) -> Unit
) {
    composable(route = LeafScreen.Seller.route) {
        // Credentials, tokens and configuration flags are read inside the destination, so each
        // composition uses the values stored at that moment. Every getString defaults to null, so
        // a missing key reaches the seller module as null instead of an empty string. If
        // configuration is null, both displaySellerFinancingTools and tokenIsEncrypted become
        // false.
        val context = LocalContext.current
        val encryptedPrefs = PreferencesHelper(context).encryptedPrefs
        val configuration = AppSingleton.getInstance(context).configuration

        // When the seller host signals it is done, this entry is popped before the app restarts.
        // The order means the back stack has already lost the seller screen when restartApp runs.
        SellerHostScreen(
            startSellerModuleData = StartSellerModuleData(
                startRoute = SellerAppScreens.LandingPage.route,
                sendFirebaseEvent = sendFirebaseEvent,
                sendFirebaseEventScreen = sendFirebaseEventScreen,
                userAndTokenSellerModuleData = UserAndTokenSellerModuleData(
                    userCredentials = encryptedPrefs.getString("key_user_credentials", null),
                    userToken = encryptedPrefs.getString("key_user_token", null),
                    userSocialProvider = encryptedPrefs.getString("key_social_provider", null),
                    googleSocialToken = encryptedPrefs.getString("key_google_social_token", null),
                    facebookSocialToken = encryptedPrefs.getString("key_facebook_social_token", null),
                    displaySellerFinancingTools = configuration?.isShowFinancingPF == true,
                    tokenIsEncrypted = configuration?.isNewEncryptPf == true
                ),
                showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
            ),
            sellerHostAction = {
                navController.popBackStack()
                restartApp()
            },
            navController = navController
        )
    }
}

/**
 * The finance graph holds one destination, which is its start destination.
 */
private fun NavGraphBuilder.addFinanceRoute(navController: NavController) {
    navigation(startDestination = LeafScreen.Finance.route, route = RootScreen.Finance.route) {
        showFinance(navController = navController)
    }
}

/**
 * A URI that matches FinanceDeepLink opens this destination directly, without going through the
 * home screen first.
 */
private fun NavGraphBuilder.showFinance(navController: NavController) {
    // The FinanceDeepLink pattern is attached only to LeafScreen.Finance.route, so a deep link
    // never opens any other route in this file through this pattern.
    composable(
        route = LeafScreen.Finance.route,
        deepLinks = listOf(navDeepLink(FinanceDeepLink))
    ) {
        FinanceWebViewFragment(navController = navController)
    }
}

/**
 * The service graph is the largest, with Service as its start destination. Of all its
 * destinations, only vehicle details gets onFavorite, the suspend call that returns a
 * FavoriteAction.
 */
private fun NavGraphBuilder.addServiceRoute(
    navController: NavController,
    logOut: () -> Unit,
    excludeAccount: () -> Unit,
    restartApp: () -> Unit,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    onFavorite: suspend (id: Long, isFavorite: Boolean) -> FavoriteAction,
    showWhatsappScamSecurityTipsSheet: (icon: String?, title: String?, buttonLabel: String) -> Unit
) {
    navigation(startDestination = LeafScreen.Service.route, route = RootScreen.Service.route) {
        showService(navController = navController)
        // The route is passed as the third positional argument and selects the service-graph
        // profile route, as opposed to ProfileHome in the home graph.
        showProfile(navController = navController, logOut = logOut, LeafScreen.Profile.route)
        showWebView(navController = navController)
        showFipe(navController = navController, route = LeafScreen.Fipe.route)
        showCatalog(navController = navController, route = LeafScreen.Catalog.route)
        // onUpdateWishList goes in positionally as the second argument, matching showFavorite's
        // parameter order.
        showFavorite(navController = navController, onUpdateWishList, route = LeafScreen.Favorite.route)
        showVehicleDetails(
            navController = navController,
            onFavorite = onFavorite
        )
        showAccount(
            navController = navController,
            excludeAccount = excludeAccount,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
        showAbout(navController = navController)
        showNotification(navController = navController)
        showMyDeals(
            navController = navController,
            sendFirebaseEventScreen = sendFirebaseEventScreen,
            sendFirebaseEvent = sendFirebaseEvent,
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
        showNews(navController = navController)
        showAccountExclude(
            navController = navController,
            restartApp = restartApp,
            logOut = logOut
        )
        // Login is registered only in the service graph, so navigating to LeafScreen.Login.route
        // resolves to this fragment-backed destination.
        showLogin(
            navController = navController,
        )
    }
}

private fun NavGraphBuilder.showService(navController: NavController) {
    composable(route = LeafScreen.Service.route) {
        ServiceScreen(
            navController = navController,
        )
    }
}

/**
 * The route is a parameter so the same ProfileScreen, with the same logOut callback, can be
 * registered once in the home graph and once in the service graph.
 */
private fun NavGraphBuilder.showProfile(navController: NavController, logOut: () -> Unit, route: String) {
    composable(
        route = route
    ) {
        ProfileScreen(
            navController = navController,
            logOut = logOut
        )
    }
}

private fun NavGraphBuilder.showWebView(navController: NavController) {
    composable(route = LeafScreen.WebView.route) {
        WebViewScreen(
            navController = navController,
        )
    }
}

/**
 * The same builder is called for FipeHome and for Fipe, so both routes get identical content and
 * the same deep link.
 */
private fun NavGraphBuilder.showFipe(
    navController: NavController,
    route: String
) {
    composable(
        route = route,
        deepLinks = listOf(
            navDeepLink(FipeDeepLink)
        )
    ) {
        // A new fragment instance is created each time this content composes. Its onZenDeskFlow
        // callback pops the back stack, which returns to whichever screen opened FIPE.
        val fragment = HomeFipeKbbKotlinFragment.newInstance(
            navController = navController,
            onZenDeskFlow = { navController.popBackStack() }
        )

        // The header is hidden here, and also for vehicle details, login and finance. The catalog
        // and news destinations show it.
        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = { viewId -> add(viewId, fragment) },
            navController = navController,
            isHeaderVisible = false
        )
    }
}

private fun NavGraphBuilder.showCatalog(
    navController: NavController,
    route: String
) {
    composable(
        route = route,
        deepLinks = listOf(
            navDeepLink(CatalogDeepLink)
        )
    ) {
        // Unlike the FIPE fragment, this one is created without the NavController.
        // FragmentContainer still receives the controller, though.
        val fragment = HomeCatalogFragment.newInstance()

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = { viewId -> add(viewId, fragment) },
            navController = navController,
            isHeaderVisible = true
        )
    }
}

/**
 * The fragment receives onFavorite directly. From AppNavigation that lambda forwards each dealId
 * and isFavorite pair to wishListAction and returns its FavoriteAction.
 */
private fun NavGraphBuilder.showVehicleDetails(
    navController: NavController,
    onFavorite: suspend (id: Long, isFavorite: Boolean) -> FavoriteAction,
) {
    composable(
        route = LeafScreen.VehicleDetails.route
    ) {
        val dealFragment = NewDealFragmentKotlin.newInstance(
            navController = navController,
            onFavorite = onFavorite,
        )

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = { viewId -> add(viewId, dealFragment) },
            navController = navController,
            isHeaderVisible = false
        )
    }
}

private fun NavGraphBuilder.showFavorite(
    navController: NavController,
    onUpdateWishList: (updatedFavorites: List<FavoriteDeal>) -> Unit,
    route: String
) {
    composable(route = route) {
        // hiltViewModel is called inside the destination, so this view model belongs to this
        // back-stack entry. It is a different instance from the favoriteViewModel that
        // AppNavigation holds, and FavoriteHome and Favorite each get their own.
        val viewModel = hiltViewModel<FavoriteDealsViewModel>()

        FavoriteDealsScreen(navController, viewModel, onUpdateWishList)
    }
}

private fun NavGraphBuilder.showLogin(navController: NavController) {
    composable(
        route = LeafScreen.Login.route
    ) {
        // The login fragment is given the controller so it can navigate itself. It is shown
        // without the header.
        val fragment = LoginFragment.newInstance(navController)

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = { viewId -> add(viewId, fragment) },
            navController = navController,
            isHeaderVisible = false
        )
    }
}

private fun NavGraphBuilder.showAccount(
    navController: NavController,
    excludeAccount: () -> Unit,
    showWhatsappScamSecurityTipsSheet: (icon: String?, title: String?, buttonLabel: String) -> Unit
) {
    composable(route = LeafScreen.Account.route) {
        // The profile view model is scoped to the screen that opened the account screen
        val parentEntry = remember(it) {
            navController.getBackStackEntry(
                navController.previousBackStackEntry?.destination?.route ?: ""
            )
        }
        val viewModel = hiltViewModel<ProfileViewModel>(parentEntry)
        // excludeAccount is wrapped in a new lambda that just calls it, so AccountScreen invokes
        // the caller's callback unchanged.
        AccountScreen(
            navController = navController,
            viewModel = viewModel,
            excludeAccount = { excludeAccount() },
            showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
        )
    }
}

private fun NavGraphBuilder.showAbout(navController: NavController) {
    composable(route = LeafScreen.About.route) {
        AboutAppScreen(navController = navController)
    }
}

private fun NavGraphBuilder.showNotification(navController: NavController) {
    composable(route = LeafScreen.Notification.route) {
        // The profile's view model, as for the account screen: it holds the profile the switches edit
        val parentEntry = remember(it) {
            navController.getBackStackEntry(
                navController.previousBackStackEntry?.destination?.route ?: ""
            )
        }
        val viewModel = hiltViewModel<ProfileViewModel>(parentEntry)
        NotificationsScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}

private fun NavGraphBuilder.showMyDeals(
    navController: NavController,
    sendFirebaseEventScreen: (screenName: String?) -> Unit,
    sendFirebaseEvent: (key: String, bundle: Bundle?) -> Unit,
    showWhatsappScamSecurityTipsSheet: (icon: String?, title: String?, buttonLabel: String) -> Unit
) {
    // This is the same seller host as the landing page, but it starts on MyDeals. Its
    // sellerHostAction only pops the entry and does not restart the app, so the user lands back on
    // the screen that opened MyDeals.
    composable(route = LeafScreen.MyDeals.route) {
        val context = LocalContext.current
        val encryptedPrefs = PreferencesHelper(context).encryptedPrefs
        val configuration = AppSingleton.getInstance(context).configuration

        SellerHostScreen(
            startSellerModuleData = StartSellerModuleData(
                startRoute = SellerAppScreens.MyDeals.route,
                sendFirebaseEvent = sendFirebaseEvent,
                sendFirebaseEventScreen = sendFirebaseEventScreen,
                userAndTokenSellerModuleData = UserAndTokenSellerModuleData(
                    userCredentials = encryptedPrefs.getString("key_user_credentials", null),
                    userToken = encryptedPrefs.getString("key_user_token", null),
                    userSocialProvider = encryptedPrefs.getString("key_social_provider", null),
                    googleSocialToken = encryptedPrefs.getString("key_google_social_token", null),
                    facebookSocialToken = encryptedPrefs.getString("key_facebook_social_token", null),
                    displaySellerFinancingTools = configuration?.isShowFinancingPF == true,
                    tokenIsEncrypted = configuration?.isNewEncryptPf == true
                ),
                showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
            ),
            sellerHostAction = { navController.popBackStack() },
            navController = navController
        )
    }
}

private fun NavGraphBuilder.showNews(navController: NavController) {
    // A URI matching NewsDeepLink opens this destination, which wraps HomeNewsFragment with the
    // header visible.
    composable(
        route = LeafScreen.News.route,
        deepLinks = listOf(
            navDeepLink(NewsDeepLink)
        )
    ) {
        val fragment = HomeNewsFragment.newInstance()

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = { viewId -> add(viewId, fragment) },
            navController = navController,
            isHeaderVisible = true
        )
    }
}

private fun NavGraphBuilder.showAccountExclude(
    navController: NavController,
    restartApp: () -> Unit,
    logOut: () -> Unit
) {
    // The exclusion success screen receives both logOut and restartApp. The order in which they
    // run is decided inside AccountExcludeSucceedScreen.
    composable(route = LeafScreen.AccountExclude.route) {
        AccountExcludeSucceedScreen(
            navController = navController,
            logOut = logOut,
            restartApp = restartApp
        )
    }
}

/**
 * Used as the content of the finance destination. It creates the web view fragment with a fixed
 * simulation URL each time it composes and adds it to the container with the header hidden.
 */
@Composable
fun FinanceWebViewFragment(navController: NavController) {
    val fragment = HomeFinancingSimulationWebViewFragment.newInstance("https://www.carsite.example/simulacao/?env=mobile")

    FragmentContainer(
        modifier = Modifier.fillMaxSize(),
        commit = { viewId ->
            add(viewId, fragment)
        },
        navController = navController,
        isHeaderVisible = false
    )
}
