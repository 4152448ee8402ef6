/*
 * User actions on the deactivation NPS screen, each handled by the view model's onEvent dispatch.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps

sealed class DeactivationNpsEvents {
    class SelectedOptionChanged(val selectedOption: Int?) : DeactivationNpsEvents()
    object SendNpsButtonClicked : DeactivationNpsEvents()
    class MessageChanged(val message: String) : DeactivationNpsEvents()
}
