/*
 * Renders a small number badge for one tab and is shaped as AnimatedVisibility content, so the
 * caller can animate it in and out. The count comes from the item at index, and the badge type and
 * colors come from the group style data.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.tag.IdsNumberBadge
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.ids.ui.theme.Theme
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * Content of the animated notification badge shown next to a tab's label.
 */
@OptIn(ExperimentalPagerApi::class)
internal class IdsTabNotificationBadge(
    private val list: List<IdsTabGroupItem>,
    private val index: Int,
    private val style: IdsTabGroupStyleData,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // The start padding uses the theme's 8x general size token as dp to separate the badge
        // from the label. index must lie within list or the lookup throws, and the notification
        // value goes through toInt before it is shown.
        IdsNumberBadge(
            modifier = Modifier.padding(
                start = Theme.design.size.general.idsSizeGeneral8x.dp
            ),
            value = list[index].notification.value.toInt(),
            size = IdsNumberBadgeSizeType.Small,
            type = style.numberBadgeType,
            style = style.numberBadgeStyle
        )
    }
}
