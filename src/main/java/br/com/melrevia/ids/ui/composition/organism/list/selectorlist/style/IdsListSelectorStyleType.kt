package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

/**
 * Selector drawn by IdsLoadingSelector.
 */
enum class IdsListSelectorStyleType {
    RadioButton
}
