/*
 * Renders the vehicle differentials section of a deal's details, choosing between a tag list with
 * an edit action and an empty-state message with an add button. The choice depends on whether
 * deal.vehicle.descriptionItems has entries. Both actions take the same path: log a
 * "navigation_click" event through the caller's sendFirebaseEvent, store the deal with
 * setStateHandle, then navigate to the Differentials route. Storing has to come before navigate,
 * so the entry being left already holds "deal" when the new screen opens.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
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
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens

import com.google.accompanist.flowlayout.FlowRow

@Composable
fun DifferentialsComponent(
    deal: Deal,
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // This one flag drives every branch below. An empty list gives a plain title, a message and an
    // add button instead of the title with an edit action and the tags.
    val hasDifferentialsItems = deal.vehicle.descriptionItems.isNotEmpty()

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (hasDifferentialsItems) {
            // showEditButton gets the same flag, so inside this branch it is always true. The
            // padding of 80 mirrors the 80.dp top padding the fallback title uses in the else
            // branch.
            TitleWithEditComponent(
                title = stringResource(id = R.string.vehicle_differentials),
                padding = 80,
                showEditButton = hasDifferentialsItems
            ) {
                // Labels the edit entry point through the edit-deal-details bundle builder, unlike
                // the add button below.
                sendFirebaseEvent(
                    "navigation_click",
                    DealDetailsEventsBundle.createEditDealDetailsFirebaseEventBundle(
                        "diferenciais do veículo"
                    )
                )
                // Must run before navigate, while the current back stack entry is still the one
                // that should carry the deal.
                setStateHandle(
                    navController = navController,
                    deal = deal
                )
                navController.navigate(SellerAppScreens.Differentials.route)
            }
        } else {
            IdsTextSection(
                text = stringResource(id = R.string.vehicle_differentials),
                style = IdsTextSectionStyle.Default,
                type = IdsTextSectionType.SECTION_1,
                modifier = Modifier.padding(top = 80.dp, end = 12.dp)
            )
        }

        // Only the empty case adds this content-less Surface with the same 80.dp top offset beside
        // the title.
        if (!hasDifferentialsItems) {
            Surface(modifier = Modifier.padding(top = 80.dp)) {}
        }
    }

    // Everything from here is emitted after the Row, so where it is placed depends on the parent
    // layout.
    if (hasDifferentialsItems) {
        Surface(
            modifier = Modifier.padding(top = 20.dp)
        ) {
            // FlowRow wraps tags onto new lines when the width runs out. Each descriptionItems
            // entry becomes one tag in list order, with 8.dp top and end padding spacing it across
            // and between lines.
            FlowRow {
                deal.vehicle.descriptionItems.forEach { item ->
                    IdsInformativeTag(
                        text = item.name,
                        style = IdsTagInfoStyle.DefaultNeutral,
                        type = IdsTagInfoType.FILLED,
                        modifier = Modifier.padding(top = 8.dp, end = 8.dp)
                    )
                }
            }
        }
    } else {
        IdsTextBody(
            text = stringResource(id = R.string.dont_have_differentials),
            style = IdsTextBodyStyle.Body2Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)
        )

        // Follows the same log, store and navigate sequence as the edit action. It differs only in
        // using the optionals bundle builder with the "adicionar diferencial" label.
        IdsContextualButton(
            title = stringResource(id = R.string.add_differential),
            type = IdsContextButtonStyleType.DefaultNeutral,
            state = IdsContextButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    "navigation_click",
                    DealDetailsEventsBundle.createOptionalsFirebaseEventBundle(
                        "adicionar diferencial"
                    )
                )
                setStateHandle(
                    navController = navController,
                    deal = deal
                )
                navController.navigate(SellerAppScreens.Differentials.route)
            }
        )
    }
}

// Hands the deal to the next screen through the current entry's saved state
private fun setStateHandle(
    navController: NavController,
    deal: Deal
) {
    // Removes any "deal" left in the previous entry's saved state before writing the current one.
    // The safe calls skip either step when there is no such entry.
    navController.previousBackStackEntry?.savedStateHandle?.remove<Deal>("deal")
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "deal",
        deal
    )
}
