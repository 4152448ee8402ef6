/*
 * Sends analytics events and user properties to the injected FirebaseAnalytics, and reads URL
 * strings from the injected FirebaseRemoteConfig by enum key, handing each one to a callback.
 */
package br.com.melrevia.data.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

class FirebaseManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val remoteConfig: FirebaseRemoteConfig
) {

    fun sendFirebaseEvent(action: String, bundle: Bundle?){
        // Spaces become underscores, so "open menu" is logged as the event name "open_menu".
        firebaseAnalytics.logEvent(action.replace(" ", "_"), bundle)
    }

    fun fetchUrlFromRemoteConfig(type: RemoteConfigType, completion: (String) -> Unit) {
        // This reads the value Remote Config currently holds, and the callback runs at once on the
        // caller's thread; no fetch is started here.
        val url: String = remoteConfig.getString(type.value)
        completion(url)
    }

    fun enableGeneralNotifications(enabled: Boolean) {
        setProfileProperties(hashMapOf("general_notifications" to enabled))
    }

    fun setProfileProperties(properties: Map<String, Any>) {
        for (key in properties.keys) {
            // Each value is turned into a string, so enableGeneralNotifications(true) stores
            // "true" under general_notifications.
            firebaseAnalytics.setUserProperty(key, "${properties[key]}")
        }
    }
}
