/*
 * Renders a bottom action sheet where the user chooses how the search location is set: by GPS, by
 * city and state, by zip code, or across the whole country. The city/state and zip rows hand off
 * to navigation callbacks. The GPS row starts a runtime permission request whose result is passed
 * to the view model, and the country row and its radio both save the country choice. Two
 * remembered flags, one for the GPS spinner and one for the radio selection, are shared by the
 * permission callback, the effect and the row UI. The bottom button and the dismiss handling both
 * depend on isFromFilter.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.location

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.utils.createLocationFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.gps.getCheckLocationPermission

import kotlinx.coroutines.launch

/**
 * Builds the whole sheet from the view model's state. isFromFilter chooses between two behaviours.
 * When it is true, the button is labelled "aplicar", it sends the event with a true flag, and
 * dismissing does nothing extra. When it is false, the button is labelled "filtrar", it may save
 * the location and call onClick, and dismissing launches clearLocationNotSaveAfterDelay.
 * sendFirebaseEvent receives the event name and the Bundle built from locationLocalCopy; this
 * component does not send the event itself.
 */
@Composable
fun layoutLocationSheet(
    viewModel: ListFiltersViewModel, sheetState: ModalBottomSheetState,
    onNavigateToLocationCityState: () -> Unit, onNavigateToLocationZipCode: () -> Unit,
    onClick: (() -> Unit)? = null,
    isFromFilter: Boolean,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // The context is captured once and shared by the GPS click handler, the permission callback
    // and the dismiss handler. The permission callback casts it to ComponentActivity, so this
    // sheet must be hosted in one.
    val context = LocalContext.current
    // Both button variants and the dismiss handler launch into this one scope.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the same holder across recompositions. The derivedStateOf block reads no
    // state, so it computes once and wraps a single MutableState. Code reads and writes the flag
    // through value.value. This flag drives the country radio and is written only by the
    // LaunchedEffect below.
    val enabledLocationCountry = remember { derivedStateOf { mutableStateOf(false) } }
    // Same holder shape as the country flag. It stays true while a GPS lookup is pending, and the
    // GPS row shows the circular loader instead of the trailing icon while it is true. The click
    // handler, the permission callback and the coordinates callback all receive or write it.
    val showLoadGpsIcon = remember { derivedStateOf { mutableStateOf(false) } }

    // The title is read during composition and passed to CreateIdsActionSheet as a plain string.
    val valueTitle = viewModel.titleOptions.value

    // The effect reruns only when the value returned by isLocationTypeCountry() differs from the
    // previous composition's value. It then syncs the radio flag with whether the stored location
    // type is COUNTRY. The !! requires locationLocal.location to be non-null whenever the effect
    // runs; a null location throws a NullPointerException here.
    LaunchedEffect(key1 = viewModel.isLocationTypeCountry(), block = {
        enabledLocationCountry.value.value = viewModel.locationLocalCopy.value.locationLocal.location!!.type == LocationType.COUNTRY
    })

    // The subtitle is computed once per composition and shared by the GPS, city/state and zip
    // rows. Each row shows it only when the current location type matches that row.
    var textSubTitle = viewModel.getSubTitleLocation()

    // The launcher is registered during composition, as ActivityResult APIs require. It is
    // launched from ShowLoadGpsAndCheckPermission, which receives it as an argument.
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission())
    { isGranted: Boolean ->
        showLoadGpsIcon.value.value = false
        // The spinner is already cleared above, whatever the answer was. A denial therefore only
        // stops the loader and leaves the stored location unchanged.
        if (isGranted) {
            // OnRequestPermissionResult returns a function, and that function is applied
            // immediately to the coordinates. The spinner flag is then cleared again after the
            // result is handled, in case the handler set it.
            getCheckLocationPermission(context as ComponentActivity) { locationGetCoordinates ->
                OnRequestPermissionResult(viewModel, isFromFilter, showLoadGpsIcon)(locationGetCoordinates)
                showLoadGpsIcon.value.value = false
            }
        }
    }

    // Both variants are full-width primary fixed buttons and are always enabled. They differ in
    // label, in the boolean passed to createLocationFirebaseEventDataBase, and in whether the
    // location is saved.
    val valueButton = if (isFromFilter) {
        // In the filter flow the button does not save or call onClick; it only reports the current
        // copy with a true flag and hides the sheet.
        CreateIdsFixedButton(
            IdsFixedButtonStyleType.DefaultPrimary(
                CreateIdsMainButton(
                    "aplicar",
                    IdsMainButtonStateType.ENABLED,
                    true,
                    onClick = {
                        sendFirebaseEvent("navigation_filter", createLocationFirebaseEventDataBase(viewModel.locationLocalCopy.value.locationLocal, true))

                        coroutineScope.launch {
                            // hideSheetIfVisible is launched in the composition-scoped coroutine
                            // because onClick is not a suspend lambda. The launch is cancelled if
                            // the sheet leaves composition.
                            hideSheetIfVisible(sheetState)
                        }
                    }
                )
            ),
            true
        )
    } else {
        // The event Bundle is built after the optional save. It therefore reflects
        // locationLocalCopy as it stands after saveNewLocationIntoFilterSelected has run.
        CreateIdsFixedButton(
            IdsFixedButtonStyleType.DefaultPrimary(
                CreateIdsMainButton(
                    "filtrar",
                    IdsMainButtonStateType.ENABLED,
                    true,
                    onClick = {
                        if (onClick != null) {
                            // Saving and calling onClick happen together and only when a callback
                            // was supplied. With a null onClick, the button sends the event and
                            // hides the sheet without saving the new location.
                            viewModel.saveNewLocationIntoFilterSelected()
                            // The callback runs after the save, so anything it reads from the view
                            // model already includes the new location.
                            onClick()
                        }

                        sendFirebaseEvent("navigation_filter", createLocationFirebaseEventDataBase(viewModel.locationLocalCopy.value.locationLocal, false))

                        coroutineScope.launch {
                            // Same composition-scoped launch as the filter variant.
                            hideSheetIfVisible(sheetState)
                        }
                    }
                )
            ),
            true
        )
    }


    // The sheet's content, title and button are all assembled in this call. The dismiss handler
    // reacts only outside the filter flow.
    IdsActionSheet(
        onDismissActionSheet = {
            if (!isFromFilter) {
                // The call is a suspending cleanup, so it is launched in the scope. If the sheet
                // leaves composition before it finishes, the job is cancelled with the scope.
                coroutineScope.launch {
                    // The view model and context are passed through unchanged; what gets cleared
                    // is decided inside clearLocationNotSaveAfterDelay.
                    clearLocationNotSaveAfterDelay(viewModel, context)
                }
            }
        },
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = valueTitle,
            content = {
                val interactionSourceGps = remember { MutableInteractionSource() }
                val interactionSourceCity = remember { MutableInteractionSource() }
                val interactionSourceZipCode = remember { MutableInteractionSource() }
                val interactionSourceBrazil = remember { MutableInteractionSource() }
                Column(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // GPS row. The helper builds a click action from the context, the spinner
                    // flag, the view model, isFromFilter and the launcher, and the trailing ()
                    // runs it immediately. The white background sits after clickable in the
                    // modifier chain.
                    Column(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSourceGps,
                                indication = rememberRipple(),
                                onClick = {
                                    ShowLoadGpsAndCheckPermission(
                                        context, showLoadGpsIcon, viewModel, isFromFilter,
                                        requestPermissionLauncher
                                    )()
                                })
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The Box layers the icon-and-text Row with a trailing indicator aligned
                        // to CenterEnd. The Row's subtitle has 16dp end padding so that it keeps
                        // clear of that indicator.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            contentAlignment = Alignment.TopStart
                        )
                        {
                            // The same Row, icon and Column layout repeats in the city/state, zip
                            // and country rows.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                IdsIcon(
                                    iconCode = "\ue906",
                                    size = IdsIconsSizeType.MEDIUM,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 16.dp)
                                )
                                // The label and the optional subtitle are stacked vertically.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    IdsTextLabel(
                                        text = "GPS",
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )
                                    // The subtitle appears only when the stored type is GPS;
                                    // otherwise the row shows just its label.
                                    if (viewModel.isTypeLocation(LocationType.GPS)) {
                                        IdsTextLabel(
                                            text = textSubTitle,
                                            maxLines = 1,
                                            style = IdsTextLabelStyle.Neutral,
                                            stateType = IdsTextLabelStateType.BASE,
                                            labelFont = IdsTextLabelFont.REGULAR,
                                            labelSize = IdsTextLabelSize.SMALL,
                                            modifier = Modifier.padding(
                                                top = 4.dp,
                                                end = 16.dp
                                            )
                                        )
                                    }
                                }
                            }
                            // While a GPS lookup is pending, a 32dp loader takes the place of the
                            // trailing icon. Clearing the flag in the permission callback brings
                            // the icon back.
                            if (showLoadGpsIcon.value.value) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .width(32.dp)
                                        .height(32.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The loader is small, uses the primary style, and is drawn
                                    // inside the fixed 32dp box.
                                    IdsLoadingCircular(
                                        iconCode = "\ue9c1",
                                        style = IdsLoadingCircularStyle.Primary,
                                        loadingSize = IdsLoadingCircularSize.SMALL
                                    )
                                }
                            } else
                                IdsIcon(
                                    iconCode = "\ue9cd",
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                )
                        }
                    }
                    // Light soft-neutral dividers separate the four rows; the same divider is used
                    // after the city/state and zip rows.
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                    // The city/state row only hands off to the navigation callback through
                    // NavigateToCityStateAction; it does not change the spinner or radio state.
                    Column(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSourceCity,
                                indication = rememberRipple(),
                                onClick = {
                                    NavigateToCityStateAction(
                                        viewModel,
                                        onNavigateToLocationCityState,
                                    )()
                                })
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same layered layout as the GPS row, but its trailing icon is always
                        // shown because this row has no loading state.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The icon, then the label with an optional subtitle.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Medium leading icon, with 16dp between it and the text.
                                IdsIcon(
                                    iconCode = "\ue980",
                                    size = IdsIconsSizeType.MEDIUM,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 16.dp)
                                )
                                // The label and the optional subtitle are stacked vertically.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // This label always shows; the subtitle below it is
                                    // conditional.
                                    IdsTextLabel(
                                        text = "cidade e estado",
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )
                                    // The subtitle is shown for either a STATE or a CITY location,
                                    // since both are chosen through this row.
                                    if (viewModel.isTypeLocation(LocationType.STATE) || viewModel.isTypeLocation(LocationType.CITY)) {
                                        IdsTextLabel(
                                            text = textSubTitle,
                                            maxLines = 1,
                                            style = IdsTextLabelStyle.Neutral,
                                            stateType = IdsTextLabelStateType.BASE,
                                            labelFont = IdsTextLabelFont.REGULAR,
                                            labelSize = IdsTextLabelSize.SMALL,
                                            modifier = Modifier.padding(
                                                top = 4.dp,
                                                end = 16.dp
                                            )
                                        )
                                    }
                                }
                            }
                            // Static trailing icon, end-aligned within the Box.
                            IdsIcon(
                                iconCode = "\ue9cd",
                                modifier = Modifier.align(Alignment.CenterEnd),
                            )
                        }
                    }
                    // Separates the city/state row from the zip row.
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                    // Zip row. Like the city/state row, it only builds and runs
                    // NavigateToZipCodeAction with the zip navigation callback.
                    Column(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSourceZipCode,
                                indication = rememberRipple(),
                                onClick = {
                                    NavigateToZipCodeAction(
                                        viewModel,
                                        onNavigateToLocationZipCode,
                                    )()
                                })
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same layered layout with a static trailing icon.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The icon, then the label with an optional subtitle.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Medium leading icon, with 16dp between it and the text.
                                IdsIcon(
                                    iconCode = "\ue995",
                                    size = IdsIconsSizeType.MEDIUM,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 16.dp)
                                )
                                // The label and the optional subtitle are stacked vertically.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // This label always shows; the subtitle below it is
                                    // conditional.
                                    IdsTextLabel(
                                        text = "CEP",
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )
                                    // The subtitle is shown only for a ZIPCODE location.
                                    if (viewModel.isTypeLocation(LocationType.ZIPCODE)) {
                                        // Every occurrence of "CEP " is removed, because the row
                                        // label already reads "CEP". For example, a subtitle of
                                        // "CEP 12345" is shown as "12345".
                                        IdsTextLabel(
                                            text = textSubTitle.replace("CEP ", ""),
                                            maxLines = 1,
                                            style = IdsTextLabelStyle.Neutral,
                                            stateType = IdsTextLabelStateType.BASE,
                                            labelFont = IdsTextLabelFont.REGULAR,
                                            labelSize = IdsTextLabelSize.SMALL,
                                            modifier = Modifier.padding(
                                                top = 4.dp,
                                                end = 16.dp
                                            )
                                        )
                                    }
                                }
                            }

                            // Static trailing icon, end-aligned within the Box.
                            IdsIcon(
                                iconCode = "\ue9cd",
                                modifier = Modifier.align(Alignment.CenterEnd),
                            )
                        }
                    }
                    // Separates the zip row from the country row.
                    IdsDivider(
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                    // Tapping the row and tapping the radio take the same path: both call
                    // SaveLocationCountryBrazilAction.
                    Column(
                        modifier = Modifier
                            .clickable(interactionSource = interactionSourceBrazil,
                                indication = rememberRipple(),
                                onClick = {
                                    SaveLocationCountryBrazilAction(
                                        viewModel,
                                        isFromFilter,
                                    )()
                                })
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The country row has no subtitle. Its trailing slot holds a radio instead
                        // of an icon.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The icon, then a single label.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Medium leading icon, with 16dp between it and the text.
                                IdsIcon(
                                    iconCode = "\ue97a",
                                    size = IdsIconsSizeType.MEDIUM,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 16.dp)
                                )
                                // Only one label here, because this row has no subtitle.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // This is a fixed label with no conditional text under it.
                                    IdsTextLabel(
                                        text = "em todo o Brasil",
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )
                                }
                            }

                            // The Box pins the radio to the end of the row, where the other rows
                            // place their trailing icon.
                            Box(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The radio's state comes from the remembered country flag, not
                                // directly from the view model. It changes only after the
                                // LaunchedEffect reruns, which requires isLocationTypeCountry() to
                                // return a different value in a later composition. Clicking the
                                // radio does not set the flag itself.
                                IdsSelectorsIcons(
                                    style = IdsSelectorsIconsStateStyleType.ENABLED,
                                    state = if (enabledLocationCountry.value.value) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED,
                                    type = IdsSelectorsIconsType.RADIO_BUTTON,
                                    onClick = {
                                        SaveLocationCountryBrazilAction(
                                            viewModel,
                                            isFromFilter)()
                                    }
                                )
                            }
                        }
                    }
                }
            },
            fixedButton = valueButton
        )

    )
}
