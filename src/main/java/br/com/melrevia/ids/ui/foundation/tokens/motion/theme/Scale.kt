/*
 * Builds two IdsScale sets of start and end scale factors: a placeholder filled with Float.NaN,
 * which never compares equal even to itself, and a populated set read from Scale.globalIdl.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Scale

// Valores sentinela usados como padrão
val LocalDesignSystemScale: IdsScale = IdsScale(
    idsScaleGeneralUp = ScaleStartEnd(Float.NaN, Float.NaN),
    idsScaleGeneralDown = ScaleStartEnd(Float.NaN, Float.NaN),
    idsScaleDividerInputIn = ScaleStartEnd(Float.NaN, Float.NaN)
)

/**
 * Down is Up with its start and end swapped, and the divider input grows from scaleLarge80 to
 * scaleLarge100.
 */
val extendedMelreviaScale: IdsScale = IdsScale(
    idsScaleGeneralUp = ScaleStartEnd(
        Scale.globalIdl.small.scaleSmallNone, Scale.globalIdl.large.scaleLarge100
    ),
    idsScaleGeneralDown = ScaleStartEnd(
        Scale.globalIdl.large.scaleLarge100, Scale.globalIdl.small.scaleSmallNone
    ),
    idsScaleDividerInputIn = ScaleStartEnd(
        Scale.globalIdl.large.scaleLarge80, Scale.globalIdl.large.scaleLarge100
    )
)
