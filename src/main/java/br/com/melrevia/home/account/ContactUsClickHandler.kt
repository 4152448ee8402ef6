/*
 * Icon-button click handler that asks the view model for the CONTACT_US_URL remote-config value.
 * It passes an OpenUrlInWebView callback to receive that URL, and the button state is ignored.
 */
package br.com.melrevia.home.account

import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType

class ContactUsClickHandler(
    private val viewModel: ProfileViewModel,
    private val navController: NavController
) : (IdsIconButtonStateType) -> Unit {

    override fun invoke(state: IdsIconButtonStateType) {
        viewModel.fetchUrlFromFirebaseRemoteConfig(
            RemoteConfigType.CONTACT_US_URL,
            OpenUrlInWebView(navController)
        )
    }
}
