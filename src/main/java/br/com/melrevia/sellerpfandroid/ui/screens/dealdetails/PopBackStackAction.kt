/*
 * Supplies a back-navigation callback for an icon button: each call pops the navigation back stack
 * once.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import androidx.navigation.NavHostController
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

internal class PopBackStackAction(private val navController: NavHostController) : (IdsIconButtonStateType) -> Unit {
    /**
     * The button state is ignored.
     */
    override fun invoke(state: IdsIconButtonStateType) {
        navController.popBackStack()
        return
    }
}
