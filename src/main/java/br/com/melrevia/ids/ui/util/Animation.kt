/*
 * Provides one shared 200 ms fast-out-slow-in tween and uses it to animate a horizontal bias. The
 * animated float is then wrapped in a BiasAlignment state, so callers can read it directly as an
 * alignment.
 */
package br.com.melrevia.ids.ui.util

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.BiasAlignment

private const val durationMillis = 200

/**
 * The spec is generic, so the same timing can drive Float, Dp or any other animated type.
 */
fun <T> getAnimationSpec(): AnimationSpec<T> {
    return tween(durationMillis = durationMillis, easing = FastOutSlowInEasing)
}

@Composable
fun animateHorizontalAlignmentAsState(targetBias: Float): State<BiasAlignment> {
    val bias by animateFloatAsState(
        targetValue = targetBias,
        animationSpec = getAnimationSpec<Float>()
    )
    // Builds a new alignment only when the animated bias changes, and keeps the vertical bias
    // centred at 0.
    return derivedStateOf { BiasAlignment(horizontalBias = bias, verticalBias = 0f) }
}
