/*
 * Wraps one IconsContrast, and IconsStyle holds one of these per tone.
 */
package br.com.melrevia.ids.ui.component.atoms.image

@Suppress("UnusedPrivateMember")
internal class IconsStyleContrast(
    val contrast: IconsContrast
)
