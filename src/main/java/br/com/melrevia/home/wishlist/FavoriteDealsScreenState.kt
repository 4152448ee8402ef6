/*
 * Defines every state the favorite-deals screen can show as a singleton object: loading, error and
 * success, each for the whole list, for favoriting a deal and for removing one, plus a
 * not-logged-in state.
 */
package br.com.melrevia.home.wishlist

sealed class FavoriteDealsScreenState {
    object Loading : FavoriteDealsScreenState()
    object Error : FavoriteDealsScreenState()
    object Success : FavoriteDealsScreenState()
    object FavoriteDealLoading : FavoriteDealsScreenState()
    object FavoriteDealSuccess : FavoriteDealsScreenState()
    object FavoriteDealError : FavoriteDealsScreenState()
    object RemoveFavoriteDealLoading : FavoriteDealsScreenState()
    object RemoveFavoriteDealSuccess : FavoriteDealsScreenState()
    object RemoveFavoriteDealError : FavoriteDealsScreenState()
    object UserNotLogged : FavoriteDealsScreenState()
}
