/*
 * Shows a modal bottom sheet with an icon, a title, a subtitle and two full-width buttons, and
 * reports which button was tapped through a Boolean callback. AccountExcludeActionSheet creates a
 * coroutine scope tied to the composition and passes it, with the caller's sheet state, into
 * AccountExcludeContent. Each button starts hiding that shared sheet on the scope and then calls
 * onDismiss, with true for the first button and false for the second. The caller owns the sheet
 * state, so opening the sheet is left to it.
 */
package br.com.melrevia.home.account.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import br.com.melrevia.home.R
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller must show sheetState itself; nothing here opens the sheet.
 */
@Composable
fun AccountExcludeActionSheet(
    sheetState: ModalBottomSheetState,
    onDismiss: (Boolean) -> Unit
) {
    // The scope is remembered across recompositions and is cancelled when this composable leaves
    // the composition, so a hide still running at that point is stopped.
    val coroutineScope = rememberCoroutineScope()

    // The dismiss handler given to the sheet is empty, so onDismiss is reached only through the
    // two buttons below and never through this handler.
    IdsActionSheet(
        onDismissActionSheet = { },
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            "",
            content = { AccountExcludeContent(coroutineScope, sheetState, onDismiss) }
        )
    )
}

/**
 * Takes the scope and state from its parent because both buttons must hide that same sheet.
 */
@Composable
fun AccountExcludeContent(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onDismiss: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsBrandSquare(
            size = IdsBrandSquareSize.HUGE, image = painterResource(
                id = R.drawable.ic_exclude_garbage
            )
        )

        // Vertical gaps between the items come from theme size tokens rather than fixed values.
        IdsTextSection(
            text = stringResource(id = R.string.exclude_title),
            style = IdsTextSectionStyle.Default,
            type = IdsTextSectionType.SECTION_1,
            modifier = Modifier.padding(top = Dp(Theme.design.size.general.idsSizeGeneral12x))
        )

        IdsTextBody(
            text = stringResource(id = R.string.exclude_subtitle),
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.VARIANT,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(top = Dp(Theme.design.size.general.idsSizeGeneral8x))
        )

        // hide() suspends, so it is launched rather than awaited; onDismiss(true) therefore runs
        // at once, while the sheet may still be animating closed.
        IdsMainButton(
            title = stringResource(id = R.string.positive_exclude_button),
            type = IdsMainButtonStyleType.DefaultSecondary,
            state = IdsMainButtonStateType.ENABLED,
            modifier = Modifier
                .padding(top = Dp(Theme.design.size.general.idsSizeGeneral24x))
                .fillMaxWidth(),
            onClick = {
                coroutineScope.launch { sheetState.hide() }
                onDismiss(true)
            }
        )

        // Follows the same order as the button above but passes false, so this flag is the only
        // way the caller can tell the two buttons apart.
        IdsMainButton(
            title = stringResource(id = R.string.negative_exclude_button),
            type = IdsMainButtonStyleType.DefaultPrimary,
            state = IdsMainButtonStateType.ENABLED,
            modifier = Modifier
                .padding(top = Dp(Theme.design.size.general.idsSizeGeneral8x))
                .fillMaxWidth(),
            onClick = {
                coroutineScope.launch { sheetState.hide() }
                onDismiss(false)
            }
        )
    }
}
