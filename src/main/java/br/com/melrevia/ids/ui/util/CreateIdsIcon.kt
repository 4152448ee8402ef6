/*
 * Bundles an icon string with its button state and a click callback that is given that state.
 */
package br.com.melrevia.ids.ui.util

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class CreateIdsIcon(
    val icon: String,
    val state: IdsIconButtonStateType,
    val onClick: (IdsIconButtonStateType) -> Unit
)
