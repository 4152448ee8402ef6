/*
 * Renders the screen for editing a deal's car photos. PhotoManagementScreen reads PhotosViewModel
 * state, turns it into a save-button state and a set of callbacks, and passes them to
 * PhotosManagementScreenBase, which lays out the header, the gallery and three bottom sheets. User
 * actions go back to the view model as PhotosScreenEvent values, and events coming from the view
 * model are collected from eventFlow and handled with a shared error alert host. Save and back
 * both compare the photo count with the minimum first; back asks for confirmation only when there
 * are unsaved changes.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.photomanagement

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosScreenEvent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.MinimumPhotosActionSheet
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotoActionSheet
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.getUrlsFromPhotoObject
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components.UploadPhotosGalleryComponent
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateful entry point. It owns the two sheet states and the alert host that the base composable
 * and the event handler share, so both act on the same instances.
 */
@Composable
fun PhotoManagementScreen(
    viewModel: PhotosViewModel,
    navController: NavController,
    sendFirebaseEvent: (eventId: String, params: Bundle) -> Unit
) {
    // Both values are state holders read through .value inside the callbacks, so the checks at
    // click time use current counts rather than values captured at composition.
    val minimumPhotosQuantity = viewModel.state.minimumPhotosQuantity
    val photos = getUrlsFromPhotoObject(viewModel.state.photos.value)
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val errorAlertHost = remember { IdsAlertHost() }
    val coroutineScope = rememberCoroutineScope()
    // This sheet asks whether to save changes before leaving. It is only shown from the back path
    // and is hidden again from the save path.
    val cancelActionSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val minimumPhotosActionSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Loading takes priority over changes. Example: a save in flight with isPhotosChanged true
    // still gives LOADING, so the save button cannot fire twice.
    val buttonState = when {
        viewModel.state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
        viewModel.state.isPhotosChanged.value -> IdsMainButtonStateType.ENABLED
        else -> IdsMainButtonStateType.DISABLED
    }

    // A constant key starts the collector once for as long as the screen stays composed.
    // collectLatest cancels handling of an earlier event when a newer one arrives. The effect's
    // own scope is passed on, so that work ends when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest { event ->
            handlePhotoValidationEvent(event, viewModel, navController, this, errorAlertHost)
        }
    }

    PhotosManagementScreenBase(
        context = context,
        minimumPhotosQuantity = minimumPhotosQuantity,
        photos = photos,
        errorAlertHost = errorAlertHost,
        minimumPhotosActionSheetState = minimumPhotosActionSheetState,
        backActionSheetState = cancelActionSheetState,
        isLoading = viewModel.state.isListLoading.value,
        buttonStateType = buttonState,
        onPhotosSelected = { newPhotos ->
            viewModel.onEvent(PhotosScreenEvent.AddPhotos(newPhotos))
        },
        onSaveButtonClicked = {
            coroutineScope.launch {
                // Example: with a minimum of 3 and 2 photos, the save request is replaced by the
                // minimum-photos sheet and nothing is sent to the view model.
                if (photos.value.size < minimumPhotosQuantity.value) {
                    minimumPhotosActionSheetState.show()
                } else {
                    // Hiding first covers the case where this callback is reached from the confirm
                    // button of the save-confirmation sheet, so the sheet closes before the save
                    // begins.
                    cancelActionSheetState.hide()
                    viewModel.onEvent(PhotosScreenEvent.SaveButtonClicked(context))
                }
            }
        },
        onUseAsMainPhotoButtonClicked = {
            viewModel.onEvent(PhotosScreenEvent.UseAsMainPhoto(it))
        },
        onDeleteButtonClicked = {
            viewModel.onEvent(PhotosScreenEvent.DeletePhoto(it))
        },
        onIdeasButtonClicked = {
            navController.navigate(SellerAppScreens.PhotosOnboarding.route)
        },
        onBackButtonClicked = {
            focusManager.clearFocus()
            if (buttonState == IdsMainButtonStateType.ENABLED) {
                // The back path only reaches this branch when there are unsaved changes that are
                // not currently being saved.
                coroutineScope.launch {
                    // Uses the same minimum check as save, so a user cannot leave with unsaved
                    // changes that would fall below the minimum without first seeing the
                    // minimum-photos sheet.
                    if (photos.value.size < minimumPhotosQuantity.value) {
                        minimumPhotosActionSheetState.show()
                    } else {
                        cancelActionSheetState.show()
                    }
                }
            } else {
                // With no changes, or while a save is loading, back leaves right away without any
                // sheet.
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
 * Stateless layout apart from the clicked photo and the per-photo sheet state. Everything else
 * arrives as parameters, so all decisions about saving and navigating stay in the caller.
 */
@Composable
private fun PhotosManagementScreenBase(
    context: Context,
    minimumPhotosQuantity: MutableState<Int>,
    photos: MutableState<List<String>>,
    errorAlertHost: IdsAlertHost,
    minimumPhotosActionSheetState: ModalBottomSheetState,
    backActionSheetState: ModalBottomSheetState,
    isLoading: Boolean,
    buttonStateType: IdsMainButtonStateType,
    onPhotosSelected: (photos: List<String>) -> Unit,
    onSaveButtonClicked: () -> Unit,
    onUseAsMainPhotoButtonClicked: (newMainPhoto: String) -> Unit,
    onDeleteButtonClicked: (photoPath: String) -> Unit,
    onIdeasButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onCancelActionSheetButtonClicked: () -> Unit,
    sendFirebaseEvent: (eventId: String, params: Bundle) -> Unit
) {
    // Fills the fixed button's background once at least two photos are present. Example: 1 photo
    // gives an unfilled background, 2 photos give a filled one.
    val isShowDivider = photos.value.size >= 2
    // Holds the photo that opened the per-photo sheet. The sheet's callbacks compare it against
    // the first list entry to decide whether that photo is the main one.
    var clickedPhoto = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val photoActionSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    Surface(modifier = Modifier.fillMaxSize()) {
        // While the save-confirmation sheet is visible, this handler is disabled, so system back
        // no longer re-runs the back logic and falls through to other back handlers.
        val backHandlerEnabled = !backActionSheetState.isVisible
        /**
         * Set to true to intercept user intention to go back. It will prevent using the default
         * navigation stack pop.
         */
        BackHandler(backHandlerEnabled) {
            onBackButtonClicked()
        }
        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = "editar fotos",
                largeTitle = "gerencie as fotos do seu carro"
            ),
            iconStart = CreateIdsIconBack(
                state = IdsIconButtonStateType.ENABLED,
                {
                    // The header's back icon runs the same logic as system back, so both honour
                    // the unsaved-changes and minimum-photos checks.
                    onBackButtonClicked()
                }
            ),
            iconFirst = CreateIdsIcon(
                "\ue958",
                state = IdsIconButtonStateType.ENABLED,
                {
                    // The analytics event is sent before navigating, with an empty Bundle as its
                    // parameters.
                    sendFirebaseEvent("photo_management_ideas_click", Bundle())
                    onIdeasButtonClicked()
                }
            ),
            idsFixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = "salvar alterações",
                        stateType = buttonStateType,
                        hasIcon = false,
                        onClick = {
                            if (buttonStateType == IdsMainButtonStateType.ENABLED) {
                                // Repeats the ENABLED check even though the button state is
                                // already passed in, so LOADING or DISABLED clicks are ignored
                                // here as well.
                                onSaveButtonClicked()
                            }
                        }
                    ),
                ),
                backgroundFilled = isShowDivider
            )
        ) {
            // The whole content is a single lazy item, so the gallery is not split into separate
            // list entries.
            item {
                PhotosManagementScreenContent(
                    minimumPhotosQuantity,
                    photos,
                    isLoading,
                    onPhotoClicked = { photo ->
                        clickedPhoto.value = photo
                        coroutineScope.launch { photoActionSheetState.show() }
                    },
                    onPhotosSelected,
                    sendFirebaseEvent
                )
            }
        }

        // Save-confirmation sheet. The cancel button leaves without saving, and the confirm button
        // reuses the save callback, which checks the minimum again and hides this sheet.
        IdsActionSheet(
            sheetState = backActionSheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = stringResource(R.string.deal_detail_screen_confirm_save_action_sheet_title),
                content = { },
                fixedButton = CreateIdsFixedButton(
                    type = IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_cancel)
                        ) { onCancelActionSheetButtonClicked() },
                        secondButton = CreateIdsButton(
                            title = stringResource(id = R.string.deal_detail_screen_confirm_save_action_sheet_button_confirm),
                            onClick = { onSaveButtonClicked() }
                        )
                    ),
                    backgroundFilled = false
                ),
            )
        )

        // Receives the same cancel callback, so leaving from this sheet also pops the back stack
        // and discards the changes.
        MinimumPhotosActionSheet(
            minimumPhotosActionSheetState,
            minimumPhotosQuantity,
            coroutineScope,
            onCancelActionSheetButtonClicked
        )

        // The main photo is taken to be the first entry of the list, and an empty list never marks
        // a photo as main.
        PhotoActionSheet(
            photoActionSheetState,
            clickedPhoto.value,
            isMainPhoto = photos.value.isNotEmpty() && photos.value[0] == clickedPhoto.value,
            { photo ->
                coroutineScope.launch { photoActionSheetState.hide() }
                // The hide is launched asynchronously and the delete event is sent without waiting
                // for it to finish.
                onDeleteButtonClicked(photo)
            },
            { photo ->
                if (photos.value.isNotEmpty() && photos.value[0] != clickedPhoto.value) {
                    // Skips the event when the clicked photo is already first or the list is
                    // empty, so no redundant reorder is sent. The sheet is hidden in either case.
                    onUseAsMainPhotoButtonClicked(photo)
                }
                coroutineScope.launch { photoActionSheetState.hide() }
            },
            sendFirebaseEvent = sendFirebaseEvent
        )

        // Shown through errorAlertHost, the same host handed to the event handler in
        // PhotoManagementScreen, which is how view-model errors surface here.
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
 * Internal rather than private, so it can be composed outside this file with its own state
 * holders.
 */
