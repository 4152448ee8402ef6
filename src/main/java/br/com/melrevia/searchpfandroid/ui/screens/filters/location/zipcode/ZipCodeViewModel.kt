/*
 * Turns a zip code lookup into states for the zip code screen. getLocationZipCode emits Loading,
 * waits for the use case, then hands the result to reduceGetZipCode. That method maps the result
 * to an error or success state and passes along a retry callback that repeats the same lookup. Two
 * helper methods push a fixed Initial or generic error state without making any request.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode

import androidx.lifecycle.viewModelScope

import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.usecases.location.GetLocationUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel

import kotlinx.coroutines.launch

class ZipCodeViewModel(
    private val getLocationUseCase: GetLocationUseCase
) : BaseViewModel<ZipCodeScreenState>() {

    /**
     * Pushes an error state without making a request; its reload callback does nothing, so
     * retrying from this state has no effect.
     */
    fun emitErrorState() {
        viewModelScope.launch {
            emit(
                ZipCodeScreenState.ErrorScreen(
                    error = ErrorDefaultScreen(
                        title = "",
                        message = "",
                        status = 400,
                        onClickReload = {}
                    )
                )
            )
        }
    }

    fun emitInitialState() {
        viewModelScope.launch {
            emit(ZipCodeScreenState.Initial)
        }
    }

    fun getLocationZipCode(zipCode: String) {
        viewModelScope.launch {
            // Loading is emitted before the request, so the screen shows progress while the use
            // case call suspends.
            emit(ZipCodeScreenState.Loading)
            val response = getLocationUseCase.getZipCode(zipCode)
            // The retry lambda captures the same zipCode, so reload reruns the whole lookup and
            // emits Loading again.
            reduceGetZipCode(response) {
                getLocationZipCode(zipCode)
            }
        }
    }

    private fun reduceGetZipCode(
        result: RetrofitRequest.RetrofitTreatedRequest<ZipCode>,
        onClickReload: () -> Unit
    ) {
        // Branch order matters: the error flag is checked first, so a result flagged as an error
        // is shown as an error even if it also carries a response.
        when {
            result.hasError -> {
                emit(
                    ZipCodeScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            // With no error flag and a response present, the payload is checked before success;
            // for example, a response whose addressName and districtInfo are both null becomes the
            // invalid error, while one with only districtInfo set succeeds.
            result.response != null -> {
                val zipCode = result.response
                // A zip code with neither address nor district is treated as invalid
                if (
                    zipCode.addressName.isNullOrEmpty() &&
                    zipCode.districtInfo.isNullOrEmpty()
                ) {
                    // The invalid zip code error keeps the retry callback, so reload repeats the
                    // same lookup.
                    emit(
                        ZipCodeScreenState.ErrorScreen(
                            error = ErrorDefaultScreen(
                                title = "CEP inválido",
                                message = "",
                                status = 400,
                                onClickReload = onClickReload
                            )
                        )
                    )
                } else {
                    emit(ZipCodeScreenState.SuccessLocationZipCode(zipCode))
                }
            }

            else -> {
                // Reached when there is no error flag but the response is null; this is still
                // shown as an error using the result's title, message and status.
                emit(
                    ZipCodeScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }
}
