/*
 * Packs an analytics event name and its parameter Bundle into a local broadcast for an in-app
 * receiver to handle.
 */
package br.com.melrevia.sellerpfandroid.core.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object EventUtils {
    fun sendEvent(context: Context, nameEvent: String, bundleEvent: Bundle) {
        val intent = Intent("sendEvent")
        intent.putExtra("name_event", nameEvent)
        intent.putExtra("bundle_event", bundleEvent)
        // Delivered only within this app process, never to other apps.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
