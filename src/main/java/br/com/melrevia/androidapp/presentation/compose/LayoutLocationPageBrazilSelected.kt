/*
 * Selector callback that calls locationCountryBrazil on the view model and sets two shared Boolean
 * flags to true.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType

private class LayoutLocationPageBrazilSelected(
    private val viewModel: LocationViewModel,
    private val enabledLocationCountryDelegate: State<MutableState<Boolean>>,
    private val enabledContinueButtonDelegate: State<MutableState<Boolean>>
) : (IdsSelectorsIconsStateType) -> Unit {
    /**
     * The state argument is not read, so every call does the same updates, and no analytics event
     * is sent here.
     */
    override fun invoke(state: IdsSelectorsIconsStateType) {
        viewModel.locationCountryBrazil()
        enabledLocationCountryDelegate.value.value = true
        enabledContinueButtonDelegate.value.value = true
    }
}
