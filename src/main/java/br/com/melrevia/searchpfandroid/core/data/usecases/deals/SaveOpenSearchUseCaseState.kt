/*
 * Sealed result with two cases: Error wrapping an ErrorDefault, and a payload-free Success object.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.utils.ErrorDefault

sealed class SaveOpenSearchUseCaseState {
    class Error(val error: ErrorDefault): SaveOpenSearchUseCaseState()
    object Success: SaveOpenSearchUseCaseState()
}
