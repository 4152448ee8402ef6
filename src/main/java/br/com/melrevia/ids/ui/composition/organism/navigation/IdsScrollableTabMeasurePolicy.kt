/*
 * Lays out the tab slot as one horizontal row, then builds an IdsTabPosition for each tab in the
 * placement block, while it places that tab. The indicator slot and scrollableTabData.onLaidOut
 * both use these positions, so the divider and indicator are subcomposed only after the tabs are
 * placed. All inputs come from the constructor, so each instance draws one fixed set of tabs and
 * one selection.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures the tabs side by side between the edge paddings, then places the divider
 * at the bottom and the indicator over the whole row.
 */
internal class IdsScrollableTabMeasurePolicy(
    private val edgePadding: Dp,
    private val tabs: @Composable () -> Unit,
    private val divider: @Composable () -> Unit,
    private val scrollableTabData: IdsScrollableTabData,
    private val selectedTabIndex: Int,
    private val indicator: @Composable (tabPositions: List<IdsTabPosition>) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult =
        with(scope) {
            val minTabWidth = IdsScrollableTabRowMinimumTabWidth.roundToPx()
            val edgePaddingPx = edgePadding.roundToPx()

            // Only the minimum width is raised, so a narrow tab is widened to the minimum while
            // the incoming maximum width and height limits still apply.
            val tabConstraints = constraints.copy(minWidth = minTabWidth)
            val tabPlaceables = subcompose(IdsTabSlots.Tabs, tabs)
                .map { it.measure(tabConstraints) }

            // Example: 16px padding and tabs 100px and 120px wide give 32 + 220 = 252px. With no
            // tabs the row is just both paddings wide and 0px high.
            var layoutWidth = edgePaddingPx * 2
            var layoutHeight = 0

            tabPlaceables.forEach {
                layoutWidth += it.width
                layoutHeight = maxOf(layoutHeight, it.height)
            }

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<IdsTabPosition>()
                var left = edgePaddingPx
                tabPlaceables.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    // Offsets are converted to Dp; in the example the tabs start at 16px and
                    // 116px.
                    tabPositions += IdsTabPosition(left.toDp(), placeable.width.toDp())
                    left += placeable.width
                }

                subcompose(IdsTabSlots.Divider, divider).forEach { measurable ->
                    val placeable =
                        measurable.measure(constraints.copy(minWidth = layoutWidth, 
                            maxWidth = layoutWidth, minHeight = 0))

                    // The divider is as wide as the whole row, and its bottom edge lines up with
                    // the bottom of the tallest tab.
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                // The indicator is composed here, not before layout, because it needs the
                // positions collected above.
                subcompose(IdsTabSlots.Indicator) {
                    indicator(tabPositions)
                }.forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }
                // Runs on every placement pass and passes the pixel edge offset, the Dp positions
                // and the selected index.
                scrollableTabData.onLaidOut(
                    density = this@with,
                    edgeOffset = edgePaddingPx,
                    tabPositions = tabPositions,
                    selectedTab = selectedTabIndex
                )
            }
        }

}
