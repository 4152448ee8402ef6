/*
 * Renders a survey that asks the user to pick one reason from a list before a deal is deactivated,
 * and submits that choice to the view model. DealDeactivationSurveyScreen owns the view model, the
 * alert host and the selected-answer state, derives the button state, and passes plain values and
 * callbacks down to DealDeactivationSurveyScreenBase, which lays out the header, the fixed button
 * and the error alert. The content composable shows a spinner, an error/empty illustration or a
 * radio list. View-model events are collected once and passed to UiValidationEventHandler together
 * with the navController and alert host.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdeactivation.survey

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlert
import br.com.melrevia.ids.ui.component.molecules.alert.IdsAlertHost
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.DealDeactivationSurveyAnswer
import org.koin.androidx.compose.getViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DealDeactivationSurveyScreen(
    navController: NavController,
    dealId: Long,
    sendFirebaseEvent: (String, Bundle?) -> Unit
) {
    // Resolved through Koin; its state fields are read via .value as Compose state, so this screen
    // recomposes whenever loading, error or list values change.
    val viewModel: DealDeactivationSurveyViewModel = getViewModel()

    val coroutineScope = rememberCoroutineScope()

    val idsAlertHost = remember { IdsAlertHost() }

    // The initial answer uses id 0 and an empty name, and buttonType below treats id 0 as "nothing
    // chosen", so the button stays disabled until the user picks an option.
    val selectedOption = remember {
        mutableStateOf(
            DealDeactivationSurveyAnswer(0, "")
        )
    }

    // LOADING is checked first, so an in-flight request shows LOADING even when an option is
    // chosen. For example, not loading with selected id 3 gives ENABLED, while not loading with id
    // 0 gives DISABLED.
    val buttonType = when {
        viewModel.state.isButtonLoading.value -> IdsMainButtonStateType.LOADING
        selectedOption.value.id != 0 -> IdsMainButtonStateType.ENABLED
        else -> IdsMainButtonStateType.DISABLED
    }

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves. collectLatest cancels a handler call still running when a newer
    // event arrives.
    LaunchedEffect(true) {
        val handler = UiValidationEventHandler(
            navController = navController,
            coroutineScope = coroutineScope,
            errorAlert = idsAlertHost,
        )
        viewModel.eventFlow.collectLatest { handler(it) }
    }

    // Keyed on the state holder object, which stays the same across recompositions, so children
    // receive the same callback instance each time.
    val onOptionUpdated = remember(selectedOption) {
        { newSurvey: DealDeactivationSurveyAnswer ->
            selectedOption.value = newSurvey
        }
    }

    // The back callback pops the back stack and then also calls navigateUp, so a single back press
    // performs both navigation steps.
    DealDeactivationSurveyScreenBase(
        list = viewModel.state.list.value,
        answer = selectedOption.value,
        type = buttonType,
        idsAlertHost = idsAlertHost,
        onNewOptionSelected = onOptionUpdated,
        onBackButtonClicked = {
            navController.popBackStack()
            navController.navigateUp()
        },
        onDeactivateDealButtonClick = {
            if (!viewModel.state.isButtonLoading.value) {
                // This is skipped while the button is loading, so repeated taps during a request
                // do not send a second deactivation. The event carries the deal id and the id of
                // the currently selected answer.
                viewModel.onEvent(
                    DealDeactivationSurveyScreenEvent.DeactivateDealButtonClicked(
                        dealId,
                        selectedOption.value.id,
                    )
                )
            }
        },
        hasError = viewModel.state.hasError.value,
        isLoading = viewModel.state.isListLoading.value,
        sendFirebaseEvent = sendFirebaseEvent,
    )
}

@Composable
private fun DealDeactivationSurveyScreenBase(
    list: List<DealDeactivationSurveyAnswer>,
    answer: DealDeactivationSurveyAnswer,
    type: IdsMainButtonStateType,
    idsAlertHost: IdsAlertHost,
    onNewOptionSelected: (DealDeactivationSurveyAnswer) -> Unit,
    onDeactivateDealButtonClick: () -> Unit,
    onBackButtonClicked: () -> Unit,
    hasError: Boolean,
    isLoading: Boolean,
    sendFirebaseEvent: (String, Bundle?) -> Unit,
) {
    // The Surface fills the screen and holds both the header layout and the alert, so the alert
    // draws within the same container as the content.
    Surface(modifier = Modifier.fillMaxSize()) {

        // System back is routed to the same callback as the header's back icon, so both paths
        // navigate the same way.
        BackHandler(enabled = true) { onBackButtonClicked() }

        IdsHeaderNavigationBar(
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                stringResource(id = R.string.deactivation_screen_survey_title),
                stringResource(id = R.string.deactivation_screen_survey_description),
            ),
            iconStart = CreateIdsIconBack(
                IdsIconButtonStateType.ENABLED,
                { onBackButtonClicked() }
            ),
            idsFixedButton = CreateIdsFixedButton(
                IdsFixedButtonStyleType.DefaultPrimary(
                    CreateIdsMainButton(
                        stringResource(id = R.string.deactivation_screen_survey_button),
                        type,
                        false,
                        remember(type, sendFirebaseEvent, answer, onDeactivateDealButtonClick) {
                            {
                                // Only the ENABLED state submits and logs; a click while the
                                // button is LOADING or DISABLED does nothing here. The remember
                                // keys include type and answer, so this lambda is rebuilt with
                                // current values instead of keeping a stale selection.
                                if (type == IdsMainButtonStateType.ENABLED) {
                                    onDeactivateDealButtonClick()

                                    // The analytics event is sent right after the deactivation is
                                    // dispatched. Its bundle carries the answer id converted to a
                                    // string and the answer name.
                                    sendFirebaseEvent(
                                        EVENT_DEAL_DEACTIVATE_CONFIRM,
                                        Bundle().apply {
                                            putString(EVENT_ITEM_ID, answer.id.toString())
                                            putString(EVENT_CONTENT, answer.name)
                                        }
                                    )
                                }
                            }
                        }
                    )
                ),
                false,
            ),
        ) {
            // The whole survey body goes in as a single item of the header's content scope, not as
            // one item per option.
            item {
                DealDeactivationSurveyScreenContent(
                    list = list,
                    answer = answer,
                    onNewOptionSelected = onNewOptionSelected,
                    hasError = hasError,
                    isLoading = isLoading,
                )
            }
        }

        // The error alert uses the deal-detail edit error strings and appears only when something
        // triggers idsAlertHost; here, that is the event handler that received it.
        IdsAlert(
            hostState = idsAlertHost,
            type = IdsAlertStyleType.Error(
                showIcon = true,
                label = stringResource(id = R.string.deal_detail_screen_alert_edit_error_title),
                body = stringResource(id = R.string.deal_detail_screen_alert_edit_error_description),
            )
        )
    }
}

@Composable
internal fun DealDeactivationSurveyScreenContent(
    list: List<DealDeactivationSurveyAnswer>,
    answer: DealDeactivationSurveyAnswer,
    onNewOptionSelected: (DealDeactivationSurveyAnswer) -> Unit,
    hasError: Boolean,
    isLoading: Boolean,
) {
    // Horizontal and top spacing come from the theme's small padding token, so the spacing follows
    // the design system.
    val space = Theme.design.layout.padding.idsLayoutPaddingSm.dp

    // Branch order sets precedence: loading wins, then an error or an empty list, then the
    // options. A successful load that returns no options therefore shows the same illustration as
    // a failure.
    when {
        isLoading -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = space),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                IdsLoadingCircular(
                    style = IdsLoadingCircularStyle.Primary,
                    loadingSize = IdsLoadingCircularSize.MEDIUM,
                )
            }
        }

        hasError || list.isEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = space),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ids_illustration_hero_emptyspaceresult_neutral),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .height(208.dp),
                    contentScale = ContentScale.FillHeight,
                )
                IdsTextTitle(
                    text = stringResource(id = R.string.unexpected_error_title),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.BASE,
                )
                IdsTextBody(
                    text = stringResource(id = R.string.unexpected_error_description),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.BASE,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier.padding(top = space),
                    textAlign = TextAlign.Center,
                )
            }
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = space,
                        top = space,
                        end = space,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row is marked selected by comparing ids with the current answer. The
                // Boolean passed back by SelectorItem is ignored, so tapping an already selected
                // option selects it again rather than clearing it.
                list.forEach { option ->
                    SelectorItem(
                        label = option.name,
                        selected = option.id == answer.id,
                        onCheckedChanged = remember(onNewOptionSelected, option) {
                            { newOptionSelected -> onNewOptionSelected(option) }
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun SelectorItem(
    label: String,
    selected: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    val space = Theme.design.layout.padding.idsLayoutPaddingSm.dp

    val selectedIconType = if (selected) IdsSelectorsIconsStateType.SELECTED
    else IdsSelectorsIconsStateType.UNSELECTED

    // The row click and the radio-icon click both go through onClick with the same arguments, so
    // tapping the label or the icon gives the same result.
    Row(
        modifier = Modifier
            .padding(vertical = space)
            .clickable {
                onClick(
                    value = selected,
                    onValueChanged = onCheckedChanged
                )
            },
    ) {
        IdsSelectorsIcons(
            state = selectedIconType,
            onClick = { onClick(value = selected, onValueChanged = onCheckedChanged) },
            type = IdsSelectorsIconsType.RADIO_BUTTON
        )
        IdsTextLabel(
            text = label,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(start = 12.dp),
        )
    }
}

/**
 * Passes the inverse of the current selection. For example, a selected row (true) reports false
 * and an unselected row reports true; callers decide whether to use the flag.
 */
private fun onClick(value: Boolean, onValueChanged: (Boolean) -> Unit) {
    onValueChanged(!value)
}

/**
 * Analytics event name sent when the user confirms deactivation; the two keys below name the
 * bundle fields for the answer id and name.
 */
private const val EVENT_DEAL_DEACTIVATE_CONFIRM = "deal_deactivate_confirm"
private const val EVENT_ITEM_ID = "item_id"
private const val EVENT_CONTENT = "content"
