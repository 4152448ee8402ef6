/*
 * Shows an address edit form with ZIP code, street, district, number and complement fields, seeded
 * from an initial profile and kept in saveable text states next to an edited copy of that profile.
 * The continue button either asks the view model for an address lookup by ZIP code or sends a
 * profile update, depending on the address edition state held in type. Results come back through
 * the view model's profile state. A keyed effect turns each result into a loading flag, restored
 * fields with a field error, refilled fields, or a dismiss call. Button enablement is recomputed
 * on every recomposition from the field values, the loading flag and whether the profile changed.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The opt-in covers LocalSoftwareKeyboardController. onDismiss gets null when the saved profile
 * equals initialProfile, and otherwise gets the edited profile.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun MultipleFieldsForAddressScreen(
    viewModel: ProfileViewModel,
    initialProfile: ProfileEntity,
    onDismiss: (ProfileEntity?) -> Unit
) {
    // The controller can be null, so it is only used with a safe call when a success result
    // arrives.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Sent from an effect, so it fires once when the screen enters composition.
    LaunchedEffect(Unit) { sendScreenViewEvent(viewModel) }

    // Each new value emitted by the view model recomposes this screen and restarts the effect
    // keyed on it at the bottom.
    val state = viewModel.profileState.collectAsState()

    // The field starts enabled and only becomes an error in the Error branch. Because this uses
    // remember and not rememberSaveable, a restored screen goes back to Enabled.
    val inputTextFieldState =
        remember {
            mutableStateOf<IdsInputTextFieldState>(IdsInputTextFieldState.Enabled())
        }

    // Held with rememberSaveable, as the text fields below, so a restore keeps the edits in both.
    val currentUserProfile = rememberSaveable { mutableStateOf(initialProfile) }

    // The same padding is used around the whole field column inside the list item.
    val normalPadding = Theme.design.size.general.idsSizeGeneral24x.dp

    val textContentZipCodeAddress =
        rememberSaveable { mutableStateOf(initialProfile.zipCode.replace("-", "")) }
    val textContentStreetAddress =
        rememberSaveable { mutableStateOf(initialProfile.streetAddress) }
    val textContentDistrictAddress =
        rememberSaveable { mutableStateOf(initialProfile.district) }
    val textContentNumberAddress =
        rememberSaveable { mutableStateOf(initialProfile.addressNumber) }
    val textContentComplementAddress =
        rememberSaveable { mutableStateOf(initialProfile.addressComplement) }

    // The initial value only matters until the assignment below, which overwrites it on every
    // composition.
    val mainButtonStateType = remember { mutableStateOf<IdsMainButtonStateType>(IdsMainButtonStateType.ENABLED) }
    // Only the profile-state effect sets this; it is true from Loading until Error, Success or
    // None arrives.
    val isLoading = remember { mutableStateOf(false) }

    // Starts in the multiple-fields state focused on the ZIP code. Later steps change addressState
    // and addressField on the held object instead of replacing type.value.
    val type = remember { mutableStateOf(AccountEditionType.AddressEdition(AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS, AddressField.ZIPCODE)) }

    // Runs during composition, so the button state follows the latest field text, city, uf and
    // loading flag. City and uf come from the edited profile because this screen has no fields for
    // them.
    mainButtonStateType.value =
        getMainButtonStatus(
            textContentZipCodeAddress.value,
            textContentStreetAddress.value,
            textContentDistrictAddress.value,
            textContentNumberAddress.value,
            currentUserProfile.value.city,
            currentUserProfile.value.uf,
            isLoading.value,
            initialProfile,
            currentUserProfile.value
        )

    // Resolved here because stringResource needs composition, while the effect below that uses it
    // does not run in composition.
    val errorMessage = stringResource(R.string.address_edition_error)

    Column(
        modifier =
            Modifier
                .fillMaxHeight(0.95f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the form all height left over after the button. The interop connection
        // lets nested scrolling reach a View-based parent.
        Surface(
            modifier = Modifier.weight(1f).nestedScroll(
                connection = rememberNestedScrollInteropConnection()
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextSection(
                    text = stringResource(R.string.address_conclusion_edition_title),
                    style = IdsTextSectionStyle.Default,
                    type = IdsTextSectionType.SECTION_1
                )

                // There is a single item. Its LazyItemScope is captured as itemScope and passed to
                // each field content below.
                LazyColumn {
                    item {
                        val itemScope = this
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(normalPadding)
                        ) {
                            // type is always an AddressEdition here, so getHintTextField always
                            // returns the ZIP code hint.
                            IdsTextSection(
                                modifier = Modifier.padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral5x.dp
                                ),
                                text = getHintTextField(type.value),
                                style = IdsTextSectionStyle.Default,
                                isCapitalizeFirstLetter = false,
                                type = IdsTextSectionType.SECTION_2
                            )

                            // Typing a ZIP updates the text state and currentUserProfile, and a full
                            // ZIP starts the address lookup.
                            ZipCodeFieldContent(textContentZipCodeAddress, type, inputTextFieldState, viewModel, errorMessage, currentUserProfile)(itemScope)

                            IdsTextSection(
                                modifier = Modifier
                                    .padding(bottom = Theme.design.size.general.idsSizeGeneral5x.dp)
                                    .testTag("TextTitleChangeAddress"),
                                text = stringResource(id = R.string.address_edition_fields_title),
                                style = IdsTextSectionStyle.Default,
                                isCapitalizeFirstLetter = false,
                                type = IdsTextSectionType.SECTION_2
                            )
                            StreetFieldContent(textContentStreetAddress, viewModel, type, currentUserProfile)(itemScope)
                            Spacer(modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral3x.dp))
                            DistrictFieldContent(textContentDistrictAddress, viewModel, type, currentUserProfile)(itemScope)
                            Spacer(modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral3x.dp))
                            with(NumberAddressItemContent(textContentNumberAddress, viewModel, type, currentUserProfile)) { itemScope.Content() }
                            with(ComplementAddressItemContent(textContentComplementAddress, type, viewModel, currentUserProfile)) { itemScope.Content() }
                            Spacer(modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral3x.dp))
                            Row {
                                IdsTextSection(
                                    modifier = Modifier
                                        .padding(bottom = Theme.design.size.general.idsSizeGeneral5x.dp)
                                        .testTag("TextTitleChangeAddress")
                                        .clickable {
                                            // After this, isZipCodeChanged returns true, so the
                                            // next continue click fetches an address by ZIP code
                                            // instead of updating the profile.
                                            type.value.addressState = AddressEditionState.SHOW_SINGLE_ZIP_CODE
                                            type.value.addressField = AddressField.ZIPCODE
                                        },
                                    text = stringResource(id = R.string.address_change_field) + " " +
                                        stringResource(id = R.string.address_change_link_field),
                                    style = IdsTextSectionStyle.Default,
                                    isCapitalizeFirstLetter = false,
                                    type = IdsTextSectionType.SECTION_2
                                )
                            }
                        }
                    }
                }
            }
        }

        IdsMainButton(
            title = stringResource(R.string.address_edition_continue),
            type = IdsMainButtonStyleType.DefaultPrimary,
            state = mainButtonStateType.value,
            onClick = {
                if (mainButtonStateType.value == IdsMainButtonStateType.ENABLED) {
                    // Sent before branching, so it fires on both the lookup path and the update
                    // path.
                    viewModel.sendFirebaseBundle(
                        flow = "perfil",
                        location = "editar endereço",
                        text = "continuar",
                        section = "Confirme se este é o seu endereço"
                    )
                    // SHOW_SINGLE_ZIP_CODE and RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS both count as
                    // a changed ZIP code. The lookup uses the current ZIP text and the edited
                    // profile, and the state is then set back to the multiple-fields state.
                    if (isZipCodeChanged(type.value)) {
                        viewModel.fetchAddressByZipCode(
                            zipCode = textContentZipCodeAddress.value,
                            profile = currentUserProfile.value
                        )
                        type.value.addressState = AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS
                    } else {
                        // The view model gets both the original and the edited profile; the
                        // Success result then leads to onDismiss.
                        viewModel.updateProfile(
                            previousProfile = initialProfile,
                            newProfile = currentUserProfile.value
                        )
                    }
                }
            },
            modifier = Modifier
                .padding(
                    top = Theme.design.size.general.idsSizeGeneral6x.dp
                )
        )
    }

    // Restarts whenever the collected action changes, and handles only the newest one.
    LaunchedEffect(key1 = state.value) {
        when (val action = state.value) {
            is ProfileViewModel.ProfileAction.Loading -> {
                isLoading.value = true
            }

            is ProfileViewModel.ProfileAction.Error -> {
                // The fields and edited profile are overwritten with the profile carried by the
                // error, replacing what the user typed.
                textContentZipCodeAddress.value = action.data.zipCode
                textContentStreetAddress.value = action.data.streetAddress
                textContentDistrictAddress.value = action.data.district
                textContentComplementAddress.value = action.data.addressComplement
                textContentNumberAddress.value = action.data.addressNumber
                currentUserProfile.value = action.data

                // The shared error message is shown on the ZIP code field through its input state.
                inputTextFieldState.value = IdsInputTextFieldState.Error(errorMessage)
                isLoading.value = false
            }

            is ProfileViewModel.ProfileAction.Success -> {
                keyboardController?.hide()
                isLoading.value = false
                // Only in this reload state are the returned address values copied into the
                // fields. Every other state dismisses the screen.
                if (type.value.addressState == AddressEditionState.RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS) {
                    textContentZipCodeAddress.value = action.data.zipCode
                    textContentStreetAddress.value = action.data.streetAddress
                    textContentDistrictAddress.value = action.data.district
                    textContentComplementAddress.value = action.data.addressComplement
                    textContentNumberAddress.value = action.data.addressNumber
                    currentUserProfile.value = action.data
                } else {
                    // Equality with initialProfile decides the argument. For example, an untouched
                    // profile yields null.
                    onDismiss(if (initialProfile == currentUserProfile.value) null else currentUserProfile.value)
                }
                // Called after either success path, once the fields are filled or onDismiss has
                // run.
                viewModel.resetProfileAction()
            }
            is ProfileViewModel.ProfileAction.UserNotLogged -> {
            }

            is ProfileViewModel.ProfileAction.None -> {
                // UserNotLogged above leaves isLoading as it was; None clears it.
                isLoading.value = false
            }
        }
    }
}

/**
 * Maps each edition type to its hint text. EmailEdition has no hint and yields an empty string.
 */
