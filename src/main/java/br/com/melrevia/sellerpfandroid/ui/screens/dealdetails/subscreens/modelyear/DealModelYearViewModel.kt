/*
 * Drives the model-year picker for a deal. On creation it stores the deal, starts an asynchronous
 * fetch of years for the vehicle's make and model, and preselects the deal's own year. Search text
 * events then filter the loaded list by prefix, keeping the unfiltered list cached until the text
 * is cleared.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.modelyear

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.usecases.modelyear.ModelYearUseCase

import kotlinx.coroutines.launch

class DealModelYearViewModel(
    private val deal: Deal,
    private val useCase: ModelYearUseCase
) : ViewModel() {

    /**
     * The list, search text and divider flag are replaced through copy, while the loading, error
     * and selection values are MutableState fields inside it that are set in place.
     */
    var state by mutableStateOf(DealModelYearScreenState())
    // Full year list kept aside while a search filter is applied
    private var cachedYearList: List<Int> = emptyList()
    /**
     * True while the shown list is the full one. The first non-empty search caches that list and
     * sets this to false, and clearing the text sets it back to true.
     */
    private var isWaitingASearch = true
    private var isSearching = mutableStateOf(false)

    init {
        state = state.copy(
            deal = deal
        )
        // The fetch is asynchronous, so verifySelectedOption runs before the years arrive. It
        // reads only the deal, not the list.
        getModelYears()
        verifySelectedOption()
    }

    fun onEvent(event: DealModelYearScreenEvent) {
        when (event) {
            is DealModelYearScreenEvent.SearchBarTextFieldInputChanged -> {
                state = state.copy(
                    searchText = event.text
                )
                searchYearInList(event.text)
            }
        }
    }

    private fun getModelYears() {
        // Raised before launching and cleared again in every branch below.
        state.isListLoading.value = true
        viewModelScope.launch {
            val request = useCase.getModelYears(
                deal.vehicle.make.id,
                deal.vehicle.model.id
            )

            when {
                request.hasError -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
                // This is the success path. The list is replaced, then its size decides whether
                // the search bar is shown.
                request.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    state = state.copy(
                        list = mutableStateOf(request.response!!)
                    )
                    verifyToShowDividerAndSearch()
                }
                else -> {
                    // A missing response with no error flag is also shown as an error.
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
            }
        }
    }

    private fun searchYearInList(searchText: MutableState<TextFieldValue>) {
        // Picked before the coroutine starts. It is the live list if no filter is active,
        // otherwise the cached full list, so each new prefix filters all years rather than the
        // previous result.
        val listToSearch = if (isWaitingASearch) state.list.value else cachedYearList

        viewModelScope.launch {
            // Empty text restores the full list and marks no filter as active.
            if (searchText.value.text.isEmpty()) {
                state = state.copy(
                    list = mutableStateOf(listToSearch)
                )
                isWaitingASearch = true
                isSearching.value = false
                return@launch
            }

            // Matches a prefix of the year's digits, with spaces trimmed from the text. For years
            // 2015 to 2024, "201" keeps 2015 to 2019.
            val filteredList = listToSearch.filter {
                it.toString()
                    .startsWith(searchText.value.text.trim(), ignoreCase = true)
            }

            // The full list is cached only on the first filter, before it is replaced below.
            if (isWaitingASearch) {
                cachedYearList = state.list.value
                isWaitingASearch = false
            }

            state = state.copy(
                list = mutableStateOf(filteredList)
            )
            isSearching.value = true
        }

    }

    private fun verifySelectedOption() {
        // Zero means nothing is chosen yet, so the deal's current model year becomes the
        // selection.
        if (state.selectedOption.value == 0) {
            state.selectedOption.value = deal.vehicle.modelYear
        }
    }

    private fun verifyToShowDividerAndSearch() {
        // Shown only above nine years: 10 years shows it and 9 hides it. This runs only after
        // loading, so filtering never hides the bar.
        val isSizeToShowSearch = state.list.value.size > 9
        state = state.copy(
            showDividerAndSearch = isSizeToShowSearch
        )
    }

}
