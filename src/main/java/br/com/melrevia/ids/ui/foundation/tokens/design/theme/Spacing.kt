/*
 * Defines two IdsSpacing sets: an internal one filled with NaN and a public one whose slots point
 * at global Size tokens.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

/**
 * Holds NaN in every slot, so math on it stays NaN and comparisons are false, which makes any read
 * easy to spot.
 */
internal val LocalDesignSystemSpacing =
    IdsSpacing(
        idsSpacing1x = Float.NaN,
        idsSpacing2x = Float.NaN,
        idsSpacing3x = Float.NaN,
        idsSpacing4x = Float.NaN,
        idsSpacing5x = Float.NaN,
        idsSpacing6x = Float.NaN,
        idsSpacing8x = Float.NaN,
        idsSpacing10x = Float.NaN,
        idsSpacing12x = Float.NaN,
        idsSpacing14x = Float.NaN,
    )

/**
 * Slot Nx takes the token whose suffix is 4 times N, so 3x gives sizeSmall12 and 14x gives
 * sizeMedium56; there are no 7x, 9x, 11x or 13x slots.
 */
val extendedMelreviaSpacing =
    IdsSpacing(
        idsSpacing1x = Size.globalIdl.tiny.sizeTiny4,
        idsSpacing2x = Size.globalIdl.tiny.sizeTiny8,
        idsSpacing3x = Size.globalIdl.small.sizeSmall12,
        idsSpacing4x = Size.globalIdl.small.sizeSmall16,
        idsSpacing5x = Size.globalIdl.small.sizeSmall20,
        idsSpacing6x = Size.globalIdl.small.sizeSmall24,
        idsSpacing8x = Size.globalIdl.medium.sizeMedium32,
        idsSpacing10x = Size.globalIdl.medium.sizeMedium40,
        idsSpacing12x = Size.globalIdl.medium.sizeMedium48,
        idsSpacing14x = Size.globalIdl.medium.sizeMedium56,
    )
