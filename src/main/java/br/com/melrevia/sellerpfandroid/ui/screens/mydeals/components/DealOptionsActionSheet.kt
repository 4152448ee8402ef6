/*
 * Builds the management options bottom sheet for a single deal, showing up to four action items
 * chosen by the deal's status. When an item is clicked, it first reports a "navigation_click"
 * analytics event with its own label. It then performs its action: navigating within the app,
 * opening another screen through the context, or launching a browser view. Finally it hides the
 * shared sheet state from a coroutine. The caller owns sheetState and decides when the sheet is
 * shown; this code only hides it after an action. For example, an active deal gets edit, show,
 * disable and help, while an incomplete deal gets only delete and help.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconFontStyleType
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.MyDealsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.core.data.models.Status
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.utils.MonolitoScreens
import kotlinx.coroutines.launch

/**
 * Renders the sheet content for the deal identified by dealId. sendFirebaseEvent receives an event
 * name and a bundle built by MyDealsEventsBundle, so delivering the event is left to the caller.
 */
@Composable
fun DealOptionsActionSheet(
    sheetState: ModalBottomSheetState,
    status: Status,
    navController: NavController,
    dealId: Long,
    sendFirebaseEvent: (eventName: String, eventBundle: Bundle) -> Unit
) {
    // The context is read here during composition because the click lambdas run outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This scope is tied to the composition; it is needed because hiding the sheet is a suspending
    // call and click handlers are not coroutines.
    val coroutineScope = rememberCoroutineScope()
    // The title comes from a string resource, and every item label is lowercased before display.
    // Each handler launches sheetState.hide() only after issuing its action, so navigation or the
    // activity start is requested before the sheet begins closing.
    IdsActionSheet(
        idsActionSheet = CreateIdsActionSheet(
            title = stringResource(R.string.management_options),
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Edit is offered for every status except incomplete; its click navigates to
                    // the deal details route built from dealId.
                    if (status != DealStatus.INCOMPLETE) {
                        IdsActionListItem(
                            itemType = IdsActionListItemType.Simple,
                            labelType = IdsActionListItemLabelType.Single(
                                stringResource(R.string.edit_deal).lowercase()
                            ),
                            avatarType = IdsActionListItemAvatarType.Icon(icon = "\ue949"),
                            true,
                            onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - editar anúncio")
                            )
                            navController.navigate(
                                SellerAppScreens.DealDetails.passArgument(
                                    dealId
                                )
                            )
                            coroutineScope.launch { sheetState.hide() }
                        })
                    }

                    // Only an active deal gets this item, which hands the context and dealId to
                    // MonolitoScreens instead of going through navController.
                    if (status == DealStatus.ACTIVE) {
                        IdsActionListItem(
                            itemType = IdsActionListItemType.Simple,
                            labelType = IdsActionListItemLabelType.Single(
                                stringResource(R.string.show_deal).lowercase()
                            ),
                            avatarType = IdsActionListItemAvatarType.Icon(
                                icon = "\ue939",
                                fontStyleType = IdsIconFontStyleType.MELREVIA
                            ),
                            true,
                            onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - exibir anúncio")
                            )
                            MonolitoScreens.openDealDetail(context, dealId)
                            coroutineScope.launch { sheetState.hide() }
                        })
                    }

                    // Active and expired deals are disabled rather than deleted; every other
                    // status, incomplete included, counts as deletable. Example: EXPIRED gives
                    // false, so the label, icon and event label all switch to the disable
                    // variants.
                    val isDeletable =
                        status != DealStatus.ACTIVE && status != DealStatus.EXPIRED

                    // This item is shown for every status. The delete and disable variants lead to
                    // the same DeactivationVerify route, and the route's arguments differ only in
                    // the status name passed along with dealId.
                    IdsActionListItem(
                        itemType = IdsActionListItemType.Simple,
                        labelType = IdsActionListItemLabelType.Single(
                            if (isDeletable) stringResource(R.string.delete_deal_seller_pf).lowercase()
                            else stringResource(R.string.disable_deal).lowercase()
                        ),
                        avatarType = if (isDeletable) IdsActionListItemAvatarType.Icon(icon = "\ue950")
                        else IdsActionListItemAvatarType.Icon(icon = "\ue9b7"),
                        true,
                        onClick = {
                        sendFirebaseEvent(
                            "navigation_click",
                            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle(if (isDeletable) "opções - excluir anúncio"
                            else "opções - desativar anúncio")
                        )
                        navController.navigate(
                            SellerAppScreens.DeactivationVerify.passArgument(
                                dealId,
                                status.name
                            )
                        )
                        coroutineScope.launch { sheetState.hide() }
                    })

                    // The help item is also shown for every status; it opens the help page with an
                    // ACTION_VIEW intent through the captured context. Unlike the other items, it
                    // passes false as the fourth positional argument.
                    IdsActionListItem(
                        itemType = IdsActionListItemType.Simple,
                        labelType = IdsActionListItemLabelType.Single(
                            stringResource(R.string.need_help).lowercase()
                        ),
                        avatarType = IdsActionListItemAvatarType.Icon(icon = "\ue908"),
                        false,
                        onClick = {
                        sendFirebaseEvent(
                            "navigation_click",
                            MyDealsEventsBundle.createMyDealsListFirebaseEventBundle("opções - preciso de ajuda")
                        )
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://help.example/hc/pt-br")
                            )
                        context.startActivity(intent)
                        coroutineScope.launch { sheetState.hide() }
                    })
                }
            }
        ),
        sheetState = sheetState
    )
}
