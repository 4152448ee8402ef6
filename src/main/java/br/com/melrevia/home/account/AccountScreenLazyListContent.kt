/*
 * Builds the account screen's lazy-column content as a function object that the caller invokes
 * with a LazyListScope. Items are added in a fixed order: header, security box, security card, the
 * action list, then a delete-account button. Picking an action writes the edition type and a
 * prefilled text value into the shared MutableState fields, then opens either the info sheet or
 * the edition sheet. The delete button calls viewModel.sendFirebaseBundle and then opens the
 * exclude sheet. Every sheet is shown through the supplied coroutine scope.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the lazy column content creation for AccountScreen.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class AccountScreenLazyListContent(
    private val viewModel: ProfileViewModel,
    private val showWhatsappScamSecurityTipsSheet: (
        title: String,
        confirmText: String,
        cancelText: String
    ) -> Unit,
    private val accountEditionType: MutableState<AccountEditionType>,
    private val textFieldEdition: MutableState<String>,
    private val profileState: State<ProfileViewModel.ProfileAction>,
    private val coroutineScope: CoroutineScope,
    private val sheetAccountInfoState: ModalBottomSheetState,
    private val sheetAccountEditionState: ModalBottomSheetState,
    private val sheetExcludeState: ModalBottomSheetState,
) : (LazyListScope) -> Unit {

    /**
     * Handles the lazy column
     */
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        // Items are rendered in the order they are added here, so moving a call reorders the
        // screen.
        item(
            content = lecAccountHeaderBuilder(),
        )

        item(
            content = lecAccountSecurityBoxBuilder(),
        )

        item(
            content = lecAccountSecurityCardBuilder(),
        )

        item {
            // The callback sets accountEditionType before deriving the text, because both the
            // sheet and getTextFieldValue depend on the chosen type.
            getListActionItems(
                viewModel = viewModel,
                setAccountEditionState = { editionType ->

                    accountEditionType.value = editionType

                    // Fills the edition field with the current profile value
                    textFieldEdition.value = getTextFieldValue(accountEditionType = editionType,
                        profileEntity = profileState.value.data)

                    // Non-editable document or e-mail only shows the info sheet
                    if ((editionType is AccountEditionType.DocumentEdition && !editionType.isEditable) || (editionType is AccountEditionType.EmailEdition && !editionType.isEditable)) {
                        // ModalBottomSheetState.show() is a suspend function, so it must run
                        // inside a coroutine launched from this scope. It cannot be called
                        // directly from the click callback.
                        coroutineScope.launch {
                            sheetAccountInfoState.show()
                        }
                    } else {
                        // Every case other than a non-editable document or e-mail lands here,
                        // including editable ones and any other AccountEditionType.
                        coroutineScope.launch {
                            sheetAccountEditionState.show()
                        }
                    }
                },
                showWhatsAppScam = showWhatsappScamSecurityTipsSheet,
            )
        }

        item {
            // Deletion is not performed here. The click only records the event and opens
            // sheetExcludeState, so the actual exclusion depends on that sheet's handling.
            IdsMainButton(
                title = stringResource(id = R.string.account_delete_button),
                type = IdsMainButtonStyleType.DefaultSecondary,
                state = IdsMainButtonStateType.ENABLED,
                iconCode = "\ue950",
                onClick = {
                    viewModel.sendFirebaseBundle(content = "excluir minha conta")
                    coroutineScope.launch(
                        block = {
                            sheetExcludeState.show()
                        },
                    )
                },
                modifier = Modifier
                    .padding(top = 48.dp),
            )
        }
    }
}
