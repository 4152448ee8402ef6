/*
 * Renders the account screen of the profile area. It shows a header bar whose body lists the
 * user's profile fields, a phone-visibility switch, a security tips card and an account deletion
 * button, plus four modal bottom sheets for editing, document info, success and deletion
 * confirmation. AccountScreen owns the shared state (the four sheet states, the selected
 * AccountEditionType, the prefilled edit text and the isFirstValue flag) and hands it to the
 * content slot and to the sheets. A row tap stores its edition type, clears the view model's error
 * message and prefills the text through getTextFieldValue. It then shows either the info sheet or
 * the edition sheet from a coroutine. Profile data comes from the view model's profileState. Row
 * taps, the delete button and the security card also send an analytics bundle through the view
 * model.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.account.modal.AccountEditionScreen
import br.com.melrevia.home.account.modal.AccountExcludeActionSheet
import br.com.melrevia.home.account.modal.AccountInfoActionSheet
import br.com.melrevia.home.account.modal.AccountSucceedActionSheet
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.common.securityalert.whatsappscam.WhatsAppScamSecurityCard
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemState
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorList
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.SingleLabelSelectableModel
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Entry composable for the screen. The four sheet states and the edition state are remembered here
 * so that the header content and every sheet read and write the same instances. excludeAccount and
 * showWhatsappScamSecurityTipsSheet are only passed through to the handlers and the content below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountScreen(
    navController: NavController,
    viewModel: ProfileViewModel,
    excludeAccount: () -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
) {
    // Keyed on Unit, so the screen view event is sent once when the screen enters composition and
    // not again on recomposition.
    LaunchedEffect(Unit) { sendScreenViewEvent(viewModel) }

    val background = Theme.design.colors.background.idsColorBgBase
    val style = IdsHeaderNavigationBarStyleType.Default
    // All four sheets start Hidden and skip the half-expanded stop, so a show() call goes straight
    // from hidden to fully expanded.
    val sheetAccountEditionState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val sheetAccountInfoState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val sheetSuccessState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val sheetExcludeState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Shared between the content and the sheets. A row tap overwrites it, and the edition, info
    // and success sheets read it on the next recomposition. NameEdition is only the value before
    // the first tap.
    val accountEditionType =
        remember { mutableStateOf<AccountEditionType>(AccountEditionType.NameEdition) }
    // Holds the prefilled text for the edition sheet. It is rewritten from getTextFieldValue on
    // every row tap, so an earlier edit does not carry over to another field.
    val textFieldEdition = remember { mutableStateOf("") }
    // Set by the save action: true when the edited field was empty, so the success sheet says
    // "added" instead of "changed".
    val isFirstValue = remember { Ref.BooleanRef() }

    // Collected without an initial value, so profileState is a StateFlow whose current value is
    // available at once. getListActionItems collects the same flow on its own.
    val profileState = viewModel.profileState.collectAsState()

    // Surface places its children in a Box, so the four sheets composed after the header bar are
    // drawn above it.
    Surface {
        // The back and contact icons delegate to handler objects built from the view model and
        // navController. The screen body goes into nonListContent, and the list slot gets
        // EmptyHeaderNavigationBarContent.
        IdsHeaderNavigationBar(
            background = background,
            style = style,
            type = IdsHeaderNavigationBarType.NoTitle,
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = AccountBackClickHandler(viewModel, navController),
            ),
            iconFirst = CreateIdsIcon(
                icon = "\ue908",
                state = IdsIconButtonStateType.ENABLED,
                onClick = ContactUsClickHandler(viewModel, navController)
            ),
            nonListContent = {
                AccountScreenContentSlot(
                    viewModel = viewModel,
                    accountEditionType = accountEditionType,
                    textFieldEdition = textFieldEdition,
                    profileState = profileState,
                    coroutineScope = coroutineScope,
                    sheetAccountInfoState = sheetAccountInfoState,
                    sheetAccountEditionState = sheetAccountEditionState,
                    sheetExcludeState = sheetExcludeState,
                    showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet,
                )()
            },
            contentList = EmptyHeaderNavigationBarContent,
            onSwipeToRefresh = { }
        )

        // Receives the current edition type, profile data and prefilled text each time
        // AccountScreen recomposes. On dismiss, ProfileRefreshHandler is given isFirstValue and
        // both the edition and success sheet states.
        AccountEditionScreen(
            sheetState = sheetAccountEditionState,
            initialType = accountEditionType.value,
            initialProfile = profileState.value.data,
            textField = textFieldEdition.value,
            onDismiss = ProfileRefreshHandler(
                viewModel = viewModel,
                isFirstValue = isFirstValue,
                accountEditionType = accountEditionType,
                profileState = profileState,
                textFieldEdition = textFieldEdition,
                coroutineScope = coroutineScope,
                sheetAccountEditionState = sheetAccountEditionState,
                sheetSuccessState = sheetSuccessState
            )
        )

        // Both the title and the subtitle are built from the same tag string, so the wording
        // follows the edition type that was last tapped.
        AccountInfoActionSheet(
            sheetState = sheetAccountInfoState,
            title = stringResource(
                R.string.document_info_title,
                getTagString(type = accountEditionType.value)
            ),
            subtitle = getInfoSubtitle(type = accountEditionType.value)
        )

        // isFirstValue is a plain Ref, not Compose state. Writing to it does not trigger
        // recomposition by itself, so this sheet sees the value as of AccountScreen's latest
        // recomposition.
        AccountSucceedActionSheet(
            sheetState = sheetSuccessState,
            accountEditionType = accountEditionType.value,
            viewModel = viewModel,
            isValueAdded = isFirstValue.element
        )

        // The deletion confirmation sheet. Only its dismiss handler gets excludeAccount and the
        // navController.
        AccountExcludeActionSheet(
            sheetState = sheetExcludeState,
            onDismiss = ExcludeAccountResultHandler(
                excludeAccount = excludeAccount,
                navController = navController
            )
        )
    }
}

/**
 * Lays out the scrollable body, with the field rows first and the delete button after them. It
 * owns no state: every value it writes (edition type, prefilled text, sheet visibility) belongs to
 * the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AccountScreenContent(
    viewModel: ProfileViewModel,
    accountEditionType: MutableState<AccountEditionType>,
    textFieldEdition: MutableState<String>,
    profileState: State<ProfileViewModel.ProfileAction>,
    coroutineScope: CoroutineScope,
    sheetAccountInfoState: ModalBottomSheetState,
    sheetAccountEditionState: ModalBottomSheetState,
    sheetExcludeState: ModalBottomSheetState,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
) {
    Surface {
        LazyColumn(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole field list, switch and security card form one lazy item, so they are
            // composed together rather than item by item.
            item {
                // Order in the tap handler matters. The type and the prefilled text are written
                // before the sheet is shown, so the sheet composes with the new field's values.
                // The error message is cleared first so that an error from a previous edit is not
                // shown on the new one.
                getListActionItems(
                    model = viewModel,
                    onClick = {
                        accountEditionType.value = it
                        viewModel.updateErrorMessage(message = "")
                        textFieldEdition.value =
                            getTextFieldValue(it, profileState.value.data)
                        coroutineScope.launch {
                            // A DocumentEdition whose isEditable is false opens the info sheet
                            // instead of the editor. Every other type, and a document that is
                            // still empty, goes straight to the edition sheet.
                            if (it is AccountEditionType.DocumentEdition &&
                                !it.isEditable
                            ) {
                                sheetAccountInfoState.show()
                            } else {
                                sheetAccountEditionState.show()
                            }
                        }
                    },
                    showWhatsappScamSecurityTipsSheet = showWhatsappScamSecurityTipsSheet
                )
            }
            // The analytics call runs on the click itself. Only show() needs the coroutine,
            // because it suspends while the sheet animates open.
            item {
                // Opens the confirmation sheet; nothing is deleted from this click alone.
                IdsMainButton(
                    title = stringResource(id = R.string.account_delete_button),
                    type = IdsMainButtonStyleType.DefaultSecondary,
                    state = IdsMainButtonStateType.ENABLED,
                    iconCode = "\ue950",
                    onClick = {
                        sendFirebaseBundle(viewModel, "excluir minha conta")
                        coroutineScope.launch { sheetExcludeState.show() }
                    },
                    modifier = Modifier.padding(top = 48.dp),
                )
            }
        }
    }
}

/**
 * Builds the field rows from the profile state it collects itself. Each row sends its own
 * analytics text and then reports one AccountEditionType to onClick. An empty field turns its row
 * into a Tag row with a single label; a filled field shows a Simple row with the value underneath.
 * The birthdate, address and phone rows are disabled while the document is empty.
 */
