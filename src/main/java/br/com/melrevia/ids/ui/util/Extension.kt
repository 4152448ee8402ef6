/*
 * Compose helpers for several small jobs: sizing modifiers built from nullable dp floats,
 * ripple-free clicks, first-letter capitalisation and truncation of strings, and two tab indicator
 * modifiers. Both indicators animate their offset and width towards a tab, and the pager one also
 * follows swipe progress between pages. A placement routine centres a tab's text and icon
 * horizontally and stacks them by the text's baselines above the indicator.
 */
package br.com.melrevia.ids.ui.util

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsTabPosition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlin.math.abs
import kotlin.math.max

// A negative size fills the available space, a null size leaves that dimension unchanged
fun Modifier.getSizeModifier(widthInDp: Float? = null, heightInDp: Float? = null) =
    this
        .then(
            widthInDp?.let {
                // Each branch is built on a fresh Modifier and joined with then, so it is appended
                // to the receiver; e.g. 120f gives width(120.dp), and zero gives a fixed 0.dp
                // width, not fill.
                Modifier.run {
                    if (widthInDp < 0) {
                        fillMaxWidth()
                    } else {
                        width(widthInDp.dp)
                    }
                }
            } ?: Modifier
        )
        .then(
            heightInDp?.let {
                Modifier.run {
                    if (heightInDp < 0) {
                        fillMaxHeight()
                    } else {
                        height(heightInDp.dp)
                    }
                }
            } ?: Modifier
        )

/**
 * composed remembers one interaction source per call site, and a null indication removes the
 * ripple while taps still reach onClick.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        onClick()
    }
}

@Composable
fun getIntToStringSafe(value: Int): String {
    return try {
        value.toString()
    } catch (e: Exception) {
        "Error*"
    }
}

/**
 * Capitalize the first char of this string
 */
fun String.capitalizeFirstLetter(): String {
    return if(this.isNotEmpty()){
        // Only the first character changes and the rest keeps its case, e.g. "hello World" becomes
        // "Hello World".
        this[0].uppercaseChar() + substring(1)
    }else{
        this
    }
}

/**
 * Capitalize the first char of this string
 */
fun AnnotatedString.capitalizeFirstLetter(): AnnotatedString {

    return if(this.isNotEmpty()){
        // Rebuilds the string from plain text, so span styles and annotations of the original are
        // not kept.
        AnnotatedString(this[0].uppercaseChar() + this.subSequence(1, this.length).toString())
    }else{
        this
    }
}

@ExperimentalPagerApi
fun Modifier.idsPagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<IdsTabPosition>,
): Modifier = composed {
    // currentPage must index into tabPositions or this throws; the target uses getOrNull, so an
    // out-of-range target falls back to the current tab.
    val currentTab = tabPositions[pagerState.currentPage]
    val targetPage = pagerState.targetPage
    val targetTab: IdsTabPosition? = targetPage?.let { tabPositions.getOrNull(index = it) }
    val indicatorOffset: Dp
    val indicatorWidth: Dp
    if (targetTab == null) {
        // If we don't have a currentPageOffset, we're not swiping. Use the current tab as
        // our values
        indicatorOffset = currentTab.left
        indicatorWidth = currentTab.width
    }
    else
    {
        // Otherwise we have a target tab, and so have a currentPageOffset.
        // Calculate how offset we are between the tabs
        val pageDelta = abs(targetPage!! - pagerState.currentPage)
        // Spreads the swipe offset over the page distance so a multi-page jump moves gradually;
        // max with 1 avoids dividing by zero when target equals current.
        val denominator = max(pageDelta, 1)
        val fraction  = abs(pagerState.currentPageOffset / denominator)
        // E.g. current 0, target 2, currentPageOffset 0.5 gives fraction 0.25, a quarter of the
        // way from tab 0's left to tab 2's left.
        indicatorOffset = lerp(currentTab.left, targetTab.left, fraction)
        indicatorWidth = abs(lerp(start = currentTab.width, stop = targetTab.width, fraction = fraction).value).dp
    }

    // The swipe-derived values are animated again: the offset over 1000 ms and the width over 200
    // ms, so the width settles first.
    val indicatorOffsetAnimated by animateDpAsState(indicatorOffset,
        animationSpec = tween(durationMillis = 1000)
    )
    val indicatorWidthAnimated by animateDpAsState(indicatorWidth,
        animationSpec = tween(durationMillis = 200)
    )

    // Filling the row and then anchoring bottom-start measures the offset from the row's left edge
    // and keeps the indicator at the bottom.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffsetAnimated)
        .width(indicatorWidthAnimated)
}

fun Modifier.idsTabIndicatorOffset(
    currentTabPosition: IdsTabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Width and offset share the same 250 ms spec, so they reach the new tab together; there is no
    // swipe tracking here.
    val currentTabWidth = animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    val indicatorOffset = animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset.value)
        .width(currentTabWidth.value)
}

/**
 * Gap between the text's last baseline and the top of the indicator, larger for single-line text.
 */
val SingleLineTextBaselineWithIcon = 14.dp
val DoubleLineTextBaselineWithIcon = 6.dp
val IconDistanceFromBaseline = 20.sp

fun Placeable.PlacementScope.idsPlaceTextAndIcon(
    density: Density,
    textPlaceable: Placeable,
    iconPlaceable: Placeable,
    tabWidth: Int,
    tabHeight: Int,
    firstBaseline: Int,
    lastBaseline: Int
) {
    // Equal first and last baselines mean the text fits on one line.
    val baselineOffset = if (firstBaseline == lastBaseline) {
        SingleLineTextBaselineWithIcon
    } else {
        DoubleLineTextBaselineWithIcon
    }
    // E.g. tabHeight 200 px, lastBaseline 40, offset 14 px and indicator 2 px give y = 144, which
    // puts the last baseline at 184, 16 px above the bottom.
    val textPlaceableY = tabHeight - lastBaseline - with(density) { baselineOffset.roundToPx() } - with(density) { TabRowDefaults.IndicatorHeight.roundToPx() }
    val iconDistanceFromBaseline = with(density) { IconDistanceFromBaseline.roundToPx() }
    // The icon's bottom lands at textPlaceableY + firstBaseline - distance; e.g. text y 144,
    // firstBaseline 40, distance 20, icon height 24 give 140.
    val iconPlaceableY = textPlaceableY - (iconPlaceable.height + iconDistanceFromBaseline - firstBaseline)

    // Integer halving centres each piece, and an odd leftover pixel ends up on the right.
    val textPlaceableX = (tabWidth - textPlaceable.width) / 2
    val iconPlaceableX = (tabWidth - iconPlaceable.width) / 2

    textPlaceable.placeRelative(textPlaceableX, textPlaceableY)
    // The icon sits just above the text, at a fixed distance from the first baseline
    iconPlaceable.placeRelative(iconPlaceableX, iconPlaceableY)
}

@Composable
fun ellipsisString(text: String, maxLength: Int) : String{

    // Keeps the first maxLength characters and adds three dots, so the result can be maxLength + 3
    // long, e.g. "Account" with 3 gives "Acc..."; a negative maxLength makes substring throw.
    return if (text.length > maxLength){
        "${text.substring(startIndex = 0, endIndex = maxLength)}..."
    } else {
        text
    }
}
