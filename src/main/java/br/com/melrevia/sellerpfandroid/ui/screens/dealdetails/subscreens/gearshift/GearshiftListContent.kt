/*
 * Builds the lazy list content for the gearshift picker. The list gets a header item, then exactly
 * one of three things: a shimmer loading row, a placeholder for an error or an empty list, or one
 * radio-button row per gearshift option. The class is itself a function of LazyListScope, and
 * invoke reads the shared MutableState holders each time it runs. A tap on an option row is
 * handled by a GearshiftOptionClick that is built from the options holder, the row index and
 * onNewOptionSelected.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.gearshift

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsLoadingSelector
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListHeaderGroup
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsListSelectorStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListHeaderTitleStyle
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.composition.organism.placeholder.IdsPlaceholder
import br.com.melrevia.sellerpfandroid.core.data.models.Gearshift

/**
 * The state holders are taken by reference, so they must be the same instances the screen writes
 * to; otherwise changes never reach the list.
 */
internal class GearshiftListContent(
    private val isLoading: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val gearshiftOptions: MutableState<List<Gearshift>>,
    private val paddingSmall: Dp,
    private val selectedOption: MutableState<String>,
    private val onNewOptionSelected: (String) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Heading3 title with a description, limited to two title lines.
     */
    private @Composable fun GearshiftHeaderItem(horizontalPadding: Dp) {
        IdsSelectorListHeaderGroup(
            title = "Selecione o câmbio do seu anúncio",
            titleStyle = IdsSelectorListHeaderTitleStyle.Heading3,
            description = "Para entendermos se a troca é aceita e assim dizer pro cliente, temos que saber qual câmbio está disponível para ele.",
            modifier = Modifier.padding(horizontal = horizontalPadding),
            titleMaxLines = 2,
        )
    }

    /**
     * A single shimmer radio-button placeholder stands in for the whole option list while loading.
     */
    private @Composable fun GearshiftLoadingItem(horizontalPadding: Dp) {
        Box(modifier = Modifier.padding(horizontal = horizontalPadding)) {
            IdsLoadingSelector(style = IdsListSelectorStyleType.RadioButton, isShimmer = true)
        }
    }

    /**
     * Shown both when loading failed and when it succeeded with no options.
     */
    private @Composable fun GearshiftEmptyItem(horizontalPadding: Dp) {
        IdsPlaceholder(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            title = "Não encontramos opções de câmbio",
            description = "Não foi possível buscar as informações de transmissão",
        )
    }

    /**
     * Emits the header first, so it stays visible whichever branch follows.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with (lazyListScope) {
            item { GearshiftHeaderItem(paddingSmall) }
            when {
                // Loading is checked first and wins over the other branches. For example,
                // isLoading true with hasError true still shows the shimmer, not the placeholder.
                isLoading.value -> item { GearshiftLoadingItem(paddingSmall) }
                // In the option rows, any option equal to last() gets no divider, and selection is
                // matched by name. So two options named the same both appear selected. The click
                // handler is remembered with the options holder and the index as keys, not with
                // the list's contents.
                hasError.value || gearshiftOptions.value.isEmpty() -> item { GearshiftEmptyItem(paddingSmall) }
                else -> items(count = gearshiftOptions.value.size) { index ->
                    IdsSelectorListItem(
                        style = IdsSelectorListItemStyleType.RadioButton,
                        labelType = IdsSelectorListItemLabelType.Single(label = gearshiftOptions.value[index].name),
                        avatarType = IdsSelectorListItemAvatarType.None,
                        hasDivider = gearshiftOptions.value[index] != gearshiftOptions.value.last(),
                        selected = selectedOption.value == gearshiftOptions.value[index].name,
                        onCheckedChanged = remember(onNewOptionSelected, gearshiftOptions, index) { GearshiftOptionClick(
                            gearshiftOptions = gearshiftOptions,
                            index = index,
                            onNewOptionSelected = onNewOptionSelected,
                        ) },
                        modifier = Modifier.padding(horizontal = paddingSmall),
                    )
                }
            }
        }
    }
}
