/*
 * Renders the first performance card by handing listFirstCard to IdsHomeCard and supplying a body
 * driven only by deal.leads. A "received messages" label always shows. When leads exist, the lead
 * count and an icon sit at the right end of the same row. When the list is empty, an empty-state
 * message appears below the row instead. Both branches test the same list, so exactly one of the
 * two outcomes is drawn.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.composition.organism.card.IdsHomeCard
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Deal

/**
 * listFirstCard is passed through unchanged, and leads is the only part of deal this function
 * reads.
 */
@Composable
internal fun PerformanceFirstCardContent(listFirstCard: List<@Composable () -> Unit>, deal: Deal) {
    IdsHomeCard(
        listView = listFirstCard
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full width with SpaceBetween pushes the count group to the far right. Bottom
            // alignment keeps that group level with the label's lower edge even though the label
            // carries 24dp of top padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                IdsTextLabel(
                    modifier = Modifier.padding(top = 24.dp),
                    text = stringResource(id = R.string.received_messages),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
                // The count group only appears when there is at least one lead. For example, three
                // leads show "3" followed by the icon, while an empty list leaves the right side
                // of the row blank.
                if (deal.leads.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                    ) {
                        // The text is the list size, so duplicate entries in leads each add to the
                        // count, and the 8dp end padding separates the number from the icon.
                        IdsTextLabel(
                            modifier = Modifier.padding(end = 8.dp),
                            text = deal.leads.size.toString(),
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM
                        )
                        IdsIcon(
                            iconCode = "\uE9CD",
                            size = IdsIconsSizeType.SMALL,
                            state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                        )
                    }
                }

            }
            // This is the complement of the check on the count group. With no leads, the row holds
            // only the label and this smaller message sits just below it, so no "0" is ever shown.
            if (deal.leads.isEmpty()) {
                IdsTextLabel(
                    modifier = Modifier.padding(top = 2.dp),
                    text = stringResource(id = R.string.no_messages_deal),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL
                )
            }

        }
    }

}
