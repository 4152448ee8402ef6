/*
 * Button click handler that calls getRedirectUserToken only when the view model's isButtonLoading
 * is false, so taps made while loading are ignored.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class ButtonLoadingClick(
    private val viewModel: DealDetailsViewModel,
) : (IdsMainButtonStateType) -> Unit {

    override fun invoke(state: IdsMainButtonStateType) {
        if (!viewModel.isButtonLoading.value) viewModel.getRedirectUserToken()
    }
}
