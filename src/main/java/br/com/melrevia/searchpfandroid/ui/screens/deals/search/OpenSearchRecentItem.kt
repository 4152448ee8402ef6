/*
 * Draws one row of a lazy list of recent searches: the entry's description as a label, clickable
 * with a ripple, with a divider below every entry except the last. The class holds the view model,
 * the analytics callback and the recent-list state. Content is called once per item with its index
 * and reads that entry from the state on each composition. Clicks go to HomeOpenSearchRecentClick,
 * which gets the same view model, index, callback and state.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import br.com.melrevia.searchpfandroid.ui.screens.deals.search.home.HomeOpenSearchRecentClick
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
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity

/**
 * Holds nothing row-specific, so one instance can serve every row; the index passed to Content
 * picks the entry.
 */
internal class OpenSearchRecentItem(
    private val viewModel: OpenSearchViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val listRecentOptionsState: State<List<OptionsOpenSearchRecentEntity>>
) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // remember keeps a single interaction source for this row across recompositions, so the
        // ripple's press state is not lost when the row redraws.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = HomeOpenSearchRecentClick(
                        viewModel,
                        index,
                        sendFirebaseEvent,
                        listRecentOptionsState
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every row gets 18dp above and below its label; the last one also gets an extra
            // bottom padding, chosen below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(end = 12.dp)
                    .padding(
                        bottom = when (listRecentOptionsState.value[index] ==
                                listRecentOptionsState.value.last()
                        ) {
                            true -> 18.dp
                            false -> 0.dp
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsTextLabel(
                        text = listRecentOptionsState.value[index].description,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                }
            }

            // Uses the same equality test as the padding, so the divider and the extra bottom
            // padding are always on opposite rows: the last row gets the padding and no divider.
            if (listRecentOptionsState.value[index] !=
                listRecentOptionsState.value.last()
            ) {
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
                )
            }
        }
    }

}
