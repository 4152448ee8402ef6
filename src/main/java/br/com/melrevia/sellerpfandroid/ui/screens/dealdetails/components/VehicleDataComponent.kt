/*
 * Renders the vehicle-data section of a deal's details as a titled column of rows, one each for
 * model year, manufacture year, trim, color, doors, gearshift, fuel, mileage and sell price, each
 * read from the given deal. Every row's click runs the same three steps in order: it reports a
 * "navigation_click" event through the caller's sendFirebaseEvent with a bundle naming the row,
 * stores the deal on the current back stack entry via setStateHandle, then navigates to that
 * field's route. setStateHandle must run before navigate, while the details screen is still the
 * current entry.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import java.util.Locale

@Composable
fun VehicleDataComponent(
    deal: Deal,
    navController: NavController,
    sendFirebaseEvent:  (String, Bundle) -> Unit
) {
    // Rows stack from the top and align to the start; the third argument is passed by position, as
    // horizontal alignment, after a named one.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        Alignment.Start
    ) {
        // The 66dp top padding spaces this section from whatever the column is placed under.
        IdsTextTitle(
            text = stringResource(R.string.vehicle_data),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.VARIANT,
            modifier = Modifier
                .padding(top = 66.dp, bottom = 22.dp)
        )
        // The analytics name passed to the bundle builder is the same text as this row's label,
        // and every row below follows that pattern with its own name. modelYear is shown through
        // toString with no formatting.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(descriptionText = deal.vehicle.modelYear.toString()),
            labelType = IdsActionListItemLabelType.Single(label = "ano do modelo"),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("ano do modelo"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.ModelYear.route)
            }
        )
        // Same flow as the model year row, but it shows manufactureYear and navigates to the
        // ManufactureYear route.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(descriptionText = deal.vehicle.manufactureYear.toString()),
            labelType = IdsActionListItemLabelType.Single(label = "ano de fabricação"),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("ano de fabricação"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.ManufactureYear.route)
            }
        )
        // trim.name may be null, so the safe call hands limitStringLength either null or the
        // lowercased name with a cap of 25; lowercase(Locale.ROOT) keeps the result independent of
        // the device language.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = StringFormatters.limitStringLength(
                    deal.vehicle.trim.name?.lowercase(
                        Locale.ROOT
                    ), 25
                )
            ),
            labelType = IdsActionListItemLabelType.Single(label = "versão"),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("versão"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Trim.route)
            }
        )
        // A missing color name is shown as an empty description rather than the text "null"; the
        // label comes from resources while the analytics name "cor" is fixed.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = deal.vehicle.colorName?.lowercase(Locale.ROOT) ?: ""
            ),
            labelType = IdsActionListItemLabelType.Single(
                label = stringResource(id = R.string.color_name)
            ),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("cor"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Color.route)
            }
        )
        // doors is read with a safe call; when it is null the row shows an empty description. For
        // a value of 4 the row shows "4".
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = deal.vehicle.doors?.toString()?.lowercase(Locale.ROOT) ?: ""
            ),
            labelType = IdsActionListItemLabelType.Single(
                label = stringResource(id = R.string.doors_name)
            ),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("número de portas"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Doors.route)
            }
        )
        // Gearshift follows the color row's pattern: lowercased with the root locale, empty when
        // null, and the analytics name "câmbio".
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = deal.vehicle.gearshift?.lowercase(Locale.ROOT) ?: ""
            ),
            labelType = IdsActionListItemLabelType.Single(label = stringResource(id = R.string.gearshift)),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("câmbio"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Gearshift.route)
            }
        )
        // Fuel is handled the same way, shown lowercased or as empty text, and its click reports
        // "combustível".
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = deal.vehicle.fuelName?.lowercase(Locale.ROOT) ?: ""
            ),
            labelType = IdsActionListItemLabelType.Single(label = stringResource(id = R.string.fuel_name)),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("combustível"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Fuel.route)
            }
        )
        // with(StringFormatters) brings the formatDecimalSeparator extension into scope for
        // mileage, and "km" is appended directly with no space between number and unit.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = (with(StringFormatters) { deal.vehicle.mileage.formatDecimalSeparator() } + "km")
            ),
            labelType = IdsActionListItemLabelType.Single(label = stringResource(id = R.string.mileage)),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("quilometragem"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Mileage.route)
            }
        )
        // sellPrice is converted to Float before formatPriceBr builds the displayed price; the
        // click reports "preço" and opens the Price route.
        IdsActionListItem(
            itemType = IdsActionListItemType.Descript(
                descriptionText = StringFormatters.formatPriceBr(deal.sellPrice.toFloat())
            ),
            labelType = IdsActionListItemLabelType.Single(label = stringResource(id = R.string.price_name)),
            avatarType = IdsActionListItemAvatarType.None,
            onClick = {
                sendFirebaseEvent("navigation_click", DealDetailsEventsBundle
                    .createDealDetailsVehicleDataFirebaseEventBundle("preço"))
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Price.route)
            }
        )
    }
}

// Drops the deal from the previous entry and stores it on the current one for the next screen.
private fun setStateHandle(navController: NavController, deal: Deal) {
    // previousBackStackEntry is null when the current entry is the root of the stack, and the safe
    // calls then skip the removal.
    val previous = navController.previousBackStackEntry
    // Clearing "deal" on the previous entry keeps an older deal from staying under the same key on
    // an entry further back.
    previous?.savedStateHandle?.remove<Deal>(key = "deal")

    // This is still the deal details entry, because every caller invokes this before navigate;
    // once navigation runs, the destination screen can reach this entry as its previous one.
    val current = navController.currentBackStackEntry
    // The key "deal" here must match the key the destination screens read from; a later click
    // overwrites the value stored by an earlier one.
    current?.savedStateHandle?.set(key = "deal", value = deal)
}
