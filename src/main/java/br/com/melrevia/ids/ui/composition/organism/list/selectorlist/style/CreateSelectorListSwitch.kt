/*
 * Holds a switch icon style paired with a switch icon status as one immutable value with no
 * behavior of its own.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStyle

class CreateSelectorListSwitch(
    val style: IdsSwitchIconStyle,
    val status: IdsSwitchIconStatus
)
