/*
 * Wraps a plain callback as an IdsMainButtonStateType handler, and the callback runs whatever
 * state arrives.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType

internal class LandingPageStartDealBottomClick(private val onStartDealBottomButtonClicked: () -> Unit) : (IdsMainButtonStateType) -> Unit {

    override operator fun invoke(state: IdsMainButtonStateType) {
       onStartDealBottomButtonClicked()
    }
}
