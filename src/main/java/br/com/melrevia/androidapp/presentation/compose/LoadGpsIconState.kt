/*
 * Produces a new Compose state holding false each time the object is invoked.
 */
package br.com.melrevia.androidapp.presentation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoadGpsIconState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
