/*
 * Pairs each of the five control kinds with a single-label or double-label item list, giving ten
 * variants. The checkbox, switch, favorite and feedback variants keep selection per item, in each
 * selectable model's own flag. The radio button variants instead hold one shared MutableState with
 * the chosen option's id, so their lists use the plain models without a flag.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import androidx.compose.runtime.MutableState

sealed class IdsSelectorListStyleType {
    class CheckBoxSingleLabel(val list: List<SingleLabelSelectableModel>) : IdsSelectorListStyleType()
    class CheckBoxDoubleLabel(val list: List<DoubleLabelSelectableModel>) : IdsSelectorListStyleType()

    /**
     * selectedOptionId is declared var, so the whole state holder can be replaced, not only its
     * value.
     */
    class RadioButtonSingleLabel(
        val list: List<SingleLabelModel>,
        var selectedOptionId: MutableState<Int>
    ) : IdsSelectorListStyleType()
    class RadioButtonDoubleLabel(
        val list: List<DoubleLabelModel>,
        var selectedOptionId: MutableState<Int>
    ) : IdsSelectorListStyleType()

    class SwitchSingleLabel(val list: List<SingleLabelSelectableModel>) : IdsSelectorListStyleType()
    class SwitchDoubleLabel(val list: List<DoubleLabelSelectableModel>) : IdsSelectorListStyleType()

    class FavoriteSingleLabel(val list: List<SingleLabelSelectableModel>) : IdsSelectorListStyleType()
    class FavoriteDoubleLabel(val list: List<DoubleLabelSelectableModel>) : IdsSelectorListStyleType()

    class FeedbackSingleLabel(val list: List<SingleLabelSelectableModel>) : IdsSelectorListStyleType()
    class FeedbackDoubleLabel(val list: List<DoubleLabelSelectableModel>) : IdsSelectorListStyleType()
}
