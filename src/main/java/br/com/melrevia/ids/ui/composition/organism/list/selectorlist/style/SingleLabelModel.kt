/*
 * Holds an integer id and one label, and is open so the selectable variant can extend it.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

open class SingleLabelModel(
    val id: Int,
    val largeLabel: String
)
