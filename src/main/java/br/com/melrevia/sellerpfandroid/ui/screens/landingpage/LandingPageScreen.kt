/*
 * Builds the seller landing page in Compose: a header bar whose body is a brand-colored hero
 * section with a white details panel laid over it, plus an action sheet that explains whichever
 * plan or benefit card was tapped. Each button tap first sends an analytics event through the
 * caller's callback and then forwards a LandingPageScreenEvents value to the view model. Events
 * that the view model emits back are collected once and passed to handleLandingPageReturnEvent,
 * together with the login launcher and a second sheet. The white panel's vertical offset is one
 * piece of state. Drags, a nested-scroll connection and size changes of the hero section all move
 * it, and it also decides when a fixed bottom button slides in.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextInsight
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextInsightStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.layout.IdsFixedButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.LandingPageEventsBundle
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.CardItauBenefits
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.CardPlan
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.ListView
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel.Carousel
import br.com.melrevia.sellerpfandroid.ui.screens.landingpage.components.carousel.CarouselItem
import br.com.melrevia.sellerpfandroid.ui.utils.getAnnotatedTextWithLink
import br.com.melrevia.sellerpfandroid.ui.utils.getAnnotatedTextWithPartsInBold
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Screen entry point. The caller supplies navigation, two analytics callbacks and a back action.
 * The screen keeps only UI state (sheet states, the selected sheet item and the pending login
 * action) and leaves business decisions to the view model.
 */
