/*
 * Turns a (Boolean) -> Unit checked callback into a report of one color's id.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.color

import androidx.compose.runtime.MutableState

import br.com.melrevia.sellerpfandroid.core.data.models.Color

class ColorOptionCheckedChange(
    private val onNewOptionSelected: (Int) -> Unit,
    private val colorOptions: MutableState<List<Color>>,
    private val index: Int
): (Boolean) -> Unit {

    /**
     * Ignores isChecked and reads colorOptions at call time, so index must still be in range then.
     */
    override fun invoke(isChecked: Boolean): Unit =
        onNewOptionSelected(colorOptions.value[index].id)
}
