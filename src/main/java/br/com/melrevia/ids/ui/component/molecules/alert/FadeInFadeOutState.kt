package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope

internal class FadeInFadeOutState<T> {
    var scope: RecomposeScope? = null
    /**
     * Starts as a new Any(), equal only to itself, so never equal to null.
     */
    var current: Any? = Any()
    var items: MutableList<FadeInFadeOutAnimationItem<T>> = mutableListOf()
}

/**
 * One alert kept on screen while it fades: its key and the wrapper that animates its content.
 */
internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val content: @Composable (@Composable () -> Unit) -> Unit
)
