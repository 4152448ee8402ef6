/*
 * Bundles the fast, moderate and slow duration tiers that Time fills in.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class TimeGlobalIdl(
    val fast: TimeFast,
    val moderate: TimeModerate,
    val slow: TimeSlow
)
