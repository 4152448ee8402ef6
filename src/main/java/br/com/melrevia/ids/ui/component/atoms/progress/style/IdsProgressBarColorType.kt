package br.com.melrevia.ids.ui.component.atoms.progress.style

/**
 * Bar colour of IdsProgressBarIndeterminate.
 */
enum class IdsProgressBarColorType {
    Neutral
}
