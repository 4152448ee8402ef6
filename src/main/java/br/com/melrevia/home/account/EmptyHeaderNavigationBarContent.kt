package br.com.melrevia.home.account

import androidx.compose.foundation.lazy.LazyListScope

/**
 * A stateless no-op singleton, for places that require list content.
 */
object EmptyHeaderNavigationBarContent : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header navigation bar has no extra list content.
    }
}
