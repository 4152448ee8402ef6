/*
 * Draws the header of a recent-searches block inside a lazy list. A title sits at the left and a
 * tappable icon-plus-"limpar" label sits at the right, both inside one padded Box. Tapping the
 * right-hand group runs a RemoveRecentSearchesClick built from the held OpenSearchViewModel.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

/**
 * The view model is used only to build the click handler for the right-hand group.
 */
internal class HomeOpenSearchRecentSearchesItem(
    private val viewModel: OpenSearchViewModel
) {
    /**
     * Because this is declared as a LazyItemScope extension, it can only be called from a lazy
     * list item's content block.
     */
    @Composable
    fun LazyItemScope.invoke() {
        // Both Rows share this Box, and their CenterStart and CenterEnd alignments put them at
        // opposite edges. The padding is 24 dp on the sides and bottom and zero on top.
        Box(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 24.dp
            )
        ) {
            // This Row fills the whole width. The clickable Row is declared after it, so it is
            // drawn on top at the right end and receives taps there.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The section title is a fixed literal styled by the theme's section heading.
                    Text(
                        text = "Buscas recentes",
                        style = Theme.design.textStyle.head.idsTextStyleSection02
                    )
                }
            }
            val indication = rememberRipple()
            // remember keeps the same interaction source across recompositions, so press state and
            // the ripple stay tied to this group.
            val interactionSource = remember { MutableInteractionSource() }
            // The clickable modifier is on the whole Row, so the icon and the label share one tap
            // target. A new RemoveRecentSearchesClick is created on each recomposition.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .background(Color.Transparent)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = RemoveRecentSearchesClick(
                            viewModel = viewModel
                        )
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IdsIcon(
                    iconCode = "\ue956",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT,
                    size = IdsIconsSizeType.SMALL
                )
                // The start padding comes from the theme's general 4x size token and separates the
                // label from the icon.
                IdsTextLabel(
                    text = "limpar",
                    style = IdsTextLabelStyle.Secondary,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.BOLD,
                    labelSize = IdsTextLabelSize.MEDIUM,
                    modifier = Modifier.padding(
                        start = Theme.design.size.general.idsSizeGeneral4x.dp
                    )
                )
            }
        }
    }
}
