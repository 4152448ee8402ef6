/*
 * Draws one full-width list row with the shared selected-optionals count as its descriptive text
 * and a fixed resource string as its label, with no avatar. The count comes from a MutableState,
 * so this row is kept in step by whoever updates that state elsewhere.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType

import br.com.melrevia.sellerpfandroid.R

/** List row showing how many optionals are currently selected. */
@Composable
internal fun LazyItemScope.SelectedOptionalsAmountItem(
    paddingSmall: Dp,
    totalSelectedOptionalsAmount: MutableState<Int>
) {
    // Only horizontal padding is applied, so rows stacked in the lazy list sit directly against
    // each other vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = paddingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Reading .value during composition subscribes this row to the state, so a change from 2
        // to 3 recomposes it and shows "3". The final literal argument is passed through
        // unchanged.
        IdsSimpleListItem(
            IdsSimpleListItemType.Descript(totalSelectedOptionalsAmount.value.toString()),
            IdsSimpleListItemLabelType.Single(
                stringResource(R.string.deal_detail_optionals_screen_selected_optionals_label)
            ),
            IdsSimpleListItemAvatarType.None,
            true
        )
    }
}
