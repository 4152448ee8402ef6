/*
 * Checks location state on the activity and reports one StatePermissionGps through the callback.
 * Cases are tried in order: both providers off, fine-location permission granted, rationale to be
 * shown, and otherwise not granted. For a granted permission it requests fused location updates on
 * the main looper and takes only the first result.
 */
package br.com.melrevia.androidapp.presentation.location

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
import br.com.melrevia.common.model.SharedModule
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Reports GPS off, permission denied after a rationale, permission not yet asked, or the current
 * position once the fused location provider has one.
 */
@SuppressLint("MissingPermission")
fun ComponentActivity.getCheckLocationPermission(onStatePermission: (StatePermissionGps) -> Unit) {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // If isProviderEnabled throws, that provider counts as off.
    val gpsEnabled = runCatching { locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) }.getOrDefault(false)
    val networkEnabled = runCatching { locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) }.getOrDefault(false)

    when {
        // This is checked before the permission, so disabled providers are reported even when the
        // permission is granted.
        !gpsEnabled && !networkEnabled -> onStatePermission(StatePermissionGps.OnGpsDisabled)

        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED -> {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Removing itself on the first result makes this a one-shot position. If that
                    // result has no last location, nothing is reported and no further updates
                    // come.
                    fusedLocationClient.removeLocationUpdates(this)
                    locationResult.lastLocation?.let {
                        onStatePermission(StatePermissionGps.OnPermissionGranted(SharedModule.Gps(it.latitude, it.longitude)))
                    }
                }
            }
            // Removes the updates if the activity is destroyed before a result arrives, so the
            // callback does not outlive it.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) fusedLocationClient.removeLocationUpdates(callback)
            })
            fusedLocationClient.requestLocationUpdates(LocationRequest.create(), callback, mainLooper)
        }

        // The rationale check is false both before the first request and after a permanent denial,
        // so both cases fall through to OnPermissionDisabled.
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ->
            onStatePermission(StatePermissionGps.OnPermissionDenied)

        else -> onStatePermission(StatePermissionGps.OnPermissionDisabled)
    }
}
