/*
 * Loads the selected filters. It emits a loading state, stores the device's local location in the
 * view model, then chooses a source based on the "sop" preference. With no saved value, the list
 * is built from the local location. Otherwise it is fetched through sopFiltersUseCase and reduced
 * with a reload action.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import kotlinx.coroutines.CoroutineScope
import android.content.Context

import androidx.compose.runtime.mutableStateOf

import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

private suspend fun loadListFiltersSelected(
    model: ListFiltersViewModel,
    isFromFilterScreen: Boolean,
    context: Context
) {
    when (isFromFilterScreen) {
        true -> {
            model.emit(ListFiltersScreenState.LoadingScreen)
        }
        else -> {
            model.emit(ListFiltersScreenState.LoadingCarousel)
        }
    }

    // A new state holder is assigned on each load, rather than updating the value inside the
    // existing one.
    model.locationLocalCopy =
        mutableStateOf(ConnectionUtilsSearchModule().getLocationLocal(context))
    // A null or empty stored "sop" selects the location-only path. Any non-empty value triggers
    // the use-case fetch.
    if (model.preferences.getString("sop", "").isNullOrEmpty()) {
        model.emit(
            ListFiltersScreenState.SuccessGetListFiltersSelected(
                model.getFilterSelectedLocationLocal(context)
            )
        )
    } else {
        model.reduceGetList(
            context,
            model.sopFiltersUseCase.getListFiltersSelected(),
            ReloadFromListAction(model, context)
        )
    }
}

internal fun listFiltersSelectedLoad(
    viewModel: ListFiltersViewModel,
    context: Context,
    isFromFilterScreen: Boolean
): suspend CoroutineScope.() -> Unit = { loadListFiltersSelected(viewModel, isFromFilterScreen, context) }
