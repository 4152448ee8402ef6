package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.IdsFixedButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import kotlin.math.roundToInt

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
    // The top gap is 80dp. Offsets are set in pixels, so it is also converted to pixels on the
    // next line.
    val paddingTop = 80.dp
    val context = LocalContext.current
    val paddingTopPx = context.convertDpToPx(paddingTop.value)
    val localDensity = LocalDensity.current
    var showFixedButton by remember { mutableStateOf(false) }
    var orangeColumnHeightPx by remember { mutableStateOf(0f) }
    var whiteColumnHeightPx by remember { mutableStateOf(0f) }
    // This starts at paddingTopPx because orangeColumnHeightPx is still 0. It moves to the resting
    // position once the main section is first measured.
    var offsetY by remember { mutableStateOf(orangeColumnHeightPx + paddingTopPx) } // O offset vertical da coluna branca

    // A direct drag on the white panel moves it freely. Limits are applied only in the
    // nested-scroll callbacks below.
    val draggableState = rememberDraggableState { delta ->
        offsetY += delta
    }
    val scrollState = rememberScrollState()

    val screenBody =
        remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // The panel can never sit lower than its resting position, just below the
                    // orange section. Reporting the whole delta as consumed keeps the inner list
                    // from scrolling at that moment.
                    if (offsetY + available.y > orangeColumnHeightPx + paddingTopPx) {
                        offsetY = orangeColumnHeightPx + paddingTopPx
                        return Offset(0f, available.y)
                    }

                    // If the panel is above the top edge and the gesture pulls down, or below it
                    // and the gesture pushes up, the panel moves first. All of the delta is taken,
                    // so the inner list stays still until the panel crosses zero.
                    if ((offsetY + available.y < 0f && available.y > 0f) ||
                        (offsetY + available.y > 0f && available.y < 0f)
                    ) {
                        offsetY += available.y
                        return Offset(0f, available.y)
                    }

                    // Nothing is consumed here, so the inner verticalScroll gets the full delta.
                    return Offset.Zero
                }

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Whatever the inner list did not use moves the panel, but only while the list
                    // still has at least one pixel left to scroll.
                    if (scrollState.value + 1 <= scrollState.maxValue) {
                        offsetY += available.y
                    }

                    // The fixed button appears once the panel's top reaches half the orange height
                    // or higher. For example, with an orange section of 1000px it shows when
                    // offsetY is 500px or less.
                    showFixedButton = offsetY <= orangeColumnHeightPx / 2
                    // The remaining delta is reported as consumed, so no outer scroll container
                    // receives it.
                    return Offset(0f, available.y)
                }
            }
        }

    Box(modifier = Modifier.fillMaxSize()) {
        // The orange backdrop fills the screen below the top gap, behind the main section.
        Box(
            modifier =
                Modifier
                    .padding(top = paddingTop)
                    .background(Theme.design.colors.background.idsColorBgBrandPrimary)
                    .fillMaxSize(),
        )

        MainSection(
            modifier =
                Modifier
                    .padding(top = paddingTop)
                    .onSizeChanged {
                        with(localDensity) {
                            orangeColumnHeightPx = it.height.toFloat()
                            // Every size change of the main section resets the panel to its
                            // resting position and drops any drag. For example, 80dp at density
                            // 2.75 is 220px, so an orange height of 1200px gives an offsetY of
                            // 1420.
                            offsetY = orangeColumnHeightPx + paddingTopPx
                        }
                    },
            onAlreadyADealerButtonClicked = onAlreadyADealerButtonClicked,
            onStartDealButtonClicked = onStartDealButtonClicked,
        )

        // The panel is declared after MainSection, so it draws on top of it and can slide over it.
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
            // The inner scroll state feeds the onPostScroll check on whether the list can still
            // scroll.
            MoreDetailsSection(
                showFinancingPfSection = showFinancingPfSection,
                modifier =
                    Modifier
                        .verticalScroll(scrollState)
                        .onSizeChanged {
                            with(localDensity) {
                                whiteColumnHeightPx = it.height.toFloat()
                            }
                        },
                onCardClicked = { onCardClicked(it) },
            )
        }

        // The button slides in from below by its own full height and slides out the same way.
        AnimatedVisibility(
            visible = showFixedButton,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            IdsFixedButton(
                idsFixedButtonStyleType =
                    IdsFixedButtonStyleType.DefaultPrimary(
                        buttonData =
                            CreateIdsMainButton(
                                title = stringResource(id = R.string.landing_page_hero_button_start),
                                buttonState = IdsMainButtonStateType.ENABLED,
                                false,
                                onButtonClick = { onStartDealBottomButtonClicked() },
                            ),
                    ),
                visible = true,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun MainSection(
    modifier: Modifier = Modifier,
    onAlreadyADealerButtonClicked: () -> Unit,
    onStartDealButtonClicked: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation

    LazyColumn(
        modifier = modifier,
    ) {
        item {
            // Portrait and landscape each get their own layout for the same two actions.
            if (orientation == ORIENTATION_PORTRAIT) {
                PortraitMainSectionComponent(
                    onStartDealButtonClicked = onStartDealButtonClicked,
                    onAlreadyADealerButtonClicked = onAlreadyADealerButtonClicked,
                )
            } else {
                LandscapeMainSectionComponent(
                    onStartDealButtonClicked = onStartDealButtonClicked,
                    onAlreadyADealerButtonClicked = onAlreadyADealerButtonClicked,
                )
            }
        }
    }
}

@Composable
private fun MoreDetailsSection(
    showFinancingPfSection: Boolean,
    modifier: Modifier = Modifier,
    onCardClicked: (LandingPagePlanActionSheetItem) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        item {
            AdvantagesCarouselComponent(showFinancingPfSection)
        }

        item {
            PlansCarouselComponent(
                onCardClicked = onCardClicked,
            )
        }

        item {
            ShareOnInstagramCarouselComponent(
                listOf(
                    SharesOnInstagramData(
                        id = 1,
                        title = R.string.landing_page_instagram_share_1,
                        image = R.drawable.landing_page_share_1,
                    ),
                    SharesOnInstagramData(
                        id = 2,
                        title = R.string.landing_page_instagram_share_2,
                        image = R.drawable.landing_page_share_2,
                    ),
                    SharesOnInstagramData(
                        id = 2,
                        title = R.string.landing_page_instagram_share_3,
                        image = R.drawable.landing_page_share_3,
                    ),
                ),
            ) { onShowProfileClicked() }
        }

        item {
            BannerComponent {
                onBannerClicked()
            }
        }

        item {
            ReviewsCarouselComponent(
                listOf(
                    ReviewData(
                        id = 1,
                        stars = 5.0,
                        customerName = R.string.landing_page_review_user_1_name,
                        comment = R.string.landing_page_review_comment_1,
                        visibility = true,
                    ),
                    ReviewData(
                        id = 2,
                        stars = 4.5,
                        customerName = R.string.landing_page_review_user_2_name,
                        comment = R.string.landing_page_review_comment_2,
                        visibility = true,
                    ),
                    ReviewData(
                        id = 3,
                        stars = 3.8,
                        customerName = R.string.landing_page_review_user_3_name,
                        comment = R.string.landing_page_review_comment_3,
                        visibility = false,
                    ),
                ),
            )
        }

        item {
            QuestionsComponent(
                onRequestBeADealerStoreClicked = {},
            )
        }

        item {
            ContactExpertComponent(onContactExpertClicked = {})
        }
    }
}

/**
 * This converts dp to pixels with the display density. For example, 80dp at density 3.0 gives
 * 240px.
 */
fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    )
