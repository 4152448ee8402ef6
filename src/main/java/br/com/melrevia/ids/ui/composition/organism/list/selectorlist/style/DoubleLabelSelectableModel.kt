/*
 * Extends the double-label model with an observable selected flag and an optional change callback;
 * toggleSelectedState flips the flag, then notifies.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import androidx.compose.runtime.MutableState

class DoubleLabelSelectableModel(
    id: Int,
    largeLabel: String,
    smallLabel: String,
    var selected: MutableState<Boolean>,
    val onItemChanged: ((Boolean) -> Unit)? = null
) : DoubleLabelModel(
    id = id,
    largeLabel = largeLabel,
    smallLabel = smallLabel
) {
    fun toggleSelectedState() {
        selected.value = !selected.value
        // Runs after the write, so the callback receives the new value, e.g. true after flipping
        // from false.
        onItemChanged?.invoke(selected.value)
    }
}
