/*
 * Draws one row of a lazy list for the optional category at a given index in the host view model's
 * listOptionalsCategories. The row shows an avatar when an image is found for the category label,
 * then the label in lowercase, then an optional one-line subtitle from the filters view model, and
 * an icon at the right edge. A divider follows every row except the last. Taps go to the handler
 * built by OptionalCategoryClick. The suppression applies to the whole file.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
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
import br.com.melrevia.searchpfandroid.core.utils.getOptionalImage
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import java.util.Locale

/**
 * index must be a valid position in settingsViewModel.listOptionalsCategories, because the list is
 * indexed directly several times and an out-of-range value throws.
 */
@Composable
internal fun LazyItemScope.CategoryOptionalItem(
    settingsViewModel: HostViewModel,
    index: Int,
    viewModel: ListFiltersViewModel
) {
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                onClick = OptionalCategoryClick(settingsViewModel, index, viewModel)
            )
            .background(Color.White),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top

    ) {
        // The Box lets the trailing icon be aligned to the end on its own while the Row lays out
        // the content from the start, with 20dp above and below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 20.dp),
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getOptionalImage returns a nullable resource id for the label. When it is null,
                // no avatar is drawn and the text begins at the start of the row.
                val optionalImage = getOptionalImage(settingsViewModel.listOptionalsCategories[index].label)
                optionalImage?.let { image ->
                    IdsBrandAvatar(
                        modifier = Modifier
                            .padding(end = 16.dp),
                        type = IdsBrandAvatarType
                            .IdsBrandAvatarOriginal(painterResource(id = image)),
                        size = IdsBrandAvatarSizeType.SMALL
                    )
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is lowercased with the device's default locale, so "CARRO" becomes
                    // "carro". The result can vary by locale for some letters.
                    IdsTextLabel(
                        text = settingsViewModel.listOptionalsCategories[index].label.lowercase(Locale.getDefault()),
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                    // The subtitle is looked up by the same label. A null or empty result leaves
                    // out the second line, so the row shows only the label.
                    val subTitle = viewModel.getSubTitleByCategoryOptions(settingsViewModel.listOptionalsCategories[index].label)
                    if (!subTitle.isNullOrEmpty()) {
                        IdsTextLabel(
                            text = subTitle,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            maxLines = 1,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.SMALL,
                            modifier = Modifier.padding(top = 4.dp, end = 16.dp),
                        )
                    }
                }
            }
            // The icon is aligned to the Box's center end. The Row does not reserve space for it,
            // so long text can reach the icon's area.
            IdsIcon(
                iconCode = "\ue9cd",
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
        // Rows are compared by equality, not by position. In a list of three distinct items,
        // indexes 0 and 1 get a divider and index 2 does not. An earlier element equal to the last
        // one also gets no divider.
        if (settingsViewModel.listOptionalsCategories[index] != settingsViewModel.listOptionalsCategories.last()) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(
                    opacity = IdsDividerNeutralOpacityType.SOFT
                )
            )
        }
    }
}
