package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Class responsible to render the deal manufacture year options list
 *
 * @param paddingSmall The small variance of padding
 * @param options The list of manufacture year to be shown on screen
 * @param selectedOption The manufacture year currently selected among the options list
 * @param isLoading A boolean to control the render and display of the app looking
 * @param hasError A boolean to control the if an error has occurred during the list process of load or save
 * @param onNewOptionSelected A lambda function to be executed on a new selection of option
 */
internal class ManufactureYearListContent(
    private val paddingSmall: Float,
    private val options: List<Int>,
    private val selectedOption: Int,
    private val isLoading: Boolean,
    private val hasError: Boolean,
    private val onNewOptionSelected: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly two items to the list, whatever the number of options: a top spacer and one
     * item that holds every option.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // paddingSmall is read as dp, so 8f gives an 8.dp gap above the options.
            Spacer(modifier = Modifier.height(paddingSmall.dp))
        }
        lazyListScope.item {
            // Options, selection, loading and error state all render inside this single item, not
            // one lazy item per year.
            ManufactureYearContentItem(options, selectedOption, isLoading, hasError, onNewOptionSelected)
        }
    }
}
