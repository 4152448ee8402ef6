/*
 * Suspends until the given modal bottom sheet has been hidden.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.differentials

import androidx.compose.material.ModalBottomSheetState

suspend fun hideActionSheet(state: ModalBottomSheetState) = state.hide()
