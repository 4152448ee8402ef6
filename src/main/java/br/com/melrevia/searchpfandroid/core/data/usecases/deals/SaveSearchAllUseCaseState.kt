/*
 * Two-case sealed result: Error carries an ErrorDefault, Success is a data-free singleton.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class SaveSearchAllUseCaseState {
    class Error(val error: ErrorDefault): SaveSearchAllUseCaseState()
    object Success: SaveSearchAllUseCaseState()
}
