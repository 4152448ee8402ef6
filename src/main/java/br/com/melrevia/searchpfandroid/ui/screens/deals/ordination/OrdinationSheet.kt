/*
 * Renders a bottom action sheet where the user picks one sort option from the view model's working
 * copy of the ordination list and then applies it. Tapping a row or its radio icon marks that
 * entry selected in the copy. The "ordenar" button then copies the whole working list into
 * ordinationLocal, sends a navigation_click event if a selected label exists, and hides the sheet.
 * Until that button is pressed, edits touch only ordinationLocalCopy, because dismissing the sheet
 * just runs the optional onClick callback.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.deals.ordination

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.searchpfandroid.core.utils.createOrderFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import kotlinx.coroutines.launch

/**
 * The sheet's visibility is driven by sheetState, which the caller owns. sendFirebaseEvent
 * receives an event name and a Bundle, and is only called from the apply button.
 */
@Composable
fun layoutOrdinationSheet(
    viewModel: ListDealsViewModel,
    sheetState: ModalBottomSheetState,
    onClick: (() -> Unit)? = null,
    sendFirebaseEvent: (String, Bundle) -> Unit
) {
    // This scope is tied to the composition and is needed because sheetState.hide() is a suspend
    // call that cannot run directly inside a click lambda.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The lambda is remembered with onClick as the key, so it stays the same instance across
    // recompositions and is rebuilt only when the caller passes a different onClick. When onClick
    // is null, dismissing does nothing extra.
    val onDismiss: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    IdsActionSheet(
        onDismissActionSheet = onDismiss,
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = viewModel.ordinationLocalCopy.value.label,
            content = {
                LazyColumn() {
                    // One list item is created per entry in the working copy. Each item reads its
                    // entry again through ordinationLocalCopy.value by index rather than capturing
                    // it.
                    items(viewModel.ordinationLocalCopy.value.ordination.size) { index ->
                        val viewStateType =
                            if (viewModel.ordinationLocalCopy.value.ordination[index].selected.value!!) {
                                IdsSelectorsIconsStateType.SELECTED
                            } else {
                                IdsSelectorsIconsStateType.UNSELECTED
                            }
                        // The ripple and interaction source are remembered inside the item, so
                        // each row keeps its own across recompositions.
                        val indication = rememberRipple()
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        // The whole row is clickable. cleanOrdinationCopy is given the full copied
                        // list before the tapped entry is set to true. That order matters, because
                        // whatever the clean step resets cannot then undo the new selection.
                        Column(
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = {
                                    viewModel.cleanOrdinationCopy(viewModel.ordinationLocalCopy.value.ordination)
                                    viewModel.ordinationLocalCopy.value.ordination[index].selected.value = true
                                }
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A full-width row with the label at the start and the radio icon at
                            // the end. The end padding keeps the icon off the sheet edge.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 18.dp)
                                    .padding(end = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label is wrapped in a column so it sizes to its text and
                                // leaves the remaining width to the spacer.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    IdsTextLabel(
                                        text = viewModel.ordinationLocalCopy.value.ordination[index].label,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )
                                }
                                // The weight(1f) spacer takes all leftover width, which pushes the
                                // radio icon to the far end whatever the label's length.
                                Spacer(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxHeight()
                                )
                                // The icon repeats the row's click action, so tapping the icon or
                                // anywhere on the row gives the same selection state.
                                IdsSelectorsIcons(
                                    state = viewStateType,
                                    onClick = {
                                        viewModel.cleanOrdinationCopy(viewModel.ordinationLocalCopy.value.ordination)
                                        viewModel.ordinationLocalCopy.value.ordination[index].selected.value = true
                                    },
                                    type = IdsSelectorsIconsType.RADIO_BUTTON
                                )
                            }
                            // Every entry except the last gets a divider below it, so separators
                            // appear only between rows. last() is safe here because this code only
                            // runs when the list has at least one item.
                            if (viewModel.ordinationLocalCopy.value.ordination[index] != viewModel.ordinationLocalCopy.value.ordination.last()) {
                                IdsDivider(
                                    type = IdsDividerType.Light,
                                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                                )
                            }
                        }
                    }
                }
            },
            fixedButton = CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = "ordenar",
                        stateType = IdsMainButtonStateType.ENABLED,
                        hasIcon = false,
                        onClick = {
                            viewModel.ordinationLocal.clear()
                            viewModel.ordinationLocal.addAll(viewModel.ordinationLocalCopy.value.ordination)
                            val label = viewModel.getOrdinationSelectedLabel()
                            if (!label.isNullOrEmpty()) {
                                // Just before this, ordinationLocal is cleared and refilled from
                                // the copy, and the selected label is read only after that. The
                                // analytics event is sent only when that label is neither null nor
                                // empty, with its Bundle built from the label.
                                sendFirebaseEvent(
                                    "navigation_click",
                                    createOrderFirebaseEventDataBase(label)
                                )
                            }
                            coroutineScope.launch {
                                // Hiding runs in the remembered scope after the commit and the
                                // event. It is skipped when the sheet is already not visible.
                                if (sheetState.isVisible) {
                                    sheetState.hide()
                                }
                            }
                        }
                    )
                ),
                true
            )
        )
    )
}
