/*
 * Bundles the dependencies of AccountScreenContent into one object, so the content can later be
 * drawn by calling the object with no arguments. Each captured value is passed on unchanged, in
 * constructor order.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.home.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The MutableState and State holders are shared with whoever built this slot, so any write through
 * them is seen by that caller too.
 */
class AccountScreenContentSlot(
    private val viewModel: ProfileViewModel,
    private val accountEditionType: MutableState<AccountEditionType>,
    private val textFieldEdition: MutableState<String>,
    private val profileState: State<ProfileViewModel.ProfileAction>,
    private val coroutineScope: CoroutineScope,
    private val sheetAccountInfoState: ModalBottomSheetState,
    private val sheetAccountEditionState: ModalBottomSheetState,
    private val sheetExcludeState: ModalBottomSheetState,
    private val showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit
) {

    @Composable
    operator fun invoke() {
        AccountScreenContent(
            viewModel,
            accountEditionType,
            textFieldEdition,
            profileState,
            coroutineScope,
            sheetAccountInfoState,
            sheetAccountEditionState,
            sheetExcludeState,
            showWhatsappScamSecurityTipsSheet
        )
    }
}