@Composable
private fun getListActionItems(
    model: ProfileViewModel,
    onClick: (AccountEditionType) -> Unit,
    showWhatsappScamSecurityTipsSheet: (String, String, String) -> Unit,
) {
    val state = model.profileState.collectAsState()

    val name = state.value.data.name
    val email = state.value.data.email
    // The emptiness of the document string also gates the three rows below it. For example, ""
    // makes those rows DISABLED, and any non-empty value makes them ACTIVE.
    val document = state.value.data.documentString
    val birthdate = state.value.data.birthdate
    // Country or area code and number are concatenated, so the phone counts as empty only when
    // both parts are empty.
    val phone =
        state.value.data.codeMobilePhone + state.value.data.mobilePhone
    // The address row displays and tests streetAddress. The edition sheet is prefilled from
    // zipCode instead, in getTextFieldValue.
    val zipCode = state.value.data.streetAddress
    val titleSwitch = stringResource(R.string.account_phone_switch_title)
    // Seeded once from the profile. Later emissions of profileState do not overwrite it while this
    // composable stays in composition. The same MutableState is given to the switch and to its
    // change handler.
    val showPhone = remember { mutableStateOf(state.value.data.showPhone) }

    // The name row has no state argument, so it stays enabled whatever the document holds. Its
    // value is passed through the view model's getTextFieldByType before display.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Double(
            topLabel = stringResource(R.string.account_name_item),
            bottomLabel = model.getTextFieldByType(name, AccountEditionType.NameEdition)
        ),
        avatarType = IdsActionListItemAvatarType.None,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle(model, "nome")
            onClick(AccountEditionType.NameEdition)
        },
    )
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )
    // The email is shown as stored, and a tap always sends EmailEdition(false). The row has no
    // state argument, so it is never disabled here.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Double(
            topLabel = stringResource(R.string.account_email_item),
            bottomLabel = email
        ),
        iconRight = "\ue960",
        avatarType = IdsActionListItemAvatarType.None,
        iconRightSize = IdsIconsSizeType.LARGE,
        iconRightType = IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT,
        onClick = {
            sendFirebaseBundle(model, "e-mail")
            onClick(
                AccountEditionType.EmailEdition(false)
            )
        },
    )
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )
    // The row passes document.isEmpty() to DocumentEdition. An empty document therefore yields
    // true, which the caller routes to the edition sheet, and a filled one yields false, which
    // opens the info sheet. An empty document also gets the mandatory tag and a neutral icon.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = if (document.isEmpty()) {
            IdsActionListItemType.Tag(
                tagText = stringResource(R.string.account_mandatory)
            )
        } else {
            IdsActionListItemType.Simple
        },
        labelType = if (document.isEmpty()) {
            IdsActionListItemLabelType.Single(
                label = stringResource(R.string.account_document_item)
            )
        } else {
            IdsActionListItemLabelType.Double(
                topLabel = stringResource(R.string.account_document_item),
                bottomLabel = document
            )
        },
        avatarType = IdsActionListItemAvatarType.None,
        iconRight = if (document.isEmpty()) {
            "\ue9cd"
        } else {
            "\ue960"
        },
        iconRightSize = IdsIconsSizeType.LARGE,
        iconRightType = if (document.isEmpty()) {
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
        } else {
            IdsIconTypeContrastState.SECONDARY_DEFAULT_VARIANT
        },
        onClick = {
            sendFirebaseBundle(model, "CPF")
            onClick(
                AccountEditionType.DocumentEdition(document.isEmpty())
            )
        },
    )

    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )
    // A filled birthdate is displayed through getTextFieldByType with BirthdateEdition. An empty
    // one shows the fill-out tag and the label alone.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = if (birthdate.isEmpty()) {
            IdsActionListItemType.Tag(
                tagText = stringResource(R.string.account_fill_out)
            )
        } else {
            IdsActionListItemType.Simple
        },
        labelType = if (birthdate.isEmpty()) {
            IdsActionListItemLabelType.Single(
                label = stringResource(R.string.account_birthdate_item)
            )
        } else {
            IdsActionListItemLabelType.Double(
                topLabel = stringResource(R.string.account_birthdate_item),
                bottomLabel = model.getTextFieldByType(birthdate, AccountEditionType.BirthdateEdition)
            )
        },
        avatarType = IdsActionListItemAvatarType.None,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle(model, "data de nascimento")
            onClick(AccountEditionType.BirthdateEdition)
        },
        // Disabled until the document has been filled in
        state = if (document.isEmpty()) {
            IdsActionListItemState.DISABLED
        } else {
            IdsActionListItemState.ACTIVE
        },
    )
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )
    // The address edition state is chosen from the same emptiness test used for the label. An
    // empty value opens the sheet at the single zip code step, and a filled one opens it with the
    // address already filled.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = if (zipCode.isEmpty()) {
            IdsActionListItemType.Tag(
                tagText = stringResource(R.string.account_fill_out)
            )
        } else {
            IdsActionListItemType.Simple
        },
        labelType = if (zipCode.isEmpty()) {
            IdsActionListItemLabelType.Single(
                label = stringResource(R.string.account_address_item)
            )
        } else {
            IdsActionListItemLabelType.Double(
                topLabel = stringResource(R.string.account_address_item),
                bottomLabel = zipCode
            )
        },
        avatarType = IdsActionListItemAvatarType.None,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle(model, "endereço")
            onClick(AccountEditionType.AddressEdition(
                addressState = if (zipCode.isEmpty()) {
                    AddressEditionState.SHOW_SINGLE_ZIP_CODE
                } else {
                    AddressEditionState.SHOW_ADDRESS_FILLED
                }
            ))
        },
        state = if (document.isEmpty()) {
            IdsActionListItemState.DISABLED
        } else {
            IdsActionListItemState.ACTIVE
        },
    )
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )
    // Like the other optional rows, a tap here is only delivered while the document is non-empty,
    // because the state argument is DISABLED otherwise.
    IdsActionListItem(
        modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
        itemType = if (phone.isEmpty()) {
            IdsActionListItemType.Tag(
                tagText = stringResource(R.string.account_fill_out)
            )
        } else {
            IdsActionListItemType.Simple
        },
        labelType = if (phone.isEmpty()) {
            IdsActionListItemLabelType.Single(
                label = stringResource(R.string.account_phone_item)
            )
        } else {
            IdsActionListItemLabelType.Double(
                topLabel = stringResource(R.string.account_phone_item),
                bottomLabel = model.getTextFieldByType(phone, AccountEditionType.PhoneEdition)
            )
        },
        avatarType = IdsActionListItemAvatarType.None,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle(model, "telefone principal")

            onClick(AccountEditionType.PhoneEdition)
        },
        state = if (document.isEmpty()) {
            IdsActionListItemState.DISABLED
        } else {
            IdsActionListItemState.ACTIVE
        },
    )
    IdsDivider(
        type = IdsDividerType.Light,
        style = IdsDividerStyleType.Neutral(
            opacity = IdsDividerNeutralOpacityType.SOFT
        )
    )

    // A LazyColumn placed inside the outer LazyColumn must have a bounded height, or Compose
    // rejects the nested same-direction scrollable. The fixed 86dp supplies that bound.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .height(86.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A one-entry switch list with id 1. Its selection is the remembered showPhone state,
            // and changes go to NotificationSwitchHandler together with the collected profile
            // state and the view model.
            IdsSelectorList(
                style = IdsSelectorListStyleType.SwitchSingleLabel(
                    list = mutableListOf(
                        SingleLabelSelectableModel(
                            id = 1,
                            largeLabel = titleSwitch,
                            selected = showPhone,
                            onItemChanged = NotificationSwitchHandler(
                                phoneSwitchState = showPhone,
                                profileState = state,
                                viewModel = model
                            )
                        )
                    )
                ),
                avatarType = IdsSelectorListAvatarType.None,
                scrollEnable = true
            )
        }
    }

    // The email is read from profileState.value when the button is clicked, not from the value
    // captured at composition. The analytics call uses the security section and isSecurity = true,
    // unlike the row taps.
    WhatsAppScamSecurityCard(
        onButtonClick = {
            model.sendFirebaseBundle(
                flow = "perfil",
                location = "minha conta",
                text = "conferir mais dicas de segurança",
                section = "seguranca",
                isSecurity = true
            )
            showWhatsappScamSecurityTipsSheet(
                "perfil",
                "minha conta",
                model.profileState.value.data.email
            )
        }
    )
}

