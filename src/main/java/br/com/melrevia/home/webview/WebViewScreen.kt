/*
 * Shows a web page inside the app, either under a header bar or on its own. WebViewScreen picks
 * the URL, either from its argument or from a "url" value in the previous back stack entry's saved
 * state, and hands it to ShowWebView. The header's extra icon fetches a remote-config URL through
 * the view model, stores it on the current entry and navigates to the same WebView route, so the
 * new screen reads it back as its previous entry's value. ShowWebView builds the WebView and shows
 * a spinner over it until a page finishes loading.
 */
package br.com.melrevia.home.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon

@Composable
fun WebViewScreen(
    navController: NavController,
    showTopBar: Boolean = true,
    viewModel: ProfileViewModel = hiltViewModel(),
    url: String = "",
) {
    val idsColorBgBase = Theme.design.colors.background.idsColorBgBase

    // Without an explicit url, use the one left by the previous screen
    val message = if (url.isEmpty()) navController.previousBackStackEntry?.savedStateHandle?.get<String>("url")
        ?: url else url

    // If there is neither an argument nor a saved "url", message stays empty and that empty string
    // is what gets loaded.
    if (showTopBar) {
        IdsHeaderNavigationBar(
            background = idsColorBgBase,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.NoTitle,
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = {
                    navController.popBackStack()
                }),
            iconFirst = if (message.contains("zendesk")) null else CreateIdsIcon(
                icon = "\ue908",
                state = IdsIconButtonStateType.ENABLED,
                onClick = {

                    viewModel.fetchUrlFromFirebaseRemoteConfig(RemoteConfigType.CONTACT_US_URL) { url ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
                        // The URL must be set on the current entry before navigating, because
                        // after navigate this entry becomes previousBackStackEntry for the new
                        // WebViewScreen, which reads "url" from it.
                        navController.navigate(LeafScreen.WebView.route)
                    }
                }),
            nonListContent = {
                ShowWebView(message)
            },
            contentList = {},
            onSwipeToRefresh = {}
        )
    } else {
        // Without the top bar this composable offers no back button of its own.
        ShowWebView(message)
    }
}

@Composable
fun ShowWebView(url: String) {
    val context = LocalContext.current
    // Remembered across recompositions and starting true, so the spinner is visible before the
    // first page has loaded.
    val isLoading = remember { mutableStateOf(true) }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs only when the view is first created, so loadUrl uses the url from that
        // first composition.
        AndroidView(factory = {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.allowContentAccess = true;
                settings.domStorageEnabled = true;
                settings.setSupportMultipleWindows(true);

                // Supplying a WebViewClient keeps link navigation inside the WebView. Writing the
                // state in onPageFinished triggers the recomposition that removes the spinner, and
                // nothing sets it back to true.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        isLoading.value = false
                    }
                }
                loadUrl(url)

            }
        })

        // Declared after AndroidView inside the Box, so the spinner is drawn on top of the page.
        if (isLoading.value) {
            IdsLoadingCircular(
                modifier = Modifier.fillMaxSize(),
                style = IdsLoadingCircularStyle.Primary,
                loadingSize = IdsLoadingCircularSize.LARGE,
                iconCode = "\ue9c1"
            )
        }
    }
}
