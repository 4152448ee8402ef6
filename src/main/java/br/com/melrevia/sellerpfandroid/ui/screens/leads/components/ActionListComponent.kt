/*
 * Renders one lead as a tappable list row: the buyer's name and an optional shortened message on
 * the left, and on the right either a badge or a relative date followed by a fixed icon. The whole
 * row calls onClick when tapped. A divider is drawn beneath it unless the caller passes last as
 * true, so a list built from these rows gets separators only between items.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsNumberBadge
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.core.data.models.Status
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

@Composable
fun ActionListComponent(lead: Lead, last: Boolean, onClick: () -> Unit) {
    // The interaction source is remembered so the same instance is kept across recompositions of
    // this row rather than being recreated each time.
    val interactionSource = remember { MutableInteractionSource() }
    // With indication set to null, a tap gives no visual press feedback. The tap target is the
    // whole outer column, including the divider.
    Column(modifier = Modifier.clickable(interactionSource, indication = null, enabled = true, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        // SpaceBetween puts the text column at the start and the badge or date group at the end of
        // the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null buyer name falls back to an empty string, so the label still renders. The
                // bottom padding uses the same null-or-empty test as the message below: 4.dp only
                // when a message line follows, otherwise 0.dp so no empty gap is left.
                IdsTextLabel(
                    text = lead.buyer.name ?: "",
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                    modifier = Modifier.padding(bottom = if (lead.message.isNullOrEmpty()) 0.dp else 4.dp),
                )
                // Both null and empty messages skip this line. Comparing with true covers the null
                // result of the safe call.
                if (lead.message?.isNotEmpty() == true) {
                    // The message is passed to limitStringLength with a limit of 35.
                    IdsTextLabel(
                        text = StringFormatters.limitStringLength(lead.message, 35),
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.BASE,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.SMALL
                    )
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status is compared by equality with a Status built from 0 and "Novea". When
                // they match, the badge is shown in place of the date.
                if (lead.status == Status(0, "Novea")) {
                    // The badge always shows the constant value 1, not a count taken from the
                    // lead.
                    IdsNumberBadge(
                        modifier = Modifier.padding(end = 8.dp),
                        value = 1,
                        size = IdsNumberBadgeSizeType.Small,
                        type = IdsNumberBadgeType.Default,
                        style = IdsNumberBadgeStyleType.Primary,
                    )
                } else {
                    // The 8.dp end padding matches the badge's, so the icon keeps the same spacing
                    // in either branch.
                    IdsTextLabel(
                        text = StringFormatters.formatDateWithDifference(lead.date),
                        style = IdsTextLabelStyle.Neutral,
                        stateType = IdsTextLabelStateType.BASE,
                        labelFont = IdsTextLabelFont.REGULAR,
                        labelSize = IdsTextLabelSize.MEDIUM,
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
                // The icon is shown for every lead, whatever its status.
                IdsIcon(
                    iconCode = "\uE9CD",
                    state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                    size = IdsIconsSizeType.SMALL
                )
            }
        }
        if (!last) {
            // The 20.dp above and below separate this row from the next one.
            IdsDivider(type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(
                    opacity = IdsDividerNeutralOpacityType.SOFT
                ),
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp))
        }
    }
}
