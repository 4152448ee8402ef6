/*
 * Closed set of two singleton size choices, Medium and Small.
 */
package br.com.melrevia.ids.ui.component.atoms.tag.style

sealed class IdsNumberBadgeSizeType {
    object Medium : IdsNumberBadgeSizeType()
    object Small : IdsNumberBadgeSizeType()
}
