/*
 * Builds two IdsTime trees with the same productive and expressive shape: a placeholder with every
 * duration set to Long.MIN_VALUE, and a populated tree read from Time.globalIdl. The placeholder
 * passes its arguments by position, so they must follow each constructor's base, input, output
 * order.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Time

// Valores sentinela usados como padrão
val LocalDesignSystemTime: IdsTime = IdsTime(
    productive = IdsTimeProductive(
        IdsTimeProductiveFast(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE),
        IdsTimeProductiveModerate(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE)
    ),
    expressive = IdsTimeExpressive(
        IdsTimeExpressiveModerate(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE),
        IdsTimeExpressiveSlow(Long.MIN_VALUE, Long.MIN_VALUE, Long.MIN_VALUE),
        IdsTimeExpressiveLooping(Long.MIN_VALUE)
    )
)

/**
 * Group names here do not always match the source group in Time.globalIdl: the productive fast
 * input reads timeModerate175ms, the expressive slow base reads timeModerate500ms, and the looping
 * time reads timeSlowNone. Changing one source token can therefore shift durations outside its own
 * Time.globalIdl group, so check both sides before editing.
 */
val extendedMelreviaTime: IdsTime = IdsTime(
    productive = IdsTimeProductive(
        IdsTimeProductiveFast(
            idsTimeProductiveFast = Time.globalIdl.fast.timeFast100ms,
            idsTimeProductiveFastInput = Time.globalIdl.moderate.timeModerate175ms,
            idsTimeProductiveFastOutput = Time.globalIdl.fast.timeFast150ms
        ),
        IdsTimeProductiveModerate(
            idsTimeProductiveModerate = Time.globalIdl.moderate.timeModerate200ms,
            idsTimeProductiveModerateInput = Time.globalIdl.moderate.timeModerate275ms,
            idsTimeProductiveModerateOutput = Time.globalIdl.moderate.timeModerate250ms
        )
    ),
    expressive = IdsTimeExpressive(
        IdsTimeExpressiveModerate(
            idsTimeExpressiveModerate = Time.globalIdl.moderate.timeModerate400ms,
            idsTimeExpressiveModerateInput = Time.globalIdl.moderate.timeModerate475ms,
            idsTimeExpressiveModerateOutput = Time.globalIdl.moderate.timeModerate450ms
        ),
        IdsTimeExpressiveSlow(
            idsTimeExpressiveSlow = Time.globalIdl.moderate.timeModerate500ms,
            idsTimeExpressiveSlowInput = Time.globalIdl.slow.timeSlow800ms,
            idsTimeExpressiveSlowOutput = Time.globalIdl.slow.timeSlow700ms
        ),
        IdsTimeExpressiveLooping(idsTimeExpressiveLoop = Time.globalIdl.slow.timeSlowNone)
    )
)
