/*
 * Drives the open search screen by running use case calls in coroutines and passing the resulting
 * OpenSearchScreenState values to the inherited emit. Each public action first emits Loading, then
 * maps the use case's Success or Error result to a screen state. Each Error state carries an
 * onClickReload callback that reruns the same action with the same arguments. A successful save
 * also stores the text in the recent list when it is non-empty and not already present, ignoring
 * case.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals.search

import androidx.lifecycle.viewModelScope
import br.com.melrevia.searchpfandroid.core.data.room.enity.OptionsOpenSearchRecentEntity
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetOpenSearchUseCaseState
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.OpenSearchUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.SaveOpenSearchUseCaseState
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.SaveSearchAllUseCaseState
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class OpenSearchViewModel(private val openSearchUseCase: OpenSearchUseCase): BaseViewModel<OpenSearchScreenState>() {
    /**
     * Used only for the recent-list writes and separate from viewModelScope; each launch on it
     * switches to Dispatchers.IO.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Read once from the use case when the view model is built, so every collector shares this one
     * Flow reference.
     */
    val allOptionsOpenSearchRecent: Flow<List<OptionsOpenSearchRecentEntity>> =
        openSearchUseCase.getAllOptionsOpenSearchRecent()

    fun getOpenSearch(text: String) {
        viewModelScope.launch {
            emit(OpenSearchScreenState.Loading)

            val result = openSearchUseCase.getOpenSearch(text = text)

            // The reload lambda captures the same text, so a retry emits Loading again and repeats
            // the whole request.
            reduce(result) { getOpenSearch(text = text) }
        }
    }

    fun saveOpenSearch(
        text: String,
        list: List<OptionsOpenSearchRecentEntity>
    ) {
        viewModelScope.launch {
            emit(OpenSearchScreenState.Loading)

            // Emission of Loading is followed by a fixed 300 ms pause before the save starts.
            delay(300)

            val result = openSearchUseCase.saveOpenSearch(text = text)

            when (result) {
                is SaveOpenSearchUseCaseState.Success -> {
                    // Matching ignores case: with "pizza" already in the list, saving "Pizza"
                    // gives true, and no duplicate is added.
                    val descExists =
                        list.any {
                            it.description.lowercase() == text.lowercase()
                        }

                    // Empty text is never recorded, even when the save succeeds.
                    if (!descExists && text.isNotEmpty()) {
                        // The insert is launched without being awaited, so SuccessSearch can be
                        // emitted before the recent entry is written.
                        addRecentOpenSearch(text)
                    }

                    emit(OpenSearchScreenState.SuccessSearch)
                }

                is SaveOpenSearchUseCaseState.Error -> {
                    // The retry reuses the list captured by this call, not a newer snapshot of the
                    // recent entries.
                    emit(
                        OpenSearchScreenState.Error(
                            error = ErrorDefaultScreen(
                                title = result.error.title,
                                message = result.error.message,
                                status = result.error.status,
                                onClickReload = {
                                    saveOpenSearch(text = text, list = list)
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same Loading, delay and result mapping as saveOpenSearch, but has no text and no
     * recent-list update.
     */
    fun searchAll() {
        viewModelScope.launch {
            emit(OpenSearchScreenState.Loading)

            delay(300)

            val result = openSearchUseCase.saveSearchAll()

            when (result) {
                is SaveSearchAllUseCaseState.Success -> {
                    emit(OpenSearchScreenState.SuccessSearch)
                }

                is SaveSearchAllUseCaseState.Error -> {
                    emit(
                        OpenSearchScreenState.Error(
                            error = ErrorDefaultScreen(
                                title = result.error.title,
                                message = result.error.message,
                                status = result.error.status,
                                onClickReload = {
                                    searchAll()
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    private fun addRecentOpenSearch(text: String) {
        coroutineScope.launch(Dispatchers.IO) {
            openSearchUseCase.addListRecentOpenSearch(text = text)
        }
    }

    /**
     * Emits no screen state; the clear runs on IO in the separate scope.
     */
    fun removeAllRecentOpenSearch() {
        coroutineScope.launch(Dispatchers.IO) {
            openSearchUseCase.removeAllListRecentOpenSearch()
        }
    }

    /**
     * Shared mapping for getOpenSearch: Success becomes a list state, and Error copies the title,
     * message and status and attaches the caller's reload action.
     */
    private fun reduce(result: GetOpenSearchUseCaseState, onClickReload: () -> Unit) {
        when (result) {
            is GetOpenSearchUseCaseState.Success -> {
                emit(
                    OpenSearchScreenState.SuccessGetListOpenSearch(
                        response = result.response
                    )
                )
            }

            is GetOpenSearchUseCaseState.Error -> {
                emit(
                    OpenSearchScreenState.Error(
                        error = ErrorDefaultScreen(
                            title = result.error.title,
                            message = result.error.message,
                            status = result.error.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }
}
