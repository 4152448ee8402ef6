/*
 * Renders one tab's label as a composable object: a row with the title text and, beside it, an
 * animated number badge. The text style comes from whether the item is enabled and whether the
 * pager's current page equals this tab's index. The label therefore restyles as the pager moves.
 * The badge scales in and out over 400 ms, and getAnimatedVisibilityNumberBadgeTab decides whether
 * it shows for the item.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.ids.ui.util.ellipsisString
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Implements the composable function type, so an instance can be passed wherever a content lambda
 * is expected and called directly.
 */
@OptIn(ExperimentalPagerApi::class)
internal class IdsTabLabelContent(
    private val item: IdsTabGroupItem,
    private val style: IdsTabGroupStyleData,
    private val pagerState: PagerState,
    private val index: Int,
    private val list: List<IdsTabGroupItem>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The disabled check comes first, so a disabled tab on the current page still gets
        // textStyleDisabled rather than textStyleSelected.
        val textStyle = when {
            !item.enabled -> style.textStyleDisabled
            pagerState.currentPage == index -> style.textStyleSelected
            else -> style.textStyleEnabled
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The title goes through ellipsisString with 24 as its limit, and every text attribute
            // comes from the chosen CreateIdsTextLabel.
            IdsTextLabel(
                text = ellipsisString(item.title, 24),
                stateType = textStyle.state,
                style = textStyle.style,
                labelFont = textStyle.font,
                labelSize = textStyle.size
            )
            AnimatedVisibility(
                visible = getAnimatedVisibilityNumberBadgeTab(item),
                enter = scaleIn(animationSpec = tween(durationMillis = 400)),
                exit = scaleOut(animationSpec = tween(durationMillis = 400))
            ) {
                // The badge gets the whole list and this index rather than the item, and it is
                // invoked with the AnimatedVisibility scope as its argument.
                IdsTabNotificationBadge(list, index, style)(this)
            }
        }
    }

}
