/*
 * Outcomes of the location permission check. Only OnPermissionGranted carries data, the
 * coordinates from a location update.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps

import br.com.melrevia.searchpfandroid.core.data.models.Gps

sealed class StatePermissionGps
{
    object OnGpsDisabled : StatePermissionGps()

    object OnPermissionDenied : StatePermissionGps()

    object OnPermissionDisabled : StatePermissionGps()

    class OnPermissionGranted(
        val gps: Gps
    ) : StatePermissionGps()
}
