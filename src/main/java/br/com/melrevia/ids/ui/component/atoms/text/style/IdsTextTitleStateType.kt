/*
 * Three title states, used as the state slot of CreateIdsTextTitle.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextTitleStateType {
    BASE,
    VARIANT,
    OVERLINE
}
