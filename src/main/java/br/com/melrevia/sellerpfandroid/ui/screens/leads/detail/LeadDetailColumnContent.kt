/*
 * Lays out the contact part of a lead's detail as a top-aligned column: the buyer's email in
 * lowercase, then the formatted phone or a not-informed message, then a soft divider, then the
 * lead card from LeadCardContent under extra top padding. The lead is non-null here, so callers
 * drop a missing lead before building this. The caller's event callback and context are only
 * handed on to the card.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

class LeadDetailColumnContent(
	private val lead: Lead,
	private val sendFirebaseEvent: (String, Bundle) -> Unit,
	private val context: Context
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Column(
			modifier = Modifier.padding(top = 20.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			IdsTextLabel(
				text = lead.buyer.email?.lowercase() ?: "",
				modifier = Modifier.padding(bottom = 4.dp),
				style = IdsTextLabelStyle.Neutral,
				stateType = IdsTextLabelStateType.VARIANT,
				labelFont = IdsTextLabelFont.REGULAR,
				labelSize = IdsTextLabelSize.MEDIUM
			)
			IdsTextLabel(
				text = if (lead.buyer.phone != "xxtelefonenãoinformado") {
					StringFormatters.formatPhoneNumber(lead.buyer.phone)
				} else {
					stringResource(id = R.string.phone_not_setted)
				},
				style = IdsTextLabelStyle.Neutral,
				stateType = IdsTextLabelStateType.BASE,
				labelFont = IdsTextLabelFont.REGULAR,
				labelSize = IdsTextLabelSize.SMALL
			)

			IdsDivider(
				type = IdsDividerType.Light,
				style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
				modifier = Modifier.padding(vertical = 20.dp)
			)

			// The Surface adds 36 dp of top padding below the divider's own 20 dp of vertical
			// padding, so the card sits 56 dp under the divider line.
			Surface(
				modifier = Modifier
					.padding(top = 36.dp)
			) {
				// Invoked directly inside the Surface's content, so the card composes as part of
				// this column rather than being kept as a stored lambda.
				LeadCardContent(lead, sendFirebaseEvent, context).invoke()
			}
		}
	}
}
