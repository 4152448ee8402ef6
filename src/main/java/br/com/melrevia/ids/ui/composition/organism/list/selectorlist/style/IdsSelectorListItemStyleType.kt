/*
 * Names five control kinds a selector list item can show; each is a stateless singleton, so there
 * is only one instance of each kind.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

sealed class IdsSelectorListItemStyleType {
    object CheckBox : IdsSelectorListItemStyleType()
    object RadioButton : IdsSelectorListItemStyleType()
    object Switch : IdsSelectorListItemStyleType()
    object Favorite : IdsSelectorListItemStyleType()
    object Feedback : IdsSelectorListItemStyleType()
}
