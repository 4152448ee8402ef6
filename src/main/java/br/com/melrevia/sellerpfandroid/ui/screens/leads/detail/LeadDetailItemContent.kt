/*
 * Adapts the lead detail column to a lazy list item: the scope parameter is accepted to match the
 * item content signature but is not used, and a null lead composes nothing.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.sellerpfandroid.core.data.models.Lead

class LeadDetailItemContent(
	private val lead: Lead?,
	private val sendFirebaseEvent: (String, Bundle) -> Unit,
	private val context: Context
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		lead?.let {
			// 24 dp of padding on every side separates the detail column from its surroundings.
			Surface(
				modifier = Modifier.padding(24.dp)
			) {
				LeadDetailColumnContent(it, sendFirebaseEvent, context).invoke()
			}
		}
	}
}
