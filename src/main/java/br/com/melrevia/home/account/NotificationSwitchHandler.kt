/*
 * Handles the phone switch toggle by first mirroring the new value into phoneSwitchState. It then
 * asks the view model to update the profile and sends an analytics bundle carrying the new enabled
 * flag.
 */
package br.com.melrevia.home.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.home.profile.ProfileViewModel

internal class NotificationSwitchHandler(
    private val phoneSwitchState: MutableState<Boolean>,
    private val profileState: State<ProfileViewModel.ProfileAction>,
    private val viewModel: ProfileViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean): Unit = with(phoneSwitchState) {
        value = isChecked

        // The old profile is captured before copying so that updateProfile receives both the
        // previous and updated versions.
        val oldProfile = profileState.value.data
        // hidePhone and showPhone are always kept opposite. For example, isChecked=true gives
        // showPhone=true and hidePhone=false.
        val updatedProfile = oldProfile.copy(hidePhone = !isChecked,
            showPhone = isChecked)
        viewModel.updateProfile(oldProfile, updatedProfile)
        viewModel.sendFirebaseBundle(flow = "perfil",
            location = "notificações",
            text = "notificacoes_push",
            section = "App",
            isNotification = true,
            isNotificationEnabled = isChecked)
    }
}
