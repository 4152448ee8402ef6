/*
 * Renders a deal's received-messages screen in one of two layouts. When the deal has leads, it
 * shows a large-title header with a tips icon, a WhatsApp scam security card and one row per lead.
 * Otherwise, if showEmptyList is true, it shows an empty-state layout with a tips button. Each
 * layout remembers its own bottom sheet state and coroutine scope, which it uses to toggle a modal
 * action sheet of tips. Tapping a lead stores it in the current back stack entry's saved state
 * under "lead" before navigating to the detail route. Analytics and the scam tips sheet go out
 * through the two callbacks.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads

import android.os.Bundle
import br.com.melrevia.sellerpfandroid.ui.screens.leads.components.TipLeadScreenActionSheetContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LeadsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.leads.components.ActionListComponent
import kotlinx.coroutines.launch

/**
 * Draws nothing at all when deal is null or has no leads and showEmptyList is false. The caller
 * decides whether an empty result should show the empty state or a blank screen.
 */
@Composable
fun LeadsScreen(
    navController: NavController,
    deal: Deal?,
    showEmptyList: Boolean,
    sendFirebaseEvent: (eventName: String, params: Bundle) -> Unit,
    showWhatsappScamSecurityTipsSheet: (origin: String, subOrigin: String, dealerEmail: String) -> Unit
) {
    // A deal with an empty leads list takes the else branch, the same as a null deal. Inside this
    // branch, deal is smart-cast to non-null.
    if (deal != null && deal.leads.isNotEmpty()) {
        Surface() {
            // With skipHalfExpanded set to true, the sheet moves only between hidden and fully
            // expanded. Because it is remembered inside this branch, the state is not shared with
            // the empty-state branch.
            val sheetState =
                rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            // The composition-bound scope is needed because the sheet's show and hide are suspend
            // functions and cannot be called directly from a click lambda.
            val scope = rememberCoroutineScope()
            IdsHeaderNavigationBar(
                style = IdsHeaderNavigationBarStyleType.Default,
                iconStart = CreateIdsIconBack(
                    IdsIconButtonStateType.ENABLED
                ) {
                    // The back icon only pops the back stack and sends no analytics event.
                    navController.popBackStack()
                },
                type = IdsHeaderNavigationBarType.LargeTitle(
                    largeTitle = "mensagens recebidas para ${deal.vehicle.make.name} ${deal.vehicle.model.name}",
                ),
                iconFirst = CreateIdsIcon(
                    icon = "\uE958",
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = {
                        scope.launch {
                            // The click event is sent inside the coroutine before the sheet is
                            // toggled, so it fires on both opening and closing.
                            sendFirebaseEvent(
                                "navigation_click", LeadsEventsBundle.createBundleLeadsEvent(
                                    keyText = "dicas",
                                    keySection = "mensagens"
                                )
                            )
                            // Toggles the sheet: a visible sheet is hidden, and any other state
                            // shows it.
                            if (sheetState.isVisible) sheetState.hide()
                            else sheetState.show()
                        }
                    },
                ),
                contentList = {
                    item {
                        Surface(
                            modifier = Modifier
                                .padding(24.dp)
                                .fillMaxSize()
                        ) {
                            Column() {
                                Spacer(modifier = Modifier.height(16.dp))
                                // Inside WhatsAppScamSecurityCard, the dealer email is passed
                                // through orEmpty, so a null email becomes an empty string for
                                // both the analytics bundle and the tips sheet callback.
                                WhatsAppScamSecurityCard(
                                    onButtonClick = {
                                        sendFirebaseEvent(
                                            "navigation_click", GeneralEventsBundle.createWhatsappScamSecurityCardFirebaseEventBundle(
                                                location = "mensagens",
                                                emailHash = deal.dealer.email.orEmpty()
                                            )
                                        )

                                        showWhatsappScamSecurityTipsSheet(
                                            "seller_pf", "mensagens",
                                            deal.dealer.email.orEmpty()
                                        )
                                    })
                            }

                            // The lead rows sit 40dp below the security card column.
                            Column(
                                modifier = Modifier.padding(
                                    top = 40.dp
                                )
                            ) {
                                // last is true only for the final row of a list with more than one
                                // lead. With three leads (indices 0, 1, 2), only index 2 gets
                                // true. With a single lead, index 0 equals lastIndex but fails
                                // index != 0, so it gets false.
                                deal.leads.forEachIndexed { index, item ->
                                    ActionListComponent(
                                        lead = item,
                                        last = index == deal.leads.lastIndex && index != 0,
                                        onClick = {
                                            navController.setStateHandle(item)
                                            navController.navigate(
                                                route = SellerAppScreens.LeadDetail.route,
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            )

            // The action sheet shares sheetState with the header icon, so toggling that state
            // opens and closes this tips content.
            IdsActionSheet(
                idsActionSheet = CreateIdsActionSheet(
                    content = {
                        TipLeadScreenActionSheetContent()
                    }
                ),
                sheetState = sheetState,
            )
        }
    } else {
        // Only when the caller asks for the empty state is anything drawn. Otherwise this branch
        // composes no UI.
        if (showEmptyList) {
            Surface() {
                // Holds the sheet state for the empty layout, separate from the list branch's own
                // remembered sheet state. Its settings (starts hidden, skips the half-expanded
                // step) match the list branch's.
                val sheetState =
                    rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                val scope = rememberCoroutineScope()
                IdsHeaderNavigationBar(
                    style = IdsHeaderNavigationBarStyleType.Default,
                    iconStart = CreateIdsIconBack(
                        IdsIconButtonStateType.ENABLED
                    ) {
                        // The back icon here also only pops the back stack, as in the list layout.
                        navController.popBackStack()
                    },
                    type = IdsHeaderNavigationBarType.SmallTitle(
                        smallTitle = stringResource(R.string.messages),
                    ),
                    contentList = {
                        item {
                            // fillParentMaxSize makes this item fill the lazy list's viewport.
                            // With SpaceBetween, that places the image at the top, the text block
                            // in the middle and the button at the bottom, instead of stacking them
                            // tightly.
                            Column(
                                modifier = Modifier
                                    .fillParentMaxSize()
                                    .padding(
                                        start = 24.dp,
                                        end = 24.dp
                                    ),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start
                            ){
                                // contentDescription is null, so accessibility services treat the
                                // illustration as decorative and skip it.
                                Image(
                                    painter = painterResource(R.drawable.empty_deal_list),
                                    contentDescription = null,
                                    contentScale = ContentScale.Inside,
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 90.dp),
                                )

                                // The title and body are centered horizontally within this inner
                                // column, while the outer column aligns children to the start.
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    IdsTextTitle(
                                        style = IdsTextTitleStyle.Default,
                                        text = stringResource(R.string.deal_without_messages),
                                        stateType = IdsTextTitleStateType.BASE,
                                        textAlign = TextAlign.Center,
                                    )

                                    IdsTextBody(
                                        modifier = Modifier.padding(top = 8.dp),
                                        style = IdsTextBodyStyle.Body1Default,
                                        type = IdsTextBodyType.VARIANT,
                                        font = IdsTextBodyFont.REGULAR,
                                        text = stringResource(R.string.we_will_notify_you),
                                        textAlign = TextAlign.Center,
                                    )

                                }

                                // Toggles the same sheet the list layout uses for its tips
                                // content. Unlike the header icon in that layout, this button
                                // sends no analytics event before toggling.
                                IdsMainButton(
                                    stringResource(R.string.check_tips),
                                    IdsMainButtonStyleType.DefaultPrimary,
                                    IdsMainButtonStateType.ENABLED,
                                    false,
                                    onClick = {
                                        scope.launch {
                                            // Same toggle rule as the list layout: a visible sheet
                                            // is hidden, and any other state shows it.
                                            if (sheetState.isVisible) sheetState.hide()
                                            else sheetState.show()
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 24.dp)
                                )
                            }
                        }
                    }
                )

                // Shows the same tips content as the list layout, bound to this branch's own
                // sheetState.
                IdsActionSheet(
                    idsActionSheet = CreateIdsActionSheet(
                        content = {
                            TipLeadScreenActionSheetContent()
                        }
                    ),
                    sheetState = sheetState,
                )
            }
        }
    }
}

/**
 * Both safe calls let the write silently do nothing when there is no current back stack entry. The
 * lead is stored under the key "lead", so the value must be a type the saved state handle can
 * save.
 */
private fun NavController.setStateHandle(item: Lead) {
    currentBackStackEntry?.savedStateHandle?.set(("lead"), item)
}
