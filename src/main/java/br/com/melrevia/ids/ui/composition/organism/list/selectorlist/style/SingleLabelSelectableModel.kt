/*
 * Adds to the single-label model a MutableState selected flag and an optional callback;
 * toggleSelectedState inverts the flag, then reports the result.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import androidx.compose.runtime.MutableState

class SingleLabelSelectableModel(
    id: Int,
    largeLabel: String,
    var selected: MutableState<Boolean>,
    val onItemChanged: ((Boolean) -> Unit)? = null
) : SingleLabelModel(
    id = id,
    largeLabel = largeLabel
) {
    fun toggleSelectedState() {
        selected.value = !selected.value
        // When no callback was given, only the flag flips.
        onItemChanged?.invoke(selected.value)
    }
}
