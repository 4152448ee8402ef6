package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LandingPageEventsBundle
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.getViewModel

@Composable
fun LandingPageScreen(
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    sendFirebaseEventScreen: (String) -> Unit,
    backStackScreen: () -> Unit
) {

    val viewModel: LandingPageViewModel = getViewModel()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Seeded once from viewModel.state on first composition. remember does not re-read the view
    // model on recomposition, so only writes to this state change what is shown.
    val isLoading = remember { mutableStateOf(viewModel.state.isLoading) }
    // Same one-time seeding as isLoading: this decides the initial visibility of the financing
    // section.
    val showFinancingPfSection = remember { mutableStateOf(viewModel.state.showFinancingPfSection) }
    val cardsSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Not driven here. The event collector receives it and decides when to show it.
    val redirectSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Placeholder until a plan click sets the real item, which happens before the sheet is shown.
    val sheetItem = remember { mutableStateOf(LandingPagePlanActionSheetItem.PLANO_ATE_VENDER) }

    // Action to run once the login activity returns successfully
    val loginOkAction = remember { mutableStateOf<() -> Unit>({}) }

    // Registered on every composition, not inside a branch, so the launcher stays attached to the
    // same result callback.
    val loginResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Runs whatever action the event collector stored before launching login. A
                // cancelled login, or a result without data, drops the action without running it.
                loginOkAction.value.invoke()
            }
        }
    )

    // Keyed on Unit so the screen-view event is sent once per entry into composition, not on each
    // recomposition.
    DisposableEffect(Unit) {
        sendFirebaseEventScreen(LANDING_PAGE_SCREEN_NAME)

        onDispose { }
    }

    // The key never changes, so collection starts once when the screen enters composition and
    // stops when it leaves. collectLatest cancels the handling of an event still suspended when a
    // newer one arrives.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { event ->
            landingPageEventCollector(
                event = event,
                loginOkAction,
                loginResultLauncher,
                navController,
                viewModel,
                context,
                redirectSheetState
            )
        }
    }

    IdsHeaderNavigationBar(
        hasOnBackgroundColor = Theme.design.colors.background.idsColorBgBrandPrimary,
        style = IdsHeaderNavigationBarStyleType.OnDark,
        title = IdsHeaderNavigationBarType.SmallTitle(stringResource(id = R.string.landing_page_title)),
        trailIcon = CreateIdsIcon(
            iconCode = "\ue908",
            type = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    NAVIGATION_CLICK_EVENT,
                    LandingPageEventsBundle.createOpenFAQFirebaseEventBundle()
                )
                navController.navigate(SellerAppScreens.LandingPageFaq.route)
            }
        ),
        shouldShowShimmer = isLoading.value,
        onBack = { }
    )

    // Every click logs its analytics event first, then forwards the action to the view model or
    // opens the plan sheet.
    Content(
        showFinancingPfSection = showFinancingPfSection.value,
        onStartDeal = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPStartDealHeroFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.StartDealButtonClicked)
        },
        onAlreadyADeal = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPAlreadyADealerFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.AlreadyADealButtonClicked)
        },
        onStartDealBottom = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPStartDealBottomFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.StartDealBottomButtonClicked)
        },
        onPlanClick = { item ->
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPPlansFirebaseEventBundle(item)
            )
            sheetItem.value = item
            coroutineScope.launch { cardsSheetState.show() }
        }
    )

    // For BENEFICIO_ITAU the item title becomes the sheet header. Every other item gets the
    // generic plans header, and its own title moves into the body.
    IdsActionSheet(
        state = cardsSheetState,
        createIdsActionSheet = CreateIdsActionSheet(
            title = if (sheetItem.value == LandingPagePlanActionSheetItem.BENEFICIO_ITAU) getSheetTitle(sheetItem.value) else stringResource(id = R.string.landing_page_plan_models),
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Skipped for BENEFICIO_ITAU because that title is already in the sheet
                    // header.
                    if (sheetItem.value != LandingPagePlanActionSheetItem.BENEFICIO_ITAU) {
                        IdsTextTitle(
                            text = getSheetTitle(sheetItem.value),
                            style = IdsTextTitleStyle.Default,
                            type = IdsTextTitleStateType.BASE,
                        )

                        Spacer(Modifier.height(16.dp).fillMaxWidth())
                    }

                    IdsTextBody(
                        text = getSheetContent(sheetItem.value),
                        style = IdsTextBodyStyle.Body2Default,
                        type = IdsTextBodyType.BASE,
                        font = IdsTextBodyFont.REGULAR,
                    )
                }
            }
        )
    )
}

/**
 * Screen name reported on entry; analytics reports are keyed on this exact text.
 */
private const val LANDING_PAGE_SCREEN_NAME = "Seller PF - LP - Anuncie seu veículo"
private const val NAVIGATION_CLICK_EVENT = "navigation_click"
