/*
 * Sixteen read-only Long fields with no defaults, so every construction passes all of them;
 * Delay's plain integer literals become Long because that is the expected type.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class DelayGlobalIdl(
    val delay30ms: Long,
    val delay50ms: Long,
    val delay70ms: Long,
    val delay100ms: Long,
    val delay130ms: Long,
    val delay150ms: Long,
    val delay165ms: Long,
    val delay200ms: Long,
    val delay230ms: Long,
    val delay300ms: Long,
    val delay500ms: Long,
    val delay1s: Long,
    val delay2s: Long,
    val delay3s: Long,
    val delay4s: Long,
    val delay5s: Long,
)
