/*
 * Three states an action list item can be in, two of them disabled.
 */
package br.com.melrevia.ids.ui.composition.organism.list.actionlist.style

enum class IdsActionListItemState {
    ACTIVE,
    DISABLED_WITH_BOX,
    DISABLED,
}
