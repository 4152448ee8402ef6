/*
 * Opacity levels for the Primary divider style; unlike neutral, it has no SOFT.
 */
package br.com.melrevia.ids.ui.component.atoms.layout.style

enum class IdsDividerPrimaryOpacityType {
    MEDIUM,
    STRONG
}
