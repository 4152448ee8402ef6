/*
 * Builds the photo upload screen, where a seller builds a gallery of photo URLs, marks one as the
 * main photo, deletes photos and saves the result. UploadPhotosScreen reads PhotosViewModel state,
 * turns the photo objects into a URL list, works out the button state and collects the view
 * model's one-off events. It passes all of this to UploadPhotosScreenBase, which lays out the
 * header with its fixed button, the gallery content, three bottom sheets and an error alert. User
 * actions become PhotosScreenEvent calls on the view model or navigation calls, and the sheets
 * open and close inside coroutines. Button taps and deletions also send a "navigation_click"
 * analytics event.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos

import android.content.Context
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorListItem
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PhotoEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.PhotoWithUrl
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components.UploadPhotosGalleryComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateful entry point that links the view model, navigation and analytics to the stateless
 * UploadPhotosScreenBase. It keeps two of the three sheet states itself because the back logic and
 * the save action need them.
 */
@Composable
fun UploadPhotosScreen(
    viewModel: PhotosViewModel,
    navController: NavHostController,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit
) {
    // This is kept as a MutableState instead of being unwrapped, and every reader takes .value at
    // the moment it needs it. Comparisons made later in callbacks therefore see the current
    // minimum.
    val minimumPhotosQuantity = viewModel.state.minimumPhotosQuantity

    // Rebuilt on each recomposition from the view model's current photos. Photos without a URL are
    // dropped, so the size of this list can be smaller than the number of photo objects.
    val photosUrls: MutableState<List<String>> =
        getUrlsFromPhotoObject(viewModel.state.photos.value)

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same alert host survives recomposition. The event handler writes to it and
    // the IdsAlert in the base composable reads from it.
    val errorAlertHost = remember { IdsAlertHost() }
    val scope = rememberCoroutineScope()

    val backActionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    val minimumPhotosActionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // Order matters: loading is checked first. For example, isButtonLoading = true with
    // isPhotosChanged = true gives LOADING, not ENABLED. The button is only ENABLED when changes
    // exist and no save is in progress.
    val buttonState = when {
        viewModel.state.isButtonLoading.value -> {
            IdsMainButtonStateType.LOADING
        }
        viewModel.state.isPhotosChanged.value -> {
            IdsMainButtonStateType.ENABLED
        }
        else -> {
            IdsMainButtonStateType.DISABLED
        }
    }

    // The constant key starts the collector once, when the screen enters composition, and it stops
    // when the screen leaves. collectLatest cancels the handling of an earlier event if a newer
    // one arrives first. A new handler is built for each event with the effect's scope and the
    // shared alert host.
    LaunchedEffect(key1 = true) {
        viewModel.eventFlow.collectLatest { event ->
            UploadPhotosScreenValidationEventHandler(viewModel, navController, this, errorAlertHost)(event)
        }
    }

    // Every callback below closes over this composition's buttonState, photosUrls and sheet
    // states. A tap therefore acts on the values from the most recent recomposition.
    UploadPhotosScreenBase(
        context = context,
        minimumPhotosQuantity = minimumPhotosQuantity,
        photosUrls = photosUrls,
        errorAlertHost = errorAlertHost,
        backActionSheetState = backActionSheetState,
        minimumPhotosActionSheetState = minimumPhotosActionSheetState,
        isLoading = viewModel.state.isListLoading.value,
        buttonStateType = buttonState,
        onPhotosSelected = { photosUrls ->
            viewModel.onEvent(PhotosScreenEvent.AddPhotos(photosUrls))
        },
        onSaveButtonClicked = {
            scope.launch {
                // The save action suspends, so it runs in the screen's coroutine scope and receives
                // both sheet states.
                UploadPhotosScreenSaveAction(
                    photosUrls,
                    minimumPhotosQuantity,
                    minimumPhotosActionSheetState,
                    backActionSheetState,
                    viewModel,
                    context
                )(this)
            }
        },
        onDeleteButtonClicked = { url ->
            viewModel.onEvent(PhotosScreenEvent.DeletePhoto(url))
        },
        onUseAsMainPhotoButtonClicked = { url ->
            viewModel.onEvent(PhotosScreenEvent.UseAsMainPhoto(url))
        },
        onIdeasButtonClicked = {
            navController.navigate(SellerAppScreens.PhotosOnboarding.route)
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            if (buttonState == IdsMainButtonStateType.ENABLED) {
                // Unsaved changes: warn about too few photos or ask to confirm saving
                scope.launch {
                    // Compares against the current values at tap time. For example, with 3 photos
                    // and a minimum of 5 the minimum-photos warning opens. With 5 or more photos
                    // the confirm-save sheet opens instead.
                    if (photosUrls.value.size < minimumPhotosQuantity.value) {
                        minimumPhotosActionSheetState.show()
                    } else {
                        backActionSheetState.show()
                    }
                }
            } else {
                // Reached when there are no unsaved changes and also while a save is loading,
                // because LOADING is not ENABLED. In both cases the screen closes without any
                // prompt.
                navController.popBackStack()
            }
        },
        onCancelActionSheetButtonClicked = {
            navController.popBackStack()
        },
        sendFirebaseEvent = sendFirebaseEvent
    )
}

