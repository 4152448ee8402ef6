/*
 * Holds the twenty-three read-only Long durations of the moderate tier, which Time sets from 165
 * to 575 milliseconds.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

/**
 * Time passes every argument by name. A new parameter therefore needs a matching named argument
 * there, but the existing arguments do not have to be reordered.
 */
class TimeModerate(
    val timeModerate165ms: Long,
    val timeModerate175ms: Long,
    val timeModerate200ms: Long,
    val timeModerate225ms: Long,
    val timeModerate240ms: Long,
    val timeModerate250ms: Long,
    val timeModerate275ms: Long,
    val timeModerate300ms: Long,
    val timeModerate325ms: Long,
    val timeModerate330ms: Long,
    val timeModerate350ms: Long,
    val timeModerate365ms: Long,
    val timeModerate375ms: Long,
    val timeModerate400ms: Long,
    val timeModerate425ms: Long,
    val timeModerate435ms: Long,
    val timeModerate450ms: Long,
    val timeModerate460ms: Long,
    val timeModerate475ms: Long,
    val timeModerate500ms: Long,
    val timeModerate525ms: Long,
    val timeModerate550ms: Long,
    val timeModerate575ms: Long
)
