/*
 * Builds a GoogleApiClient for the location services API with the caller's connection and failure
 * callbacks. When an activity is given, the client's connection follows that activity's lifecycle;
 * otherwise the caller must connect and disconnect it.
 */
package br.com.melrevia.androidapp.app;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Random;

public class GoogleApiClientUtil {

    public static synchronized GoogleApiClient buildGoogleApiClient(Context context, FragmentActivity activity, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListecnr){
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(onConnectionFailedListecnr);

        if(activity != null){
            // A random id is passed as the auto-manage client id; two auto-managed clients on one
            // activity need different ids.
            builder.enableAutoManage(activity, Math.abs(new Random().nextInt()), onConnectionFailedListecnr);
        }

        return builder.build();
    }
}
