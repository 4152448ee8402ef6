/*
 * Used as a popUpTo block: it sets saveState so the state of popped back stack entries is kept for
 * later restoration.
 */
package br.com.melrevia.androidapp.ui.home.compose

import androidx.navigation.PopUpToBuilder

internal object HomeTabBarPopUpSaveState : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }
}
