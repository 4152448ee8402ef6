/*
 * Sealed set of singleton home screen states: Loading, Error and Success for the screen, then the
 * same three for FavoriteDeal and RemoveFavoriteDeal, so a when over it needs no else.
 */
package br.com.melrevia.home.home

sealed class HomeScreenState {
    object Loading: HomeScreenState()
    object Error: HomeScreenState()
    object Success: HomeScreenState()
    object FavoriteDealLoading: HomeScreenState()
    object FavoriteDealError: HomeScreenState()
    object FavoriteDealSuccess: HomeScreenState()
    object RemoveFavoriteDealLoading: HomeScreenState()
    object RemoveFavoriteDealError: HomeScreenState()
    object RemoveFavoriteDealSuccess: HomeScreenState()
}
