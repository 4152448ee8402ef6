/*
 * Holds screen state for a deal's photos: an optional deal plus Compose MutableState holders, each
 * starting at zero, empty or false, so composables reading them recompose when a value is set.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.PhotoWithUrl

/**
 * copy() reuses the same MutableState holders instead of making new ones, so a value set through a
 * copy also shows in the original.
 */
data class PhotosScreenState(
    val deal: Deal? = null,
    val minimumPhotosQuantity: MutableState<Int> = mutableStateOf(0),
    val photos: MutableState<List<PhotoWithUrl>> = mutableStateOf(arrayListOf()),
    val isPhotosChanged: MutableState<Boolean> = mutableStateOf(false),
    val isListLoading: MutableState<Boolean> = mutableStateOf(false),
    val isButtonLoading: MutableState<Boolean> = mutableStateOf(false),
    val hasError: MutableState<Boolean> = mutableStateOf(false),
)
