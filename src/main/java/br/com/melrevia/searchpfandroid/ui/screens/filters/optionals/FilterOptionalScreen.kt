/*
 * Shows a searchable checklist of optional-filter entries for one category and lets the user tick
 * entries, then apply or clear them. The entries come from the view model's local filter options,
 * kept only when they match the category held by the host view model and contain the search text,
 * ignoring case. That narrowed list decides which header buttons appear and which rows are drawn.
 * Tapping a row or its checkbox writes the flipped checked value back, "aplicar" copies the local
 * filter into the selected filter, and "limpar" clears the current category; each exit path sets
 * isOptional to true, hides the keyboard and pops navigation.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters.optionals

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBar
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.searchpfandroid.R
import br.com.melrevia.searchpfandroid.core.utils.getOptionalImage
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import kotlinx.coroutines.launch

@Composable
fun FilterOptionalScreen(
    popBackNavigation: () -> Unit,
    listFiltersViewModel: ListFiltersViewModel,
    settingsViewModel: HostViewModel,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // Scope bound to this composition, so the keyboard hide and pop launched from button clicks
    // are cancelled if the screen leaves composition first.
    val coroutineScope = rememberCoroutineScope()
    // May be null when no keyboard controller is available, which is why every use goes through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // the search bar may hand back a different state holder, so this is reassigned
    var text = remember {
        // Starts empty, and contains("") is true for every label, so before any typing the list
        // shows the whole category.
        mutableStateOf(TextFieldValue(""))
    }

    // instance to context
    val context = LocalContext.current

    // derivedStateOf recomputes only when a state it reads changes: the local filter, the category
    // text or the search text.
    val filteredFilterOptions by remember {
        derivedStateOf {
            // Options must be non-null or this throws. For example, with category "Conforto" and
            // search "AR", the labels "Ar-condicionado" and "Ar quente" in that category are kept,
            // but "Vidro elétrico" is dropped.
            listFiltersViewModel.localFilter.value.options!!.filter { it.category == settingsViewModel.textOptionalCategory.value && it.label.contains(text.value.text, true) }
        }
    }

    val enabledButtonFilterDetail by remember {
        // The enabled flag comes from the view model for the current category and is read through
        // .value both when styling and when handling "limpar".
        derivedStateOf { mutableStateOf(listFiltersViewModel.enabledCategoryOptionsSheet(settingsViewModel.textOptionalCategory.value)) }
    }

    // The system back gesture ends the same way as the header back icon, but it hides the keyboard
    // and pops right away instead of in a coroutine.
    BackHandler {
        // Set before leaving, on every exit path of this screen.
        listFiltersViewModel.isOptional.value = true
        keyboardController?.hide()
        popBackNavigation()
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // Header back icon: it sets the same flag as the system back, then hides the keyboard and
        // pops inside the remembered scope.
        val headerLeftButton = CreateIdsIconBack(IdsIconButtonStateType.ENABLED) {
            listFiltersViewModel.isOptional.value = true
            coroutineScope.launch {
                keyboardController?.hide()
                popBackNavigation()
            }
        }

        // With matches, the header gets a "limpar"/"aplicar" pair; with no matches, it gets a
        // single "voltar" button that resets the search.
        val headerRightButton = if (filteredFilterOptions.isNotEmpty()) {
            val idsButtonDefaultSided = CreateIdsButton(
                title = "limpar",
                state = if (enabledButtonFilterDetail.value) {
                    IdsMainButtonStateType.ENABLED
                } else {
                    IdsMainButtonStateType.DISABLED
                }
            ) {
                // The click handler checks the flag again, so a click reaching a disabled "limpar"
                // changes nothing.
                if (enabledButtonFilterDetail.value) {
                    // Clears only the options of the category shown here, passing along the event
                    // sender the screen received.
                    listFiltersViewModel.cleanLocalFilterOptionalsByCategory(
                        settingsViewModel.textOptionalCategory.value,
                        true,
                        sendFirebaseEvent
                    )
                }
            }
            // "aplicar" commits the local choices first, so they are saved before navigation
            // leaves the screen.
            val idsButtonPrimary = CreateIdsButton(
                title = "aplicar",
            ) {
                // save local filter to filter selected
                listFiltersViewModel.saveFilterLocalIntoListFilterSelected(
                    isFromFilter = true,
                    sendFirebaseEvent = sendFirebaseEvent
                )

                // Set after saving and before popping, the same as on the back paths.
                listFiltersViewModel.isOptional.value = true
                coroutineScope.launch {
                    keyboardController?.hide()
                    popBackNavigation()
                }

            }

            CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultSided(idsButtonDefaultSided, idsButtonPrimary), true)
        } else {
            // Shown only when the search matches nothing; it stays on this screen instead of
            // navigating.
            val idsButtonDefaultPrimary = CreateIdsMainButton(
                "voltar",
                IdsMainButtonStateType.ENABLED,
                true
            ) {
                // Emptying the search text makes the derived list match the whole category again,
                // which brings back the "limpar"/"aplicar" pair.
                text.value = TextFieldValue("")
            }
            CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(idsButtonDefaultPrimary), true)
        }

        // The category text is the large title, so the header always names the category being
        // filtered.
        IdsHeaderNavigationBar(
            background = Color.White,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = "opcionais",
                largeTitle = settingsViewModel.textOptionalCategory.value
            ),
            iconStart = headerLeftButton,
            idsFixedButton = headerRightButton
        ) {

            // search bar
            item {
                // Top spacing before the search bar, which is the first item of the scrolling
                // content.
                Spacer(modifier = Modifier.padding(top = 56.dp))

                IdsInputSearchBar(
                    textState = text,
                    style = IdsInputSearchBarStyleType.Default,
                    onValueChange = { value ->
                        text = value
                    }
                )

                // Bottom spacing between the search bar and the first option row.
                Spacer(modifier = Modifier.padding(bottom = 40.dp))
            }

            // items
            items(filteredFilterOptions.count()) {
                // The whole row is clickable with a ripple. A click sends the negation of the
                // current selected value, so selected must be non-null; a true value sends false.
                Column(
                    modifier = Modifier
                        // padding
                        .padding(horizontal = 24.dp)
                        .clickable(
                            indication = rememberRipple(),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                listFiltersViewModel.saveOptionsFilterOptionals(
                                    value = filteredFilterOptions[it].value,
                                    itsChecked = !filteredFilterOptions[it].selected.value!!
                                )
                            }
                        )
                ) {
                    // Avatar (when one exists), text column and checkbox laid out left to right,
                    // centred vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 18.dp)
                            .padding(end = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // optional icon, if any
                        getOptionalImage(value = filteredFilterOptions[it].value)?.let { drawable ->
                            IdsBrandAvatar(
                                type = IdsBrandAvatarType.IdsBrandAvatarOriginal(painterResource(id = drawable)),
                                size = IdsBrandAvatarSizeType.SMALL,
                                modifier = Modifier.padding(end = 16.dp),
                            )
                        }

                        // weight(1f) gives the text all leftover width, pushing the checkbox to
                        // the right edge whether or not an avatar is drawn.
                        Column(modifier = Modifier
                            .weight(weight = 1f)
                            .fillMaxHeight()
                            .padding(end = 16.dp)) {
                            // Label limited to one line so every row keeps the same height.
                            IdsTextLabel(
                                text = filteredFilterOptions[it].label,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.VARIANT,
                                maxLines = 1,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                            // Shows the offer count with a suffix; for example, a count of 12
                            // renders "12 ofertas".
                            IdsTextLabel(
                                text = "${filteredFilterOptions[it].count} ofertas",
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                maxLines = 1,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.SMALL,
                                modifier = Modifier
                                    .padding(top = 4.dp)
                            )
                        }
                        // The checkbox runs the same toggle as the row click, so tapping either
                        // one gives the same result.
                        IdsSelectorsIcons(
                            type = IdsSelectorsIconsType.CHECK_BOX,
                            onClick = {
                                listFiltersViewModel.saveOptionsFilterOptionals(
                                    value = filteredFilterOptions[it].value,
                                    itsChecked = !filteredFilterOptions[it].selected.value!!
                                )
                            },
                            state = if (filteredFilterOptions[it].selected.value!!) {
                                // The box state follows the option's selected value, so it redraws
                                // when the view model updates that value.
                                IdsSelectorsIconsStateType.SELECTED
                            } else {
                                IdsSelectorsIconsStateType.UNSELECTED
                            }
                        )
                    }
                    // Dividers go only between rows. The check uses equals against the last entry,
                    // so any entry equal to the last also gets no divider.
                    if (filteredFilterOptions[it] != filteredFilterOptions.last()) {
                        IdsDivider(
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT)
                        )
                    }
                }
            }

            // message empty result
            if (filteredFilterOptions.isEmpty()) {
                // When nothing matches, a single item with the empty-result message appears below
                // the search bar, so the bar stays usable.
                item {
                    // Blank subtitle and no action button; in this state the only way back to
                    // results is the header's "voltar" button or editing the search.
                    fullScreenMessage(
                        header = R.drawable.image_empty_search_small_background,
                        title = R.string.message_empty_search_result_title,
                        subtitle = "",
                        buttonLabel = null,
                        action = null,
                        hasPadding = false
                    )
                }
            }
        }
    }
}
