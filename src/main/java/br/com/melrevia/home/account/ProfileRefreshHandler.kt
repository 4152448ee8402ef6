/*
 * Handles a profile result. A non-null entity refreshes the view model, records in the shared
 * isFirstValue ref whether the edited field was empty in the current profile state, and puts the
 * entity's value into the edition text field. It then launches hiding of the edition sheet and
 * showing of the success sheet. A null entity only hides the edition sheet.
 */
package br.com.melrevia.home.account

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ProfileRefreshHandler(
    private val viewModel: ProfileViewModel,
    private val isFirstValue: Ref.BooleanRef,
    private val accountEditionType: MutableState<AccountEditionType>,
    private val profileState: State<ProfileViewModel.ProfileAction>,
    private val textFieldEdition: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val sheetAccountEditionState: ModalBottomSheetState,
    private val sheetSuccessState: ModalBottomSheetState
) : (ProfileEntity?) -> Unit {

    override fun invoke(entity: ProfileEntity?) {
        if (entity != null) {
            viewModel.refreshProfile(entity)
            // The flag is computed from the profile state before textFieldEdition is overwritten
            // with the new entity's value.
            isFirstValue.element =
                getTextFieldValue(accountEditionType.value, profileState.value.data).isEmpty()

            textFieldEdition.value = getTextFieldValue(accountEditionType.value, entity)
            // The hide and the show run in separate coroutines, so this code does not order them
            // against each other.
            coroutineScope.launch {
                HideEditionSheetAfterRefresh(sheetAccountEditionState).invoke()
            }

            coroutineScope.launch {
                ShowSuccessSheet(sheetSuccessState).invoke()
            }
        } else {
            coroutineScope.launch {
                HideEditionSheetOnEmpty(sheetAccountEditionState).invoke()
            }
        }
    }
}
