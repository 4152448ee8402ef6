/*
 * Wraps a boolean in a coroutine that shows or hides the favorites login bottom sheet, so callers
 * that cannot suspend can control the sheet through a plain (Boolean) -> Unit function.
 */
package br.com.melrevia.androidapp.ui.home.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Mostra ou esconde o bottom sheet de login dos favoritos de ``HomeTabBar``.
 */
internal class HomeTabBarLoginSheetCallback(
    private val coroutineScope: CoroutineScope,
    private val sheetFavoriteLoginState: ModalBottomSheetState,
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        // show() and hide() suspend while the sheet animates, so they must run in a coroutine on
        // the given scope.
        coroutineScope.launch {
            if (show) {
                sheetFavoriteLoginState.show()
            } else {
                sheetFavoriteLoginState.hide()
            }
            Unit
        }
    }
}
