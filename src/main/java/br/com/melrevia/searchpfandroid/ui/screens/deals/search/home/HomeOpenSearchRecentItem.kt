/*
 * Draws one row of the recent-search list inside a lazy list. The row shows the entry's
 * description, shows a ripple on press, and on tap runs a HomeOpenSearchRecentClick built from the
 * same view model, event sender, list state and index. Every row gets a divider below it except
 * the one matching the last entry, which gets extra bottom padding instead. Because the row reads
 * listRecentOptions.value, Compose recomposes it when the list state changes.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.search.home

import android.os.Bundle
import androidx.compose.foundation.Indication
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
import br.com.melrevia.searchpfandroid.ui.screens.deals.search.OpenSearchViewModel

/**
 * Holds the dependencies shared by every row; invoke is called once per list index.
 */
internal class HomeOpenSearchRecentItem(
    private val viewModel: OpenSearchViewModel,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>
) {
    /**
     * Expects index to be within the current list, since every read indexes
     * listRecentOptions.value directly.
     */
    @Composable
    fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        val indication: Indication = rememberRipple()
        // Remembered so the same interaction source is kept across recompositions of this item
        // instead of being recreated each time.
        val interactionSource: MutableInteractionSource =
            remember { MutableInteractionSource() }

        // Padding comes before clickable, so the tap and ripple area sits inside the 24dp side
        // insets and covers both the text row and the divider.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = HomeOpenSearchRecentClick(
                        viewModel,
                        index,
                        sendFirebaseEvent,
                        listRecentOptions
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gives 18dp above and below the text. For the last entry, the extra bottom padding
            // adds 18dp more, for 36dp below. The check uses ==, so any entry equal to the last
            // one also gets this spacing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(end = 12.dp)
                    .padding(
                        bottom = if (listRecentOptions.value[index] == listRecentOptions.value.last()) 18.dp else 0.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows the entry's description with the neutral variant, regular, medium
                    // label style.
                    IdsTextLabel(
                        text = listRecentOptions.value[index].description,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                }
            }

            // Divider between items, omitted after the last one
            if (listRecentOptions.value[index] != listRecentOptions.value.last()) {
                // Light neutral divider at soft opacity. The same == comparison as the padding
                // decides whether it appears, so an entry equal to the last one also gets no
                // divider.
                IdsDivider(
                    IdsDividerType.Light,
                    IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                )
            }
        }
    }
}
