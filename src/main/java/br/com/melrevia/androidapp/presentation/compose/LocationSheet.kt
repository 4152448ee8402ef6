/*
 * Renders an onboarding screen where the user picks how their location is set: current GPS
 * position, city/state, zip code, or a country-wide option, with skip and continue buttons. Each
 * row click first sends an analytics event through LocationViewModel and then acts. The GPS row
 * asks for ACCESS_FINE_LOCATION and reloads the location once permission is granted, while the
 * city/state and zip rows hand control to navigation callbacks. Four remembered boolean flags,
 * shared across the whole tree, drive the continue button, the radio selection, the GPS spinner
 * and a one-shot error alert.
 */
package br.com.melrevia.androidapp.presentation.compose

import android.Manifest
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
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.presentation.location.getCheckLocationPermission
import br.com.melrevia.androidapp.presentation.viewmodels.LocationViewModel
import br.com.melrevia.common.model.SharedModule
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSubtitle
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSubtitleStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import kotlinx.coroutines.launch

/**
 * Builds the whole location page from the view model and host callbacks. actionButtonSkip always
 * receives true from both skip controls. previousScreenIsLogin hides the back icon when true.
 */
@Composable
fun LayoutLocationPage(
    viewModel: LocationViewModel,
    onNavigateToLocationCityState: () -> Unit,
    onNavigateToLocationZipCode: () -> Unit,
    actionButtonSkip: (finish: Boolean) -> Unit,
    actionButtonContinue: () -> Unit,
    previousScreenIsLogin: Boolean
) {
    // This scope belongs to the composable, not to an effect. The alert launch below uses it, so
    // the alert is not cancelled when the LaunchedEffect restarts.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The safe cast yields null when the context is not a FragmentActivity. rememberUpdatedState
    // lets click lambdas created earlier read the activity from the latest composition.
    val currentActivity = rememberUpdatedState(context as? FragmentActivity)
    // This is recomputed on every composition. It is null whenever the activity is null, and the
    // back handler then takes its else branch.
    val fragmentManager = currentActivity.value?.supportFragmentManager
    // Each flag is one MutableState<Boolean>, created once inside remember and wrapped by
    // derivedStateOf. The outer .value returns that holder and the inner .value reads or writes
    // the boolean. Writes recompose every reader. This flag selects the country radio button.
    val enabledLocationCountry = remember {
        derivedStateOf { mutableStateOf(false) }
    }
    // When true, the continue button is enabled and its save step is allowed. It is set by a row
    // whose location type matches, or by choosing the country option.
    val enabledContinueButton = remember {
        derivedStateOf { mutableStateOf(false) }
    }
    // When true, the GPS row shows a small loading circle in place of its trailing icon. It is set
    // before the permission request and cleared in both branches of the result callback.
    val showLoadGpsIcon = remember {
        derivedStateOf { mutableStateOf(false) }
    }
    // Setting this to true asks the LaunchedEffect below to show the permission error alert once.
    val showAlertError = remember {
        derivedStateOf { mutableStateOf(false) }
    }

    // The host is remembered so the same alert state object survives recomposition and is shared
    // with the IdsAlert at the bottom.
    val host = remember { IdsAlertHost() }
    // The effect is keyed on the alert flag. When the flag turns true, the effect resets it to
    // false first and then shows the alert. The reset changes the key, so the effect restarts with
    // false and does nothing. A later click can then flip false to true again. Trace: click sets
    // true, the effect runs and sets false, the alert is shown, and the next composition sees
    // false.
    LaunchedEffect(showAlertError.value.value) {
        if (showAlertError.value.value) {
            showAlertError.value.value = false
            // The launch goes through the outer scope. The effect's own coroutine is cancelled
            // when the key flips back to false, and that would cut showIdsAlert short.
            scope.launch {
                host.showIdsAlert()
            }
        }
    }
    // This call sits in the composable body, so it runs on every composition of
    // LayoutLocationPage, not just once. The rows below read the type and subtitle that it loads.
    viewModel.initLocation()
    // The launcher is registered with the composition. The lambda receives whether the single
    // requested permission was granted.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // The spinner is hidden at once. getCheckLocationPermission then runs its block, which
            // reloads the location so the GPS row can show a subtitle.
            showLoadGpsIcon.value.value = false
            (context as ComponentActivity).getCheckLocationPermission {
                // Reloading after the check lets isTypeLocation(GPS) become true on the next
                // composition. That enables continue and shows the GPS subtitle.
                viewModel.initLocation()
                showLoadGpsIcon.value.value = false
            }
        } else {
            // On denial the spinner is hidden and nothing else changes. No alert is shown on this
            // path.
            showLoadGpsIcon.value.value = false
        }
    }

    // The header bar hosts the optional back icon, a trailing icon that skips, the two fixed
    // bottom buttons and the non-list body with the four option rows. contentList is left empty.
    IdsHeaderNavigationBar(
        background = Color.White,
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.NoTitle,
        iconStart = if (!previousScreenIsLogin) {
            // The back icon appears only when the previous screen was not login; otherwise
            // iconStart is null.
            CreateIdsIconBack(
                IdsIconButtonStateType.ENABLED
            ) {
                // Pops the onboarding location entry when it is on top, otherwise closes the screen
                val backStackCount = fragmentManager?.backStackEntryCount
                // All three conditions must hold before the top entry is read. With no fragment
                // manager, or an empty back stack, the activity is finished instead.
                if (fragmentManager != null && backStackCount != null && backStackCount > 0) {
                    // The top entry sits at index count - 1. For example, a count of 2 reads index
                    // 1.
                    val backStackEntry = fragmentManager
                        .getBackStackEntryAt(backStackCount - 1)
                    // Only an entry with this exact name is popped. Any other top entry finishes
                    // the activity.
                    if (backStackEntry.name == "transition_onboard_fragment_for_location") {
                        fragmentManager.popBackStack()
                    } else {
                        // The top entry belongs to another flow, so the whole activity is closed
                        // instead of popping it.
                        currentActivity.value?.finish()
                    }
                } else {
                    // Reached when there is no fragment manager or the back stack is empty.
                    currentActivity.value?.finish()
                }
            }
        } else null,
        iconSecond = CreateIdsIcon(
            icon = "\uEAAB",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                viewModel.sendAnalyticsEventLocation(
                    currentActivity.value ?: throw IllegalStateException("Activity is null"),
                    text = context.resources.getString(R.string.skip_button)
                )
                actionButtonSkip.invoke(true)
            }
        ),
        idsFixedButton = CreateIdsFixedButton(
            IdsFixedButtonStyleType.DefaultSided(
                CreateIdsButton(
                    title = stringResource(id = R.string.skip_button),
                    state = IdsMainButtonStateType.ENABLED,
                    onClick = {
                        viewModel.sendAnalyticsEventLocation(
                            currentActivity.value ?: throw IllegalStateException("Activity is null"),
                            text = context.resources.getString(R.string.skip_button)
                        )
                        actionButtonSkip.invoke(true)
                    }
                ),
                CreateIdsButton(
                    title = stringResource(
                        id = R.string.continue_button
                    ),
                    state = if (enabledContinueButton.value.value) {
                        // The button's look follows the flag, but onClick below checks the flag
                        // again before saving.
                        IdsMainButtonStateType.ENABLED
                    } else {
                        IdsMainButtonStateType.DISABLED
                    },
                    onClick = {
                        if (viewModel.locationLocalIsInitialized() && enabledContinueButton.value.value) {
                            // The location is saved only when locationLocal is initialized and a
                            // choice has enabled continue. The analytics event and
                            // actionButtonContinue still run when the save is skipped. The event
                            // records locationLocal.value as text.
                            viewModel.saveNewLocation(context)
                        }
                        viewModel.sendAnalyticsEventLocation(
                            currentActivity.value ?: throw IllegalStateException("Activity is null"),
                            text = context.resources.getString(R.string.continue_button),
                            locationSelected = viewModel.locationLocal.value.toString()
                        )
                        actionButtonContinue.invoke()
                    }
                )
            ),
            false
        ),
        nonListContent = {
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .absolutePadding(left = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Title and subtitle block above the option rows, with its own top and end
                // padding.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsTextTitle(
                        text = stringResource(id = R.string.onboarding_title_location),
                        style = IdsTextTitleStyle.Default,
                        stateType = IdsTextTitleStateType.BASE,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    IdsTextSubtitle(
                        text = stringResource(id = R.string.onboarding_subtitle_location),
                        style = IdsTextSubtitleStyle.Default,
                        modifier = Modifier.padding(
                            top = 16.dp,
                            end = 16.dp
                        )
                    )
                }

                // Each row gets its own ripple and remembered interaction source, so the pressed
                // state of one row never shows on another.
                val indicationGps = ripple()
                val interactionSourceGps = remember { MutableInteractionSource() }

                // Clicking the GPS row logs the tap. It then either shows the error alert or
                // requests fine location, depending on whether Android reports that a rationale
                // should be shown.
                Column(modifier = Modifier
                    .clickable(
                        interactionSource = interactionSourceGps,
                        indication = indicationGps,
                        onClick = {
                            val activity = currentActivity.value ?: throw IllegalStateException("Activity is null")
                            viewModel.sendAnalyticsEventLocation(
                                activity,
                                text = context.resources.getString(R.string.gps_title)
                            )
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            ) {
                                // shouldShowRequestPermissionRationale is true after an earlier
                                // denial that was not permanent. It is false on the first ask and
                                // after a permanent denial, and those cases go to the request
                                // branch below.
                                showAlertError.value.value = true
                            } else {
                                // The spinner is shown before the system dialog opens. The
                                // launcher callback clears it whatever the outcome.
                                showLoadGpsIcon.value.value = true
                                // The callback registered above is the only place the result is
                                // handled. It reloads the location only on grant.
                                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        }
                    )
                    .background(
                        color = Color.White
                    )
                    .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This Box overlays the leading icon and texts with a trailing element aligned
                    // to CenterEnd. Here that element is the spinner or the icon.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Leading icon of the GPS row, vertically centred against the one or
                            // two text lines beside it.
                            IdsIcon(
                                iconCode = "\uE906",
                                size = IdsIconsSizeType.MEDIUM,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Fixed label for the GPS option; a subtitle line is added below
                                // it only when GPS is the current type.
                                IdsTextLabel(
                                    text = stringResource(id = R.string.gps_title),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )
                                // These flag writes happen during composition whenever the current
                                // type is GPS. The country radio is then cleared and continue is
                                // enabled on each pass. The other two typed rows do the same for
                                // their own types, so only the matching row changes the flags.
                                if (viewModel.isTypeLocation(SharedModule.LocationType.GPS)) {
                                    enabledLocationCountry.value.value = false
                                    enabledContinueButton.value.value = true
                                    // Shows the view model's subtitle for the current location on
                                    // one line, with extra text cut off.
                                    IdsTextLabel(
                                        text = viewModel.getSubTitleLocation(),
                                        maxLines = 1,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.BASE,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.SMALL,
                                        modifier = Modifier.padding(top = 4.dp, end = 16.dp)
                                    )
                                }
                            }
                        }

                        // The spinner takes the trailing slot while the permission request is
                        // pending; otherwise the same trailing icon used on the other rows is
                        // shown.
                        if (showLoadGpsIcon.value.value) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .width(32.dp)
                                    .height(32.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Small primary loading circle inside a fixed 32 by 32 dp box,
                                // aligned to the row's end.
                                IdsLoadingCircular(
                                    style = IdsLoadingCircularStyle.Primary,
                                    loadingSize = IdsLoadingCircularSize.SMALL,
                                    iconCode = "\uE9C1"
                                )
                            }
                        } else {
                            // Trailing icon shown when no request is pending, with 16 dp end
                            // padding so it lines up with the other rows.
                            IdsIcon(
                                iconCode = "\uE9CD",
                                size = IdsIconsSizeType.MEDIUM,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 16.dp)
                            )
                        }
                    }
                }

                // Soft neutral divider between the GPS row and the city/state row, padded on the
                // end only.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    modifier = Modifier.padding(end = 16.dp)
                )

                // Ripple and interaction source for the city/state row only.
                val indicationState = ripple()
                val interactionSourceState = remember { MutableInteractionSource() }
                // The city/state click only logs and navigates. The choice is made on the next
                // screen. When the user returns, isTypeLocation reports STATE or CITY and the row
                // shows its subtitle.
                Column(modifier = Modifier
                    .clickable(
                        interactionSource = interactionSourceState,
                        indication = indicationState,
                        onClick = {
                            viewModel.sendAnalyticsEventLocation(
                                currentActivity.value ?: throw IllegalStateException("Activity is null"),
                                text = context.resources.getString(R.string.city_state_title)
                            )
                            onNavigateToLocationCityState.invoke()
                        }
                    )
                    .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IdsIcon(
                                iconCode = "\uE980",
                                size = IdsIconsSizeType.MEDIUM,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Fixed label for the city/state option; the subtitle appears only
                                // for a matching type.
                                IdsTextLabel(
                                    text = stringResource(id = R.string.city_state_title),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )
                                // Either STATE or CITY marks this row as the chosen one. Both show
                                // the same subtitle from the view model.
                                if (viewModel.isTypeLocation(SharedModule.LocationType.STATE) || viewModel.isTypeLocation(
                                        SharedModule.LocationType.CITY
                                    )
                                ) {
                                    // As in the GPS row, these writes run during composition and
                                    // keep continue enabled while a state or city location is
                                    // current.
                                    enabledContinueButton.value.value = true
                                    enabledLocationCountry.value.value = false

                                    IdsTextLabel(
                                        text = viewModel.getSubTitleLocation(),
                                        maxLines = 1,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.BASE,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.SMALL,
                                        modifier = Modifier.padding(top = 4.dp, end = 16.dp)
                                    )
                                }
                            }
                        }
                        // Trailing icon of the city/state row; this row has no loading state.
                        IdsIcon(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            iconCode = "\uE9CD",
                            size = IdsIconsSizeType.MEDIUM
                        )
                    }
                }

                // Divider between the city/state row and the zip code row.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    modifier = Modifier.padding(end = 16.dp)
                )

                // Ripple and interaction source for the zip code row only.
                val indicationZipCode = ripple()
                val interactionSourceZipCode = remember { MutableInteractionSource() }
                // The zip code click logs the tap and hands off to onNavigateToLocationZipCode.
                // The selection is reflected here only after the view model reports the ZIPCODE
                // type.
                Column(modifier = Modifier
                    .clickable(
                        interactionSource = interactionSourceZipCode,
                        indication = indicationZipCode,
                        onClick = {
                            viewModel.sendAnalyticsEventLocation(
                                currentActivity.value ?: throw IllegalStateException("Activity is null"),
                                text = context.resources.getString(R.string.zipcode_title)
                            )
                            onNavigateToLocationZipCode.invoke()
                        }
                    )
                    .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IdsIcon(
                                iconCode = "\uE995",
                                size = IdsIconsSizeType.MEDIUM,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                IdsTextLabel(
                                    text = stringResource(id = R.string.zipcode_title),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )
                                // The ZIPCODE type enables continue and clears the country radio
                                // during composition, in the same way as the other typed rows.
                                if (viewModel.isTypeLocation(SharedModule.LocationType.ZIPCODE)) {
                                    enabledContinueButton.value.value = true
                                    enabledLocationCountry.value.value = false

                                    // Every exact, case-sensitive "CEP " in the subtitle is
                                    // removed, so "CEP 12345" becomes "12345". Other text is left
                                    // unchanged.
                                    IdsTextLabel(
                                        text = viewModel.getSubTitleLocation().replace("CEP ", ""),
                                        maxLines = 1,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.BASE,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.SMALL,
                                        modifier = Modifier.padding(top = 4.dp, end = 16.dp)
                                    )
                                }
                            }
                        }
                        // Trailing icon of the zip code row, matching the city/state row.
                        IdsIcon(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp),
                            iconCode = "\uE9CD",
                            size = IdsIconsSizeType.MEDIUM
                        )
                    }
                }

                // Divider between the zip code row and the country-wide row.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    modifier = Modifier.padding(end = 16.dp)
                )

                // Ripple and interaction source for the country-wide row only.
                val indicationThroughoutBrazil = ripple()
                val interactionSourceThroughoutBrazil = remember { MutableInteractionSource() }
                // Clicking this row sets the country location in the view model, marks the radio,
                // enables continue and then logs the tap. Unlike the other rows, it selects in
                // place without navigating.
                Column(modifier = Modifier
                    .clickable(
                        interactionSource = interactionSourceThroughoutBrazil,
                        indication = indicationThroughoutBrazil,
                        onClick = {
                            viewModel.locationCountryBrazil()
                            enabledLocationCountry.value.value = true
                            enabledContinueButton.value.value = true
                            viewModel.sendAnalyticsEventLocation(
                                currentActivity.value ?: throw IllegalStateException("Activity is null"),
                                text = context.resources.getString(R.string.throughout_brazil_title)
                            )
                        }
                    )
                    .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IdsIcon(
                                iconCode = "\uE97A",
                                size = IdsIconsSizeType.MEDIUM,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 16.dp)
                            )
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // This row has no subtitle. Its only state indicator is the radio
                                // button on the right.
                                IdsTextLabel(
                                    text = stringResource(id = R.string.throughout_brazil_title),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )

                            }
                        }
                        // The radio button sits at CenterEnd with 32 dp end padding, farther in
                        // than the other rows' trailing icons.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 32.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The radio shows SELECTED only while enabledLocationCountry is true.
                            // The GPS, city/state or zip rows reset that flag during composition
                            // when their type is current.
                            IdsSelectorsIcons(
                                style = IdsSelectorsIconsStateStyleType.ENABLED,
                                state = if (enabledLocationCountry.value.value) {
                                    IdsSelectorsIconsStateType.SELECTED
                                } else {
                                    IdsSelectorsIconsStateType.UNSELECTED
                                },
                                onClick = {
                                    viewModel.locationCountryBrazil()
                                    enabledLocationCountry.value.value = true
                                    enabledContinueButton.value.value = true
                                },
                                type = IdsSelectorsIconsType.RADIO_BUTTON
                            )
                        }
                    }
                }
            }
        },
        contentList = {}
    )
    // This full-size Box is emitted after the header. It exists only to position the alert over
    // the page.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The error alert stays hidden until host.showIdsAlert is called from the effect above.
        // Its label and body are fixed literals, not string resources. zIndex 1 draws it above
        // sibling content at the top centre.
        IdsAlert(
            hostState = host,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = "localização",
                body = "para utilizar a localização atual é necessário permitir o acesso"
            ),
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .zIndex(zIndex = 1f)
                .padding(top = 16.dp)
        )
    }
}
