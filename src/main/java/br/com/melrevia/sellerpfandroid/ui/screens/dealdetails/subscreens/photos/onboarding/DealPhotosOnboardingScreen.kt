/*
 * Shows a four-page carousel of photo tips, each page a subtitle, title and image, with previous
 * and next buttons and a close icon, and reports each navigation click as an analytics event
 * through the caller's callback. DealPhotosOnboardingScreen owns the pager state and the click
 * logic, and DealPhotosOnboardingScreenContent only lays out the header bar, pager and dot
 * indicator. Both share one PagerState, so its current page drives the next-button label, each
 * event's location and the indicator. The screen is left through navController.navigateUp, from
 * the close icon or from the next button on the last page.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.onboarding

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.pagination.IdsDotIndicator
import br.com.melrevia.ids.ui.component.molecules.pagination.style.IdsDotIndicatorStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Builds the page list and the next-button label on every recomposition, and turns button taps
 * into pager scrolls, analytics events or navigation.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DealPhotosOnboardingScreen(
    navController: NavController,
    sendFirebaseEvent: (eventName: String, eventBundle: Bundle) -> Unit
) {
    // The click handlers run animateScrollToPage, a suspend function, so they need a scope; this
    // one is tied to the composition, and its jobs are cancelled when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The pager opens on its first page; its page count is the size of screenStates, handed to
    // HorizontalPager as count.
    val pagerState = rememberPagerState()
    // List order is page order: the first entry is page 0. stringResource needs a composable
    // context, which is why the list is built here rather than outside this function.
    val screenStates = listOf(
        DealPhotosOnboardingScreenState(
            title = stringResource(R.string.deal_detail_photos_onboarding_screen_title_1),
            subtitle = stringResource(R.string.deal_detail_photos_onboarding_screen_subtitle_1),
            imageResourceId = R.drawable.photos_onboarding_image1
        ),
        DealPhotosOnboardingScreenState(
            title = stringResource(R.string.deal_detail_photos_onboarding_screen_title_2),
            subtitle = stringResource(R.string.deal_detail_photos_onboarding_screen_subtitle_2),
            imageResourceId = R.drawable.photos_onboarding_image2
        ),
        DealPhotosOnboardingScreenState(
            title = stringResource(R.string.deal_detail_photos_onboarding_screen_title_3),
            subtitle = stringResource(R.string.deal_detail_photos_onboarding_screen_subtitle_3),
            imageResourceId = R.drawable.photos_onboarding_image3
        ),
        DealPhotosOnboardingScreenState(
            title = stringResource(R.string.deal_detail_photos_onboarding_screen_title_4),
            subtitle = stringResource(R.string.deal_detail_photos_onboarding_screen_subtitle_4),
            imageResourceId = R.drawable.photos_onboarding_image4
        )
    )
    // With four pages, page 2 gives 2 < 3, so the next button scrolls; page 3 gives 3 < 3, false,
    // so it closes instead.
    val canGoNext = pagerState.currentPage < pagerState.pageCount - 1
    // On the last page the button shows the closing label instead of the usual next label.
    val nextButtonText = if (!canGoNext)
        stringResource(R.string.deal_detail_photos_onboarding_button_next_last) else
        stringResource(R.string.deal_detail_photos_onboarding_button_next)

    DealPhotosOnboardingScreenContent(
        state = pagerState,
        pages = screenStates,
        nextButtonText = nextButtonText,
        onNextButtonClick = {
            coroutineScope.launch {
                // canGoNext is the value captured when this lambda was built, at the last
                // recomposition. On the last page a close-tips event is sent with that page as its
                // location, and then return@launch skips the scroll below.
                if (!canGoNext) {
                    sendFirebaseEvent.invoke(
                        "navigation_click",
                        PhotoEventsBundle.createBundlePhotoTipsEvent(
                            keyText = "fechar dicas",
                            keySection = "dicas para as fotos",
                            location = "dicas-${pagerState.currentPage}"
                        )
                    )
                    navController.navigateUp()
                    return@launch
                }
                // animateScrollToPage suspends until the animation ends, so the event after it
                // reports the page just reached: tapping next on page 0 logs "dicas-1".
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                sendFirebaseEvent.invoke(
                    "navigation_click",
                    PhotoEventsBundle.createBundlePhotoTipsEvent(
                        keyText = "próximo",
                        keySection = "dicas para as fotos",
                        location = "dicas-${pagerState.currentPage}"
                    )
                )
            }
        },
        onPreviousButtonClick = {
            coroutineScope.launch {
                // On page 0 the previous button does nothing and sends no event.
                if (pagerState.currentPage > 0) {
                    // Unlike next, this event is sent before scrolling, so it reports the page
                    // being left: tapping previous on page 2 logs "dicas-2" and then moves to page
                    // 1.
                    sendFirebaseEvent.invoke(
                        "navigation_click",
                        PhotoEventsBundle.createBundlePhotoTipsEvent(
                            keyText = "voltar",
                            keySection = "dicas para as fotos",
                            location = "dicas-${pagerState.currentPage}"
                        )
                    )
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            }
        },
        onBackButtonClicked = {
            navController.navigateUp()
        },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Stateless layout: all page changes and navigation come from the callbacks and the shared
 * PagerState passed in by the caller.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun DealPhotosOnboardingScreenContent(
    state: PagerState,
    pages: List<DealPhotosOnboardingScreenState>,
    nextButtonText: String,
    onNextButtonClick: () -> Unit,
    onPreviousButtonClick: () -> Unit,
    onBackButtonClicked: () -> Unit,
    sendFirebaseEvent: (eventName: String, eventBundle: Bundle) -> Unit
) {
    // Index of the page last composed by the pager
    var pageIndexLate = 0

    // The start back icon is disabled with an empty handler, so the close icon is the only way out
    // from the header. It logs a "fechar" event with the current page and then calls
    // onBackButtonClicked. In the fixed button pair, secondButton is previous and firstButton is
    // next.
    IdsHeaderNavigationBar(
        background = Theme.design.colors.action.secondary.idsColorActionSecondaryBase,
        style = IdsHeaderNavigationBarStyleType.OnDark,
        type = IdsHeaderNavigationBarType.NoTitle,
        iconStart = CreateIdsIconBack(
            IdsIconButtonStateType.DISABLED, onClick = {}
        ),
        iconFirst = CreateIdsIcon(
            icon = "\ue956",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseEvent.invoke(
                    "navigation_click",
                    PhotoEventsBundle.createBundlePhotoTipsEvent(
                        keyText = "fechar",
                        keySection = "dicas para as fotos",
                        location = "dicas-${state.currentPage}"
                    )
                )
                onBackButtonClicked()
            }
        ),
        idsFixedButton = CreateIdsFixedButton(
            type = IdsFixedButtonStyleType.OnDarkSided(
                secondButton = CreateIdsButton(
                    title = stringResource(R.string.deal_detail_photos_onboarding_button_previous),
                    state = IdsMainButtonStateType.ENABLED,
                    onClick = { onPreviousButtonClick.invoke() }
                ),
                firstButton = CreateIdsButton(
                    title = nextButtonText,
                    state = IdsMainButtonStateType.ENABLED,
                    onClick = { onNextButtonClick.invoke() }
                )
            ),
            false
        )
    ) {
        // item and fillParentMaxSize come from the lazy list scope the header bar provides, so all
        // the content is one lazy item sized to the list's viewport.
        item {
            Column(
                modifier = Modifier
                    .fillParentMaxSize()
                    .background(Theme.design.colors.action.secondary.idsColorActionSecondaryBase),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Page count is pages.size, and the lambda is called with each page index it
                // composes. That index selects the entry in pages for the texts and image below.
                HorizontalPager(
                    count = pages.size,
                    state = state,
                    verticalAlignment = Alignment.Top
                ) { pageIndex ->
                    pageIndexLate = pageIndex
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(Theme.design.layout.padding.idsLayoutPaddingSm.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The subtitle is drawn first, above the title, in the overline style.
                            IdsTextTitle(
                                modifier = Modifier.padding(bottom = 8.dp),
                                text = pages[pageIndex].subtitle,
                                style = IdsTextTitleStyle.OnDark,
                                stateType = IdsTextTitleStateType.OVERLINE
                            )
                            IdsTextTitle(
                                text = pages[pageIndex].title,
                                style = IdsTextTitleStyle.OnDark,
                                stateType = IdsTextTitleStateType.VARIANT
                            )
                        }
                        // The image spans the full width and its height follows from FillWidth
                        // scaling. It has no content description.
                        Image(
                            modifier = Modifier.fillMaxWidth(),
                            painter = painterResource(id = pages[pageIndex].imageResourceId),
                            contentDescription = null,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                // The indicator reads the same PagerState, so its dots follow the pager as it is
                // swiped or scrolled by the buttons. weight(1f) gives it the Column's remaining
                // vertical space.
                IdsDotIndicator(
                    pagerState = state,
                    style = IdsDotIndicatorStyle.OnDark,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