@Composable
internal fun PhotosManagementScreenContent(
    minimumPhotosQuantity: MutableState<Int>,
    photos: MutableState<List<String>>,
    isLoading: Boolean,
    onPhotoClicked: (photo: String) -> Unit,
    onPhotosSelected: (photos: List<String>) -> Unit,
    sendFirebaseEvent: (eventId: String, params: Bundle) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 24.dp)
    ) {
        // Shows a count such as "4 <of> 10" built from the current size and
        // MAXIMUM_PHOTOS_ALLOWED. The middle word comes from a string resource shared with the
        // optionals screen.
        IdsSimpleListItem(
            itemType = IdsSimpleListItemType.Descript(
                descriptionText = photos.value.size.toString() + " " +
                        stringResource(R.string.deal_detail_optionals_screen_selected_optionals_of) + " " + RulesConstants.MAXIMUM_PHOTOS_ALLOWED
            ),
            labelType = getSimpleListLabelType(photos.value.size, minimumPhotosQuantity.value),
            avatarType = IdsSimpleListItemAvatarType.None,
            modifier = Modifier.padding(bottom = 24.dp)
        )

        // The gallery gets the same photos state object, so it reads the current list directly
        // rather than a copy.
        UploadPhotosGalleryComponent(
            photos = photos,
            isLoading = isLoading,
            onPhotoClicked = onPhotoClicked,
            onPhotosSelected = onPhotosSelected,
            sendFirebaseEvent = sendFirebaseEvent
        )
    }
}

@Composable
private fun getSimpleListLabelType(photosSize: Int, minimumPhotosQuantity: Int): IdsSimpleListItemLabelType {
    // Example: with a minimum of 3 and 2 photos, this returns Double with "adicione pelo menos 3
    // fotos". With 3 or more photos it returns Single with only the gallery title.
    return if (photosSize < minimumPhotosQuantity) {
        IdsSimpleListItemLabelType.Double(
            topLabel = "galeria de fotos",
            bottomLabel = "adicione pelo menos $minimumPhotosQuantity fotos"
        )
    } else IdsSimpleListItemLabelType.Single(
        label = "galeria de fotos"
    )
}
