/*
 * Composes IdsHomeCard from the given list of composables and passes an empty trailing content
 * lambda.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.composition.organism.card.IdsHomeCard

internal class SecondHomeCardContent(private val listSecondCard: List<@Composable (() -> Unit)>) {
    @Composable
    fun invoke() {
        IdsHomeCard(
            listView = listSecondCard
        ) {}
    }
}
