/*
 * Builds a tab group whose selected tab follows an accompanist PagerState and whose body shows the
 * content of the pager's current page. IdsTabGroup stacks the tab strip above that content.
 * IdsTabs turns each IdsTabGroupItem into an IdsTab, resolves divider, text and pressed colors
 * from the chosen style type, and scrolls the pager when a tab is clicked. IdsScrollableTabRow
 * lays the tabs out in a horizontally scrollable SubcomposeLayout, hands measuring to
 * IdsScrollableTabMeasurePolicy, and draws the divider beneath. The pager's currentPage is the
 * shared state: it picks the selected tab, positions the indicator and chooses the visible
 * content.
 */
@file:OptIn(ExperimentalPagerApi::class)

package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerPrimaryOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.idsPagerTabIndicatorOffset
import br.com.melrevia.ids.ui.util.idsTabIndicatorOffset

/**
 * The pagerState must not report a current page past list.lastIndex, because TabsContent indexes
 * the list with it directly; the background color fills the whole column and is also handed to the
 * tab row.
 */
@Suppress("LongParameterList")
@Composable
fun IdsTabGroup(
    modifier: Modifier = Modifier,
    background: Color = Color.White,
    style: IdsTabGroupStyleType = IdsTabGroupStyleType.Default,
    pagerState: PagerState,
    list: List<IdsTabGroupItem>
) {
    Column(modifier = modifier.background(background)) {
        IdsTabs(pagerState, list, background, style)
        TabsContent(pagerState, list)
    }
}

@Suppress("LongParameterList")
@Composable
fun IdsTabs(
    pagerState: PagerState,
    list: List<IdsTabGroupItem>,
    background: Color,
    style: IdsTabGroupStyleType
) {
    // Recomputed on every recomposition; getTabGroupStyle builds both style variants and one is
    // picked here.
    val tabGroupStyleData = getTabGroupStyleData(style)
    // Scope bound to this composition, so a page animation launched by a click is cancelled if
    // IdsTabs leaves the composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Selection is never set by the click itself: onClick only starts animateScrollToPage, and the
    // selected flag, selectedTabIndex and indicator offset all follow pagerState as it updates.
    // edgePadding 0 puts the first tab flush with the row's start, and each label lambda is built
    // by IdsTabLabelContent and invoked at once.
    IdsScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = background,
        contentColor = background,
        edgePadding = 0.dp,
        indicator = { tabPositions: List<IdsTabPosition> ->
            IdsDivider(
                tabGroupStyleData.dividerTypeSelected,
                tabGroupStyleData.dividerStyleSelected,
                Modifier.idsPagerTabIndicatorOffset(pagerState, tabPositions)
            )
        },
        divider = {
            IdsDivider(tabGroupStyleData.dividerType, tabGroupStyleData.dividerStyle)
        },
        tabs = {
            list.forEachIndexed { index: Int, item: IdsTabGroupItem ->
                IdsTab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    enabled = item.enabled,
                    text = { IdsTabLabelContent(item, tabGroupStyleData, pagerState, index, list)() },
                    selectedContentColor = tabGroupStyleData.backgroundPressed
                )
            }
        }
    )
}

@Composable
private fun TabsContent(state: PagerState, list: List<IdsTabGroupItem>) {
    Box(modifier = Modifier) {
        Box(modifier = Modifier.fillMaxSize()) {
            // An empty list throws IndexOutOfBoundsException here; an item whose content is null
            // renders nothing below the tabs.
            val content = list[state.currentPage].content
            content?.invoke()
        }
    }
}

/**
 * Both variants share divider weights (Light, then Bold when selected), badge style and label font
 * sizes; they differ in divider colors, badge type, label style and the base color of the pressed
 * highlight.
 */
