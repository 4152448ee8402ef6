/*
 * Holds one IconsStyleContrast per tone, five tones in all, from neutral to negative.
 */
package br.com.melrevia.ids.ui.component.atoms.image

@Suppress("UnusedPrivateMember")
internal class IconsStyle(
    val neutral: IconsStyleContrast,
    val primary: IconsStyleContrast,
    val secondary: IconsStyleContrast,
    val positive: IconsStyleContrast,
    val negative: IconsStyleContrast
)