/**
 * Stateless layout. Besides what it receives as parameters, it owns only the selected photo and
 * the per-photo options sheet. It wires the header, content, sheets and alert together.
 */
@Composable
private fun UploadPhotosScreenBase(
    context: Context,
    minimumPhotosQuantity: MutableState<Int>,
    photosUrls: MutableState<List<String>>,
    errorAlertHost: IdsAlertHost,
    backActionSheetState: ModalBottomSheetState,
    minimumPhotosActionSheetState: ModalBottomSheetState,
    isLoading: Boolean,
    buttonStateType: IdsMainButtonStateType,
    onPhotosSelected : (photosUrls: List<String>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onDeleteButtonClicked: (url: String) -> Unit,
    onUseAsMainPhotoButtonClicked: (String) -> Unit,
    onIdeasButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
) {
    // With two or more photos the fixed button gets a filled background. With zero or one photo it
    // does not.
    val showDivider = photosUrls.value.size >= 2

    // Holds the URL of the photo whose options sheet is open. It starts empty and is set before
    // the sheet is shown, so the delete and main-photo actions target that URL.
    val clickedPhoto = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val photoActionSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    Surface(modifier = Modifier.fillMaxSize()) {
        // The system back press goes through the same logic as the header back icon. It is not
        // intercepted while the confirm-save sheet is visible.
        BackHandler(enabled = !backActionSheetState.isVisible) {
            onBackButtonClicked()
        }
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.NoTitle,
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                onClick = {
                    onBackButtonClicked()
                }
            ),
            iconFirst = CreateIdsIcon(
                icon = "\ue958",
                state = IdsIconButtonStateType.ENABLED,
                onClick = {
                    onIdeasButtonClicked()
                }
            ),
            idsFixedButton = CreateIdsFixedButton(
                type = getButtonType(
                    photosUrls.value,
                    buttonStateType,
                    onBackButtonClicked,
                    {
                        // Second guard beside the visual button state: taps while the button is
                        // LOADING or DISABLED do nothing. Without it, a repeated tap during a save
                        // could start another save.
                        if (buttonStateType == IdsMainButtonStateType.ENABLED) {
                            onSaveButtonClicked()
                        }
                    },
                    sendFirebaseEvent
                ),
                backgroundFilled = showDivider
            )
        ) {
            // The header takes lazy-list content, so the whole body is one lazy item. That is why
            // UploadPhotosScreenContent is a LazyItemScope extension.
            item {
                UploadPhotosScreenContent(
                    minimumPhotosQuantity = minimumPhotosQuantity,
                    photosUrls = photosUrls,
                    onPhotosSelected = onPhotosSelected,
                    onPhotoClicked = { url ->
                        clickedPhoto.value = url
                        scope.launch {
                            // show() suspends while the sheet animates, so it runs in the
                            // remembered scope instead of inside the click callback.
                            photoActionSheetState.show()
                        }
                    },
                    isLoading = isLoading,
                    sendFirebaseEvent = sendFirebaseEvent
                )
            }
        }

        // Confirm-save sheet, opened by the back logic when there are changes and enough photos.
        // Cancel leaves without saving. Confirm runs the same save callback as the main button,
        // without the ENABLED check.
        IdsActionSheet(
            sheetState = backActionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = {},
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel),
                            onClick = { onCancelActionSheetButtonClicked() }
                        ),
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = { onSaveButtonClicked() }
                        )
                    ),
                    backgroundFilled = false
                )
            )
        )

        // Receives this composable's scope so that its back button can hide the sheet, which is a
        // suspending call.
        MinimumPhotosActionSheet(
            minimumPhotosActionSheetState = minimumPhotosActionSheetState,
            minimumPhotosQuantity = minimumPhotosQuantity,
            coroutineScope = scope,
            onCancelActionSheetButtonClicked = onCancelActionSheetButtonClicked,
        )

        // The emptiness check comes first so that index 0 is only read when the list has an
        // element. The first URL in the list is treated as the main photo.
        val isMainPhoto =
            photosUrls.value.isNotEmpty() && photosUrls.value[0] == clickedPhoto.value

        // One options sheet serves every photo. Its target is whatever clickedPhoto holds when it
        // is shown.
        PhotoActionSheet(
            sheetState = photoActionSheetState,
            clickedPhoto = clickedPhoto.value,
            isMainPhoto = isMainPhoto,
            onDeletePhotoButtonClicked = { url ->
                scope.launch {
                    // The delete event and the sheet hide run in two separate coroutines. Hiding
                    // does not wait for the delete to be handled.
                    onDeleteButtonClicked(
                        url
                    )
                }

                scope.launch {
                    // Hides the sheet so that it does not stay open over a photo that has been
                    // removed from the gallery.
                    photoActionSheetState.hide()
                }
            },
            onUseAsMainPhotoButtonClicked = { url ->
                onUseAsMainPhotoButtonClicked(url)
                scope.launch {
                    photoActionSheetState.hide()
                }
            },
            sendFirebaseEvent = sendFirebaseEvent
        )

        // Shown through errorAlertHost. The texts are fixed here, and only the host decides when
        // the alert appears.
        IdsAlert(
            hostState = errorAlertHost,
            type = IdsAlertStyleType.Error(
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description)
            )
        )
    }
}

