package br.com.melrevia.ids.ui.component.atoms.progress.style

/**
 * Bar thickness of IdsProgressBarIndeterminate.
 */
enum class IdsProgressBarSizeType {
    Medium
}
