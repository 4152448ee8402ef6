/*
 * Result of adding a recent search; Success is its only outcome.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

sealed class AddListRecentOpenSearchUseCaseState {
    object Success: AddListRecentOpenSearchUseCaseState()
}
