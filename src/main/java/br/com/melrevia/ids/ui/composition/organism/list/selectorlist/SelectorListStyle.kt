/*
 * Groups one style data set per selector kind: radio button, checkbox, switch, favorite and
 * feedback.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

internal class SelectorListStyle(
    val radioButton: SelectorListStyleData,
    val checkBox: SelectorListStyleData,
    val switch: SelectorListStyleData,
    val favorite: SelectorListStyleData,
    val feedback: SelectorListStyleData,
)
