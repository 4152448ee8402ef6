/*
 * Pairs a back-button state with a click callback that takes an IdsIconButtonStateType.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class CreateIdsIconBack(
    val state: IdsIconButtonStateType,
    val onClick: (IdsIconButtonStateType) -> Unit
)
