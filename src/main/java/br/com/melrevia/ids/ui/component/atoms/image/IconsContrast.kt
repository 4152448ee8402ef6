/*
 * Icon color states by background contrast, where default is required and onDark and onLight are
 * optional and null unless given.
 */
package br.com.melrevia.ids.ui.component.atoms.image

internal class IconsContrast(
    @Suppress("UnusedPrivateMember")
    val default: IconsState,
    @Suppress("UnusedPrivateMember")
    val onDark: IconsState? = null,
    @Suppress("UnusedPrivateMember")
    val onLight: IconsState? = null
)