/**
 * Renders the title, an optional helper text and the gallery. The helper text depends on how the
 * photo count compares with the minimum.
 */
@Composable
internal fun LazyItemScope.UploadPhotosScreenContent(
    minimumPhotosQuantity: MutableState<Int>,
    photosUrls: MutableState<List<String>>,
    onPhotosSelected: (photosUrls: List<String>) -> Unit,
    onPhotoClicked : (photoUrl: String) -> Unit,
    isLoading: Boolean,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        Column {
            IdsTextTitle(
                text = getTitle(photosUrls.value),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE,
                modifier = Modifier.padding(
                    bottom = if (photosUrls.value.size >= minimumPhotosQuantity.value) {
                        // The extra bottom space applies once the count reaches the minimum. For
                        // example, with a minimum of 5, a count of 5 gets 32.dp and a count of 4
                        // gets 24.dp.
                        32.dp
                    } else {
                        24.dp
                    }
                )
            )

            // Three cases: an empty list shows the intro text, a count between 1 and minimum − 1
            // shows the minimum reminder, and a count at or above the minimum shows no body text.
            if (photosUrls.value.isEmpty()) {
                IdsTextBody(
                    style = IdsTextBodyStyle.Body2Default,
                    text = "Escolha a foto para a capa do anúncio e continue selecionado para adicionar imagens de apoio do seu veículo. Capriche nos cliques para atrair compradores.",
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                )
            } else if (photosUrls.value.size < minimumPhotosQuantity.value) {
                // The minimum is filled in when rendered. For example, a minimum of 5 produces
                // "adicione pelo menos 5 fotos".
                IdsTextBody(
                    style = IdsTextBodyStyle.Body2Default,
                    text = "adicione pelo menos ${minimumPhotosQuantity.value} fotos",
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                )
            }
        }

        // Gets the same MutableState as the title logic, so the gallery and the texts read one
        // shared list. New selections go out through onPhotosSelected to the view model, not into
        // this state directly.
        UploadPhotosGalleryComponent(
            photos = photosUrls,
            isLoading = isLoading,
            onPhotoClicked = { url ->
                onPhotoClicked(url)
            },
            onPhotosSelected = onPhotosSelected,
            sendFirebaseEvent = sendFirebaseEvent
        )
    }
}

/**
 * Warning sheet for leaving with changes but fewer photos than required. The minimum is read from
 * the state when rendered, so the text follows changes to the required count.
 */
@Composable
fun MinimumPhotosActionSheet(
    minimumPhotosActionSheetState: ModalBottomSheetState,
    minimumPhotosQuantity: MutableState<Int>,
    coroutineScope: CoroutineScope,
    onCancelActionSheetButtonClicked: () -> Unit,
) {
    // The content ends with a fixed 140.dp spacer below the text, which adds that height to the
    // sheet body.
    IdsActionSheet(
        sheetState = minimumPhotosActionSheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = "você precisa adicionar mais fotos",
            content = {
                IdsTextBody(
                    style = IdsTextBodyStyle.Body1Default,
                    text = "Você ainda não colocou o número mínimo de fotos. Adicione pele menos ${minimumPhotosQuantity.value} fotos. Ao continuar, sua alteração não será salva. ",
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR
                )

                Spacer(modifier = Modifier.height(140.dp))
            },
            fixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSided(
                    secondButton = CreateIdsButton(
                        title = stringResource(id = R.string.button_back),
                        onClick = {
                            coroutineScope.launch {
                                // The back button only closes the sheet, which keeps the user on
                                // the screen so they can add more photos.
                                minimumPhotosActionSheetState.hide()
                            }
                        }
                    ),
                    firstButton = CreateIdsButton(
                        title = stringResource(id = R.string.button_continue),
                        onClick = {
                            onCancelActionSheetButtonClicked()
                        }
                    )
                ),
                backgroundFilled = false
            )
        )
    )
}

