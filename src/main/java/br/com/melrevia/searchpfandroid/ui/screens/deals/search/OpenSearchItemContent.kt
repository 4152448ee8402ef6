/*
 * Draws one entry of an open-search option list as a tappable row. One instance holds the view
 * model, the observable option list, the recent-options state and an event sender. Each call to
 * invoke draws the row at a given index, shows that option's description with a divider below it,
 * and passes all of those dependencies plus the index to OpenSearchRecentClick as the click
 * handler.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.search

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

/**
 * Dependencies are fixed at construction and shared by every row this instance draws; only the
 * index changes from call to call.
 */
class OpenSearchItemContent(
    private val viewModel: OpenSearchViewModel,
    private val listOptions: SnapshotStateList<OptionsOpenSearch>,
    private val sendFirebaseEvent: (eventName: String, bundle: Bundle) -> Unit,
    private val listRecentOptions: State<List<OptionsOpenSearchRecentEntity>>,
) {

    /**
     * The operator form lets a lazy list item block call an instance as content(this, index);
     * index must lie within listOptions, or the reads below throw.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        var modifier: Modifier = Modifier
        // Both values are remembered so the ripple and press state survive recomposition; a new
        // MutableInteractionSource on each pass would drop a press that is in progress.
        var indication = rememberRipple(); var interactionSource = remember { MutableInteractionSource() }
        // The 24dp padding comes before clickable, so the touch area and ripple exclude that
        // margin. A new click handler is built on each recomposition with the current index.
        modifier = modifier.padding(horizontal = 24.dp).clickable(interactionSource, indication, onClick = OpenSearchRecentClick(viewModel, listOptions, index, sendFirebaseEvent, listRecentOptions))

        return Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp).padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The description is read from the snapshot list, so changing the option at
                    // this index redraws the label.
                    IdsTextLabel(
                        text = listOptions[index].description,
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.VARIANT,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM
                    )
                }
            }
            // Separator between items, omitted after the last option
            if (listOptions[index] != listOptions.last()) IdsDivider(type = IdsDividerType.Light, style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT))
        }
    }
}
