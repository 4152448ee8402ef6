/*
 * Draws a paging control for an accompanist PagerState: a back button, a row with one dot per
 * page, and a forward button. Page count and current page are read from the pager state, and the
 * buttons change page through scrollToPage in a coroutine. The style value sets the button type
 * and both dot colors through three helpers, each a when over the two styles.
 */
package br.com.melrevia.ids.ui.component.molecules.pagination

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.pagination.style.IdsDotIndicatorStyle
import br.com.melrevia.ids.ui.theme.Theme

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun IdsDotIndicator(
    pagerState: PagerState,
    style: IdsDotIndicatorStyle,
    modifier: Modifier,
) {
    // These are read again on each recomposition, so dots and button states follow the pager's
    // current page.
    val numberOfPages: Int = pagerState.pageCount
    val selectedPage: Int = pagerState.currentPage
    // The scope is tied to this composable, so a pending page change is cancelled if the indicator
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier.padding(
            start = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp,
            end = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp,
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button moves one page down and is disabled on page 0; with zero pages it is
        // disabled too, since 0 > 0 is false.
        IdsIconButton(
            iconCode = "\ue9b1",
            type = getIdsIconButtonType(style),
            size = IdsIconButtonSizeType.SMALL,
            state =
                if (pagerState.currentPage > 0) IdsIconButtonStateType.ENABLED else IdsIconButtonStateType.DISABLED,
            onClick = {
                coroutineScope.launch {
                    // The page is checked again inside the coroutine because it may have changed
                    // between composition and the click.
                    if (pagerState.currentPage > 0) {
                        // scrollToPage jumps straight to the page rather than animating.
                        pagerState.scrollToPage(pagerState.currentPage - 1)
                    }
                }
            },
            modifier = Modifier,
        )
        Box(
            modifier = Modifier.padding(Theme.design.size.general.idsSizeGeneral8x.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyRow(
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                reverseLayout = false,
            ) {
                // With a page count of 0 no dots are drawn; the row still shows both buttons, both
                // disabled.
                items(
                    count = numberOfPages,
                ) { i ->
                    if (i == selectedPage) {
                        // The current page gets a filled dot of the theme's 6x size in the
                        // selected color.
                        Box(
                            Modifier
                                .size(Theme.design.size.general.idsSizeGeneral6x.dp)
                                .clip(CircleShape)
                                .background(getSelectedColor(style)),
                        )
                    } else {
                        // Other pages get a 5 dp ring: a thin border in the unselected color over
                        // a transparent fill.
                        Box(
                            modifier =
                                Modifier
                                    .size(5.dp)
                                    .clip(CircleShape)
                                    .border(
                                        border =
                                            BorderStroke(
                                                Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
                                                getUnselectedColor(style),
                                            ),
                                    )
                                    .background(Color.Transparent),
                        )
                    }
                    // The gap is skipped after the last dot, so 3 pages give 2 gaps. The Spacer
                    // has no size of its own, so its width is the horizontal padding counted on
                    // both sides.
                    if (i != numberOfPages - 1) {
                        Spacer(Modifier.padding(horizontal = Theme.design.size.general.idsSizeGeneral4x.dp))
                    }
                }
            }
        }
        // The forward button is enabled only below the last page. For example, with 3 pages on
        // page 2 the check 2 < 2 is false, so it is disabled. With 0 pages, 0 < -1 is false as
        // well.
        IdsIconButton(
            iconCode = "\ue9cd",
            type = getIdsIconButtonType(style),
            size = IdsIconButtonSizeType.SMALL,
            state =
                if (selectedPage < pagerState.pageCount - 1) {
                    IdsIconButtonStateType.ENABLED
                } else {
                    IdsIconButtonStateType.DISABLED
                },
            onClick = {
                coroutineScope.launch {
                    // This repeats the enabled check against the live state before moving one page
                    // up.
                    if (pagerState.currentPage < pagerState.pageCount - 1) {
                        pagerState.scrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
        )
    }
}

/**
 * Default maps to the on-light neutral button type and OnDark to the on-dark one, so the buttons
 * match the dot colors.
 */
@Composable
private fun getIdsIconButtonType(style: IdsDotIndicatorStyle): IdsIconButtonStyleType =
    when (style) {
        IdsDotIndicatorStyle.Default -> IdsIconButtonStyleType.OnLightNeutral
        IdsDotIndicatorStyle.OnDark -> IdsIconButtonStyleType.OnDarkNeutral
    }

/**
 * The selected dot uses the contrast color for the same background as the style.
 */
@Composable
internal fun getSelectedColor(style: IdsDotIndicatorStyle): Color =
    when (style) {
        IdsDotIndicatorStyle.Default -> Theme.design.colors.contrast.idsColorContrastOnLight
        IdsDotIndicatorStyle.OnDark -> Theme.design.colors.contrast.idsColorContrastOnDark
    }

@Composable
internal fun getUnselectedColor(style: IdsDotIndicatorStyle): Color =
    when (style) {
        IdsDotIndicatorStyle.Default -> Theme.design.colors.action.neutral.idsColorActionNeutralBase
        // On dark backgrounds unselected rings reuse the on-dark contrast color with the theme's
        // strong opacity, while Default uses the neutral action base color.
        IdsDotIndicatorStyle.OnDark -> Theme.design.colors.contrast.idsColorContrastOnDark.copy(
            alpha = Theme.design.opacity.idsOpacityStrong,
        )
    }