@Composable
fun LandingPageScreen(
    navController: NavController,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    sendFirebaseEventScreen: (String) -> Unit,
    backStackScreen: () -> Unit
) {

    // Resolved through Koin. Both the state read by the derived values below and the eventFlow
    // collected further down come from this instance.
    val viewModel: LandingPageViewModel = getViewModel()

    // Captured here because the event handler is not composable and cannot read LocalContext
    // itself.
    val context = LocalContext.current
    // Tied to this composition and used only to call the suspending show() on the cards sheet from
    // a click lambda.
    val coroutineScope = rememberCoroutineScope()

    // Derived from viewModel.state, so later changes in the view model are reflected on screen.
    val isLoading = remember { derivedStateOf { viewModel.state.isLoading } }
    // Derived the same way as isLoading: this decides the visibility of the financing section.
    val showFinancingPfSection = remember { derivedStateOf { viewModel.state.showFinancingPfSection } }
    // Starts hidden and is opened only by a card tap in Content. Its title and body follow
    // sheetItem.
    val cardsSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Starts hidden. This screen never opens it directly; it is handed to
    // handleLandingPageReturnEvent, which drives it from view model events.
    val redirectSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Holds the last tapped card's item. It defaults to PLANO_ATE_VENDER so that the sheet
    // composed below always has a title and body, even before any tap.
    val sheetItem = remember { mutableStateOf(LandingPagePlanActionSheetItem.PLANO_ATE_VENDER) }

    // Action to run once the login activity returns successfully
    val loginOkAction = remember { mutableStateOf<() -> Unit>({}) }

    // Launches an activity and waits for its result. The stored loginOkAction runs only when the
    // result code is RESULT_OK and a result intent is present; a cancelled result or a missing
    // intent leaves the action unrun.
    val loginResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Runs whatever action was last written into loginOkAction. If nothing was stored,
                // this is the initial empty lambda and does nothing.
                loginOkAction.value.invoke()
            }
        }
    )

    // Keyed on Unit, so the screen-view event is sent once each time this screen enters the
    // composition, not on every recomposition.
    DisposableEffect(Unit) {
        sendFirebaseEventScreen(LANDING_PAGE_SCREEN_NAME)

        onDispose { }
    }

    // The constant key starts the collector once, and it lives as long as the screen stays
    // composed. With collectLatest, if handling an event suspends, a newer event cancels that
    // handling and replaces it.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { event ->
            handleLandingPageReturnEvent(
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

    // The header shows the localized title and a loading state taken from the view model. Its
    // first icon sends the FAQ analytics bundle and then navigates to the FAQ route. The whole
    // page body goes in nonListContent, and contentList stays empty.
    IdsHeaderNavigationBar(
        background = Theme.design.colors.background.idsColorBgBrandPrimary,
        style = IdsHeaderNavigationBarStyleType.OnDark,
        type = IdsHeaderNavigationBarType.SmallTitle(stringResource(id = R.string.landing_page_title)),
        iconFirst = CreateIdsIcon(
            icon = "\ue908",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent(
                    NAVIGATION_CLICK_EVENT,
                    LandingPageEventsBundle.createOpenFAQFirebaseEventBundle()
                )
                navController.navigate(SellerAppScreens.LandingPageFaq.route)
            }
        ),
        isLoading = isLoading.value,
        nonListContent = {
    Content(
        showFinancingPfSection = showFinancingPfSection.value,
        onStartDealButtonClicked = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPStartDealHeroFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.StartDealButtonClicked)
        },
        onAlreadyADealerButtonClicked = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPAlreadyADealerFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.AlreadyADealButtonClicked)
        },
        onStartDealBottomButtonClicked = {
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPStartDealBottomFirebaseEventBundle()
            )
            viewModel.onEvent(LandingPageScreenEvents.StartDealBottomButtonClicked)
        },
        onCardClicked = { item ->
            sendFirebaseEvent(
                NAVIGATION_CLICK_EVENT,
                LandingPageEventsBundle.createLPPlansFirebaseEventBundle(item)
            )
            sheetItem.value = item
            coroutineScope.launch { cardsSheetState.show() }
        }
    )
        },
        contentList = {}
    )

    // Shared sheet for all four card items. For BENEFICIO_ITAU the item's own title goes in the
    // sheet header. For the three plans, the header shows the generic plan-models string and the
    // plan title is drawn inside the content instead, so no item's title appears twice.
    IdsActionSheet(
        sheetState = cardsSheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = if (sheetItem.value == LandingPagePlanActionSheetItem.BENEFICIO_ITAU) getSheetTitle(sheetItem.value) else stringResource(id = R.string.landing_page_plan_models),
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Plan items get their specific title plus a 16dp gap above the body. The
                    // benefit item skips both because its title is already in the header.
                    if (sheetItem.value != LandingPagePlanActionSheetItem.BENEFICIO_ITAU) {
                        IdsTextTitle(
                            text = getSheetTitle(sheetItem.value),
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                        )

                        Spacer(Modifier.height(16.dp).fillMaxWidth())
                    }

                    // The body text for every item comes from getSheetContent, so each new enum
                    // constant needs a string there as well as in getSheetTitle.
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
 * Passed to sendFirebaseEventScreen by the DisposableEffect above, once per entry into
 * composition.
 */
private const val LANDING_PAGE_SCREEN_NAME = "Seller PF - LP - Anuncie seu veículo"
/**
 * Every click handler in LandingPageScreen sends this same event name; only the bundle from
 * LandingPageEventsBundle tells the taps apart.
 */
private const val NAVIGATION_CLICK_EVENT = "navigation_click"

// Lays out the landing page's main content: the scrollable area with its drag offset and size
// tracking, and the bottom button.
@Composable
private fun Content(
    showFinancingPfSection: Boolean,
    onStartDealButtonClicked: () -> Unit,
    onAlreadyADealerButtonClicked: () -> Unit,
    onStartDealBottomButtonClicked: () -> Unit,
    onCardClicked: (LandingPagePlanActionSheetItem) -> Unit,
) {
    // The same top gap is applied to the background Box and to MainSection. Converted to pixels,
    // it is also part of the white panel's resting offset.
    val paddingTop = 80.dp
    val context = LocalContext.current
    // Pixel value of paddingTop for this device. For example, 80dp at density 2.0 gives 160f. This
    // is the amount added to the hero height to find where the white panel rests.
    val paddingTopPx = context.convertDpToPx(paddingTop.value)
    val localDensity = LocalDensity.current
    // Switched only in onPostScroll. It drives the AnimatedVisibility at the bottom of this
    // layout.
    var showFixedButton by remember { mutableStateOf(false) }
    // Measured height of MainSection in pixels, without its top padding. It stays 0 until the
    // first onSizeChanged call.
    var orangeColumnHeightPx by remember { mutableStateOf(0f) }
    var whiteColumnHeightPx by remember { mutableStateOf(0f) }
    // On the first composition the hero has not been measured, so this starts at just
    // paddingTopPx. The onSizeChanged callback on MainSection moves it to the real resting
    // position.
    var offsetY by remember { mutableStateOf(orangeColumnHeightPx + paddingTopPx) } // O offset vertical da coluna branca

    // Each drag delta, in pixels, moves the panel by exactly that amount. The upper limit on
    // offsetY is applied in onPreScroll, which drags do not pass through.
    val draggableState = rememberDraggableState { delta ->
        offsetY += delta
    }
    val scrollState = rememberScrollState()

    // Created once, with no keys. It reads and writes the state-backed vars above through their
    // delegates, so it sees their current values. paddingTopPx, by contrast, is captured as it was
    // at first composition.
    val screenBody =
        remember {
            object : NestedScrollConnection {
                /**
                 * Runs before the inner verticalScroll sees a delta. While the panel is still
                 * partly down, it moves the panel instead of scrolling the content. The Offset it
                 * returns is what the child may no longer use.
                 */
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Keeps the panel from going below its resting position. For example, with a
                    // hero of 800 px and paddingTopPx of 160, the limit is 960. At offsetY 950
                    // with a delta of +30, the sum 980 exceeds the limit, so the offset is pinned
                    // to 960 and the whole delta is consumed.
                    if (offsetY + available.y > orangeColumnHeightPx + paddingTopPx) {
                        offsetY = orangeColumnHeightPx + paddingTopPx
                        return Offset(0f, available.y)
                    }

                    // The first case is a downward delta while the panel is above 0. The second is
                    // an upward delta while the panel's top is still below 0. Example: offsetY 500
                    // and delta −40 give 460, which is above 0, so the panel moves up and the
                    // content does not scroll. At offsetY 20 with −40, the sum is −20, so neither
                    // case matches.
                    if ((offsetY + available.y < 0f && available.y > 0f) ||
                        (offsetY + available.y > 0f && available.y < 0f)
                    ) {
                        // The delta is applied in full and reported as consumed, so the content
                        // scroll position stays put while the panel moves.
                        offsetY += available.y
                        return Offset(0f, available.y)
                    }

                    // Nothing is consumed, so the inner verticalScroll receives the whole delta
                    // and scrolls its content.
                    return Offset.Zero
                }

                /**
                 * Runs after the inner scroll has taken what it could. Any leftover delta may move
                 * the panel, and the fixed-button visibility is recomputed here after every
                 * scroll.
                 */
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // True while at least one pixel of content is left to scroll. For example,
                    // with maxValue 1200, a value of 1199 passes (1200 ≤ 1200) and the leftover
                    // moves the panel. At 1200 it fails, so the leftover delta at the bottom end
                    // leaves the panel where it is.
                    if (scrollState.value + 1 <= scrollState.maxValue) {
                        offsetY += available.y
                    }

                    // The button shows once the panel's top reaches the hero's midpoint. For
                    // example, with a hero of 800 px, it appears when offsetY is 400 or less and
                    // hides again above that.
                    showFixedButton = offsetY <= orangeColumnHeightPx / 2
                    // The whole leftover y is reported as consumed, so this connection passes none
                    // of it further up.
                    return Offset(0f, available.y)
                }
            }
        }

    // Children of a Box are drawn in order, later ones on top. So the brand background comes
    // first, then the hero, then the white panel, which can cover the hero, and last the fixed
    // button above everything.
    Box(modifier = Modifier.fillMaxSize()) {
        // Fills everything below the top gap with the brand color, so the area around the hero and
        // behind the panel's rounded corners shows that color.
        Box(
            modifier =
                Modifier
                    .padding(top = paddingTop)
                    .background(Theme.design.colors.background.idsColorBgBrandPrimary)
                    .fillMaxSize(),
        )

        // Because onSizeChanged comes after padding in the chain, it reports the hero's inner
        // height, which excludes the 80dp gap. Adding paddingTopPx back therefore places the
        // panel's top right under the hero.
        MainSection(
            modifier =
                Modifier
                    .padding(top = paddingTop)
                    .onSizeChanged {
                        with(localDensity) {
                            orangeColumnHeightPx = it.height.toFloat()
                            // Every size change of the hero snaps the panel back to its resting
                            // spot, discarding any drag or scroll offset it had.
                            offsetY = orangeColumnHeightPx + paddingTopPx
                        }
                    },
            onAlreadyADealerButtonClicked = onAlreadyADealerButtonClicked,
            onStartDealButtonClicked = onStartDealButtonClicked,
        )

        // offset comes before draggable and nestedScroll, so the touch area and the scroll
        // handling move with the panel as offsetY changes. roundToInt turns, for example, 459.6
        // into 460.
        Box(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .offset { IntOffset(0, offsetY.roundToInt()) }
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                    )
                    .nestedScroll(
                        screenBody,
                    ),
        ) {
            // The verticalScroll sits inside the Box that carries screenBody. Each of its scroll
            // deltas therefore passes through onPreScroll first, and whatever is left goes to
            // onPostScroll.
            MoreDetailsSection(
                showFinancingPfSection = showFinancingPfSection,
                modifier =
                    Modifier
                        .verticalScroll(scrollState)
                        .onSizeChanged {
                            // Records the panel's measured height whenever it changes.
                            with(localDensity) {
                                whiteColumnHeightPx = it.height.toFloat()
                            }
                        },
                onCardClicked = { onCardClicked(it) },
            )
        }

        // The lambdas return the button's full height, so it slides in from just below the screen
        // edge and slides out the same way. For example, a 64 px tall button starts 64 px lower
        // than its final place.
        AnimatedVisibility(
            visible = showFixedButton,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            // Tapping goes to onStartDealBottomButtonClicked, which in LandingPageScreen sends the
            // bottom-button bundle before the view model event, keeping it separate from the hero
            // button's analytics.
            IdsFixedButton(
                type =
                    IdsFixedButtonStyleType.DefaultPrimary(
                        button =
                            CreateIdsMainButton(
                                title = stringResource(id = R.string.landing_page_hero_button_start),
                                stateType = IdsMainButtonStateType.ENABLED,
                                false,
                                onClick = { onStartDealBottomButtonClicked() },
                            ),
                    ),
                backgroundFilled = true,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * For COMPLEX_UNIT_DIP, applyDimension multiplies the value by the display density. For example,
 * 80f at density 2.625 gives 210f.
 */
fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    )

// Main section of the landing page: the headline, description and the
// two action buttons.

@Composable
private fun MainSection(
    modifier: Modifier = Modifier,
    onAlreadyADealerButtonClicked: () -> Unit,
    onStartDealButtonClicked: () -> Unit,
) {
    // background is applied before padding, so the brand color also fills the 24dp sides and top
    // and the 56dp bottom margin. That bottom margin is part of the height reported to
    // onSizeChanged in Content.
    Column(
        modifier = modifier
            .background(Theme.design.colors.background.idsColorBgBrandPrimary)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 56.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height is fixed at 96dp, and FillHeight scales the drawable to that height while
        // keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.feedback_positivos_anuncio_cadastrado_small),
            contentDescription = stringResource(R.string.landing_page_feedback_positivo),
            modifier = Modifier.height(96.dp),
            contentScale = ContentScale.FillHeight,
        )

        IdsTextInsight(
            text = stringResource(R.string.landing_page_hero_title),
            style = IdsTextInsightStyle.OnDark,
            font = IdsTextInsightFont.BOLD,
            modifier = Modifier.padding(top = 24.dp),
        )

        IdsTextBody(
            text = stringResource(R.string.landing_page_hero_description),
            style = IdsTextBodyStyle.Body1OnDark,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = 16.dp),
        )

        // Only forwards the tap. The analytics bundle and the view model event are added by the
        // lambda built in LandingPageScreen.
        IdsMainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            title = stringResource(R.string.landing_page_hero_button_start),
            type = IdsMainButtonStyleType.OnDarkPrimary,
            state = IdsMainButtonStateType.ENABLED,
            onClick = {
                onStartDealButtonClicked()
            },
        )

        // Secondary style. It forwards to the already-a-dealer path, which sends its own bundle
        // and AlreadyADealButtonClicked.
        IdsMainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            title = stringResource(R.string.landing_page_hero_button_already_a_deal),
            type = IdsMainButtonStyleType.OnDarkSecondary,
            state = IdsMainButtonStateType.ENABLED,
            onClick = {
                onAlreadyADealerButtonClicked()
            },
        )
    }
}

