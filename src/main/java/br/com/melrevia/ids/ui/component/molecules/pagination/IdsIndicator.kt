/*
 * Shows a pager's position as a current-page label, a thin progress bar and a total-page label,
 * with two optional icon buttons that move the pager one page back or forward. The three private
 * helpers turn the single IdsIndicatorStyle into matching label, progress-bar and button styles,
 * so every part follows one theme. All values are read from the PagerState on each recomposition,
 * and the buttons start page changes in a coroutine scope that is remembered with the composition.
 */
package br.com.melrevia.ids.ui.component.molecules.pagination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.progress.IdsProgressBar
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarLength
import br.com.melrevia.ids.ui.component.atoms.progress.style.IdsProgressBarStyle
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.pagination.style.IdsIndicatorStyle

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

/**
 * [IdsIndicator] is a pagination pattern, which means that the content is splited in many pages.
 * We have two styles that can display an indicator with arrows and icon buttons at the sides and
 * labels for the number of pages.
 *
 * Example:
 * ```
 * val pager = rememberPagerState(0)
 *
 * IdsIndicator(pager)
 * ```
 *
 * @param pager The pager state. This is where the indicator is loaded.
 * @param hasArrows The status to show or not the arrows on the indicator.
 * @param style The style of the indicator. See [IdsIndicatorStyle]. Default is [IdsIndicatorStyle.OnBrand].
 * @param modifier The modifier of the indicator.
 * */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun IdsIndicator(
    pager: PagerState,
    hasArrows: Boolean = true,
    style: IdsIndicatorStyle = IdsIndicatorStyle.OnBrand,
    modifier: Modifier = Modifier
) {
    val total = pager.pageCount
    // PagerState.currentPage starts at 0, so one is added to get the number shown to the user; the
    // forward button's enabled check also compares against this number.
    val page = pager.currentPage + 1

    // Each page is worth an equal share of the bar. With 4 pages that share is 25, so on the
    // second page (currentPage 1, page 2) the bar reaches 50.
    val percent = 100f / pager.pageCount
    val value = percent * page

    // onClick lambdas are not composable, so the suspending scrollToPage calls must run in this
    // scope, which is tied to the composition.
    val scope = rememberCoroutineScope()

    // Outer padding is added only with arrows; without them the caller's modifier is used
    // unchanged.
    Row(
        modifier = if (hasArrows) modifier.padding(start = 24.dp, end = 12.dp) else modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With arrows, weight(1f) lets the label-and-bar group take the leftover width, which
        // pushes the buttons to the end of the row.
        Row(
            modifier = if (hasArrows) Modifier.weight(1f) else Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IdsTextLabel(
                text = page.toString(),
                style = getTextLabelStyle(style),
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.BOLD,
                labelSize = IdsTextLabelSize.X_SMALL
            )

            // The Box fixes the bar to 32 by 4 dp with 8 dp of space on each side, separating it
            // from the two labels.
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(32.dp)
                    .height(4.dp)
            ) {
                // The value is clamped so the bar never receives more than 100.
                IdsProgressBar(
                    style = getProgressBarStyle(style),
                    length = IdsProgressBarLength.THIN,
                    percent = if (value > 100f) 100f else value
                )
            }

            IdsTextLabel(
                text = total.toString(),
                style = getTextLabelStyle(style),
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.BOLD,
                labelSize = IdsTextLabelSize.X_SMALL
            )
        }

        // The arrow buttons are only composed when hasArrows is true.
        if (hasArrows) {
            // Moves back one page. The button is disabled on the first page, and the launched
            // block checks currentPage again because the page may change before the coroutine
            // runs.
            IdsIconButton(
                iconCode = "\ue9b1",
                type = getProgressIconButtonStyle(style),
                size = IdsIconButtonSizeType.SMALL,
                state = if (pager.currentPage > 0) IdsIconButtonStateType.ENABLED else IdsIconButtonStateType.DISABLED,
                onClick = { scope.launch { if (pager.currentPage > 0) pager.scrollToPage(pager.currentPage - 1) } },
                modifier = Modifier
                    .padding(end = 24.dp)
            )

            // Moves forward one page. page < pageCount means the same as currentPage + 1 <
            // pageCount, so the enabled state and the guard in the click both stop at the last
            // page. scrollToPage jumps to the page without animation.
            IdsIconButton(
                iconCode = "\ue9cd",
                type = getProgressIconButtonStyle(style),
                size = IdsIconButtonSizeType.SMALL,
                state = if (page < pager.pageCount) IdsIconButtonStateType.ENABLED else IdsIconButtonStateType.DISABLED,
                onClick = { scope.launch { if (pager.currentPage + 1 < pager.pageCount) pager.scrollToPage(pager.currentPage + 1) } }
            )
        }
    }
}

/**
 * Both themes map to a neutral label style; OnBrand selects the variant for dark backgrounds.
 */
@Composable
private fun getTextLabelStyle(style: IdsIndicatorStyle): IdsTextLabelStyle {
    return when (style) {
        IdsIndicatorStyle.Default -> IdsTextLabelStyle.Neutral
        IdsIndicatorStyle.OnBrand -> IdsTextLabelStyle.NeutralOnDark
    }
}

/**
 * Each indicator style maps to the progress-bar style of the same name.
 */
@Composable
private fun getProgressBarStyle(style: IdsIndicatorStyle): IdsProgressBarStyle {
    return when (style) {
        IdsIndicatorStyle.Default -> IdsProgressBarStyle.Default
        IdsIndicatorStyle.OnBrand -> IdsProgressBarStyle.OnBrand
    }
}

/**
 * The neutral button types follow the label mapping: the default style maps to the plain neutral
 * type, and OnBrand maps to the on-dark type.
 */
@Composable
private fun getProgressIconButtonStyle(style: IdsIndicatorStyle): IdsIconButtonStyleType {
    return when (style) {
        IdsIndicatorStyle.Default -> IdsIconButtonStyleType.DefaultNeutral
        IdsIndicatorStyle.OnBrand -> IdsIconButtonStyleType.OnDarkNeutral
    }
}
