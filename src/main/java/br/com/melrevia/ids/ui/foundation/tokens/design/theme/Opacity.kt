package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Opacity

/**
 * Every slot is NaN, so a read from this value shows up as unset rather than passing for a real
 * opacity. NaN also compares unequal to itself.
 */
internal val LocalDesignSystemOpacity =
    IdsOpacity(
        opacity0 = Float.NaN,
        opacity10 = Float.NaN,
        opacity30 = Float.NaN,
        opacity80 = Float.NaN,
        opacity100 = Float.NaN,
    )

/**
 * Each slot takes the same-named global token, so changing a token there changes the value here.
 */
val extendedMelreviaOpacity =
    IdsOpacity(
        opacity0 = Opacity.globalIdl.opacity0,
        opacity10 = Opacity.globalIdl.opacity10,
        opacity30 = Opacity.globalIdl.opacity30,
        opacity80 = Opacity.globalIdl.opacity80,
        opacity100 = Opacity.globalIdl.opacity100,
    )
