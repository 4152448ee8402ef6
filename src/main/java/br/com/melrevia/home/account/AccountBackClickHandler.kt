/*
 * Icon-button click handler that passes four fixed labels to the view model's sendFirebaseBundle,
 * then pops the navigation back stack. The button state it receives is never read.
 */
package br.com.melrevia.home.account

import androidx.navigation.NavController
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class AccountBackClickHandler(
    private val viewModel: ProfileViewModel,
    private val navController: NavController
) : (IdsIconButtonStateType) -> Unit {

    override fun invoke(state: IdsIconButtonStateType) {
        viewModel.sendFirebaseBundle("perfil", "minha conta", "voltar", "minha conta")
        navController.popBackStack()
    }
}
