/*
 * Item label as either one line of text or a top and bottom pair.
 */
package br.com.melrevia.ids.ui.composition.organism.list.actionlist.style

sealed class IdsActionListItemLabelType {
    class Single(val label: String) : IdsActionListItemLabelType()

    class Double(val topLabel: String, val bottomLabel: String) : IdsActionListItemLabelType()
}
