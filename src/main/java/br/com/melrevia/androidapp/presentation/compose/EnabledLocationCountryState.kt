/*
 * Returns a new Compose mutable Boolean state that starts as false, created anew on each
 * invocation.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object EnabledLocationCountryState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(
            value = false
        )
    }
}
