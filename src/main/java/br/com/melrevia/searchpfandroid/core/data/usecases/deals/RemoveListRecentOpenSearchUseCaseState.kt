/*
 * Result of clearing the recent-search list; Success is its only outcome.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

sealed class RemoveListRecentOpenSearchUseCaseState {
    object Success: RemoveListRecentOpenSearchUseCaseState()
}