@Composable
private fun getTabGroupStyle(): IdsTabGroupStyle {
    val theme = Theme.design

    // backgroundPressed is a theme color at soft opacity and reaches each tab as its
    // selectedContentColor.
    return IdsTabGroupStyle(
        default = IdsTabGroupStyleData(
            dividerType = IdsDividerType.Light,
            dividerStyle = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
            dividerTypeSelected = IdsDividerType.Bold,
            dividerStyleSelected = IdsDividerStyleType.Primary(IdsDividerPrimaryOpacityType.STRONG),
            numberBadgeType = IdsNumberBadgeType.Default,
            numberBadgeStyle = IdsNumberBadgeStyleType.Primary,
            textStyleEnabled = CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.MEDIUM
            ),
            textStyleDisabled = CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnLight,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.MEDIUM
            ),
            textStyleSelected = CreateIdsTextLabel(
                style = IdsTextLabelStyle.Neutral,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            ),
            backgroundPressed = theme.colors.action.neutral.idsColorActionNeutralBase.copy(
                alpha = theme.opacity.idsOpacitySoft
            )
        ),

        onDark = IdsTabGroupStyleData(
            dividerType = IdsDividerType.Light,
            dividerStyle = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.MEDIUM),
            dividerTypeSelected = IdsDividerType.Bold,
            dividerStyleSelected = IdsDividerStyleType.NeutralOnDark(IdsDividerNeutralOpacityType.STRONG),
            numberBadgeType = IdsNumberBadgeType.OnDark,
            numberBadgeStyle = IdsNumberBadgeStyleType.Primary,
            textStyleEnabled = CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.MEDIUM
            ),
            textStyleDisabled = CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.DISABLED,
                font = IdsTextLabelFont.REGULAR,
                size = IdsTextLabelSize.MEDIUM
            ),
            textStyleSelected = CreateIdsTextLabel(
                style = IdsTextLabelStyle.NeutralOnDark,
                state = IdsTextLabelStateType.BASE,
                font = IdsTextLabelFont.BOLD,
                size = IdsTextLabelSize.MEDIUM
            ),
            backgroundPressed = theme.colors.contrast.idsColorContrastOnDark.copy(
                alpha = theme.opacity.idsOpacitySoft
            )
        )
    )
}

// Shows the number badge after a short delay once the enabled tab has notifications.
@Composable
internal fun getAnimatedVisibilityNumberBadgeTab(item: IdsTabGroupItem): Boolean {
    // Remembered across recompositions and starting false, so on first composition the badge is
    // hidden until the delayed write below.
    val visibility = remember { mutableStateOf(false) }
    // The notification value is truncated with toInt(); a count of 3 on an enabled tab gives true,
    // while 0 or a disabled tab gives false.
    val visible = item.notification.value.toInt() > 0 && item.enabled

    if (item.notification.value.toInt() > 0 && item.enabled) {
        // The key is the same state object on every recomposition, so the effect launches once
        // each time this branch enters composition and is cancelled when the branch is left.
        LaunchedEffect(visibility) {
            delay(100)
            // In this branch visible is always true, so the captured value cannot go stale before
            // the write.
            visibility.value = visible
        }
    } else {
        // Hiding is written during composition with no delay, so the badge disappears at once when
        // the count drops to 0 or the tab is disabled.
        visibility.value = visible
    }
    return visibility.value
}

@Composable
private fun getTabGroupStyleData(type: IdsTabGroupStyleType): IdsTabGroupStyleData {
    // Each branch builds both variants through getTabGroupStyle and discards the unused one.
    return when (type) {
        is IdsTabGroupStyleType.Default -> getTabGroupStyle().default
        is IdsTabGroupStyleType.OnDark -> getTabGroupStyle().onDark
    }
}

internal val IdsScrollableTabRowMinimumTabWidth = 44.dp
/**
 * Tab height when only one of text or icon is present, or neither.
 */
private val SmallTabHeight = 44.dp
/**
 * Tab height when both text and icon are present.
 */
private val LargeTabHeight = 72.dp
/**
 * A 250 ms Float tween with FastOutSlowInEasing, exposed internally.
 */
internal val IdsScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = 250,
    easing = FastOutSlowInEasing
)

/**
 * The default indicator reads tabPositions[selectedTabIndex], so the selected index must fall
 * inside the positions list; divider and tabs have no defaults.
 */
@Composable
@Suppress("LongParameterList")
fun IdsScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<IdsTabPosition>) -> Unit = @Composable { tabPositions ->
        TabRowDefaults.Indicator(
            Modifier.idsTabIndicatorOffset(tabPositions[selectedTabIndex])
        )
    },
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        Box(
            modifier = Modifier
        ) {
            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope()
            // Keyed on both objects, so the same data instance lives as long as the scroll state
            // and scope, giving the measure policy one stable holder for them.
            val scrollableTabData = remember(scrollState, coroutineScope) {
                IdsScrollableTabData(
                    scrollState = scrollState,
                    coroutineScope = coroutineScope
                )
            }

            // zIndex(2f) draws the tabs above the divider Row in the same Box;
            // wrapContentSize(CenterStart) keeps a narrow strip aligned to the start;
            // horizontalScroll lets a wide strip scroll and clipToBounds cuts it at the edge. The
            // measure policy is invoked with this SubcomposeMeasureScope and the incoming
            // constraints.
            SubcomposeLayout(
                Modifier
                    .zIndex(2f)
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart)
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()
            ) { constraints ->
                IdsScrollableTabMeasurePolicy(
                    edgePadding = edgePadding,
                    tabs = tabs,
                    divider = divider,
                    scrollableTabData = scrollableTabData,
                    selectedTabIndex = selectedTabIndex,
                    indicator = indicator
                )(this, constraints)
            }
            // Sits outside the scrollable layout, aligned to the bottom start and drawn under the
            // tabs, so this divider stays fixed while the tabs scroll.
            Row(
                modifier = Modifier.align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                divider()
            }
        }
    }
}

