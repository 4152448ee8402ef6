/*
 * Renders a deal's performance screen, and renders nothing when the deal is null.
 * PerformanceScreen resolves the Koin PerformanceViewModel, starts a load for the deal's id and
 * hands off to MainContent. MainContent reads the loading flag and the performance data from that
 * view model. It wraps the content in swipe-to-refresh, which calls getPerformance again. It then
 * builds a PerformanceMainContentSlot with the card lists, a bottom sheet state and a coroutine
 * scope. setStateHandle is shared with the click actions for passing the deal on.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController

import br.com.melrevia.sellerpfandroid.core.data.models.Deal

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import org.koin.androidx.compose.getViewModel

@Composable
fun PerformanceScreen(
    deal: Deal?,
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
) {
    deal?.let {
        getViewModel<PerformanceViewModel>().run {
            // Keying the effect on the id means the load runs on first composition and again only
            // when the id changes, not on every recomposition.
            LaunchedEffect(it.id) { getPerformance(it.id) }

            MainContent(
                deal = deal,
                navController = navController,
                sendFirebaseEvent = sendFirebaseEvent,
                showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
            )
        }
    }
}

@Composable
private fun MainContent(
    deal: Deal?,
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
) {
    val performanceViewModel = getViewModel<PerformanceViewModel>()

    val isLoading = performanceViewModel.isLoading.value
    val performanceResponse = performanceViewModel.performanceData.value
    // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
    // fully expanded. Its suspend show/hide calls need the coroutine scope passed alongside it.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    // The trailing lambda is the single element of this list, so each card list holds exactly one
    // composable.
    val defaultCards = listOf<@Composable () -> Unit> {
        messagesCardIcon()
    }

    val mainActionCards = listOf<@Composable () -> Unit> {
        tipsCardIcon()
    }

    deal?.let {
        // isRefreshing follows isLoading, so the indicator stays visible while a load runs.
        // Pulling to refresh reloads the same deal id.
        SwipeRefresh(
            state = rememberSwipeRefreshState(
                isRefreshing = isLoading
            ),
            onRefresh = {
                performanceViewModel.getPerformance(deal.id)
            },
            indicator = { state, trigger ->
                refreshIndicator(state, trigger)
            }
        ) {
            Surface {
                // The slot is constructed and then invoked with () so that it emits its UI inside
                // the Surface.
                PerformanceMainContentSlot(
                    deal = deal,
                    sendFirebaseEvent = sendFirebaseEvent,
                    sheetState = state,
                    navController = navController,
                    viewModel = performanceViewModel,
                    showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet,
                    listFirstCard = defaultCards,
                    performanceData = performanceResponse,
                    coroutineScope = coroutineScope,
                    listSecondCard = mainActionCards
                )()
            }
        }
    }
}

/**
 * Writes the deal under the key "deal" on the current back stack entry, and does nothing when
 * there is no current entry.
 */
internal fun setStateHandle(navController: NavController, deal: Deal?) {
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
