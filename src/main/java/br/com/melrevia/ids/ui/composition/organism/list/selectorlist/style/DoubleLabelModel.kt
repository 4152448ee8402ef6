/*
 * Holds an integer id plus a large and a small label, and is open so selectable variants can
 * extend it.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

open class DoubleLabelModel(
    val id: Int,
    val largeLabel: String,
    val smallLabel: String
)
