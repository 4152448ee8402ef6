package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

/**
 * Set of all gradient tokens.
 */
internal object Gradient {
    /**
     * Each direction value equals the number in its name, e.g. directionGradient225 is 225f.
     */
    val globalIdl = GradientGlobalIdl(
        direction = DirectionGradient(
            gradientDirectionRight = 0f,
            gradientDirectionBottomLeft = 225f,
            gradientDirectionBottom = 270f,
            gradientDirectionBottomRight = 315f,
        ),
        style = GradientStyle.LINEAR,
    )
}
