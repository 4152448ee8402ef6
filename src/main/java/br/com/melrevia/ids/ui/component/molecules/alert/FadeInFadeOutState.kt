package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.runtime.RecomposeScope

internal class FadeInFadeOutState<T> {
    var scope: RecomposeScope? = null
    /**
     * Starts as a new Any(), equal only to itself, so never equal to null.
     */
    var current: Any? = Any()
    var items: MutableList<FadeInFadeOutAnimationItem<T>> = mutableListOf()
}
