/*
 * Two-value enum whose declaration order fixes FILLED at ordinal 0 and OUTLINE at 1.
 */
package br.com.melrevia.ids.ui.component.atoms.tag.style

enum class IdsTagInfoType {
    FILLED,
    OUTLINE
}
