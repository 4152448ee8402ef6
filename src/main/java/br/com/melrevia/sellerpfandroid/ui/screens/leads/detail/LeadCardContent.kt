/*
 * Wraps a lead's detail rows in a default IdsCardBase; implementing the composable function type
 * lets an instance stand in for a content lambda.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.component.atoms.layout.IdsCardBase
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsCardBaseType
import br.com.melrevia.sellerpfandroid.core.data.models.Lead

class LeadCardContent(
	private val lead: Lead?,
	private val sendFirebaseEvent: (String, Bundle) -> Unit,
	private val context: Context
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		IdsCardBase(IdsCardBaseType.CARD_BASE_DEFAULT, bodyView = {
			lead?.let { LeadDetailRows(it, { name, bundle -> sendFirebaseEvent(name, bundle ?: Bundle()) }, context) }
		})
	}
}
