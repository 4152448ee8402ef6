/*
 * Adapts a checkbox's Boolean callback into a call that passes one optional plus its category. The
 * category is looked up in the shared state list at click time, using a fixed index.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.runtime.MutableState

import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableOptional

/** Forwards a check change of an optional together with its category at [index]. */
internal class OptionalCheckedChangeHandler(
    private val onOptionsSelectedChanged: (SelectableOptional, CategoriesOptionals) -> Unit,
    private val optional: SelectableOptional,
    private val categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    private val index: Int
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // The new checked value is not forwarded. The list is read when invoked, so later list
        // updates are seen, and an index past the list's end throws.
        onOptionsSelectedChanged(optional, categoriesOptionals.value[index])
    }
}
