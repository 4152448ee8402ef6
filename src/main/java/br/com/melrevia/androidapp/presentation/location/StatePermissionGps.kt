/*
 * The three objects are singletons. OnPermissionGranted is a plain class with identity equality,
 * so match it with is.
 */
package br.com.melrevia.androidapp.presentation.location

import br.com.melrevia.common.model.SharedModule

/**
 * Result of getCheckLocationPermission. Only OnPermissionGranted carries coordinates.
 */
sealed class StatePermissionGps {
    object OnGpsDisabled : StatePermissionGps()

    object OnPermissionDenied : StatePermissionGps()

    object OnPermissionDisabled : StatePermissionGps()

    class OnPermissionGranted(val gps: SharedModule.Gps) : StatePermissionGps()
}
