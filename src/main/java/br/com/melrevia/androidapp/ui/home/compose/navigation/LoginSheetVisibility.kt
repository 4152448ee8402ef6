/*
 * Turns a login status into the login sheet's visibility: true, to show it, is passed only when
 * the user is not logged in.
 */
package br.com.melrevia.androidapp.ui.home.compose.navigation

internal class LoginSheetVisibility(
    private val loginBottomSheetState: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isLogged: Boolean) {
        loginBottomSheetState.invoke(!isLogged)
    }
}
