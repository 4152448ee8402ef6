/*
 * Fills a lazy list with exactly one item holding the lead detail content and passes the item
 * scope through; with a null lead the item still exists but draws nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import br.com.melrevia.sellerpfandroid.core.data.models.Lead

class LeadDetailListScope(
	private val lead: Lead?,
	private val sendFirebaseEvent: (String, Bundle) -> Unit,
	private val context: Context
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		scope.item {
			LeadDetailItemContent(lead, sendFirebaseEvent, context).invoke(
				this
			)
		}
	}
}
