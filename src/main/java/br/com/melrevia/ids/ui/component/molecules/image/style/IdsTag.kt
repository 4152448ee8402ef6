/*
 * Switch for tags: either off, or on with two texts that both default to empty.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

sealed class IdsTag {
	object IdsTagOff : IdsTag()
	class IdsTagOn(
		val textTag1: String = "",
		val textTag2: String = ""
	) : IdsTag()
}
