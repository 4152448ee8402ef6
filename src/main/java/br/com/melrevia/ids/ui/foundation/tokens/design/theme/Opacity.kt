package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Opacity

/**
 * Every slot is NaN, so a read from this value shows up as unset rather than passing for a real
 * opacity. NaN also compares unequal to itself.
 */
internal val LocalDesignSystemOpacity =
    IdsOpacity(
        idsOpacityEmpty = Float.NaN,
        idsOpacitySoft = Float.NaN,
        idsOpacityMedium = Float.NaN,
        idsOpacityStrong = Float.NaN,
        idsOpacityNone = Float.NaN,
    )

/**
 * Each slot takes the same-named global token, so changing a token there changes the value here.
 */
val extendedMelreviaOpacity =
    IdsOpacity(
        idsOpacityEmpty = Opacity.globalIdl.opacity0,
        idsOpacitySoft = Opacity.globalIdl.opacity10,
        idsOpacityMedium = Opacity.globalIdl.opacity30,
        idsOpacityStrong = Opacity.globalIdl.opacity80,
        idsOpacityNone = Opacity.globalIdl.opacity100,
    )
