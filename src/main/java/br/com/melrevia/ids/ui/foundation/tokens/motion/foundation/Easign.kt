/*
 * Holds a single EasignGlobalIdl of easing curves, built once when the Easign object is first
 * accessed and read as Easign.globalIdl.In.easeIn and the like. The linear entry is a list of four
 * Ints. Each of the twenty-seven named curves is a four-item List<Float>, spread over the In, out
 * and inOut groups.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

@Suppress("PrivateExtensionCouldBeConvertedIntoMemberFunction", "PropertyName")
object Easign {

    /**
     * Nothing checks these values, and some fall outside 0 to 1. For example, easeInBack ends at
     * -0.31, easeOutBack holds 1.51, and easeInOutBack holds -0.55 and 1.55, so any reader must
     * accept such values.
     */
    val globalIdl = EasignGlobalIdl(
        linear = listOf(1, 1, 1, 1),
        In = EasignIn(
            easeIn = listOf(1f, 0.0f, 0.83f, 0.83f),
            easeInBack = listOf(0.39f, 0.0f, 0.57f, -0.3100f),
            easeInCirc = listOf(0.64f, 0f, 0.83f, 0.83f),
            easeInCubic = listOf(0.39f, 0.0f, 0.70f, 0.15f),
            easeInExpo = listOf(0.95f, 0.05f, 0.79500f, 0.035f),
            easeInQuad = listOf(0.55f, 0.085f, 0.68f, 0.5300f),
            easeInQuart = listOf(0.08950f, 0.03f, 0.6850f, 0.2200f),
            easeInQuint = listOf(0.69f, 0.0f, 0.71f, 0.37f),
            easeInSine = listOf(0.47f, 0.0f, 0.745f, 0.7150f),
        ),
        out = EasignOut(
            easeOut = listOf(0.17f, 0.17f, 0f, 1f),
            easeOutBack = listOf(0.2f, 1.51f, 0.5f, 1.06f),
            easeOutCirc = listOf(0.03f, 0.510f, 0.43f, 1f),
            easeOutCubic = listOf(0.35f, 0.98f, 0.67f, 1f),
            easeOutExpo = listOf(0.19f, 1f, 0.22f, 1f),
            easeOutQuad = listOf(0.25f, 0.46f, 0.45f, 0.94f),
            easeOutQuart = listOf(0.01650f, 0.84f, 0.44f, 1f),
            easeOutQuint = listOf(0.1450f, 0.94f, 0.2450f, 0.95f),
            easeOutSine = listOf(0.39f, 0.575f, 0.565f, 1f),
        ),
        inOut = EasignInOut(
            easeInOut = listOf(0.42f, 0.0f, 0.58f, 1f),
            easeInOutBack = listOf(0.68f, -0.550f, 0.265f, 1.5500f),
            easeInOutCirc = listOf(0.68f, 0f, 0.06f, 1f),
            easeInOutCubic = listOf(0.60f, 0.0f, 0.40f, 1f),
            easeInOutExpo = listOf(0.33f, 0.0f, 0f, 1f),
            easeInOutQuad = listOf(0.42f, 0.0f, 0.160f, 1f),
            easeInOutQuart = listOf(0.77f, 0.0000f, 0.175f, 1f),
            easeInOutQuint = listOf(0.75f, 0.0f, 0.220f, 1f),
            easeInOutSine = listOf(0.4450f, 0.05f, 0.55f, 0.95f),
        ),
    )
}
