/*
 * Three arrow placements for a tooltip, each a singleton object with no data.
 */
package br.com.melrevia.ids.ui.component.molecules.informative.style

sealed class IdsTooltipArrow {
	object Right : IdsTooltipArrow()
	object Middle : IdsTooltipArrow()
	object Left : IdsTooltipArrow()
}
