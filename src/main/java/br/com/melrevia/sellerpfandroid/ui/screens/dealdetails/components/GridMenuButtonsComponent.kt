/*
 * Builds and shows the deal-details action section: the buttons offered depend on the deal's
 * status, and each one records an analytics event before it leaves the screen. returnButtonList
 * decides which buttons exist and in what order, and gives each a click handler. The handler
 * navigates to an in-app route, opens the deal's detail screen, or opens a help page in the
 * browser. GridMenuButtonsComponent lays these buttons out two per row in a non-scrolling grid
 * whose height it works out itself. setStateHandle puts the deal into the current back stack entry
 * before some of the in-app navigations.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMenuButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonProportion
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonSize
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStyleType
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.utils.MonolitoScreens

/**
 * Renders the section title, then the button grid. The grid cannot scroll, so its computed height
 * has to fit every row.
 */
@Composable
fun GridMenuButtonsComponent(
    deal: Deal,
    navController: NavHostController,
    sendFirebaseEvent: (action: String, bundle: Bundle?) -> Unit
) {
    val context = LocalContext.current
    // The list is rebuilt on each recomposition. returnButtonList must be composable because it
    // reads string resources.
    val buttonsList = returnButtonList(context, deal, navController, sendFirebaseEvent)

    // Grid height: two buttons per row, an extra row for an odd button, plus spacing
    val buttonHeight = 152f
    // Worked example: an ACTIVE deal gets 5 buttons. That gives rows = 2 and oddRow = 1, so
    // spacing is 2*8 + 16 = 32, which matches the two 16dp gaps between three rows. The height is
    // then 2*152 + 152 + 32 = 488. An EXPIRED deal gets 4 buttons, which gives 2*152 + 16 = 320.
    val rows = buttonsList.size / 2
    val oddRow = if (buttonsList.size % 2 != 0) 1 else 0
    // With exactly one full row there is no gap between rows, so no spacing is added. With zero
    // buttons every term is zero and the grid height is 0.
    val spaceBetweenRows = if (rows != 1) rows * 8 + oddRow * 16 else 0
    val heightGrid = (rows * buttonHeight) + (buttonHeight * oddRow) + spaceBetweenRows

    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsTextSection(
            text = stringResource(id = R.string.what_want_to_do),
            style = IdsTextSectionStyle.Default,
            type = IdsTextSectionType.SECTION_1,
            modifier = Modifier.padding(top = 15.dp, bottom = 34.dp)
        )

        val gridState = rememberLazyGridState()

        // userScrollEnabled is false and the height is fixed, so any rows that do not fit the
        // computed height would not be reachable.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.height(heightGrid.dp),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false
        ) {
            // An empty iconCode selects MenuButtonManual. Among the buttons built below, only the
            // show-deal button has an empty icon.
            items(buttonsList.size) { index ->
                if (buttonsList[index].iconCode.isEmpty()) {
                    MenuButtonManual(
                        type = IdsMenuButtonStyleType.DefaultNeutral,
                        state = IdsMenuButtonStateType.ENABLE,
                        size = IdsMenuButtonSize.LARGE,
                        proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                        title = buttonsList[index].title,
                        onClick = buttonsList[index].onClick,
                    )
                } else {
                    IdsMenuButton(
                        type = IdsMenuButtonStyleType.DefaultNeutral,
                        state = IdsMenuButtonStateType.ENABLE,
                        size = IdsMenuButtonSize.LARGE,
                        proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                        title = buttonsList[index].title,
                        iconCode = buttonsList[index].iconCode,
                        onClick = buttonsList[index].onClick,
                    )
                }
            }
        }
    }
}

/**
 * Buttons are added in a fixed order (messages, performance, show, disable, remove, help). That
 * order becomes the grid's left-to-right, top-to-bottom order. A status outside the groups checked
 * below produces an empty list.
 */
