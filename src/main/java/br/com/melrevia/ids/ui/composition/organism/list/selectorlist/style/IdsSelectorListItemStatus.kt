/*
 * A two-state flag for whether a selector list item is enabled or disabled.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

enum class IdsSelectorListItemStatus {
    ENABLED,
    DISABLED
}
