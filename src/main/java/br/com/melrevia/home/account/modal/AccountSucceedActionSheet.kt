/*
 * Shows a bottom sheet confirming that an account field was added or changed, and reports
 * analytics for it through ProfileViewModel. AccountSucceedActionSheet builds the sheet content
 * and takes its title from getAccountEditionTypeName, which also sends a screen-name event once
 * the sheet is visible. When the sheet is dismissed, it sends a bundle whose text depends on
 * whether the back button started the close. The location and section of that bundle come from two
 * mappers keyed by the same AccountEditionType cases.
 */
package br.com.melrevia.home.account.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import br.com.melrevia.home.R
import br.com.melrevia.home.account.AccountEditionType
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsIllustrationIcon
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsIllustrationIconSize
import br.com.melrevia.ids.ui.theme.Theme
import kotlinx.coroutines.launch

@Composable
fun AccountSucceedActionSheet(
    sheetState: ModalBottomSheetState,
    accountEditionType: AccountEditionType,
    viewModel: ProfileViewModel,
    isValueAdded: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    // Plain local flag shared by the button's onClick and onDismiss, both created in the same
    // composition; the button sets it before hiding the sheet so the dismissal can be told apart
    // from other ways of closing.
    var backButtonPressed = false

    // Reports "voltar" when the close came from the back button and "fechar" for any other
    // dismissal of the sheet.
    val onDismiss: () -> Unit = {
        sendFirebaseBundle(if (backButtonPressed) "voltar" else "fechar", accountEditionType, viewModel)
    }

    val actionSheetProperty = CreateIdsActionSheet("", {
        // Takes 90% of the available height, and SpaceBetween keeps the icon and texts at the top
        // while the button goes to the bottom.
        Column(
            modifier = Modifier.fillMaxHeight(0.9f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsIllustrationIcon(
                    size = IdsIllustrationIconSize.LARGE,
                    image = painterResource(id = R.drawable.ic_check_illustration)
                )

                IdsTextSection(
                    text = getAccountEditionTypeName(viewModel, accountEditionType, isValueAdded, sheetState.isVisible),
                    modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral24x.dp),
                    style = IdsTextSectionStyle.Default,
                    type = IdsTextSectionType.SECTION_1
                )

                IdsTextBody(
                    text = stringResource(id = R.string.succeed_subtitle),
                    modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral12x.dp),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.VARIANT,
                    font = IdsTextBodyFont.REGULAR
                )
            }

            // The flag is set before hide() is launched, so by the time the sheet reports its
            // dismissal, onDismiss sees true and sends "voltar"; hide() suspends, so it runs in
            // the composition's coroutine scope.
            IdsMainButton(
                stringResource(id = R.string.succeed_back_button),
                IdsMainButtonStyleType.DefaultPrimary,
                IdsMainButtonStateType.ENABLED,
                false,
                modifier = Modifier
                    .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                    .fillMaxWidth(),
                onClick = {
                    backButtonPressed = true
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            )
        }
    })

    // Receives the sheet state, the dismiss callback and the content built above.
    IdsActionSheet(
        sheetState = sheetState,
        onDismissActionSheet = onDismiss,
        idsActionSheet = actionSheetProperty
    )
}

/**
 * Picks the title resource by edition type, using the "added" text when isValueAdded is true and
 * the "changed" text otherwise; for example, PhoneEdition with isValueAdded false gives
 * phone_changed_success. Name, birthdate, phone and address also launch a screen event while
 * visible; document sends no event, and email returns an empty string with no event.
 */
@Composable
fun getAccountEditionTypeName(
    viewModel: ProfileViewModel,
    dataType: AccountEditionType,
    isValueAdded: Boolean,
    isVisible: Boolean
) = when (dataType) {
    is AccountEditionType.NameEdition -> {
        // LaunchedEffect keyed on dataType runs once each time the branch enters composition with
        // isVisible true; if the sheet hides the effect leaves composition, and showing it again
        // sends the event again.
        if (isVisible) LaunchedEffect(dataType) { sendScreenEventSuccessEdition("Perfil - Minha conta - Editar nome - Sucesso", viewModel) }
        if(isValueAdded) stringResource(R.string.name_added_success)
        else stringResource(R.string.name_changed_success)
    }
    is AccountEditionType.BirthdateEdition -> {
        if (isVisible) LaunchedEffect(dataType) { sendScreenEventSuccessEdition("Perfil - Minha conta - Editar data de nascimento - Sucesso", viewModel) }
        if(isValueAdded) stringResource(R.string.birthdate_added_success)
        else stringResource(R.string.birthdate_changed_success)
    }
    is AccountEditionType.PhoneEdition -> {
        if (isVisible) LaunchedEffect(dataType) { sendScreenEventSuccessEdition("Perfil - Minha conta - Editar telefone - Sucesso", viewModel) }
        if(isValueAdded) stringResource(R.string.phone_added_success)
        else stringResource(R.string.phone_changed_success)
    }
    is AccountEditionType.DocumentEdition -> {
        if(isValueAdded) stringResource(R.string.document_added_success)
        else stringResource(R.string.document_changed_success)
    }
    is AccountEditionType.EmailEdition -> ""
    is AccountEditionType.AddressEdition -> {
        if (isVisible) LaunchedEffect(dataType) { sendScreenEventSuccessEdition("Perfil - Minha conta - Editar endereço - Sucesso", viewModel) }
        if(isValueAdded) stringResource(R.string.address_added_success)
        else stringResource(R.string.address_changed_success)
    }
}



/**
 * All dismissal events share the flow "perfil"; DocumentEdition yields empty location and section
 * strings from the mappers below.
 */
private fun sendFirebaseBundle(text: String, accountEditionType: AccountEditionType, viewModel: ProfileViewModel) {
    viewModel.sendFirebaseBundle(
        flow = "perfil",
        location = getLocationTag(accountEditionType),
        text = text,
        section = getSection(accountEditionType)
    )
}

/**
 * Wraps the screen name in a Bundle under the key "screen_name" before handing it to the view
 * model.
 */
fun sendScreenEventSuccessEdition(screenName: String, viewModel: ProfileViewModel) =
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))

/**
 * Location tag for the dismissal bundle; the DocumentEdition case maps to an empty string.
 */
private fun getLocationTag(accountEditionType: AccountEditionType) = when(accountEditionType) {
    is AccountEditionType.AddressEdition -> "editar endereço"
    is AccountEditionType.BirthdateEdition -> "editar data de nascimento"
    is AccountEditionType.DocumentEdition -> ""
    is AccountEditionType.EmailEdition -> "editar email"
    is AccountEditionType.NameEdition -> "editar nome"
    is AccountEditionType.PhoneEdition -> "editar telefone"
}

/**
 * Section label for the dismissal bundle, always in the "alterado" wording, whatever isValueAdded
 * was when the title was chosen.
 */
private fun getSection(accountEditionType: AccountEditionType) = when(accountEditionType) {
    is AccountEditionType.AddressEdition -> "Endereço alterado com sucesso"
    is AccountEditionType.BirthdateEdition -> "Data de nascimento alterado com sucesso"
    is AccountEditionType.DocumentEdition -> ""
    is AccountEditionType.EmailEdition -> "Email alterado com sucesso"
    is AccountEditionType.NameEdition -> "Nome alterado com sucesso"
    is AccountEditionType.PhoneEdition -> "Telefone alterado com sucesso"
}