@Composable
fun returnButtonList(
    context: Context,
    deal: Deal,
    navController: NavHostController,
    sendFirebaseEvent: (action: String, bundle: Bundle?) -> Unit
) : List<ButtonData> {
    val buttonsInfoList = mutableListOf<ButtonData>()

    // !Messages buttons
    if (deal.status == DealStatus.ACTIVE || deal.status == DealStatus.EXPIRED) {

        // Every handler sends the "navigation_click" event with its own label first. The in-app
        // handlers then save the deal into the entry being left, and only after that call
        // navigate.
        buttonsInfoList.add(ButtonData(
            iconCode = "\ue9b3",
            title = stringResource(id = R.string.access_messages),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("acessar mensagens")
                sendFirebaseEvent("navigation_click", eventBundle)
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Leads.route)
            }
        ))

        // !Performance buttons
        buttonsInfoList.add(ButtonData(
            iconCode = "\ue965",
            title = stringResource(id = R.string.access_performance),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("acessar performance")
                sendFirebaseEvent("navigation_click", eventBundle)
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.Performance.route)
            }
        ))
    }

    // !Show Deal
    if (deal.status == DealStatus.ACTIVE) {

        // This button does not navigate within the app. It passes only deal.id to MonolitoScreens
        // and has no icon, so the grid draws it with MenuButtonManual.
        buttonsInfoList.add(ButtonData(
            iconCode = "",
            title = stringResource(id = R.string.show_deal),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("exibir anúncio")
                sendFirebaseEvent("navigation_click", eventBundle)
                MonolitoScreens.openDealDetail(context, deal.id)
            }
        ))
    }

    // !Disable buttons
    if (deal.status == DealStatus.ACTIVE || deal.status == DealStatus.EXPIRED) {

        // This goes to the same DeactivationVerify destination as the remove button, but without
        // route arguments. The deal is handed over only through the saved state.
        buttonsInfoList.add(ButtonData(
            iconCode = "\ue9b7",
            title = stringResource(id = R.string.disable_deal),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("desativar anúncio")
                sendFirebaseEvent("navigation_click", eventBundle)
                setStateHandle(navController, deal)
                navController.navigate(SellerAppScreens.DeactivationVerify.route)
            }
        ))
    }

    // !Remove buttons
    if (deal.status == DealStatus.IN_ANALYSIS || deal.status == DealStatus.WAITING_PAYMENT || deal.status == DealStatus.FRAUD) {

        // For these statuses the deal is not written to the saved state. Its id and status name
        // are passed as route arguments instead.
        buttonsInfoList.add(ButtonData(
            iconCode = "\ue950",
            title = stringResource(id = R.string.delete_deal_seller_pf),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("excluir anúncio")
                sendFirebaseEvent("navigation_click", eventBundle)
                navController.navigate(
                    SellerAppScreens.DeactivationVerify.passArgument(
                        deal.id,
                        deal.status.name
                    )
                ) }
        ))
    }

    // !Need Help buttons
    if (deal.status == DealStatus.ACTIVE ||
        deal.status == DealStatus.IN_ANALYSIS ||
        deal.status == DealStatus.WAITING_PAYMENT ||
        deal.status == DealStatus.EXPIRED||
        deal.status == DealStatus.FRAUD
    ) {

        // This button is offered for all five statuses checked above. It uses an ACTION_VIEW
        // intent started from the composition's Context to open the help page outside the app.
        buttonsInfoList.add(ButtonData(
            iconCode = "\ue908",
            title = stringResource(id = R.string.need_help),
            onClick = {
                val eventBundle = DealDetailsEventsBundle.createWhatWantToDoFirebaseEventBundle("preciso de ajuda")
                sendFirebaseEvent("navigation_click", eventBundle)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://ajuda.example/hc/pt-br"))
                context.startActivity(intent)
            }
        ))
    }
    // The caller relies on the list size for its height calculation. Adding a button here changes
    // the grid height automatically.
    return  buttonsInfoList
}

/**
 * Stores the deal under the key "deal", replacing any earlier value. If there is no current back
 * stack entry, the safe calls mean nothing is stored and no error is raised.
 */
private fun setStateHandle(
    navController: NavController,
    deal: Deal
) {
    navController.currentBackStackEntry?.savedStateHandle?.apply {
        set("deal", deal)
    }
}
