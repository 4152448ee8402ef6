/*
 * Waits 500 milliseconds, then asks the view model to clear the unsaved location, passing along
 * the given context.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import android.content.Context
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import kotlinx.coroutines.delay

suspend fun clearLocationNotSaveAfterDelay(viewModel: ListFiltersViewModel, context: Context) {
    delay(500)
    viewModel.clearLocationNotSave(context)
}
