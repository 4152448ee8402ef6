/*
 * Shows a horizontally scrolling row of six filter chips above a seller's deal list, with one chip
 * for all deals and one for each status group. Each chip's count comes from splitting the
 * `allDeals` parameter by status. Each chip's highlight comes from a boolean flag on the shared
 * `MyDealsViewModel`. Tapping a chip with deals sends an analytics event, passes that chip's
 * sublist to `filterDeals`, calls `setAllChipsDeactivated`, and then raises the chip's own flag.
 * The filtered lists are rebuilt from `allDeals` on every recomposition, so counts always match
 * the list the caller passes in.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.os.Bundle
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.melrevia.ids.ui.component.molecules.tag.IdsFilterTag
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagData
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStyleType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.screens.mydeals.MyDealsViewModel

/**
 * `sendFirebaseEvent` is called with the event name and a bundle from `MyDealsEventsBundle`, only
 * on a tap that changes the filter.
 */
@Composable
fun DealFilterComponent(
    allDeals: List<Deal>,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // `viewModel()` returns the instance held by the nearest ViewModelStoreOwner. The chip flags
    // therefore outlive recomposition and are shared with any other composable using the same
    // owner.
    val model = viewModel<MyDealsViewModel>()

    // Each status list below is a new list filtered from `allDeals`. A deal whose status matches
    // none of these filters is counted only by the "all" chip.
    val allDealsActive = allDeals.filter {
        it.status == DealStatus.ACTIVE
    }

    // This group covers two statuses. For example, deals with statuses [ACTIVE, ACTIVE, FRAUD,
    // EXPIRED] give counts of all 4, active 2, incomplete 0, analysis 1, waiting 0 and expired 1.
    val allDealsAnalysis = allDeals.filter {
        it.status == DealStatus.IN_ANALYSIS || it.status == DealStatus.FRAUD
    }

    val allDealsWaitingPayment = allDeals.filter {
        it.status == DealStatus.WAITING_PAYMENT
    }

    val allDealsIncomplete = allDeals.filter {
        it.status == DealStatus.INCOMPLETE
    }

    val allDealsExpired = allDeals.filter {
        it.status == DealStatus.EXPIRED
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Row (
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The chips can be wider than the screen, so this inner row scrolls sideways. Its
                // scroll position is remembered across recompositions.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // `spacedBy(16.dp)` also applies around the spacers. The first chip therefore
                    // starts 8 + 16 = 24dp from the left edge, and the same holds for the last
                    // chip on the right.
                    Spacer(modifier = Modifier.width(8.dp))
                    // Every chip below follows the same pattern: a label with its count, a
                    // three-way state, and a click handler that is guarded by the same emptiness
                    // check as the state.
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.all_deals), allDeals.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipAllActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDeals.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDeals.isNotEmpty()) {
                                // The click handler only acts when the list is non-empty. Tapping
                                // a disabled chip sends no event and leaves the current filter and
                                // chip flags unchanged.
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("todos os an\u00fancios")
                                )
                                // The view model receives the ready-made sublist and does no
                                // filtering of its own here. The list shown is therefore the
                                // snapshot `allDeals` held at the time of the tap.
                                model.filterDeals(allDeals)
                                // The flags must be cleared before this chip's flag is raised.
                                // Reversing these two lines could leave the tapped chip unselected
                                // or leave two chips selected at once.
                                model.setAllChipsDeactivated()
                                // This flag is the only thing that marks this chip ACTIVE on the
                                // next composition.
                                model.isChipAllActive.value = true
                            }
                        }
                    )
                    // The label text is lowercased. The "all" and "in analysis" labels are shown
                    // exactly as the string resources give them.
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.active).lowercase(), allDealsActive.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipActiveActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDealsActive.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDealsActive.isNotEmpty()) {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("ativos")
                                )
                                // Same order as the "all" chip: filter, clear every flag, then
                                // raise this chip's flag.
                                model.filterDeals(allDealsActive)
                                model.setAllChipsDeactivated()
                                model.isChipActiveActive.value = true
                            }
                        }
                    )
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.incomplete).lowercase(), allDealsIncomplete.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipIncompleteActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDealsIncomplete.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDealsIncomplete.isNotEmpty()) {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("incompletos")
                                )
                                model.filterDeals(allDealsIncomplete)
                                model.setAllChipsDeactivated()
                                model.isChipIncompleteActive.value = true
                            }
                        }
                    )
                    // This chip's count and filter use the combined in-analysis and fraud list.
                    // Fraud deals are therefore shown under this label, not under a chip of their
                    // own.
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.in_analysis), allDealsAnalysis.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipInAnalysisActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDealsAnalysis.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDealsAnalysis.isNotEmpty()) {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("em an\u00e1lise")
                                )
                                model.filterDeals(allDealsAnalysis)
                                model.setAllChipsDeactivated()
                                model.isChipInAnalysisActive.value = true
                            }
                        }
                    )
                    // This chip's count and filter use only deals whose status is WAITING_PAYMENT.
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.new_waiting_payment).lowercase(), allDealsWaitingPayment.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipWaitingPaymentActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDealsWaitingPayment.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDealsWaitingPayment.isNotEmpty()) {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("aguardando pagamento")
                                )
                                // This chip's analytics label is fixed text, separate from the
                                // visible string resource, so changing the resource does not
                                // change the event.
                                model.filterDeals(allDealsWaitingPayment)
                                model.setAllChipsDeactivated()
                                model.isChipWaitingPaymentActive.value = true
                            }
                        }
                    )
                    // This is the last chip. Its flag is the one named `isChipExpiredDealsActive`,
                    // and it is set in the same order as the others.
                    IdsFilterTag(
                        filterTagData = IdsFilterTagData(stringResource(R.string.expired).lowercase(), allDealsExpired.size),
                        style = IdsFilterTagStyleType.Default,
                        state = if(model.isChipExpiredDealsActive.value){
                            IdsFilterTagStateType.ACTIVE
                        } else if (allDealsExpired.isNotEmpty()) {
                            IdsFilterTagStateType.ENABLED
                        } else {
                            IdsFilterTagStateType.DISABLED
                        },
                        onClick = {
                            if (allDealsExpired.isNotEmpty()) {
                                sendFirebaseEvent(
                                    "navigation_click",
                                    MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("expirados")
                                )
                                model.filterDeals(allDealsExpired)
                                model.setAllChipsDeactivated()
                                model.isChipExpiredDealsActive.value = true
                            }
                        }
                    )
                    // The trailing spacer mirrors the leading one, so the last chip can scroll
                    // fully clear of the right edge.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}