// Sheet content with the benefits, the optional financing section, the plan cards
// and the steps to announce.
@Composable
private fun MoreDetailsSection(
    showFinancingPfSection: Boolean,
    modifier: Modifier = Modifier,
    onCardClicked: (LandingPagePlanActionSheetItem) -> Unit,
) {
    // The white background with a shape rounds only the two top corners, so the panel reads as a
    // sheet over the brand-colored hero.
    Column(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            )
            .fillMaxWidth(),
    ) {
        // Used as a drag handle rather than a separator: a 42×4dp grey pill, centred, with 8dp
        // above and below.
        Divider(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(width = 42.dp, height = 4.dp)
                .background(
                    color = Color.Gray,
                    shape = RoundedCornerShape(10.dp)
                )
                .align(Alignment.CenterHorizontally),
        )
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 24.dp)
        ) {
            // Three benefit blocks share one layout: image, 16dp gap, title, 8dp gap, description.
            // The first two also end with a 24dp gap, a soft divider and another 24dp gap.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_melrevia_reasons_to_announce),
                    type = IdsTextSectionType.SECTION_1
                )
                Column(
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    Column(
                        modifier = Modifier
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.landing_page_moeda),
                            contentDescription = stringResource(id = R.string.landing_page_moeda),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(modifier = Modifier.height(height = 16.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_0),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 8.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_0_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                        IdsDivider(
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(
                                IdsDividerNeutralOpacityType.SOFT
                            )
                        )
                        Spacer(
                            modifier = Modifier
                                .height(24.dp)
                                .fillMaxWidth()
                        )
                    }
                    Column(
                        modifier = Modifier
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.landing_page_prancheta),
                            contentDescription = stringResource(id = R.string.landing_page_prancheta),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_1),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 8.dp).fillMaxWidth())
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_1_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                        IdsDivider(
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(
                                IdsDividerNeutralOpacityType.SOFT
                            )
                        )
                        Spacer(
                            modifier = Modifier
                                .height(24.dp)
                                .fillMaxWidth()
                        )
                    }
                    Column(
                        modifier = Modifier,
                    ) {
                        // The third block shows its image through IdsBrandAvatar at LARGE size,
                        // unlike the first two, which use a plain Image.
                        IdsBrandAvatar(
                            type = IdsBrandAvatarType.IdsBrandAvatarOriginal(
                                image = painterResource(id = R.drawable.landing_page_rating_estrelas)
                            ),
                            size = IdsBrandAvatarSizeType.LARGE
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_2),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR
                        )
                        Spacer(
                            modifier = Modifier
                                .height(8.dp)
                                .fillMaxWidth()
                        )
                        IdsTextBody(
                            text = stringResource(id = R.string.landing_page_melrevia_dealer_benefits_2_desc),
                            style = IdsTextBodyStyle.Body2Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR
                        )
                    }
                }
            }
            // Comes from the view model's state through the derived value in LandingPageScreen.
            // When it is false, the financing block and its leading 56dp gap are both left out.
            if (showFinancingPfSection) {
                Spacer(modifier = Modifier.height(height = 56.dp).fillMaxWidth())
                // In a Box, the Image is drawn after the Column and therefore on top, aligned to
                // the Box's top. The Column starts 56dp lower, so the image overlaps its upper
                // edge. The 100dp spacer pushes the section text below that overlap.
                Box(
                    modifier = Modifier,
                ) {
                    Column(
                        modifier = Modifier
                            .padding(top = 56.dp)
                            .background(Theme.design.colors.background.idsColorBgVariant01),
                    ) {
                        Spacer(modifier = Modifier.height(height = 100.dp).fillMaxWidth())
                        Column(
                            modifier = Modifier.padding(horizontal = 24.dp)
                        ) {
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_section_title),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextBody(
                                text = stringResource(id = R.string.landing_page_finance_section_description),
                                style = IdsTextBodyStyle.Body2Default,
                                type = IdsTextBodyType.VARIANT,
                                font = IdsTextBodyFont.REGULAR
                            )
                            Spacer(modifier = Modifier.height(height = 56.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_itau_carousel),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 26.dp).fillMaxWidth())
                            // Items come from getItauFinanceCarouselItems, in list order.
                            Carousel(items = getItauFinanceCarouselItems())
                            Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                            IdsTextSection(
                                style = IdsTextSectionStyle.Default,
                                text = stringResource(id = R.string.landing_page_finance_multibank_carousel),
                                type = IdsTextSectionType.SECTION_1
                            )
                            Spacer(modifier = Modifier.height(height = 26.dp).fillMaxWidth())
                            // Items come from getMultiBankFinanceCarouselItems, in list order.
                            Carousel(items = getMultiBankFinanceCarouselItems())
                            Spacer(modifier = Modifier.height(height = 40.dp).fillMaxWidth())
                        }
                    }
                    // Padded 24dp on each side, stretched to that width with FillWidth, and then
                    // clipped to 10dp rounded corners.
                    Image(
                        painter = painterResource(R.drawable.landing_page_finance),
                        contentDescription = stringResource(R.string.landing_page_prancheta),
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
            )
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_plan_models),
                    type = IdsTextSectionType.SECTION_1
                )
                // Each tap reaches onCardClicked in LandingPageScreen. That stores the item in
                // sheetItem and opens the cards sheet, whose text then follows getSheetTitle and
                // getSheetContent.
                Column(
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    // Each card passes its own plan value and reports a different
                    // LandingPagePlanActionSheetItem through the single onCardClicked callback.
                    // Reordering the calls changes the on-screen order but not which item each
                    // card sends.
                    CardPlan(
                        image = painterResource(R.drawable.landing_page_consortium_auto_base__consorcio_auto_outline),
                        planName = stringResource(R.string.landing_page_plan_name_till_sell),
                        planValue = 180f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_ATE_VENDER) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    // This card and the 30-day card share the same drawable; only the text, value
                    // and sheet item differ.
                    CardPlan(
                        image = painterResource(R.drawable.landing_page_insurance_auto_base_seguro_auto_outline),
                        planName = stringResource(R.string.landing_page_plan_name_60_days),
                        planValue = 85f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_60_DIAS) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    CardPlan(
                        image = painterResource(R.drawable.landing_page_insurance_auto_base_seguro_auto_outline),
                        planName = stringResource(R.string.landing_page_plan_name_30_days),
                        planValue = 50f,
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.PLANO_30_DIAS) },
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                    // The benefit card takes only a click handler. Its item is the one that gets
                    // its title in the sheet header rather than inside the sheet body.
                    CardItauBenefits(
                        onClick = { onCardClicked(LandingPagePlanActionSheetItem.BENEFICIO_ITAU) },
                    )
                }
            }
            Spacer(modifier = Modifier.height(56.dp).fillMaxWidth())
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
            ) {
                IdsTextSection(
                    style = IdsTextSectionStyle.Default,
                    text = stringResource(id = R.string.landing_page_how_to_announce),
                    type = IdsTextSectionType.SECTION_1
                )
                Spacer(modifier = Modifier.height(height = 24.dp).fillMaxWidth())
                Column(
                    modifier = Modifier
                ) {
                    // The three steps appear in call order. Their images and texts are paired by
                    // the numeric suffix in the resource names.
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_checkbox_checked_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_1)
                    )
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_vehicle_purchase_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_2)
                    )
                    // Only the last step passes hasDivider = false; the first two use the ListView
                    // default.
                    ListView(
                        image = painterResource(id = R.drawable.landing_page_heart_base),
                        text = stringResource(id = R.string.landing_page_how_to_announce_description_3),
                        hasDivider = false
                    )
                }
                Spacer(modifier = Modifier.height(height = 120.dp).fillMaxWidth())
            }
        }
    }
}

