package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

/**
 * Title type scale of IdsSelectorListHeaderGroup.
 */
enum class IdsSelectorListHeaderTitleStyle {
    Heading3
}
