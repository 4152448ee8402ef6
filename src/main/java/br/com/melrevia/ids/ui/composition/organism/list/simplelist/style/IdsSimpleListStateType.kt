/*
 * The two states a simple list can be in: enabled or disabled.
 */
package br.com.melrevia.ids.ui.composition.organism.list.simplelist.style

enum class IdsSimpleListStateType {
    ENABLED,
    DISABLED
}
