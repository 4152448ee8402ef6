/*
 * Sends one screen_view event, built from the screen name, when the calling composable enters
 * composition.
 */
@file:JvmName("EventUtilsKt")

package br.com.melrevia.sellerpfandroid.core.analytics

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

import br.com.melrevia.sellerpfandroid.core.analytics.bundles.GeneralEventsBundle

@Composable
fun sendScreenViewEvent(context: Context, screenName: String) {
    // Unit key: runs once per entry into composition, not on recompositions.
    DisposableEffect(Unit) {
        EventUtils.sendEvent(
            context,
            "screen_view",
            GeneralEventsBundle.createScreenViewFirebaseEventBundle(screenName)
        )

        onDispose { }
    }
}
