/*
 * Holds an icon string and a button state, plus a click callback that takes an
 * IdsIconButtonStateType.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class HomeHeaderIcon(
    val icon: String,
    val state: IdsIconButtonStateType,
    val onClick: (IdsIconButtonStateType) -> Unit
)
