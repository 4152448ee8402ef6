/*
 * Fills a lazy list with exactly one item that holds the whole performance body. Invoking it with
 * the list scope registers that item. When Compose runs the item lambda, it builds a
 * PerformanceItemContent from all ten constructor values and composes it with the item scope and
 * index. The class only forwards these values and holds no state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import kotlinx.coroutines.CoroutineScope

internal class PerformanceListContent(private val sendFirebaseEvent: (String, Bundle) -> Unit, private val viewModel:PerformanceViewModel, private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit, private val navController: NavController, private val deal: Deal, private val listFirstCard: List<@Composable (() -> Unit)>, private val performanceData: PerformanceResponse?, private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val listSecondCard: List<@Composable (() -> Unit)>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(
        listScope: LazyListScope
    ) {
        // With count = 1, index is always 0, so the body scrolls as one item rather than as
        // separate rows.
        listScope.items(
            count = 1
        ) { index ->
            PerformanceItemContent(
                sendFirebaseEvent = sendFirebaseEvent,
                viewModel = viewModel,
                showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet,
                navController = navController,
                deal = deal,
                listFirstCard = listFirstCard,
                performanceData = performanceData,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                listSecondCard = listSecondCard
            ).invoke(this, index)
        }
    }
}