/**
 * Fixes flow, location and section for row taps; only text changes per row.
 */
private fun sendFirebaseBundle(
    viewModel: ProfileViewModel,
    text: String
) {
    // The explicit receiver resolves to the view model's member. This top-level function is not an
    // extension, so the call cannot recurse into itself.
    viewModel.sendFirebaseBundle(
        flow = "perfil",
        location = "minha conta",
        text = text,
        section = "minha conta"
    )
}

/**
 * Produces the raw text that prefills the edition sheet for each type. The when has no else
 * branch, so every AccountEditionType subtype must be listed here. Email always starts empty, and
 * name is returned unchanged.
 */
internal fun getTextFieldValue(type: AccountEditionType, profile: ProfileEntity) = when (type) {
    is AccountEditionType.NameEdition -> {
        profile.name
    }
    is AccountEditionType.EmailEdition -> {
        ""
    }
    is AccountEditionType.DocumentEdition -> {
        // Dots and the dash are stripped. For example, "123.456.789-00" becomes "12345678900".
        profile.documentString.replace(oldValue = ".", newValue = "").replace("-", "")
    }
    is AccountEditionType.BirthdateEdition -> {
        // Slashes are removed, so a value in dd/MM/yyyy form becomes eight digits.
        profile.birthdate.replace("/", "")
    }
    is AccountEditionType.AddressEdition -> {
        // Only the dash is removed, so "01310-100" becomes "01310100".
        profile.zipCode.replace("-", "")
    }
    is AccountEditionType.PhoneEdition -> {
        (profile.codeMobilePhone + profile.mobilePhone)
    }
}

