/*
 * Gets a location fix from the fused provider through a GoogleApiClient and reports it to an
 * OnLocationListener. Builder collects the options, and startClient calls startLocationUpdates,
 * which checks permission, tears down any earlier client, then builds and connects a new one. When
 * the client connects, defaults fill any unset option, a LocationRequest is built, the device's
 * location settings are checked, and a timeout is started. The request ends in one of three ways:
 * a fix, a timeout that falls back to the last known location, or a failure. Unless indeterminate
 * is set, the first fix stops the updates and disconnects the client.
 */
package br.com.melrevia.androidapp.app.location.helper;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.app.GoogleApiClientUtil;
import br.com.melrevia.androidapp.app.PermissionHelper;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public final class LocationManager {
    /**
     * Time in milliseconds from onConnected until onTimeout runs, unless a fix cancels it first.
     */
    private static final int LOCATION_REQ_TIMEOUT = 4000;
    private static final int INTERVAL = 2000;
    private static final int FASTEST_INTERVAL = 1000;
    private static final int LOCATION_UPDATES_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * -1 marks an option as unset; checkParameters swaps in the constants above when the client
     * connects. For distance, -1 or 0 means no displacement criterion.
     */
    private int interval = -1;
    private int fastestInterval = -1;
    private int locationUpdatesPriority = -1;
    private float distance = -1;
    /**
     * When true, removeLocationUpdates does nothing, so the provider keeps calling onGetLocation
     * with each new fix.
     */
    private boolean indeterminate = false;
    private boolean withTimeout = true;

    private FragmentActivity activity;
    private Context context;
    private Handler handler;

    private LocationRequest locationRequest;
    private GoogleApiClient mGoogleApiClient;

    private Handler locationTimeoutHandler;


    private OnLocationListener locationListener;

    /**
     * Resolution and error reporting need an activity. Without one, a failed connection is neither
     * resolved nor reported to locationListener.
     */
    private GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            if (activity != null) {
                if (connectionResult.hasResolution()) {
                    try {
                        // The outcome comes back to the activity's onActivityResult under
                        // CONNECTION_FAILURE_RESOLUTION_REQUEST.
                        connectionResult.startResolutionForResult(activity, ReqCode.CONNECTION_FAILURE_RESOLUTION_REQUEST);
                    } catch (IntentSender.SendIntentException e) {
                        LogUtil.logError(activity, e, e.getMessage());
                    }
                } else {
                    GooglePlayServicesHelper.checkPlayServices(activity);
                    locationListener.onConnectionFailed();
                }
            }
        }
    };

    private LocationListener googleLocationListener =
            new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The timer is cancelled before the fix is delivered, so onTimeout cannot
                    // report a timeout after a fix has already arrived.
                    purgeTimer();
                    removeLocationUpdates();
                    locationListener.onGetLocation(location);
                }
            };

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        @Override
        public void onConnected(Bundle bundle) {
            try {
                // Order matters here. Defaults must be in place before createLocationRequest reads
                // them, and createLocationRequest sets the locationRequest field that the settings
                // callback later passes to requestLocationUpdates. Only IllegalStateException is
                // caught.
                checkParameters();
                LocationSettingsRequest.Builder builder = createLocationRequest();
                configGPSSettings(builder);
                configLocationTimeout();
            } catch (IllegalStateException ex) {
                LogUtil.logError(activity, ex, ex.getMessage());
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            try {
                // On suspension, the last known location is used as the result, and the listener
                // hears of a failure if there is none or the lookup throws.
                Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (location != null) {
                    removeLocationUpdates();
                    locationListener.onGetLocation(location);
                } else {
                    locationListener.onConnectionFailed();
                }
            } catch (Exception ex) {
                locationListener.onConnectionFailed();
            }
        }
    };

    /**
     * With a handler supplied through the Builder, onTimeout runs on that handler's thread.
     * Otherwise it runs directly on the thread of locationTimeoutHandler.
     */
    private Runnable locationTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onTimeout();
                    }
                });
            } else {
                onTimeout();
            }
        }
    };

    public void setLocationListener(OnLocationListener onLocationListener) {
        locationListener = onLocationListener;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setFastestInterval(int fastestInterval) {
        this.fastestInterval = fastestInterval;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void setWithTimeout(boolean withTimeout) {
        this.withTimeout = withTimeout;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLocationUpdatesPriority(int locationUpdatesPriority) {
        this.locationUpdatesPriority = locationUpdatesPriority;
    }


    public boolean isGPSEnabled() {
        try {
            android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
        } catch (Exception ex) {
            return false;
        }
    }


    public LocationManager startLocationUpdates() {
        // Either fine or coarse permission is enough. Without both, no client is built, and only a
        // listener that has been set is told of the failure.
        boolean enabled = PermissionHelper.checkPermissionsWithOr(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (enabled) {
            // Any earlier client is cleared first, so calling this again does not leave two
            // clients delivering updates. It returns this so calls can be chained.
            removeLocationUpdatesExactly();
            stopClient();
            mGoogleApiClient = GoogleApiClientUtil.buildGoogleApiClient(context, activity, connectionCallbacks, onConnectionFailedListener);
            mGoogleApiClient.connect();
        } else {
            if(locationListener!=null) {
                locationListener.onConnectionFailed();
            }
        }
        return this;
    }

    /**
     * Reuses the existing client. If none was built or reconnecting throws, the exception is
     * swallowed and nothing is reported.
     */
    public void retryLocationUpdates() {
        try {
            mGoogleApiClient.reconnect();
        } catch (Exception ex) {
        }
    }

    private void checkParameters() {
        if (interval == -1) {
            interval = INTERVAL;
        }
        if (fastestInterval == -1) {
            fastestInterval = FASTEST_INTERVAL;
        }
        if (locationUpdatesPriority == -1) {
            locationUpdatesPriority = LOCATION_UPDATES_PRIORITY;
        }
    }

    /**
     * With the defaults, updates are requested every 2000 ms and accepted as often as every 1000
     * ms.
     */
    private void checkHowToLocationUpdates(LocationRequest locationRequest) {
        // A positive distance adds displacement as a criterion; interval and fastestInterval
        // still apply.
        if (distance > 0) {
            locationRequest.setSmallestDisplacement(distance);
            locationRequest.setInterval(interval);
            locationRequest.setFastestInterval(fastestInterval);
        }
        else {
            locationRequest.setInterval(interval);
            locationRequest.setFastestInterval(fastestInterval);
        }
    }

    private void removeLocationUpdates() {
        try {
            // Skipped when indeterminate or not connected, so an indeterminate request keeps
            // running until removeLocationUpdatesExactly is called.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && !indeterminate) {
                removeLocationUpdatesExactly();
                stopClient();
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Unlike removeLocationUpdates, this ignores indeterminate. It is the public way to stop
     * updates and disconnect, and any exception is swallowed.
     */
    public void removeLocationUpdatesExactly() {
        try {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, googleLocationListener);
                stopClient();
            }
        } catch (Exception ex) {
        }
    }

    private void stopClient() {
        if (mGoogleApiClient != null) {
            // Connection callbacks are unregistered before the disconnect, so this manager stops
            // getting connection callbacks from a client it has already dropped.
            mGoogleApiClient.unregisterConnectionCallbacks(connectionCallbacks);
            mGoogleApiClient.disconnect();
        }
    }


    private void purgeTimer() {
        // A timer is only posted when withTimeout is set, so there is nothing to cancel otherwise.
        if (locationTimeoutHandler != null && withTimeout) {
            locationTimeoutHandler.removeCallbacks(locationTimeoutRunnable);
        }
    }

    private void configLocationTimeout() {
        // If both the GPS and network providers are off, no timer is posted, and the outcome
        // depends on the settings check.
        if (withTimeout && isGPSEnabled()) {
            if (locationTimeoutHandler == null) {
                // Created once, on the looper of the thread that first runs onConnected, and
                // reused on later connections.
                locationTimeoutHandler = new Handler();
            }
            locationTimeoutHandler.postDelayed(locationTimeoutRunnable, LOCATION_REQ_TIMEOUT);
        }
    }

    private void configGPSSettings(LocationSettingsRequest.Builder builder) {
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:

                        try {
                            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                                // Removing the listener before requesting again keeps it
                                // registered once when a reconnect leads back to this point.
                                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, googleLocationListener);
                                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, googleLocationListener);
                            }
                        }
                        catch (Exception ex)
                        {

                        }

                        break;
                    // Status codes other than SUCCESS and RESOLUTION_REQUIRED fall through with no
                    // action.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            if (activity != null) {
                                // The code returns to the activity's onActivityResult. Other status
                                // codes are ignored.
                                status.startResolutionForResult(activity, ReqCode.REQUEST_CHECK_SETTINGS_GPS_REQ);
                            } else {
                                // No activity means no settings dialog can be shown, so the
                                // request is stopped and reported as a connection failure.
                                removeLocationUpdatesExactly();
                                locationListener.onConnectionFailed();
                            }
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });
    }

    private LocationSettingsRequest.Builder createLocationRequest() {
        // A new request is made on each connection and kept in the field for the settings
        // callback.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(locationUpdatesPriority);
        checkHowToLocationUpdates(locationRequest);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks for the settings dialog to be shown whenever the location settings need changing.
        builder.setAlwaysShow(true);
        return builder;
    }

    private void onTimeout() {
        try {
            // When the wait ends, the last known location counts as a fix, and a null becomes a
            // timeout. If the lookup throws, onTimeout is reported and updates are not removed.
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                removeLocationUpdates();
                locationListener.onGetLocation(location);
            } else {
                removeLocationUpdates();
                locationListener.onTimeout();
            }
        } catch (Exception ex) {
            locationListener.onTimeout();
        }
    }

    /**
     * With indeterminate set, onGetLocation can be called more than once.
     */
    public interface OnLocationListener {
        void onGetLocation(Location location);
        void onTimeout();
        void onConnectionFailed();
    }

    /**
     * Context and listener are required at construction, while every other option is optional.
     * startClient is synchronized on the Builder, so concurrent starts through the same Builder
     * run one after another.
     */
    public static class Builder {

        private LocationManager locationManager;

        public Builder(Context context, OnLocationListener onLocationListener) {
            locationManager = new LocationManager();
            locationManager.setContext(context);
            locationManager.setLocationListener(onLocationListener);
        }


        public Builder setInterval(int interval) {
            locationManager.setInterval(interval);
            return this;
        }

        public Builder setFastestInterval(int fastestInterval) {
            locationManager.setFastestInterval(fastestInterval);
            return this;
        }

        public Builder setIndeterminate(boolean indeterminate) {
            locationManager.setIndeterminate(indeterminate);
            return this;
        }

        /**
         * The activity lets the manager show resolution dialogs, and the handler decides which
         * thread runs the timeout.
         */
        public Builder setActivity(FragmentActivity activity, Handler handler) {
            locationManager.setActivity(activity);
            locationManager.setHandler(handler);
            return this;
        }

        public Builder setWithTimeout(boolean withTimeout) {
            locationManager.setWithTimeout(withTimeout);
            return this;
        }

        public Builder setDistance(float distance) {
            locationManager.setDistance(distance);
            return this;
        }

        public Builder setLocationUpdatesPriority(int locationUpdatesPriority) {
            locationManager.setLocationUpdatesPriority(locationUpdatesPriority);
            return this;
        }

        public synchronized LocationManager startClient() {
            return locationManager.startLocationUpdates();
        }

    }


}
