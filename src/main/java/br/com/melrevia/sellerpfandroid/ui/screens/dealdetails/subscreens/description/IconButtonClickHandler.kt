/*
 * Handles the top icon button. When the view model's button flag is enabled, it toggles the back
 * sheet instead of leaving the screen. Otherwise it pops the back stack directly.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.description

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IconButtonClickHandler(
    private val viewModel: DealDescriptionViewModel,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val backSheetState: ModalBottomSheetState,
) : (IdsIconButtonStateType) -> Unit {
    override fun invoke(state: IdsIconButtonStateType) {
        // Only the view model flag picks the branch.
        if (viewModel.isButtonEnabled.value) {
            scope.launch {
                toggleBackSheet(
                    backSheetState = backSheetState,
                )
            }
        } else {
            // Leaves the screen at once without showing the sheet.
            navController.popBackStack()
        }
    }
}
