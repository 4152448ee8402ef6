/*
 * Holds ten read-only Long fast durations, which Time sets from 5 to 150 milliseconds.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class TimeFast(
    val timeFast5ms: Long,
    val timeFast10ms: Long,
    val timeFast20ms: Long,
    val timeFast25ms: Long,
    val timeFast30ms: Long,
    val timeFast50ms: Long,
    val timeFast75ms: Long,
    val timeFast100ms: Long,
    val timeFast125ms: Long,
    val timeFast150ms: Long
)
