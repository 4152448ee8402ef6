/*
 * Back-navigation handler for an icon button: it pops the back stack and ignores the button state
 * it receives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class PopBackStackAction(private val navController: NavController): (IdsIconButtonStateType) -> Unit  {
    override fun invoke(state: IdsIconButtonStateType) {
        navController.popBackStack()
    }
}
