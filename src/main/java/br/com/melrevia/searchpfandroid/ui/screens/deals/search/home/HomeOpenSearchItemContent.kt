/*
 * Draws one clickable row of a lazy list of open-search options. The class is a composable
 * function over the item scope and index, so it can serve as item content. Each row shows the
 * description at its index, and a tap goes to a HomeOpenSearchItemClick that receives the same
 * view model, list, event callback and recent-options state. A divider follows each row unless its
 * option equals the list's last element. The file-level suppression lets the deprecated
 * rememberRipple call compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import br.com.melrevia.searchpfandroid.core.data.models.OptionsOpenSearch
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel
import kotlin.Unit
import kotlin.collections.last

internal class HomeOpenSearchItemContent(
    private val viewModel: OpenSearchViewModel,
    private val listOptions: SnapshotStateList<OptionsOpenSearch>,
    private val sendFirebaseEvent: (eventTitle: String, eventBundle: Bundle) -> Unit,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = HomeOpenSearchItemClick(
                        viewModel,
                        listOptions,
                        index,
                        sendFirebaseEvent,
                        listRecentOptions
                    )::invoke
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
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsTextLabel(
                        text = listOptions[index].description,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                }
            }
            // This compares by equals, not by position. If an earlier option equals the last one,
            // for example with identical values, that row also gets no divider. When index is in
            // range the list is non-empty, so last() has an element to return.
            if (listOptions[index] != listOptions.last()) {
                IdsDivider(
                    IdsDividerType.Light,
                    IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                )
            }
        }
    }
}
