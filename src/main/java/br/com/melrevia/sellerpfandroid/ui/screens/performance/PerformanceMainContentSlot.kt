/*
 * Renders the deal performance screen as a header navigation bar with a back action and a content
 * list, plus a modal action sheet holding sell-faster tips. The class stores every dependency and
 * exposes the UI through invoke, forwarding most of them to PerformanceListContent. The same
 * sheetState goes to both the list content and the action sheet, so they share one sheet
 * visibility state.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Constructor parameters are captured once, so the composable body takes no arguments;
 * performanceData is nullable and is forwarded unchanged.
 */
class PerformanceMainContentSlot(
    private val deal: Deal,
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
    private val sheetState: ModalBottomSheetState,
    private val navController: NavController,
    private val viewModel: PerformanceViewModel,
    private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
    private val listFirstCard: List<@Composable () -> Unit>,
    private val performanceData: PerformanceResponse?,
    private val coroutineScope: CoroutineScope,
    private val listSecondCard: List<@Composable () -> Unit>
) {
    /**
     * As an operator, invoke lets a caller draw the slot with instance() from any composable
     * scope.
     */
    @Composable
    operator fun invoke() {
        // The large title joins make and model names with one space, so make "Fiat" and model
        // "Uno" give "Fiat Uno"; the back icon pops the navController back stack.
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                stringResource(R.string.deal_performance),
                "${deal.vehicle.make.name} ${deal.vehicle.model.name}"
            ),
            iconStart = CreateIdsIconBack(
                IdsIconButtonStateType.ENABLED,
                PopBackStackAction(navController)
            ),
            contentList = PerformanceListContent(
                sendFirebaseEvent,
                viewModel,
                showWhatsappScamSecurityTipsSheet,
                navController,
                deal,
                listFirstCard,
                performanceData,
                coroutineScope,
                sheetState,
                listSecondCard,
            )
        )

        // remember keyed on sendFirebaseEvent keeps one CloseClick across recompositions and
        // builds a new one only when that callback instance changes.
        IdsActionSheet(
            remember(sendFirebaseEvent) { CloseClick(sendFirebaseEvent) },
            sheetState,
            CreateIdsActionSheet(
                content = {
                    sellFasterTipsSheetContent()
                }
            )
        )
    }
}
