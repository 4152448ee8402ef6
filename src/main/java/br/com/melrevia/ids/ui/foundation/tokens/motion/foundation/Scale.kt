/*
 * Builds the one shared set of scale values, split into three ascending tiers that do not overlap:
 * small runs from 0.0f to 0.2f, medium from 0.25f to 0.5f and large from 0.55f to 1.0f, each step
 * 0.05f apart.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

object Scale {
    /**
     * The number in each name is the value times 100, so scaleMedium35 is 0.35f and scaleLarge100
     * is 1.0f, while scaleSmallNone stands for 0.0f.
     */
    val globalIdl: ScaleGlobalIdl = ScaleGlobalIdl(
        small = ScaleSmall(
            scaleSmallNone = 0.0f,
            scaleSmall5 = 0.05f,
            scaleSmall10 = 0.1f,
            scaleSmall15 = 0.15f,
            scaleSmall20 = 0.2f
        ),
        medium = ScaleMedium(
            scaleMedium25 = 0.25f,
            scaleMedium30 = 0.3f,
            scaleMedium35 = 0.35f,
            scaleMedium40 = 0.4f,
            scaleMedium45 = 0.45f,
            scaleMedium50 = 0.5f
        ),
        large = ScaleLarge(
            scaleLarge55 = 0.55f,
            scaleLarge60 = 0.6f,
            scaleLarge65 = 0.65f,
            scaleLarge70 = 0.7f,
            scaleLarge75 = 0.75f,
            scaleLarge80 = 0.8f,
            scaleLarge85 = 0.85f,
            scaleLarge90 = 0.9f,
            scaleLarge95 = 0.95f,
            scaleLarge100 = 1.0f
        )
    )
}
