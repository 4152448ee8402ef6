/*
 * Switch for a management menu: either off, or on with the drop items it should list.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsDropItemData

sealed class IdsManagement {
	/**
	 * Off is a singleton object because it carries no data.
	 */
	object IdsManagementOff : IdsManagement()
	class IdsManagementOn(
		val listDropItemData: List<IdsDropItemData>
	) : IdsManagement()
}
