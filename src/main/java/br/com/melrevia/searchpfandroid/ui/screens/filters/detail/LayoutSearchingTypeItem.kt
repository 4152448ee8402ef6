/*
 * Draws one row of a lazy filter list for the option at a given index in optionsUnselected. The
 * row shows an optional brand avatar, the option's label, its offer count and a checkbox, followed
 * by a divider. Both the whole row and the checkbox get their click handler from
 * LayoutSearchingTypeEnableButton, built from the same index and the same shared enabledButton,
 * viewModel and optionsUnselected values. A tap on either one therefore runs the same kind of
 * handler.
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
 * Keeps the shared state and view model so each invoke call can pass them to the click handlers
 * without holding any per-row state of its own.
 */
class LayoutSearchingTypeItem(
    private val enabledButton: MutableState<Boolean>,
    private val viewModel: ListFiltersViewModel,
    private val optionsUnselected: State<List<NewFilterOptionsDetail>>
) {
    /**
     * Reads optionsUnselected.value during composition, so a change to that list recomposes the
     * row. The index must be a valid position in the current list, or the indexing below throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Both values are remembered so the ripple and the interaction source stay the same across
        // recompositions of this item instead of being rebuilt on every pass.
        val indication = rememberRipple()
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // The click target is the whole column, so the divider area also responds to taps.
        Column(
            modifier = Modifier.clickable(
                onClick = LayoutSearchingTypeEnableButton(
                    index,
                    enabledButton,
                    viewModel,
                    optionsUnselected
                ),
                interactionSource = interactionSource,
                indication = indication
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is shown only when imageUrl is non-null, and Coil loads it
                // asynchronously with the current Android context.
                if (optionsUnselected.value[index].imageUrl != null) {
                    IdsBrandAvatar(
                        type = IdsBrandAvatarType.IdsBrandAvatarOriginal(
                            image = rememberAsyncImagePainter(
                                model = ImageRequest.Builder(
                                    LocalContext.current
                                )
                                    .data(optionsUnselected.value[index].imageUrl)
                                    .build()
                            )
                        ),
                        size = IdsBrandAvatarSizeType.MEDIUM,
                    )
                }
                // weight(1F) gives the text column all the width left over after the avatar, which
                // pushes the checkbox to the end of the row. The start padding is 16dp only when
                // an avatar is present, so with no image the text starts flush with the row.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxHeight()
                        .padding(
                            start = if (optionsUnselected.value[index].imageUrl != null) 16.dp else 0.dp,
                            end = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsTextLabel(
                        text = optionsUnselected.value[index].label,
                        maxLines = 1,
                        labelSize = IdsTextLabelSize.MEDIUM,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR
                    )
                    // Adds a fixed suffix to the count. For example, a count of 12 is shown as "12
                    // ofertas".
                    IdsTextLabel(
                        text = "${optionsUnselected.value[index].count} ofertas",
                        maxLines = 1,
                        labelSize = IdsTextLabelSize.SMALL,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.BASE,
                        labelFont = IdsTextLabelFont.REGULAR,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
                // The checkbox is always drawn in the UNSELECTED state. Its onClick is a second
                // handler built from the same arguments as the row's, so it does the same thing as
                // tapping the row.
                IdsSelectorsIcons(
                    type = IdsSelectorsIconsType.CHECK_BOX,
                    state = IdsSelectorsIconsStateType.UNSELECTED,
                    onClick = LayoutSearchingTypeEnableButton(
                        index,
                        enabledButton,
                        viewModel,
                        optionsUnselected
                    )
                )
            }
            // Compares items by equality rather than by position, so any earlier item equal to the
            // last one also gets no divider.
            if (optionsUnselected.value[index] != optionsUnselected.value.last()) {
                IdsDivider(
                    style = IdsDividerStyleType.Neutral(
                        IdsDividerNeutralOpacityType.SOFT
                    ),
                    type = IdsDividerType.Light
                )
            }
        }
    }

}
