/*
 * Draws one row of a lazy filter list for the option at a given index in the shared
 * selected-options state. The row shows an optional brand avatar, a label, an offer count and a
 * checkbox, and ends with a divider. Tapping the row or the checkbox builds a SearchOptionClick
 * from the same index, enabled-button state, view model and options state. Every value is read
 * from optionsSelected.value during composition, so a change to that list recomposes the row.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * Holds the state the caller shares with each row: enabledButton is mutable and handed on to the
 * click handlers, while optionsSelected is only read here.
 */
internal class DetailFilterItemContent(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsSelected: State<List<NewFilterOptionsDetail>>,
) {

    /**
     * Being an extension on LazyItemScope, Content can only be called from inside a lazy list item
     * block. The index must lie between 0 and size minus 1 of optionsSelected.value, otherwise the
     * first lookup throws IndexOutOfBoundsException.
     */
    @Composable
    fun LazyItemScope.Content(
        index: Int,
    ) {

        Column(
            modifier = Modifier
                .clickable(
                    onClick = SearchOptionClick(index, enabledButton, viewModel, optionsSelected),
                    interactionSource = remember {
                        // Remembering the interaction source keeps the same instance across
                        // recompositions, so the ripple's press state is not reset on each redraw.
                        MutableInteractionSource()
                    },
                    indication = rememberRipple()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The avatar is drawn only when imageUrl is non-null, so rows without an image
                // start their text at the row's edge.
                if (optionsSelected.value[index].imageUrl != null) {
                    val context = LocalContext.current
                    // Coil loads the URL through the painter, using the current Android context to
                    // build the image request.
                    val painterImageUrl = rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .data(optionsSelected.value[index].imageUrl)
                            .build()
                    )

                    IdsBrandAvatar(
                        type = IdsBrandAvatarType.IdsBrandAvatarOriginal(painterImageUrl),
                        size = IdsBrandAvatarSizeType.MEDIUM,
                    )
                }


                // weight(1f) gives the text column all the width left after the avatar and
                // checkbox, which pushes the checkbox to the end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(
                            start = if (optionsSelected.value[index].imageUrl != null) {
                                // The start padding follows the same null check as the avatar:
                                // 16.dp when an image is shown, 0.dp when imageUrl is null.
                                16.dp
                            } else 0.dp,
                            end = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    IdsTextLabel(
                        text = optionsSelected.value[index].label,
                        maxLines = 1,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )

                    // The count is placed into fixed text, so a count of 12 renders as "12
                    // ofertas".
                    IdsTextLabel(
                        modifier = Modifier.padding(top = 4.dp),
                        text = "${optionsSelected.value[index].count} ofertas",
                        maxLines = 1,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.BASE,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.SMALL
                    )
                }

                // The checkbox is always drawn in the SELECTED state, whatever the option's value.
                // Its onClick is a separate SearchOptionClick built from the same four arguments
                // as the row's click.
                IdsSelectorsIcons(
                    type = IdsSelectorsIconsType.CHECK_BOX,
                    onClick = SearchOptionClick(index, enabledButton, viewModel, optionsSelected),
                    state = IdsSelectorsIconsStateType.SELECTED,
                )
            }
            // The divider is skipped by comparing the item with last() using equality, not by
            // comparing the index. In a list of three distinct items, only index 2 has no divider,
            // and any item equal to the last one also loses its divider.
            if (optionsSelected.value[index] != optionsSelected.value.last()) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(
                        IdsDividerNeutralOpacityType.SOFT
                    )
                )
            }
        }
    }
}
