/*
 * Forwards the options, selected year, loading and error flags and the selection callback
 * unchanged to ManufactureYearScreenContent.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.manufactureyear

import androidx.compose.runtime.Composable

@Composable
internal fun ManufactureYearContentItem(
    options: List<Int>,
    selectedOption: Int,
    isLoading: Boolean,
    hasError: Boolean,
    onNewOptionSelected: (Int) -> Unit
) {
    // Adds no state, layout or modifier of its own.
    ManufactureYearScreenContent(
        options = options,
        selectedOption = selectedOption,
        isLoading = isLoading,
        hasError = hasError,
        onNewOptionSelected = onNewOptionSelected
    )
}
