/*
 * Renders the description section of a deal details screen: a titled header, then either the
 * deal's text or a placeholder with an add button. The header's edit action and the add button
 * both log a navigation_click event, hand the deal over through saved state and navigate to the
 * Description route. setStateHandle runs before navigate, so the deal is stored on the entry that
 * ends up directly beneath the Description screen.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.molecules.button.IdsContextualButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsContextButtonStyleType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

@Composable
fun DealDescriptionComponent(deal: Deal, navController: NavController, sendFirebaseEvent: (String, Bundle) -> Unit) {

    // The edit button appears only when a description exists. With no description, the add button
    // below becomes the way in, so the same destination is never offered twice.
    TitleWithEditComponent(
        title = stringResource(R.string.deal_description),
        padding = 80,
        showEditButton = !deal.text.isNullOrBlank(),
        onClick = {
            sendFirebaseEvent(
                "navigation_click",
                DealDetailsEventsBundle.createEditDealDetailsFirebaseEventBundle(
                    "descri\u00e7\u00e3o do an\u00fancio"
                )
            )
            setStateHandle(navController, deal)
            navController.navigate(SellerAppScreens.Description.route)
        }
    )

    // Null, empty and whitespace-only text all count as missing. For example, a text of "   "
    // shows the placeholder and add button.
    if (deal.text.isNullOrBlank()) {
        IdsTextBody(
            text = stringResource(R.string.deal_dont_have_description),
            style = IdsTextBodyStyle.Body2Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
        )
        IdsContextualButton(
            title = stringResource(R.string.add_description),
            type = IdsContextButtonStyleType.DefaultNeutral,
            state = IdsContextButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    "navigation_click",
                    DealDetailsEventsBundle.createOptionalsFirebaseEventBundle(
                        "adicionar descri\u00e7\u00e3o"
                    )
                )
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Description.route)
            })
    } else {
        // The contract of isNullOrBlank smart-casts deal.text to non-null in this branch, so it
        // can be passed straight through.
        IdsTextBody(
            text = deal.text,
            style = IdsTextBodyStyle.Body2Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 24.dp)
        )
    }
}

// Passes the deal to the next screen through the current entry's saved state.
private fun setStateHandle(navController: NavController, deal: Deal) {
    // Clears any deal left under the same key on the entry one step back, so that entry stops
    // holding a deal.
    navController.previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    // Stored on the current entry, which becomes the previous entry once navigate pushes the
    // Description screen.
    navController.currentBackStackEntry?.savedStateHandle?.set("deal", deal)
}
