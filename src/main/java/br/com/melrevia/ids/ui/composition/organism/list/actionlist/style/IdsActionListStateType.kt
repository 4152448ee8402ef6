/*
 * Enabled or disabled state, with exactly two values.
 */
package br.com.melrevia.ids.ui.composition.organism.list.actionlist.style

enum class IdsActionListStateType {
    ENABLED, DISABLED
}
