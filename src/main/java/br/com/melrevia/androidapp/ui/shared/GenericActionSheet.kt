/*
 * Shows a modal bottom sheet that opens fully expanded, with an icon, a title, an optional
 * subtitle and two full-width buttons. Each button sets a shared flag, starts hiding the sheet in
 * a coroutine and then calls its own callback. The sheet's dismiss handler also hides the sheet,
 * but forwards to onDismiss only while that flag is still false. This way a dismissal that follows
 * a button tap is not reported a second time as a plain dismiss.
 */
package br.com.melrevia.androidapp.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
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
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandSquare
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize
import br.com.melrevia.ids.ui.theme.Theme
import kotlinx.coroutines.launch

/**
 * The opt-in covers the experimental Material bottom-sheet state API used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GenericActionSheet(
    title: String,
    subtitle: String,
    actionSheetIcon: Painter,
    textButtonPrimary: String,
    textButtonSecondary: String,
    actionButtonPrimary: () -> Unit,
    actionButtonSecondary: () -> Unit,
    onDismiss: () -> Unit
) {

    // hide() is a suspend function, so every hide request below is launched in this
    // composition-bound scope, which is cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Starting at Expanded with skipHalfExpanded set means the sheet is visible at once and only
    // moves between fully expanded and hidden, never resting half open.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )

    // Remembered across recompositions and never reset, so after either button is tapped once,
    // onDismiss can no longer fire for this instance of the sheet.
    var primaryOrSecondaryButtonClicked by remember { mutableStateOf(false) }

    Surface(color = Color.Transparent) {
        IdsActionSheet(
            onDismissActionSheet = {
                coroutineScope.launch { state.hide() }
                if (!primaryOrSecondaryButtonClicked) {
                    // The check runs right away, without waiting for the launched hide animation
                    // to finish.
                    onDismiss()
                }
            },
            sheetState = state,
            idsActionSheet = CreateIdsActionSheet("", {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IdsBrandSquare(
                        size = IdsBrandSquareSize.HUGE,
                        image = actionSheetIcon
                    )
                    IdsTextSection(
                        text = title,
                        style = IdsTextSectionStyle.Default,
                        type = IdsTextSectionType.SECTION_1,
                        modifier = Modifier.padding(
                            top = Theme.design.size.general.idsSizeGeneral16x.dp
                        ),
                    )
                    // An empty subtitle drops the body text together with its 8x top spacing, so
                    // the primary button sits directly under the title.
                    if (subtitle.isNotEmpty()) {
                        IdsTextBody(
                            text = subtitle,
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier.padding(
                                top = Theme.design.size.general.idsSizeGeneral8x.dp
                            )
                        )
                    }
                    // The flag is set before hide() is launched, so any dismiss callback triggered
                    // by the hide already sees it as true.
                    IdsMainButton(
                        title = textButtonPrimary,
                        type = IdsMainButtonStyleType.DefaultSecondary,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = { _ ->
                            primaryOrSecondaryButtonClicked = true
                            coroutineScope.launch {
                                // launch returns at once, so actionButtonPrimary runs
                                // synchronously right after this line, before the sheet has
                                // finished hiding.
                                state.hide()
                            }
                            actionButtonPrimary.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                top = Theme.design.size.general.idsSizeGeneral24x.dp
                            )
                            .fillMaxWidth()
                    )
                    // Follows the same sequence as the button above (set flag, launch hide, invoke
                    // callback) but calls actionButtonSecondary and uses 12x top spacing.
                    IdsMainButton(
                        title = textButtonSecondary,
                        type = IdsMainButtonStyleType.DefaultPrimary,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = { _ ->
                            primaryOrSecondaryButtonClicked = true
                            coroutineScope.launch {
                                // As with the other button, actionButtonSecondary is invoked while
                                // this hide is still running.
                                state.hide()
                            }
                            actionButtonSecondary.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                top = Theme.design.size.general.idsSizeGeneral12x.dp
                            )
                            .fillMaxWidth()
                    )
                }
            })
        )
    }
}
