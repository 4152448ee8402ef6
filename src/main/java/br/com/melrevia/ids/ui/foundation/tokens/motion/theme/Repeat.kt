/*
 * Builds two IdsRepeat sets: a placeholder whose every count is Int.MIN_VALUE, the lowest Int, and
 * a populated set that maps each field to its Repeat.globalIdl counterpart.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Repeat

// Valores sentinela usados como padrão
val LocalDesignSystemRepeat = IdsRepeat(
    idsRepeatGeneralNone = Int.MIN_VALUE,
    idsRepeatGeneral1x = Int.MIN_VALUE,
    idsRepeatGeneral2x = Int.MIN_VALUE,
    idsRepeatGeneral4x = Int.MIN_VALUE,
    idsRepeatGeneral8x = Int.MIN_VALUE,
    idsRepeatGeneralInfinite = Int.MIN_VALUE
)

/**
 * Each field takes the count with the matching name, so 4x reads repeat4 and Infinite reads
 * repeatInfinite.
 */
val extendedMelreviaRepeat = IdsRepeat(
    idsRepeatGeneralNone = Repeat.globalIdl.repeatNone,
    idsRepeatGeneral1x = Repeat.globalIdl.repeat1,
    idsRepeatGeneral2x = Repeat.globalIdl.repeat2,
    idsRepeatGeneral4x = Repeat.globalIdl.repeat4,
    idsRepeatGeneral8x = Repeat.globalIdl.repeat8,
    idsRepeatGeneralInfinite = Repeat.globalIdl.repeatInfinite
)
