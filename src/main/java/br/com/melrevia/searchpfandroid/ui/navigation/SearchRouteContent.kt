/*
 * Composable route content that drives a settings load through HostViewModel and then leaves for
 * the start leaf route. On first composition it stores the start module data and calls getSettings
 * only when no optional categories are cached. It then renders from the observed state: a loading
 * indicator for Loading, and navigation for Success or Error. Success copies the settings into the
 * shared categories list before navigating. A null or unmatched state renders nothing.
 */
package br.com.melrevia.searchpfandroid.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.searchpfandroid.core.data.models.StartModuleData

internal class SearchRouteContent(
    private val hostViewModel: HostViewModel,
    private val startModuleData: StartModuleData,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val state = hostViewModel.state.observeAsState()

        // Keyed on the view model, so this runs once per view model instance, not on every
        // recomposition.
        LaunchedEffect(hostViewModel) {
            hostViewModel.saveStartModuleData(startModuleData)

            val categories = hostViewModel.listOptionalsCategories
            // When categories are already cached, getSettings is skipped and what appears depends
            // on the state the view model already holds.
            if (categories.isNullOrEmpty()) {
                hostViewModel.getSettings()
            }
        }

        when (state.value) {
            is HostScreenState.Loading -> { LoadingView() }
            is HostScreenState.Error -> { GoBackToFirstScreen() }
            is HostScreenState.Success -> { SaveSettingsAndGoForward(state) }
            else -> {}
        }
    }

    @Composable
    private fun LoadingView() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            IdsLoadingCircular(
                modifier = Modifier.fillMaxSize(),
                style = IdsLoadingCircularStyle.Primary,
                loadingSize = IdsLoadingCircularSize.LARGE,
                "\ue9c1"
            )
        }
    }

    @Composable
    private fun SaveSettingsAndGoForward(state: State<HostScreenState?>) {
        // A constant key means the copy and navigation run once while this branch stays composed.
        LaunchedEffect(true) {
            // Only reached from the Success branch, so the state is expected to still be Success here
            val settings = (state.value as HostScreenState.Success).settings
            // Clearing first leaves the list holding exactly the new settings, with no duplicates
            // from an earlier load.
            hostViewModel.listOptionalsCategories.clear()
            hostViewModel.listOptionalsCategories.addAll(settings)
            navController.navigate(startModuleData.startRouteLeaf) {
                // Inclusive removes request_route itself, so Back does not return to this loading
                // screen.
                popUpTo("request_route") { inclusive = true }
            }
        }
    }

    @Composable
    private fun GoBackToFirstScreen() {
        LaunchedEffect(true) {
            // Error leads to the same start leaf route as Success but leaves the cached categories
            // untouched.
            navController.navigate(startModuleData.startRouteLeaf) {
                popUpTo("request_route") { inclusive = true }
            }
        }
    }
}
