/*
 * Four icon sizes, with ordinals following declaration order: SMALL 0 up to XLARGE 3.
 */
package br.com.melrevia.ids.ui.component.atoms.image.style

public enum class IdsIconsSizeType {
    SMALL, MEDIUM, LARGE, XLARGE
}
