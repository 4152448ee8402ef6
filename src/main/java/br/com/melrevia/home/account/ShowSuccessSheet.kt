/*
 * Suspending wrapper that shows the given bottom sheet when invoked.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState

class ShowSuccessSheet(
    private val sheet: ModalBottomSheetState
) {

    suspend operator fun invoke() = sheet.show()
}
