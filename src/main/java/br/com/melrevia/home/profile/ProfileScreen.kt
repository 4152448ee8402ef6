/*
 * Shows the profile area by switching on the view model's profileState flow. ProfileScreen starts
 * a profile fetch and a screen-view event once, then renders one of four outcomes for the current
 * ProfileAction: a login redirect, an error screen, a spinner, or the content, with None drawing
 * nothing. ProfileContentScreen lays out a header bar with back and contact icons, the user's name
 * and email, an adverts card, the rows from getListActionItems, and an exit button that opens a
 * logout bottom sheet. Values for the next screen are written into the current back-stack entry's
 * savedStateHandle before navigate. The logOut callback runs only after the user confirms in that
 * sheet.
 */
package br.com.melrevia.home.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.error.LoadingErrorScreen
import br.com.melrevia.home.profile.modal.ProfileLogOutActionSheet
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.card.IdsImageCard
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardStyle
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import kotlinx.coroutines.launch

/**
 * The view model defaults to one supplied by Hilt for the current navigation destination, so
 * callers such as tests can pass their own instance instead. logOut is not called here; it is only
 * handed on to the content screen.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel()
    , logOut: () -> Unit ) {

    // Keyed on Unit, this effect runs once each time the screen enters composition, not on every
    // recomposition caused by new states. Without that key, each emitted state would start another
    // fetch and another screen-view event.
    LaunchedEffect(Unit) {
        // The fetch is started before the event is sent, so the state flow can leave its initial
        // value as early as possible.
        model.fetchProfile()
        sendScreenViewEvent(model)
    }

    // Reading .value into a local val lets the when branches smart-cast it, so the Success branch
    // can pass it as ProfileAction.Success. collectAsState recomposes this function whenever
    // profileState emits.
    val state = model.profileState.collectAsState().value

    when (state) {
        is ProfileViewModel.ProfileAction.UserNotLogged -> {
            // A UserNotLogged state may be out of date if isUserLogged() now returns true, so the
            // profile is fetched again instead of redirecting. Each branch's effect is keyed on
            // Unit and runs only once while that branch stays composed, which stops a fetch or
            // navigate loop on recomposition.
            if (model.isUserLogged()) LaunchedEffect(Unit) { model.fetchProfile() }
            else LaunchedEffect(Unit) {
                // Redirect to login when there is no active session
                navController.currentBackStackEntry?.savedStateHandle?.set("pop_up_back", true)
                // The flag must be written before navigate, while this profile entry is still
                // currentBackStackEntry. After navigate, the current entry is the login
                // destination.
                navController.navigate(LeafScreen.Login.route)
            }
        }
        is ProfileViewModel.ProfileAction.Error -> LoadingErrorScreen(navController = navController)
        is ProfileViewModel.ProfileAction.Loading -> IdsLoadingCircular(
            modifier = Modifier.fillMaxSize(),
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.LARGE,
            iconCode = "\ue9c1"
        )
        is ProfileViewModel.ProfileAction.Success -> ProfileContentScreen(navController, state, model, logOut)
        is ProfileViewModel.ProfileAction.None -> Unit
    }

}

/**
 * The opt-in is needed because the Material modal bottom sheet state APIs used below are marked
 * experimental. The function receives the Success state so it can read profileAction.data
 * directly.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ProfileContentScreen(
    navController: NavController,
    profileAction: ProfileViewModel.ProfileAction.Success,
    model: ProfileViewModel,
    logOut: () -> Unit
) {
    val headerType = IdsHeaderNavigationBarStyleType.Default
    val headerBackgroundColor = Theme.design.colors.background.idsColorBgVariant01
    // The sheet starts hidden. With skipHalfExpanded set, show() opens it fully expanded rather
    // than stopping at the half-expanded position.
    val sheetStateLogout = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )


    // sheetStateLogout.show() is a suspend function and onClick is not, so the button launches it
    // in this scope. Coroutines launched here are cancelled when this composable leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the scroll position survives recompositions of the content.
    val scrollState = rememberScrollState()


    // Surface stacks its children, so the logout sheet, emitted after the header bar, is drawn
    // over the profile content.
    Surface {
        IdsHeaderNavigationBar(
            background = headerBackgroundColor,
            style = headerType,
            type = IdsHeaderNavigationBarType.NoTitle,
            iconStart =
            CreateIdsIconBack(IdsIconButtonStateType.ENABLED) {
                // The four labels are passed to sendFirebaseBundle before popBackStack, while this
                // screen is still on top of the back stack.
                model.sendFirebaseBundle(
                    "perfil",
                    "início",
                    "voltar",
                    "início"
                )
                navController.popBackStack()
            },
            iconFirst = CreateIdsIcon("\ue908", IdsIconButtonStateType.ENABLED) {
                // Navigation happens only inside the callback, once a URL arrives as it. The URL
                // is stored under "url" on the current entry, the same way the login redirect
                // above stores "pop_up_back".
                model.fetchUrlFromFirebaseRemoteConfig(RemoteConfigType.CONTACT_US_URL) {
                    navController.currentBackStackEntry?.savedStateHandle?.set("url", it)
                    navController.navigate(LeafScreen.WebView.route)
                }
            },
            nonListContent = {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Groups the header-coloured block and the list block so that the outer
                    // SpaceBetween arrangement treats them as one item above the exit button.
                    Column {
                        // Uses the same background colour as the header bar, so the name, email
                        // and adverts card read as part of the header.
                        Column(
                            modifier = Modifier
                                .background(headerBackgroundColor)
                                .padding(all = Theme.design.size.general.idsSizeGeneral24x.dp)
                        ) {
                            // maxLines = 1 keeps a long name on one line. The test tag lets UI
                            // tests find this label.
                            IdsTextLabel(
                                modifier = Modifier.testTag("TestTextBody"),
                                style = IdsTextLabelStyle.Neutral,
                                text = profileAction.data.name,
                                maxLines = 1,
                                stateType = IdsTextLabelStateType.BASE,
                                labelSize = IdsTextLabelSize.LARGE,
                                labelFont = IdsTextLabelFont.BOLD
                            )
                            IdsTextLabel(
                                text = profileAction.data.email,
                                maxLines = 1,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                                modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral4x.dp)
                            )
                            // Unlike the other rows, this card navigates to MyDeals first and
                            // sends its labels afterwards.
                            IdsImageCard(
                                style = IdsImageCardStyle.ActionList(
                                    type = IdsImageCardType.Illustration(painterResource(R.drawable.ic_tag_illustration)),
                                    itemType = IdsActionListItemType.Simple,
                                    labelType = IdsActionListItemLabelType.Double(
                                        stringResource(R.string.profile_adverts_title),
                                        stringResource(R.string.profile_adverts_subtitle)
                                    ),
                                    avatarType = IdsActionListItemAvatarType.None,
                                    onClick = {
                                        navController.navigate(LeafScreen.MyDeals.route)
                                        model.sendFirebaseBundle(
                                            "perfil",
                                            "início",
                                            "meus anúncios",
                                            "meus anúncios"
                                        )
                                    }
                                ),
                                modifier = Modifier.padding(
                                    top = Theme.design.size.general.idsSizeGeneral16x.dp
                                )
                            )
                        }

                        // The list block sits on the base background with 24x padding on all four
                        // sides. This padding separates it from the header-coloured block above.
                        Column(
                            modifier = Modifier
                                .background(Theme.design.colors.background.idsColorBgBase)
                                .padding(
                                    top = Theme.design.size.general.idsSizeGeneral24x.dp,
                                    bottom = Theme.design.size.general.idsSizeGeneral24x.dp,
                                    start = Theme.design.size.general.idsSizeGeneral24x.dp,
                                    end = Theme.design.size.general.idsSizeGeneral24x.dp
                                )
                        ) {
                            // The rows it emits are stacked in this Column in the order they are
                            // listed.
                            getListActionItems(navController, model)
                        }
                    }

                    // Under SpaceBetween, this exit-button block is placed after the content group
                    // and is pushed to the bottom when the content is shorter than the viewport.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = Theme.design.size.general.idsSizeGeneral24x.dp,
                                end = Theme.design.size.general.idsSizeGeneral24x.dp,
                                bottom = Theme.design.size.general.idsSizeGeneral24x.dp
                            )
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        // The button only starts the flow by opening the confirmation sheet. It
                        // does not log the user out itself.
                        IdsMainButton(
                            title = stringResource(R.string.profile_exit_button),
                            type = IdsMainButtonStyleType.DefaultSecondary,
                            state = IdsMainButtonStateType.ENABLED,
                            iconCode = "\ueaab",
                            onClick = {
                                coroutineScope.launch {
                                    // The labels are sent first, inside the same coroutine,
                                    // because show() suspends until the sheet animation ends.
                                    model.sendFirebaseBundle(
                                        "perfil",
                                        "início",
                                        "sair do aplicativo",
                                        "sair"
                                    )
                                    // Opens the sheet to its fully expanded state, as configured
                                    // by skipHalfExpanded above.
                                    sheetStateLogout.show()
                                }
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        ) {}
        // The sheet reports the user's choice as a Boolean. Only true calls logOut; false leaves
        // the profile screen as it is.
        ProfileLogOutActionSheet(sheetState = sheetStateLogout) { isLogOutSelected: Boolean ->
            if (isLogOutSelected) logOut()
        }
    }
}


/**
 * Emits three rows: account, notifications and about. Each sends four labels to sendFirebaseBundle
 * and then navigates to its LeafScreen route. The last row sets hasDivider = false, and only the
 * first row adds start padding of 4.dp.
 */
