/*
 * Lists the states of the zip-code lookup screen; only the error and success states carry data: an
 * error description or one looked-up zip code.
 */
package br.com.melrevia.androidapp.presentation.screenstate

import br.com.melrevia.androidapp.presentation.utils.ErrorDefaultScreen
import br.com.melrevia.common.model.SharedModule

sealed class ZipCodeScreenState {
    object Initial : ZipCodeScreenState()
    object Loading : ZipCodeScreenState()
    class ErrorScreen(val error: ErrorDefaultScreen) : ZipCodeScreenState()
    class SuccessLocationZipCode(val response: SharedModule.ZipCode) : ZipCodeScreenState()
}
