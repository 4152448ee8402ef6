/*
 * Pairs the selector styles for single and double variants.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

internal class SelectorListType(
    val single: SelectorListStyle,
    val double: SelectorListStyle
)
