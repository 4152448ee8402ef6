/*
 * Shows a one-field form for editing a single profile attribute, where the AccountEditionType
 * picks the title, subtitle, hint, error text, keyboard, mask, length limit and analytics tags
 * through the private when-helpers below. Each keystroke is length-checked, validated by the view
 * model and turned into an edited copy of initialProfile. The button then submits that copy as a
 * profile update or, for addresses, as a zip-code lookup. The outcome comes back through
 * viewModel.profileState, and an effect keyed on it sets the field and button states and calls
 * onDismiss or onValueChanged. The typed text lives in the caller-owned textContent, while field
 * state, button state and the edited profile are remembered here.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.Theme

/**
 * textField is only forwarded to getAccountEditionButtonState. onDismiss gets the edited profile
 * only when it differs from initialProfile, and null otherwise. onValueChanged is called only for
 * address edits, after a successful lookup.
 */
@Composable
fun SingleFieldScreen(
    type: AccountEditionType,
    textContent: MutableState<String>,
    viewModel: ProfileViewModel,
    textField: String,
    initialProfile: ProfileEntity,
    onDismiss: (ProfileEntity?) -> Unit,
    onValueChanged: (Pair<AccountEditionType,ProfileEntity>) -> Unit
) {

    // Captured here so the Success branch of the result effect can hide the keyboard; it may be
    // null, hence the safe call there.
    val keyboard = LocalSoftwareKeyboardController.current

    // This runs in an effect keyed on the type, so the screen event is sent once per type. For
    // address edits, getTitle sends a second "Editar CEP" event as well.
    LaunchedEffect(type) { sendScreenEvent(false, viewModel, type) }
    // Collected as state so each new ProfileAction recomposes this screen and restarts the
    // LaunchedEffect keyed on it at the end.
    val profileAction = viewModel.profileState.collectAsState()
    // The button starts DISABLED, so nothing can be submitted until an edit gets a different state
    // from getAccountEditionButtonState.
    val textFieldState = remember { mutableStateOf<IdsInputTextFieldState>(IdsInputTextFieldState.Enabled()) }
    val buttonState = remember { mutableStateOf(IdsMainButtonStateType.DISABLED) }
    // Working copy of the profile; on each accepted keystroke it is rebuilt by passing
    // initialProfile, never this value, to getProfileUpdated.
    val profile = remember { mutableStateOf(initialProfile) }
    // Written and read only inside onValueChange, where it picks between the Enabled and Error
    // field states.
    val isTextValid = remember { mutableStateOf(true) }
    // Resolved during composition and shared by the keystroke error path and the request-failure
    // path.
    val errorText = getTextError(type)

    // Any focus change on the outer column resets the field to Enabled, which clears a shown
    // error. The 95% height with SpaceBetween keeps the button below the text block at the bottom.
    Column(
        modifier = Modifier.fillMaxHeight(0.95f)
            .onFocusChanged {
                textFieldState.value = IdsInputTextFieldState.Enabled()
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IdsTextSection(
                text = getTitle(viewModel, type),
                style = IdsTextSectionStyle.Default,
                type = IdsTextSectionType.SECTION_1
            )
            IdsTextBody(
                text = getSubtitle(type),
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.VARIANT,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
            )
            IdsInputTextField(
                modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral24x.dp),
                value = textContent.value,
                onValueChange = { text ->
                    val isBirthdate = type is AccountEditionType.BirthdateEdition
                    val lengthDocumentOrPhone = 11
                    val lengthBirthdate = 8
                    val lengthName = 50
                    val lengthZipCode = 8
                    var maxLength = lengthDocumentOrPhone
                    when {
                        // Limits count raw characters before the mask: birthdate 8, zip code 8,
                        // name 50, and 11 for phone, document and email. For example, with
                        // birthdate "01021990" already typed, a ninth digit gives length 9 > 8, so
                        // the whole change is dropped.
                        isBirthdate -> maxLength = lengthBirthdate
                        type is AccountEditionType.AddressEdition -> maxLength = lengthZipCode
                        type is AccountEditionType.NameEdition -> maxLength = lengthName
                    }
                    var newText = text
                    if(type == AccountEditionType.NameEdition) newText = text.trimStart()
                    if (newText.length <= maxLength) {
                        // Reached only when the text, left-trimmed for names so " Ana" becomes
                        // "Ana", fits the limit. An over-long edit is ignored whole, so
                        // textContent, validity, button and profile all keep their previous
                        // values.
                        textContent.value = newText
                        // The view model decides validity per type; an invalid text shows this
                        // type's error text under the field but is still kept and applied to the
                        // profile.
                        isTextValid.value = viewModel.validateEditableText(newText, type)
                        if(isTextValid.value) {
                            textFieldState.value = IdsInputTextFieldState.Enabled()
                        } else {
                            textFieldState.value = IdsInputTextFieldState.Error(errorText)
                        }
                        // The button state is taken from the view model on every accepted edit,
                        // separately from isTextValid, and uses the untrimmed text.
                        buttonState.value = viewModel.getAccountEditionButtonState(viewModel,newText, textField, type)
                        // Trailing spaces are removed only for the profile copy: typing "Ana "
                        // keeps "Ana " in the field while the profile gets "Ana".
                        profile.value = viewModel.getProfileUpdated(type, newText.trimEnd(), initialProfile)
                    }
                    },
                hint = getSingleHintTextField(type),
                state = textFieldState.value,
                visualTransformation = MaskTransformation(type),
                keyboardOptions = getKeyboardOptions(type)
            )
        }
        // The title reads profile.value, so for birthdate it switches between the empty and
        // non-empty labels as edits change the working copy.
        IdsMainButton(
            modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral6x.dp),
            title = getButtonName(type, profile.value),
            type = IdsMainButtonStyleType.DefaultPrimary,
            state = buttonState.value,
            onClick = {
                if (buttonState.value == IdsMainButtonStateType.ENABLED) {
                    // Taps do nothing unless the state is ENABLED, so a tap while DISABLED or
                    // LOADING sends neither the analytics bundle nor a request. The bundle is sent
                    // before the request starts.
                    viewModel.sendFirebaseBundle("perfil",
                        getLocationTag(type),
                        getTextTag(type),
                        getSectionTag(type))
                    if (type is AccountEditionType.AddressEdition) {
                        // Address edits send the raw zip text; MaskTransformation only changes
                        // what is displayed, not textContent.
                        viewModel.fetchAddressByZipCode(textContent.value, profile.value)
                    } else {
                        // Other types send both the original and the edited profile to the view
                        // model.
                        viewModel.updateProfile(initialProfile, profile.value)
                    }
                }
            }
        )

        // Keyed on the action value, so the block reruns only when the view model publishes an
        // action that is not equal to the previous one.
        LaunchedEffect(profileAction.value) {
            when (profileAction.value) {
                is ProfileViewModel.ProfileAction.Error -> {
                    // On failure the field shows this type's error text and the button is set back
                    // to ENABLED so the user can retry.
                    textFieldState.value = IdsInputTextFieldState.Error(errorText)
                    buttonState.value = IdsMainButtonStateType.ENABLED
                }
                is ProfileViewModel.ProfileAction.None -> buttonState.value = IdsMainButtonStateType.DISABLED
                is ProfileViewModel.ProfileAction.Loading -> buttonState.value = IdsMainButtonStateType.LOADING
                is ProfileViewModel.ProfileAction.Success -> {
                    keyboard?.hide()
                    if(type is AccountEditionType.AddressEdition){
                        // For addresses, the fetched profile replaces the working copy and is
                        // passed up with SHOW_ADDRESS_MULTIPLE_FIELDS. Other types close the
                        // screen: saving an unchanged name compares equal to initialProfile and
                        // gives onDismiss(null).
                        profile.value = profileAction.value.data
                        onValueChanged(Pair(AccountEditionType.AddressEdition(AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS), profile.value))
                    } else {
                        onDismiss(if (initialProfile != profile.value) profile.value else null)
                    }
                    // Called after the callbacks in every Success branch, for address and
                    // non-address edits alike.
                    viewModel.resetProfileAction()
                }
                is ProfileViewModel.ProfileAction.UserNotLogged -> {
                }
            }
        }
        }
    }

