/*
 * Sets a shared Compose flag to true once an ad finishes loading, so anything reading it
 * recomposes.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import androidx.compose.runtime.MutableState

import com.google.android.gms.ads.AdListener

class ListDealsAdListener(private val isAdLoad: MutableState<Boolean>) : AdListener() {

    override fun onAdLoaded() {
        isAdLoad.value = true
    }
}
