package br.com.melrevia.ids.ui.component.atoms.image.style

/**
 * Selects the icon font used for font icons.
 */
enum class IdsIconFontStyleType {
    ITAU, MELREVIA
}
