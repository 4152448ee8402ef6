/*
 * Groups the Int linear entry with the In, out and inOut curve families.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class EasignGlobalIdl(
    val linear: List<Int>,
    val In: EasignIn,
    val out: EasignOut,
    val inOut: EasignInOut,
)