/**
 * This when is an expression over the enum and has no else branch. Adding a
 * LandingPagePlanActionSheetItem constant therefore fails to compile until a branch is added here.
 * It supplies the title, which goes either in the sheet header or inside the sheet body.
 */
@Composable
private fun getSheetTitle(actionSheetItem: LandingPagePlanActionSheetItem): String =
        when(actionSheetItem){
            LandingPagePlanActionSheetItem.PLANO_ATE_VENDER -> stringResource(id = R.string.landing_page_plan_title_till_sell)
            LandingPagePlanActionSheetItem.PLANO_60_DIAS -> stringResource(id = R.string.landing_page_plan_title_60_days)
            LandingPagePlanActionSheetItem.PLANO_30_DIAS -> stringResource(id = R.string.landing_page_plan_title_30_days)
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> stringResource(id = R.string.landing_page_info_title_itau_benefit)
        }

/**
 * This is the sheet body for every item. It is exhaustive in the same way as getSheetTitle, so the
 * two need new branches together.
 */
@Composable
private fun getSheetContent(actionSheetItem: LandingPagePlanActionSheetItem): String =
        when(actionSheetItem){
            LandingPagePlanActionSheetItem.PLANO_ATE_VENDER -> stringResource(id = R.string.landing_page_plan_info_till_sell)
            LandingPagePlanActionSheetItem.PLANO_60_DIAS -> stringResource(id = R.string.landing_page_plan_info_60_days)
            LandingPagePlanActionSheetItem.PLANO_30_DIAS -> stringResource(id = R.string.landing_page_plan_info_30_days)
            LandingPagePlanActionSheetItem.BENEFICIO_ITAU -> stringResource(id = R.string.landing_page_info_itau_benefit)
        }

