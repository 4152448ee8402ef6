/*
 * Hides the minimum-photos bottom sheet when this suspend action is invoked.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class MinimumPhotosActionSheetHideAction(
    private val minimumPhotosActionSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // A sheet that is already hidden is left alone, so no hide call happens in that case.
            if (minimumPhotosActionSheetState.isVisible) {
                minimumPhotosActionSheetState.hide()
            }
        }
    }
