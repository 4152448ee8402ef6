package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

/**
 * Every spacing is NaN, so a read shows up as unset rather than passing for a real spacing.
 */
internal val LocalDesignSystemSpacing =
    IdsSpacing(
        tiny1 = Float.NaN,
        tiny2 = Float.NaN,
        small1 = Float.NaN,
        small2 = Float.NaN,
        small3 = Float.NaN,
        small4 = Float.NaN,
        medium1 = Float.NaN,
        medium2 = Float.NaN,
        medium3 = Float.NaN,
        medium4 = Float.NaN,
    )

/**
 * Reuses size tokens. Tiny steps by suffix 4 (4, 8), small by 4 (12 to 24), and medium by 8 (32 to
 * 56).
 */
val extendedMelreviaSpacing =
    IdsSpacing(
        tiny1 = Size.globalIdl.tiny.sizeTiny4,
        tiny2 = Size.globalIdl.tiny.sizeTiny8,
        small1 = Size.globalIdl.small.sizeSmall12,
        small2 = Size.globalIdl.small.sizeSmall16,
        small3 = Size.globalIdl.small.sizeSmall20,
        small4 = Size.globalIdl.small.sizeSmall24,
        medium1 = Size.globalIdl.medium.sizeMedium32,
        medium2 = Size.globalIdl.medium.sizeMedium40,
        medium3 = Size.globalIdl.medium.sizeMedium48,
        medium4 = Size.globalIdl.medium.sizeMedium56,
    )
