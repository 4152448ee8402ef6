/*
 * Four tooltip box positions, top, down, left and right, each a singleton object without data.
 */
package br.com.melrevia.ids.ui.component.molecules.informative.style

sealed class IdsTooltipPosition {
	object BoxTop : IdsTooltipPosition()
	object BoxDown : IdsTooltipPosition()
	object BoxLeft : IdsTooltipPosition()
	object BoxRight : IdsTooltipPosition()
}
