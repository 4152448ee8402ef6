/*
 * Four label states; CreateIdsTextLabel takes exactly one of them as its state.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextLabelStateType {
    BASE,
    VARIANT,
    DISABLED,
    ERROR
}
