/*
 * Builds a no-argument callback that launches a coroutine in the given scope and jumps the pager
 * to index without animation.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IdsTabScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
