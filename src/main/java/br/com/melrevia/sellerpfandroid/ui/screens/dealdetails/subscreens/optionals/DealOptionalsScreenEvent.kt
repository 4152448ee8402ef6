/*
 * Lists the actions the optionals screen can report: changing an option's selection within a
 * category for a deal, toggling show-all for a category, saving, and editing the search text.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableOptional

sealed class DealOptionalsScreenEvent {
    data class OptionsSelectedChanged(val deal: Deal, val option: SelectableOptional, val category: CategoriesOptionals) : DealOptionalsScreenEvent()
    data class ToggleShowAll(val category: CategoriesOptionals) : DealOptionalsScreenEvent()
    /**
     * A singleton, because saving carries no data.
     */
    object SaveButtonClicked : DealOptionalsScreenEvent()
    /**
     * Carries the field's MutableState itself, so a handler reading it later sees its current
     * value.
     */
    data class SearchBarTextFieldInputChanged(val text: MutableState<TextFieldValue>) : DealOptionalsScreenEvent()
}
