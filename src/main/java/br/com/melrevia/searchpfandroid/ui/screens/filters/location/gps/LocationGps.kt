/*
 * Checks three things in order: whether any location provider is on, whether fine location
 * permission is held, and whether a rationale should be shown. It reports the outcome through the
 * callback as a StatePermissionGps. Only the granted path starts fused location updates, and each
 * update reports OnPermissionGranted with the latest coordinates. Every other outcome is reported
 * once, synchronously. The updates are tied to the activity lifecycle and removed on destroy.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import br.com.melrevia.searchpfandroid.core.data.models.Gps

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The suppression covers requestLocationUpdates, which is reached only after the permission check
 * succeeds.
 */
@SuppressLint("MissingPermission")
fun getCheckLocationPermission(
    context: ComponentActivity,
    callback : (StatePermissionGps) -> Unit
)
{
    val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(context)

    val request = LocationRequest.create()

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            callback(
                StatePermissionGps.OnPermissionGranted(
                    Gps(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )
                )
            )
        }
    }

    // This is computed up front but consulted only when a provider is on and the permission is
    // missing.
    val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    when {

        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { lm ->

            var gps = false
            var network = false

            // Each provider query is wrapped separately, so a query that throws counts as disabled
            // without discarding the other result.
            try { gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (_: Exception) {}

            try { network =  lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (_: Exception) {}

            // OnGpsDisabled is reported only when both providers are off. Either one being on lets
            // the permission checks run.
            !gps && !network
        }
        -> {

            callback(StatePermissionGps.OnGpsDisabled)
        }

        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {

            // Every location update invokes the callback again with OnPermissionGranted, so
            // callers may receive it more than once, until the activity is destroyed.
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) fusedLocationClient.removeLocationUpdates(locationCallback)
            })
            fusedLocationClient.requestLocationUpdates(request, locationCallback, null)
        }

        // When the permission is missing and no rationale is due, the flow falls to
        // OnPermissionDisabled. This covers both a never-asked permission and one refused
        // permanently, since the rationale check is false in both cases.
        showRationale -> {

            callback(StatePermissionGps.OnPermissionDenied)
        }

        else -> {

            callback(StatePermissionGps.OnPermissionDisabled)
        }
    }
}