/**
 * The unselected color defaults to the selected color at medium alpha, so passing only
 * selectedContentColor styles both states.
 */
@Composable
@Suppress("LongParameterList")
fun IdsTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color =
        selectedContentColor.copy(alpha = ContentAlpha.medium)
) {
    // A null text stays null, so IdsTabBaselineLayout leaves out the text slot entirely.
    val styledText: (@Composable () -> Unit)? = text?.let {
        {
            val typography = MaterialTheme.typography
            val textHeading = typography.button.copy(
                textAlign = TextAlign.Center
            )
            // ProvideTextStyle merges the given style into the current LocalTextStyle, and an
            // empty TextStyle() sets no attributes of its own.
            ProvideTextStyle(
                TextStyle(),
                it
            )
        }
    }

    // Material Tab handles the click, the enabled state, the ripple through interactionSource and
    // the switch between selected and unselected content colors.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        selectedContentColor = selectedContentColor,
        unselectedContentColor = unselectedContentColor
    ) {
        IdsTabBaselineLayout(
            text = styledText,
            icon = icon
        )
    }
}

@Composable
private fun IdsTabBaselineLayout(
    text: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?
) {
    // Children are tagged with layoutId so the measure block finds each one regardless of which
    // are present or their order.
    Layout(
        content = {
            if (text != null) {
                // The 8 dp horizontal padding is part of the measured text width, so it widens the
                // tab.
                Box(modifier = Modifier.layoutId("text").padding(horizontal = 8.dp)) {
                    text()
                }
            }
            if (icon != null) {
                Box(modifier = Modifier.layoutId("icon")) { icon() }
            }
        }
    ) { measurables, constraints ->
        val textPlaceable = text?.let {
            // The text child exists whenever text is non-null, so first() finds it; minHeight is
            // dropped so the label can be shorter than the incoming minimum and be centered later.
            measurables.first { it.layoutId == "text" }
                .measure(constraints.copy(minHeight = 0))
        }
        val iconPlaceable = icon?.let {
            // The icon is measured with the incoming constraints unchanged.
            measurables.first { it.layoutId == "icon" }
                .measure(constraints)
        }
        // The tab is as wide as its wider child: text 120 px and icon 48 px give 120; with neither
        // child the width is 0.
        val width = max(textPlaceable?.width ?: 0, iconPlaceable?.width ?: 0)
        // Height is fixed rather than taken from the children; at density 2.0 the small height of
        // 44 dp becomes 88 px.
        val height = (if (textPlaceable != null && iconPlaceable != null) {
            LargeTabHeight
        } else {
            SmallTabHeight
        }).roundToPx()
        // Baselines come only from the text and are null when there is no text; both are passed on
        // to IdsTabBaselinePlacement.
        val firstBaseline = textPlaceable?.get(FirstBaseline)
        val lastBaseline = textPlaceable?.get(LastBaseline)
        layout(width, height) {
            // The placement object is built with the sizes and baselines measured above, then run
            // against this PlacementScope.
            IdsTabBaselinePlacement(
                textPlaceable = textPlaceable,
                iconPlaceable = iconPlaceable,
                layoutScope = this@Layout,
                tabWidth = width,
                tabHeight = height,
                firstBaseline = firstBaseline,
                lastBaseline = lastBaseline
            )(this)
        }
    }
}

/**
 * Places one child at the start edge, vertically centered in the tab.
 */
internal fun Placeable.PlacementScope.idsPlaceTextOrIcon(
    textOrIconPlaceable: Placeable,
    tabHeight: Int
) {
    // Integer division rounds down: a tab 88 px tall and a child 41 px tall give y = 23. A child
    // taller than the tab gets a negative y, and placeRelative mirrors x under right-to-left
    // layout.
    textOrIconPlaceable.placeRelative(
        0,
        (tabHeight - textOrIconPlaceable.height) / 2
    )
}
