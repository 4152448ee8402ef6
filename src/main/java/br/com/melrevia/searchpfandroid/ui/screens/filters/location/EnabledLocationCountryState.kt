/*
 * Creates a new Compose mutable boolean state that starts false on every call.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun EnabledLocationCountryState(): MutableState<Boolean> = mutableStateOf(false)
