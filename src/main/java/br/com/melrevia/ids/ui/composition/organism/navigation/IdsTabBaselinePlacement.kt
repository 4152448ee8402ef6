/*
 * Picks how a tab's content is placed from which of the text and icon placeables exist, and leaves
 * the actual positioning to the ids placement helpers.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import br.com.melrevia.ids.ui.util.idsPlaceTextAndIcon

/**
 * Places the text and icon of a tab together when both exist, otherwise whichever one is present.
 */
internal class IdsTabBaselinePlacement(
    private val textPlaceable: Placeable?,
    private val iconPlaceable: Placeable?,
    private val layoutScope: MeasureScope,
    private val tabWidth: Int,
    private val tabHeight: Int,
    private val firstBaseline: Int?,
    private val lastBaseline: Int?
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // There is no else branch, so with neither placeable nothing is placed.
        when {
            textPlaceable != null && iconPlaceable != null -> {
                // Both baselines are force-unwrapped, so the caller must supply them whenever text
                // and icon are both present.
                scope.idsPlaceTextAndIcon(layoutScope, textPlaceable, iconPlaceable, tabWidth, tabHeight,
                    firstBaseline!!, lastBaseline!!)
            }
            textPlaceable != null -> {
                // Only the tab height is passed, so a single item is positioned from the height
                // alone.
                scope.idsPlaceTextOrIcon(textPlaceable, tabHeight)
            }
            iconPlaceable != null -> {
                scope.idsPlaceTextOrIcon(iconPlaceable, tabHeight)
            }
        }
    }
}