/**
 * Options for a single photo. Every action is applied to clickedPhoto, the URL captured when the
 * sheet was opened.
 */
@Composable
fun PhotoActionSheet(
    sheetState: ModalBottomSheetState,
    clickedPhoto: String,
    isMainPhoto: Boolean,
    onDeletePhotoButtonClicked: (String) -> Unit,
    onUseAsMainPhotoButtonClicked: (String) -> Unit,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
) {
    IdsActionSheet(
        idsActionSheet = CreateIdsActionSheet(
            title = "opções de gerenciamento",
            content = {
                Column(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(), horizontalAlignment = Alignment.Start
                ) {
                    // The switch reflects isMainPhoto, and only turning it on does something.
                    // Turning it off on the current main photo sends nothing, so some photo always
                    // stays in the first position.
                    IdsSelectorListItem(
                        style = IdsSelectorListItemStyleType.Switch,
                        labelType = IdsSelectorListItemLabelType.Single(
                            label = "usar como foto principal",
                        ),
                        avatarType = IdsSelectorListItemAvatarType.Icon(
                            icon = "\ue94d",
                            iconState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                        ),
                        selected = isMainPhoto,
                        onCheckedChanged = { isChecked ->
                            if (isChecked) {
                                // Sends the selected URL up to the base composable, which raises
                                // UseAsMainPhoto and then hides the sheet.
                                onUseAsMainPhotoButtonClicked(clickedPhoto)
                            }
                        }
                    )
                    // The delete row sends its analytics event before calling the delete callback,
                    // so the event is recorded even though the sheet closes right after.
                    IdsActionListItem(
                        itemType = IdsActionListItemType.Simple,
                        labelType = IdsActionListItemLabelType.Single(
                            label = "deletar imagem",
                        ),
                        avatarType = IdsActionListItemAvatarType.Icon(
                            icon = "\ue950",
                        ),
                        hasDivider = false,
                        onClick = {
                            sendFirebaseEvent(
                                "navigation_click",
                                PhotoEventsBundle.createBundleAddPhotoEvent(
                                    keyText = "deletar"
                                )
                            )
                            onDeletePhotoButtonClicked(clickedPhoto)
                        },
                    )
                }
            }
        ),
        sheetState = sheetState,
        onDismissActionSheet = {}
    )
}

/**
 * The title depends only on whether any photo URLs exist, not on the minimum.
 */
@Composable
private fun getTitle(list: List<String>) = if (list.isEmpty()) {
    "adicione as fotos do seu carro"
} else {
    "pronto! agora você pode revisar a sua galeria"
}

/**
 * Chooses the fixed button: with no photos it is a secondary "cancelar" button, otherwise a
 * primary upload button that shows the count.
 */
@Composable
private fun getButtonType(
    list: List<String>,
    type: IdsMainButtonStateType,
    onBackButtonClicked: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit
): IdsFixedButtonStyleType {
    // With an empty list the button is always ENABLED and runs the back logic. It ignores the
    // given state, because there is nothing to upload.
    return if (list.isEmpty()) {
        IdsFixedButtonStyleType.DefaultSecondary(
            button = CreateIdsMainButton(
                title = "cancelar",
                stateType = IdsMainButtonStateType.ENABLED,
                hasIcon = false,
                onClick = {
                    sendFirebaseEvent(
                        "navigation_click",
                        PhotoEventsBundle.createBundleAddPhotoEvent(
                            keyText = "cancelar"
                        )
                    )
                    onBackButtonClicked()
                }
            )
        )
    } else {
        // The title carries the current size, so 4 URLs give "carregar (4)". The state comes from
        // the caller's button state, so the button looks disabled or loading when it is.
        IdsFixedButtonStyleType.DefaultPrimary(
            button = CreateIdsMainButton(
                title = "carregar (${list.size})",
                stateType = type,
                hasIcon = false,
                onClick = {
                    sendFirebaseEvent(
                        "navigation_click",
                        PhotoEventsBundle.createBundleAddPhotoEvent(
                            keyText = "carregar"
                        )
                    )
                    onSaveButtonClicked()
                }
            )
        )
    }
}

/**
 * Converts photo objects into a URL list held in a new state holder each time it is called. A
 * photo whose url is null is skipped.
 */
fun getUrlsFromPhotoObject(photos: List<PhotoWithUrl>): MutableState<List<String>> {
    val list = ArrayList<String>()
    // Keeps the original order, so the first photo with a URL ends up at index 0. For example,
    // URLs [a, null, c] become [a, c].
    photos.forEach { photo -> photo.url?.let { url -> list.add(url) } }
    // An empty input produces a state holding an empty list, which leads to the empty-gallery
    // title, the intro text and the cancel button.
    return mutableStateOf(list)
}
