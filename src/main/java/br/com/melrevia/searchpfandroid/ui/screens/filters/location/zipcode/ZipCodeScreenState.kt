/*
 * Defines the closed set of states the zip code screen can be in: idle, loading, a zip code that
 * was found, or an error carrying display details.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode

import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen

sealed class ZipCodeScreenState {
    object Initial : ZipCodeScreenState()
    object Loading : ZipCodeScreenState()
    class SuccessLocationZipCode(val response: ZipCode) : ZipCodeScreenState()
    class ErrorScreen(val error: ErrorDefaultScreen) : ZipCodeScreenState()
}
