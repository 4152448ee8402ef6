/*
 * Describes a single main button: a title, a state with no default, an icon flag, and a click
 * handler that takes a state.
 */
package br.com.melrevia.ids.ui.component.molecules.layout.style

import androidx.compose.runtime.Immutable
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

@Immutable
class CreateIdsMainButton(
    val title: String,
    val stateType: IdsMainButtonStateType,
    val hasIcon: Boolean,
    val onClick: (IdsMainButtonStateType) -> Unit
)
