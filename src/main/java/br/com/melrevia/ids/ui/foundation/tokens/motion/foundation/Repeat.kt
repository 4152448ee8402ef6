/*
 * Supplies one shared set of repeat counts from 0 to 8. repeatInfinite holds the finite Int 1000.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

object Repeat {
    val globalIdl: RepeatGlobalIdl = RepeatGlobalIdl(
        repeatNone = 0,
        repeat1 = 1,
        repeat2 = 2,
        repeat4 = 4,
        repeat8 = 8,
        repeatInfinite = 1000
    )
}
