/*
 * Pairs a name string with an Int resource id, compared by value.
 */
package br.com.melrevia.ids.ui.component.atoms.image

data class SvgResource(val name: String, val resourceId: Int)
