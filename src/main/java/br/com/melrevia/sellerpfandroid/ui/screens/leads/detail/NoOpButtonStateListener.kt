/*
 * A button state listener that ignores every state, for buttons needing no reaction.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

object NoOpButtonStateListener : (IdsMainButtonStateType) -> Unit {
	override fun invoke(state: IdsMainButtonStateType) {
		// no-op
	}
}