@Composable
private fun getListActionItems(
    navController: NavController,
    model: ProfileViewModel
) {
    // Each IdsActionListItem call emits its row during composition, so rows appear in the order
    // they are listed here.
    listOf(
        IdsActionListItem(
            itemType = IdsActionListItemType.Simple,
            labelType = IdsActionListItemLabelType.Single(stringResource(R.string.profile_account_item)),
            avatarType = IdsActionListItemAvatarType.Icon("\ue9c0"),
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 0.dp,
                ),
            iconRightSize = IdsIconsSizeType.LARGE,
            onClick = {
                model.sendFirebaseBundle(
                    "perfil",
                    "início",
                    "minha conta",
                    "outras informações"
                )
                navController.navigate(LeafScreen.Account.route)
            }
        ),
        IdsActionListItem(
            itemType = IdsActionListItemType.Simple,
            labelType = IdsActionListItemLabelType.Single(stringResource(R.string.profile_notifications_item)),
            avatarType = IdsActionListItemAvatarType.Icon("\ue97b"),
            iconRightSize = IdsIconsSizeType.LARGE,
            onClick = {
                model.sendFirebaseBundle(
                    "perfil",
                    "início",
                    "notificações",
                    "outras informações"
                )
                navController.navigate(LeafScreen.Notification.route)
            }
        ),
        IdsActionListItem(
            itemType = IdsActionListItemType.Simple,
            labelType = IdsActionListItemLabelType.Single(stringResource(R.string.profile_about_item)),
            avatarType = IdsActionListItemAvatarType.Icon("\ue955"),
            hasDivider = false,
            iconRightSize = IdsIconsSizeType.LARGE,
            onClick = {
                model.sendFirebaseBundle(
                    "perfil",
                    "início",
                    "sobre",
                    "outras informações"
                )
                navController.navigate(LeafScreen.About.route)
            }
        )
    )
}

/**
 * Wraps the screen name in a Bundle under the key "screen_name". The only caller here uses the
 * default "Perfil".
 */
private fun sendScreenViewEvent(viewModel: ProfileViewModel, screenName: String = "Perfil") {
    // bundleOf builds an Android Bundle from the key-value pair, which is then handed to
    // sendScreenNameEvent.
    viewModel.sendScreenNameEvent(
        bundleOf(
            "screen_name" to screenName,
        )
    )
}
