/*
 * Creates a new Compose mutable boolean state starting false; each call returns a separate
 * instance.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun ShowLoadGpsIconState(): MutableState<Boolean> = mutableStateOf(false)
