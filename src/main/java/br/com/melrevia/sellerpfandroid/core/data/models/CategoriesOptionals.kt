/*
 * Holds a named category's selectable optionals plus Compose state for expansion, button
 * visibility and selected count.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

import androidx.compose.runtime.MutableState

data class CategoriesOptionals(
    val name: String,
    val optionals: List<SelectableOptional>,
    val showAll: MutableState<Boolean>,
    val isShowMoreOrLessButtonVisible: MutableState<Boolean>,
    val selectedOptionalsAmount: MutableState<Int>
) {
    /**
     * Inverts showAll in place, so composables reading that state recompose.
     */
    fun toggleShowAll() {
        showAll.value = !showAll.value
    }
}
