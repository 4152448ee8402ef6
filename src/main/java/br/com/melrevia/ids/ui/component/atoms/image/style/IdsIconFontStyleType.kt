package br.com.melrevia.ids.ui.component.atoms.image.style

/**
 * Internal, so code outside this module cannot pick the icon font style.
 */
internal enum class IdsIconFontStyleType {
    ITAU, MELREVIA
}
