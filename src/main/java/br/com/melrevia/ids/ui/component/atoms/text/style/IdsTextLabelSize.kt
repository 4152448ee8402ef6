/*
 * Five label sizes declared from X_SMALL to X_LARGE, so ordinal and compareTo follow that
 * smallest-to-largest order.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextLabelSize {
    X_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE
}
