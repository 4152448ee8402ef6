/*
 * Builds the deal-details screen body as one lazy-list item: the class is itself a function of
 * LazyListScope, so an instance can be passed wherever list content is expected. While the view
 * model reports loading, only a spinner is emitted. Otherwise it starts the NPS pop-up check and
 * lays out the title, subtitle, scam-warning card, plate, vehicle sections, photos, plan actions,
 * an optional survey and the grid menu, in that order. The click handlers are built from the
 * constructor's callbacks, sheets, scope and deal, and analytics leave through sendFirebaseEvent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSubtitle
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSubtitleStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.DealDescriptionComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.DifferentialsComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.GridMenuButtonsComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.MyPlanComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.NpsSurveyComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.PhotosComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.PlateComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.SelectedOptionalsComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.VehicleDataComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the content needs, so invoke takes only the scope; the caller owns the sheets
 * and the coroutine scope, and this class only hands them to the NPS check and the plan handlers.
 */
class DealDetailsListContent(
    private val viewModel: DealDetailsViewModel,
    private val deal: Deal,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val navController: NavHostController,
    private val sheetState: ModalBottomSheetState,
    private val showWhatsappScamSecurityTipsSheet: (dealId: String, licensePlate: String, phone: String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val redirectActionSheet: ModalBottomSheetState
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // Every section sits in a single item, so the list treats the whole page as one entry
        // rather than placing the sections one by one.
        listScope.item {
            // Reading isLoading on each composition decides between the spinner and the full
            // content; the effect below exists only in the non-loading branch, so it is dropped
            // while loading and started again afterwards.
            if (viewModel.isLoading.value) {
                ShowLoadingContent()
            } else {
                // Re-runs whenever the deal's pop-up control or publication date changes
                LaunchedEffect(deal.popUpControl, deal.publicationDate) {
                    // The sheet state is passed in so the check can open the pop-up itself; a new
                    // deal object with the same two key values does not restart it.
                    showNpsPopUpIfEligible(deal, sheetState, viewModel)
                }

                // Only the header and text sections get this 24dp side padding; the photos, plan,
                // survey and grid below are siblings outside the column and are laid out without
                // it.
                Column(
                    modifier = Modifier.padding(start = 24.dp, top = 60.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(deal)
                    SubTitle(deal)
                    Spacer(Modifier.height(10.dp))
                    // The card's click handler gets the deal and the sheet-opening callback, so it
                    // can both log the tap and open the tips sheet with the deal's values.
                    WhatsAppScamSecurityCard(
                        onButtonClick = WhatsappScamSecurityTipsClick(sendFirebaseEvent, deal, showWhatsappScamSecurityTipsSheet),
                    )
                    Spacer(Modifier.height(44.dp))

                    PlateComponent(deal)
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                        modifier = Modifier.padding(vertical = 20.dp)
                    )

                    VehicleDataComponent(deal, navController, sendFirebaseEvent)

                    SelectedOptionalsComponent(deal, navController, sendFirebaseEvent)

                    DifferentialsComponent(deal, navController, sendFirebaseEvent)

                    DealDescriptionComponent(deal, navController, sendFirebaseEvent)
                }

                PhotosComponent(
                    images = deal.photos,
                    onClick = DealDetailsNavigateToPhotos(navController, deal),
                    sendFirebaseEvent
                )
                // The handlers are positional, so their order here must match the component's
                // parameter order: continue, pay, reactivate, then a no-op.
                MyPlanComponent(
                    deal,
                    ContinueAdClickHandler(coroutineScope, sendFirebaseEvent, deal, redirectActionSheet),
                    PayClickHandler(coroutineScope, redirectActionSheet, sendFirebaseEvent, deal),
                    ReactivateClickHandler(sendFirebaseEvent, deal, viewModel),
                    NoOpClickHandler,
                    sendFirebaseEvent
                )

                // The survey needs an active deal and loaded pop-up control; while that control is
                // still null nothing is drawn, and a deal in any other status never shows it.
                if (deal.status == DealStatus.ACTIVE && viewModel.popUpControlMutableState.value != null) {
                    // An already answered survey is hidden, so the same deal shows it only until
                    // the answer is recorded.
                    if (!viewModel.popUpControlMutableState.value!!.answered) {
                        NpsSurveyComponent(deal)
                    }
                }

                // The grid may report an event with a null bundle; it is replaced with an empty
                // Bundle because sendFirebaseEvent takes only a non-null one.
                GridMenuButtonsComponent(deal, navController) { name, bundle -> sendFirebaseEvent(name, bundle ?: Bundle()) }
            }
        }
    }

    @Composable
    private fun Title(deal: Deal) {
        // Joins make and model names with one space, so make A and model B give "A B".
        IdsTextTitle(
            text = "${deal.vehicle.make.name} ${deal.vehicle.model.name}",
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.VARIANT
        )
    }

    @Composable
    private fun SubTitle(deal: Deal) {
        // The 44dp bottom padding, plus the 10dp spacer that follows, sets the gap between the
        // subtitle and the scam card.
        IdsTextSubtitle(
            text = buildTrimWithYear(deal),
            style = IdsTextSubtitleStyle.Default,
            modifier = Modifier.padding(top = 8.dp, bottom = 44.dp)
        )
    }

    @Composable
    private fun ShowLoadingContent() {
        // Stands in for the whole page while loading, with the spinner centred horizontally and
        // 24dp of padding on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IdsLoadingCircular(style = IdsLoadingCircularStyle.Primary, loadingSize = IdsLoadingCircularSize.MEDIUM)
        }
    }
}