/**
 * Builds the info sheet subtitle from three string resources. Only the middle part is underlined.
 * The middle and last parts each get a leading space, because the pieces are joined without
 * separators.
 */
@Composable
private fun getInfoSubtitle(type: AccountEditionType) =
    buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.None
            )
        ) {
            // The first part takes the same tag string as the info sheet title as its format
            // argument.
            append(stringResource(R.string.document_info_subtitle_init, getTagString(type = type)))
        }
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(" " + stringResource(R.string.document_info_subtitle_middle))
        }
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.None
            )
        ) {
            append(" " + stringResource(R.string.document_info_subtitle_end))
        }
    }

/**
 * Returns the word inserted into the info sheet title and subtitle. DocumentEdition gets the
 * document tag in upper case, and every other type gets the email label in lower case.
 */
@Composable
private fun getTagString(type: AccountEditionType) =
    if (type is AccountEditionType.DocumentEdition) {
        // Locale.ROOT keeps the case mapping independent of the device locale. Under a Turkish
        // locale, for example, "i" would otherwise uppercase to a dotted capital.
        stringResource(R.string.document_edition_tag).uppercase(Locale.ROOT)
    } else {
        stringResource(R.string.account_email_item).lowercase(Locale.ROOT)
    }

/**
 * The screen name defaults to this screen's label, and the only call site uses the default. The
 * view model receives it as a bundle under the "screen_name" key.
 */
private fun sendScreenViewEvent(viewModel: ProfileViewModel, screenName: String = "Perfil - Minha Conta") {
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))
}
