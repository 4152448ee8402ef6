package br.com.melrevia.home.account.modal

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.account.AccountEditionType
import br.com.melrevia.home.account.AddressEditionState
import br.com.melrevia.home.account.AddressFilledScreen
import br.com.melrevia.home.account.MultipleFieldsForAddressScreen
import br.com.melrevia.home.account.SingleFieldScreen
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet

/**
 * Shows a bottom sheet for editing one part of a profile and chooses which editing screen to show
 * from the current type and profile. Child screens report a new type and profile through
 * onValueChanged, which swaps the screen in place without reopening the sheet.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AccountEditionScreen(
    sheetState: ModalBottomSheetState,
    initialType: AccountEditionType,
    initialProfile: ProfileEntity,
    textField: String,
    onDismiss: (profile: ProfileEntity?) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // text uses rememberSaveable, so it can be restored after the activity is recreated; profile
    // and type use plain remember and are rebuilt from the arguments.
    val text = rememberSaveable { mutableStateOf(textField) }
    val focusManager = LocalFocusManager.current
    val profile = remember { mutableStateOf(initialProfile) }
    val type = remember { mutableStateOf(initialType) }

    // Resets the edition state to the current arguments when they change
    val appliedArgs = remember { mutableListOf<Any>(initialProfile, textField, initialType) }
    val currentArgs = listOf<Any>(initialProfile, textField, initialType)
    // The lists are compared element by element with equals, so arguments that compare equal to
    // the applied ones leave any edits made by child screens in place.
    if (appliedArgs != currentArgs) {
        appliedArgs.clear()
        appliedArgs.addAll(currentArgs)
        // This writes the states during composition, so the when below reads the reset values in
        // this same pass.
        initValues(initialProfile, text, textField, initialType, profile, type)
    }

    // Hiding the keyboard and force-clearing focus comes before the analytics call, which reports
    // a "fechar" click tagged with the type shown at that moment.
    val sheetClose = {
        keyboard?.hide()
        focusManager.clearFocus(true)
        sendFirebaseBundle("fechar", type.value, viewModel
        )
    }

    val sheetContent = CreateIdsActionSheet(
        title = "",
        content = {
            Box(Modifier, Alignment.TopStart) {
                when (type.value) {
                    is AccountEditionType.AddressEdition -> {
                        when {
                            // This needs both the SHOW_ADDRESS_FILLED state and a non-empty street
                            // and zip code. For example, SHOW_ADDRESS_FILLED with an empty zipCode
                            // skips this branch and reaches SingleFieldScreen.
                            isAddressFilledScreen(type.value, profile.value) -> {
                                AddressFilledScreen(
                                    profile.value, viewModel = viewModel, onValueChanged = { (typeAccount,profileChanged) ->
                                        type.value = typeAccount
                                        profile.value = profileChanged
                                    }, onDismiss)
                            }
                            isMultipleAddressScreen(type.value) -> {
                                // This screen gets no onValueChanged callback, so while it is
                                // shown, the type and profile here change only when the arguments
                                // change.
                                MultipleFieldsForAddressScreen(viewModel, profile.value, onDismiss)
                            }
                            else -> {

                                // Address states that reach this branch are SHOW_SINGLE_ZIP_CODE,
                                // RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS, and SHOW_ADDRESS_FILLED
                                // with an incomplete address.
                                SingleFieldScreen(
                                    type.value,
                                    text,
                                    viewModel,
                                    textField,
                                    profile.value,
                                    onDismiss,
                                    onValueChanged = { (typeAccount,profileData) ->
                                        type.value = typeAccount
                                        profile.value = profileData
                                    })
                            }
                        }
                    }
                    else -> {
                        SingleFieldScreen(
                            type.value,
                            text,
                            viewModel,
                            textField,
                            profile.value,
                            onDismiss,
                            onValueChanged = { (typeAccount,profileData) ->
                                type.value = typeAccount
                                profile.value = profileData
                            })
                    }
                }

            }
        })

    // sheetClose, the sheet state and the built content are all passed on to IdsActionSheet.
    IdsActionSheet(sheetClose, sheetState, sheetContent)
}

/**
 * This writes the arguments into all three states, so values set by onDataChanged hold only until
 * the arguments change.
 */
private fun initValues(
    profile: ProfileEntity,
    text: MutableState<String>,
    textField: String,
    initialType: AccountEditionType,
    profileState: MutableState<ProfileEntity>,
    typeState: MutableState<AccountEditionType>
) {
    profileState.value = profile
    text.value = textField
    typeState.value = initialType
}
/**
 * This is checked only after the filled-address test, so it decides only for address types that
 * did not match that test.
 */
private fun isMultipleAddressScreen(accountEditionType: AccountEditionType) =accountEditionType is AccountEditionType.AddressEdition && accountEditionType.addressState == AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS

private fun isAddressFilledScreen(accountEditionType: AccountEditionType,profile: ProfileEntity) =
    accountEditionType is AccountEditionType.AddressEdition && accountEditionType.addressState == AddressEditionState.SHOW_ADDRESS_FILLED
            && profile.streetAddress.isNotEmpty()
            && profile.zipCode.isNotEmpty()

private fun sendFirebaseBundle(clickName: String, type: AccountEditionType, model: ProfileViewModel) {
    // The first tag is always "perfil"; the other two are derived from the type, and the click
    // name is passed in by the caller.
    model.sendFirebaseBundle("perfil", getLocationTag(type), clickName, getSectionTag(type))
}

/**
 * The when covers every AccountEditionType subtype without an else branch, so adding a subtype
 * will not compile until it gets a tag here. Document and email edits return an empty tag.
 */
private fun getLocationTag(type: AccountEditionType): String = when (type) {
    is AccountEditionType.AddressEdition -> {
        "editar endereço"
    }
    is AccountEditionType.BirthdateEdition -> {
        "editar data de nascimento"
    }
    is AccountEditionType.DocumentEdition -> {
        ""
    }
    is AccountEditionType.EmailEdition -> {
        ""
    }
    is AccountEditionType.NameEdition -> {
        "editar nome"
    }
    is AccountEditionType.PhoneEdition -> {
        "editar telefone"
    }
}

private fun getSectionTag(type: AccountEditionType): String {

    // This default is kept for the two multiple-fields address states, which assign sectionName
    // back to itself.
    var sectionName = "Confirme se este é o seu endereço "

    when (type) {
        is AccountEditionType.NameEdition -> sectionName = "como vai ficar seu nome?"
        is AccountEditionType.BirthdateEdition -> sectionName = "qual é a sua data de nascimento?"
        is AccountEditionType.PhoneEdition -> sectionName = "Este é o seu telefone atual"
        is AccountEditionType.DocumentEdition -> sectionName = "qual é o seu CPF?"
        is AccountEditionType.EmailEdition -> sectionName = ""
        is AccountEditionType.AddressEdition -> {
            // For example, AddressEdition with SHOW_SINGLE_ZIP_CODE gives "Qual é o seu CEP?".
            // SHOW_ADDRESS_FILLED gives "editar endereço", which is the same text as its location
            // tag.
            sectionName = when (type.addressState) {
                AddressEditionState.RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS -> sectionName
                AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS -> sectionName
                AddressEditionState.SHOW_ADDRESS_FILLED -> "editar endereço"
                AddressEditionState.SHOW_SINGLE_ZIP_CODE -> "Qual é o seu CEP?"
            }
        }
    }


    // EmailEdition returns an empty section, and every other type returns a fixed question or
    // label.
    return sectionName
}
