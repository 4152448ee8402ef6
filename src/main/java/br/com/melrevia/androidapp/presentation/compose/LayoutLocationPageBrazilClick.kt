/*
 * Click handler that calls the view model's locationCountryBrazil, sets two shared Boolean flags
 * to true and then sends an analytics event with the title string and the current location.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel

private class LayoutLocationPageBrazilClick(
    private val viewModel: LocationViewModel,
    private val context: Context,
    private val enabledLocationCountryDelegate: State<MutableState<Boolean>>,
    private val enabledContinueButtonDelegate: State<MutableState<Boolean>>,
    private val activityDelegate: State<FragmentActivity?>
) : () -> Unit {
    override fun invoke() {
        // The view model is updated first, so locationLocal is read only after this call, when the
        // event is built.
        viewModel.locationCountryBrazil()
        enabledLocationCountryDelegate.value.value = true
        enabledContinueButtonDelegate.value.value = true
        // A null activity state throws IllegalStateException, but by then the view model and both
        // flags have already changed.
        viewModel.sendAnalyticsEventLocation(
            activity = activityDelegate.value ?: throw IllegalStateException("Activity is null"),
            text = context.resources.getString(R.string.throughout_brazil_title),
            locationSelected = viewModel.locationLocal.value.toString()
        )
    }
}
