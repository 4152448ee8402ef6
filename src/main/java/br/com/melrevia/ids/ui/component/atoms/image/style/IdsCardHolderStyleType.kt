/*
 * Light or dark style used by the Visa and generic card avatar variants.
 */
package br.com.melrevia.ids.ui.component.atoms.image.style

public enum class IdsCardHolderStyleType {
    LIGHT, DARK
}
