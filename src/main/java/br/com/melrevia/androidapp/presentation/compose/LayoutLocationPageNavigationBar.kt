package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.foundation.lazy.LazyListScope

// The navigation bar adds no list content.
private object LayoutLocationPageNavigationBar: (LazyListScope) -> Unit {
    /**
     * The scope argument is ignored, so invoking this changes nothing.
     */
    override fun invoke(scope: LazyListScope) {
    }
}