@Composable
private fun getItauFinanceCarouselItems() = listOf(
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_1_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(id = R.string.landing_page_finance_itau_1_bold)),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_1)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_itau_2_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = emptyList(),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_2)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_3_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(
                                stringResource(id = R.string.landing_page_finance_itau_3_bold_1),
                                stringResource(id = R.string.landing_page_finance_itau_3_bold_2)
                        ),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_3)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_4_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(id = R.string.landing_page_finance_itau_4_bold)),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_4)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_5_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(id = R.string.landing_page_finance_itau_5_bold)),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_5)
                )
        ),
        CarouselItem(
                title = stringResource(id = R.string.landing_page_finance_itau_6_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(id = R.string.landing_page_finance_itau_6_bold)),
                        originalText = stringResource(id = R.string.landing_page_finance_itau_6)
                )
        ),
)

/**
 * Built the same way as the first carousel's list. The exception is the third entry, where the
 * bolded text is passed into getAnnotatedTextWithLink. That attaches a fixed web address to the
 * substring taken from the hyperlink string resource.
 */
@Composable
private fun getMultiBankFinanceCarouselItems() = listOf(
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_1_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(R.string.landing_page_finance_multibank_1_bold)),
                        originalText = stringResource(R.string.landing_page_finance_multibank_1)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_2_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(R.string.landing_page_finance_multibank_2_bold)),
                        originalText = stringResource(R.string.landing_page_finance_multibank_2)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_3_title),
                descriptionWithColorAndBoldText =
                getAnnotatedTextWithLink(
                        linkedText = stringResource(R.string.landing_page_finance_multibank_3_hiperlink),
                        originalText = getAnnotatedTextWithPartsInBold(
                                boldTexts = listOf(
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_1),
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_2),
                                        stringResource(R.string.landing_page_finance_multibank_3_bold_3)
                                ),
                                originalText = stringResource(R.string.landing_page_finance_multibank_3)
                        ),
                        link = "https://www.daycoval.com.br/"
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_4_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(
                                stringResource(R.string.landing_page_finance_multibank_4_bold_1),
                                stringResource(R.string.landing_page_finance_multibank_4_bold_2)
                        ),
                        originalText = stringResource(R.string.landing_page_finance_multibank_4)
                )
        ),
        CarouselItem(
                title = stringResource(R.string.landing_page_finance_multibank_5_title),
                descriptionWithColorAndBoldText = getAnnotatedTextWithPartsInBold(
                        boldTexts = listOf(stringResource(R.string.landing_page_finance_multibank_5_bold)),
                        originalText = stringResource(R.string.landing_page_finance_multibank_5)
                )
        )
)

/**
 * Renders only the financing image, clipped to 3dp corners. It does not compose LandingPageScreen,
 * which needs a NavController and a view model from Koin.
 */
@Preview
@Composable
fun PreviewLP() {
    val defaultCornerRadius = 3.dp

    Image(
            painter = painterResource(R.drawable.landing_page_finance),
            contentDescription = stringResource(id = R.string.landing_page_prancheta),
            modifier = Modifier
                    .clip(RoundedCornerShape(defaultCornerRadius)),
            contentScale = ContentScale.FillHeight
    )
}

/**
 * Context.convertDpToPx(Float) compiles to a JVM method with this same signature. Renaming this
 * one for the JVM lets both exist in one file. It multiplies by density directly and gives the
 * same result as applyDimension for dp.
 */
@JvmName("convertDpToPxOf")
fun convertDpToPx(context: Context, dp: Float) = dp * context.resources.displayMetrics.density
