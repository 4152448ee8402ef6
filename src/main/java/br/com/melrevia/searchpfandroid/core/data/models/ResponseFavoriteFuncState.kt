/*
 * Outcome of a favorite operation: Success carries a Boolean, and Error carries nothing.
 */
package br.com.melrevia.searchpfandroid.core.data.models

sealed class ResponseFavoriteFuncState {
    class Success(val value: Boolean): ResponseFavoriteFuncState()
    object Error : ResponseFavoriteFuncState()
}
