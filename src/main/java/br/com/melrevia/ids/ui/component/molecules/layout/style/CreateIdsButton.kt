/*
 * Describes one button for the two-button variants: a title, a state that starts ENABLED, and a
 * click handler that takes a state.
 */
package br.com.melrevia.ids.ui.component.molecules.layout.style

import androidx.compose.runtime.Immutable
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

@Immutable
class CreateIdsButton(
    val title: String,
    val state: IdsMainButtonStateType = IdsMainButtonStateType.ENABLED,
    val onClick: (IdsMainButtonStateType) -> Unit
)
