package br.com.melrevia.ids.ui.component.molecules.selectors

/**
 * Holds one icon string per selection state. Being private, it is visible only inside this file.
 */
private data class SelectorsIconsState(
    val selected: String,
    val unselected: String,
    val indeterminate: String
)
