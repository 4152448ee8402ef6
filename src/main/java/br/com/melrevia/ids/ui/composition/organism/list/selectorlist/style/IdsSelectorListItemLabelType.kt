/*
 * An item label is either one string or a top and bottom pair, chosen by subtype.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

sealed class IdsSelectorListItemLabelType {
    class Single(val label: String) : IdsSelectorListItemLabelType()
    class Double(val topLabel: String, val bottomLabel: String) : IdsSelectorListItemLabelType()
}
