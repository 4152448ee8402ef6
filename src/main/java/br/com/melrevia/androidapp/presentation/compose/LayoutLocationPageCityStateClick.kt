/*
 * Click handler that runs the supplied navigation callback and then sends an analytics event with
 * the city-state title string and no selected location.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.content.Context
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel

private class LayoutLocationPageCityStateClick(
    private val onNavigateToLocationCityState: () -> Unit,
    private val viewModel: LocationViewModel,
    private val context: Context,
    private val activityDelegate: State<FragmentActivity?>
) : () -> Unit {
    override fun invoke() {
        // Navigation runs before the activity null check below, so a null activity throws only
        // after navigating.
        onNavigateToLocationCityState()
        viewModel.sendAnalyticsEventLocation(
            activity = activityDelegate.value ?: throw IllegalStateException("Activity is null"),
            text = context.resources.getString(R.string.city_state_title)
        )
    }
}
