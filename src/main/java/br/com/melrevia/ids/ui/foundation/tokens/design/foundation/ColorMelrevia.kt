package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

/**
 * Groups the melreVia palette families, filled by Color.melrevia.
 */
class ColorMelrevia(
    val yellowMelrevia: YellowMelrevia,
    val purpleMelrevia: PurpleMelrevia,
    val orangeMelrevia: OrangeMelrevia,
    val turquoiseCold: TurquoiseCold,
    val greenLight: GreenLight,
    val redAlert: RedAlert
)