/**
 * Maps the type to the screen_name value sent to the view model; isAddress overrides the type's
 * own name. An unknown subtype throws NoWhenBranchMatchedException, as every helper below does.
 */
private fun sendScreenEvent(
    isAddress: Boolean,
    model: ProfileViewModel,
    type: AccountEditionType
){
    val eventScreenName = when {
        isAddress ->"Perfil - Minha conta - Editar CEP"
        type is AccountEditionType.NameEdition -> "Perfil - Minha conta - Editar nome"
        type is AccountEditionType.BirthdateEdition -> "Perfil - Minha conta - Editar data de nascimento"
        type is AccountEditionType.PhoneEdition -> "Perfil - Minha conta - Editar telefone"
        type is AccountEditionType.EmailEdition -> "Perfil - Minha conta - Editar email"
        type is AccountEditionType.DocumentEdition -> "Perfil - Minha conta - Editar cpf"
        type is AccountEditionType.AddressEdition -> "Perfil - Minha conta - Editar endereço"
        else -> throw NoWhenBranchMatchedException()
    }
    model.sendScreenNameEvent(
        bundleOf(
        "screen_name" to eventScreenName
    ))
}
/**
 * Email has an empty title. The address title also depends on the type's addressState.
 */
@Composable
private fun getTitle(model: ProfileViewModel, type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> stringResource(id = R.string.name_edition_title)
    type is AccountEditionType.BirthdateEdition -> stringResource(id = R.string.birthdate_edition_title)
    type is AccountEditionType.PhoneEdition -> stringResource(id = R.string.phone_edition_title)
    type is AccountEditionType.DocumentEdition -> stringResource(id = R.string.document_edition_title)
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> {
        // This is an effect inside a composable getter. The title for an address edit sends the
        // CEP screen event once per type.
        LaunchedEffect(type) { sendScreenEvent(true, model, type) }
        // Only SHOW_SINGLE_ZIP_CODE gives the zip-code title; every other address state gives the
        // conclusion title.
        if(type.addressState == AddressEditionState.SHOW_SINGLE_ZIP_CODE) {
            stringResource(id = R.string.address_edition_title)
        } else {
            stringResource(id = R.string.address_conclusion_edition_title)
        }
    }
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Email and address edits have no subtitle and get an empty string.
 */
@Composable
private fun getSubtitle(type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> stringResource(id = R.string.name_edition_subtitle)
    type is AccountEditionType.BirthdateEdition -> stringResource(id = R.string.birthdate_edition_subtitle)
    type is AccountEditionType.PhoneEdition -> stringResource(id = R.string.phone_edition_subtitle)
    type is AccountEditionType.DocumentEdition -> stringResource(id = R.string.document_edition_subtitle)
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> ""
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Email reuses the document label. The birthdate label depends on whether the working profile's
 * birthdate is null or empty.
 */
@Composable
private fun getButtonName(type: AccountEditionType,profile: ProfileEntity) = when {
    type is AccountEditionType.NameEdition -> stringResource(id = R.string.name_edition_continue)
    type is AccountEditionType.BirthdateEdition -> {
        if (profile.birthdate.isNullOrEmpty())
            stringResource(id = R.string.birthdate_edition_continue_empty)
        else
            stringResource(id = R.string.birthdate_edition_continue)
    }
    type is AccountEditionType.PhoneEdition -> stringResource(id = R.string.phone_edition_continue)
    type is AccountEditionType.DocumentEdition -> stringResource(id = R.string.document_edition_continue)
    type is AccountEditionType.EmailEdition -> stringResource(id = R.string.document_edition_continue)
    type is AccountEditionType.AddressEdition -> stringResource(id = R.string.address_edition_search)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Hint shown inside the field; email gets an empty hint.
 */
@Composable
private fun getSingleHintTextField(type: AccountEditionType) = when {
    type is AccountEditionType.BirthdateEdition -> stringResource(id = R.string.birthdate_edition_tag)
    type is AccountEditionType.NameEdition -> stringResource(id = R.string.name_edition_tag)
    type is AccountEditionType.PhoneEdition -> stringResource(id = R.string.phone_edition_tag)
    type is AccountEditionType.DocumentEdition -> stringResource(id = R.string.document_edition_tag)
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> stringResource(id = R.string.address_edition_tag_zip_code)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Message for invalid input and failed requests; email has an empty message.
 */
@Composable
private fun getTextError(type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> stringResource(id = R.string.name_edition_error)
    type is AccountEditionType.BirthdateEdition -> stringResource(id = R.string.birthdate_edition_error)
    type is AccountEditionType.PhoneEdition -> stringResource(id = R.string.phone_edition_error)
    type is AccountEditionType.DocumentEdition -> stringResource(id = R.string.document_edition_error)
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> stringResource(id = R.string.address_edition_error)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Location tag sent as the second argument of the click bundle, after "perfil"; email sends an
 * empty tag.
 */
private fun getLocationTag(type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> "editar nome"
    type is AccountEditionType.BirthdateEdition -> "editar data de nascimento"
    type is AccountEditionType.PhoneEdition -> "editar telefone"
    type is AccountEditionType.DocumentEdition -> "preecher CPF"
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> "editar endereço"
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Only an address edit in SHOW_SINGLE_ZIP_CODE gets "buscar". Every other case gets "continuar",
 * including address edits in any other state.
 */
private fun getTextTag(type: AccountEditionType): String {
    return if ((type is AccountEditionType.AddressEdition) && (type.addressState == AddressEditionState.SHOW_SINGLE_ZIP_CODE)) {
        "buscar"
    } else {
        "continuar"
    }
}

/**
 * Section tag for the click bundle; email and address send an empty string.
 */
private fun getSectionTag(type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> "como vai ficar seu nome?"
    type is AccountEditionType.BirthdateEdition -> "qual é a sua data de nascimento?"
    type is AccountEditionType.PhoneEdition -> "Este é o seu telefone atual"
    type is AccountEditionType.DocumentEdition -> "qual é o seu CPF?"
    type is AccountEditionType.EmailEdition -> ""
    type is AccountEditionType.AddressEdition -> ""
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Birthdate, phone, document and zip code get a numeric keyboard, which matches their digit-only
 * limits above. Name and email get a text keyboard.
 */
@Composable
private fun getKeyboardOptions(type: AccountEditionType) = when {
    type is AccountEditionType.NameEdition -> KeyboardOptions(keyboardType = KeyboardType.Text)
    type is AccountEditionType.BirthdateEdition -> KeyboardOptions(keyboardType = KeyboardType.Number)
    type is AccountEditionType.PhoneEdition -> KeyboardOptions(keyboardType = KeyboardType.Number)
    type is AccountEditionType.DocumentEdition -> KeyboardOptions(keyboardType = KeyboardType.Number)
    type is AccountEditionType.AddressEdition -> KeyboardOptions(keyboardType = KeyboardType.Number)
    type is AccountEditionType.EmailEdition -> KeyboardOptions(keyboardType = KeyboardType.Text)
    else -> throw NoWhenBranchMatchedException()
}
