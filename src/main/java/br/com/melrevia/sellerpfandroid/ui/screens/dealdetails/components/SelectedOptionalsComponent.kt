/*
 * Shows the optionals section of a deal and leads from it to the optionals screen. One flag,
 * whether the deal's vehicle lists any optionals, picks the layout: either a list row with their
 * count, or an empty-state message with an add button and a tooltip beside the heading. Both taps
 * run the same steps in order: send an analytics event through the caller's callback, store the
 * deal in saved state, then navigate. This way the deal is already stored before the new screen is
 * pushed.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsContextualButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.informative.IdsTooltip
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipArrow
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipPosition
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

@Composable
fun SelectedOptionalsComponent(
    deal: Deal,
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {

    // Computed once per composition and reused for the heading padding, the tooltip and the body
    // branch, so all three agree; an empty list selects the empty-state layout.
    val showVehicleOptionals = deal.vehicle.optionals.isNotEmpty()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The bottom padding is 20dp instead of 30dp in the empty case, where the body text below
        // adds its own 20dp of bottom padding.
        Row(
            modifier = Modifier.padding(
                top = 87.dp,
                bottom = if (showVehicleOptionals) 30.dp else 20.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            IdsTextSection(
                text = stringResource(R.string.vehicle_optionals),
                style = IdsTextSectionStyle.Default,
                type = IdsTextSectionType.SECTION_1
            )

            // The tooltip explaining optionals appears only when none are selected, next to the
            // section heading.
            if (showVehicleOptionals.not()) {
                IdsTooltip(
                    text = stringResource(R.string.what_optionals_are),
                    position = IdsTooltipPosition.BoxTop,
                    arrow = IdsTooltipArrow.Left
                )
            }
        }

        if (showVehicleOptionals) {

            // The trailing description is the optionals count as text, so a vehicle with three
            // optionals shows "3".
            IdsActionListItem(
                itemType = IdsActionListItemType.Descript(deal.vehicle.optionals.size.toString()),
                labelType = IdsActionListItemLabelType.Single(stringResource(R.string.selected_optionals)),
                avatarType = IdsActionListItemAvatarType.None,
                onClick = {
                    sendFirebaseEvent(
                        "navigation_click",
                        DealDetailsEventsBundle.createSelectedOptionalsFirebaseEventBundle()
                    )
                    navController.setStateHandle(deal)
                    navController.navigate(SellerAppScreens.Optionals.route)
                }
            )
        } else {

            IdsTextBody(
                text = stringResource(R.string.dont_have_optionals),
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(bottom = 20.dp)
            )

            IdsContextualButton(
                title = stringResource(R.string.add_optional),
                type = IdsContextButtonStyleType.DefaultNeutral,
                state = IdsContextButtonStateType.ENABLED,
                onClick = {
                    sendFirebaseEvent(
                        "navigation_click",
                        DealDetailsEventsBundle.createOptionalsFirebaseEventBundle("adicionar opcional")
                    )
                    navController.setStateHandle(deal)
                    navController.navigate(SellerAppScreens.Optionals.route)
                }
            )
        }
    }
}

// Moves the deal from the previous back stack entry to the current one so the next screen can read it
private fun NavController.setStateHandle(deal: Deal) {

    // Removes any deal stored under the same key on the entry below; with no previous entry or
    // handle, the safe calls skip this step.
    previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    // The deal is stored under the key "deal", which the reading screen must use with the same
    // type; SavedStateHandle.set accepts only values a Bundle can hold and throws otherwise.
    currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
