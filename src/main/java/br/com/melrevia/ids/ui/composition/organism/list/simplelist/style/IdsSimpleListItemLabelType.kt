/*
 * Chooses between a single label and a top and bottom label pair for a simple list item.
 */
package br.com.melrevia.ids.ui.composition.organism.list.simplelist.style

sealed class IdsSimpleListItemLabelType {
    class Single(
        val label: String
    ) : IdsSimpleListItemLabelType()

    /**
     * Only the bottom label has a line limit, which defaults to 2.
     */
    class Double(
        val topLabel: String,
        val bottomLabel: String,
        val bottomLabelMaxLines: Int = 2
    ) : IdsSimpleListItemLabelType()
}
