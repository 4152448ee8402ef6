/*
 * Lays out a lead's detail view as one padded column: the formatted lead date, a divider, the
 * lead's message, and then two tappable rows, one labelled with the send-email string and one with
 * the call-to-dealer string, with a second divider between them. Data flows one way. The lead
 * supplies the date and message text. The lead, the context and the sendFirebaseEvent callback
 * pass unchanged to LeadDetailEmailClick and LeadDetailPhoneClick, whose return values become the
 * rows' click handlers. No state is held here, so each recomposition rebuilds the layout from the
 * lead it is given.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.clickable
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
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

/**
 * The caller must supply both the Context and the event sender, because the two click-handler
 * factories below need them and this function obtains neither itself.
 */
@Composable
fun LeadDetailRows(
    lead: Lead,
    sendFirebaseEvent: (String, Bundle?) -> Unit,
    context: Context
) {
    // The 24dp padding is applied before fillMaxWidth, so the column spans the full width while
    // its content sits 24dp in from every edge.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth()
    ) {
        // SpaceBetween has no visible effect while this row holds a single label, which stays at
        // the start; any added child would be pushed to the opposite end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            IdsTextLabel(
                text = StringFormatters.formatDate(lead.date),
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.X_SMALL
            )
        }

        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            modifier = Modifier.padding(top = 24.dp, bottom = 24.dp)
        )

        IdsTextBody(
            text = if (lead.message.isNullOrBlank()) "" else lead.message,
            style = IdsTextBodyStyle.Body2Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR
        )

        // Because clickable comes before padding, the 44dp top gap lies inside the tappable area.
        // LeadDetailEmailClick runs during composition, on each recomposition, and only the
        // function it returns runs on tap.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(onClick = LeadDetailEmailClick(sendFirebaseEvent, lead, context))
                .padding(top = 44.dp)
                .fillMaxWidth()
        ) {
            // This inner row keeps the leading icon and label together, so the outer SpaceBetween
            // pushes only the trailing small icon to the far end.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IdsIcon(
                    iconCode = "\ue94a",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier.padding(end = 16.dp)
                )

                IdsTextLabel(
                    text = stringResource(id = R.string.send_email),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
            }

            // The phone row below uses the same trailing icon code, size and state.
            IdsIcon(
                iconCode = "\ue9cd",
                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                size = IdsIconsSizeType.SMALL
            )
        }

        // This divider's 20dp vertical padding, rather than the 24dp used above, sets the gap
        // between the two action rows.
        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp),
        )

        // Unlike the email row, this row has no top padding, so its tappable area is only its
        // content height; its gap from the email row comes from the divider's padding.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(onClick = LeadDetailPhoneClick(sendFirebaseEvent, lead, context))
                .fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IdsIcon(
                    iconCode = "\ue9b9",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier.padding(end = 16.dp)
                )

                IdsTextLabel(
                    text = stringResource(id = R.string.call_to_dealer),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
            }

            IdsIcon(
                iconCode = "\ue9cd",
                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                size = IdsIconsSizeType.SMALL
            )
        }
    }
}
