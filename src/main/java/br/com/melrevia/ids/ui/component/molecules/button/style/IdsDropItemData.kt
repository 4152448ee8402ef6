/*
 * Holds one drop item's text, icon code string and click callback as read-only values.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

class IdsDropItemData(val text: String, val iconCode: String, val onClick: () -> Unit)
