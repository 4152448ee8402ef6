/*
 * Holds six read-only Int repeat counts, which Repeat fills with values from 0 to 1000.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class RepeatGlobalIdl(
    val repeatNone: Int,
    val repeat1: Int,
    val repeat2: Int,
    val repeat4: Int,
    val repeat8: Int,
    val repeatInfinite: Int
)