@Composable
internal fun getHintTextField(type: AccountEditionType) =
    when (type) {
        is AccountEditionType.AddressEdition -> stringResource(R.string.address_edition_tag_zip_code)
        is AccountEditionType.BirthdateEdition -> stringResource(R.string.birthdate_edition_tag)
        is AccountEditionType.NameEdition -> stringResource(R.string.name_edition_tag)
        is AccountEditionType.PhoneEdition -> stringResource(R.string.phone_edition_tag)
        is AccountEditionType.DocumentEdition -> stringResource(R.string.document_edition_tag)
        is AccountEditionType.EmailEdition -> ""
    }

/**
 * The screen name goes into a bundle under the "screen_name" key. Callers here rely on the default
 * name.
 */
private fun sendScreenViewEvent(
    viewModel: ProfileViewModel,
    screenName: String = "Perfil - Minha conta - Validar endereço"
) {
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))
}

/**
 * Any other address state counts as an unchanged ZIP code, which sends continue clicks to
 * updateProfile.
 */
private fun isZipCodeChanged(type: AccountEditionType.AddressEdition): Boolean =
    type.addressState == AddressEditionState.SHOW_SINGLE_ZIP_CODE ||
        type.addressState == AddressEditionState.RELOAD_ZIP_CODE_FROM_MULTIPLE_FIELDS

/**
 * Loading takes priority over all checks. Otherwise every listed value must be non-empty, while
 * the complement is not checked. For example, a 7-digit ZIP code or an edited profile equal to the
 * original both give DISABLED.
 */
private fun getMainButtonStatus(
    zipCode: String,
    streetAddress: String,
    district: String,
    number: String,
    city: String,
    uf: String,
    isLoading: Boolean,
    profile: ProfileEntity,
    compared: ProfileEntity
): IdsMainButtonStateType =
    if (isLoading) {
        IdsMainButtonStateType.LOADING
    } else {
        // The length check is exact. An unstripped "12345-678" has 9 characters and fails it.
        if (zipCode.length == 8 &&
            streetAddress.isNotEmpty() &&
            district.isNotEmpty() &&
            number.isNotEmpty() &&
            city.isNotEmpty() &&
            uf.isNotEmpty() &&
            compared != profile
        ) {
            IdsMainButtonStateType.ENABLED
        } else {
            IdsMainButtonStateType.DISABLED
        }
    }
