/*
 * Shows a modal bottom action sheet. The caller supplies a ModalBottomSheetState and a
 * CreateIdsActionSheet that describes the sheet. IdsActionSheet places the sheet layout in a
 * full-size box raised by zIndex, and lays a fixed button over its bottom center while the sheet
 * is visible. IdsModalBottomSheet handles back presses and reports dismissal around the Material
 * layout, and BottomSheet arranges the indicator, the title row with optional icons, and the
 * caller's content. The sheet is hidden through the suspending state.hide() in a coroutine, and
 * the dismiss callback runs when the state settles at Hidden after the sheet has been open.
 */
package br.com.melrevia.ids.ui.component.molecules.actionsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.layout.IdsFixedButton
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.ids.ui.theme.Theme

import kotlinx.coroutines.launch

/**
 * The caller owns sheetState, so opening the sheet means showing that state from outside; the code
 * shown here only ever calls hide() on it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IdsActionSheet(
    onDismissActionSheet: (() -> Unit)? = null,
    sheetState: ModalBottomSheetState,
    idsActionSheet: CreateIdsActionSheet
) {
    // fillMaxSize lets the sheet's scrim span the whole area, and zIndex(1f) draws this box above
    // siblings with a lower z in the same parent.
    Box(modifier = Modifier
        .fillMaxSize()
        .zIndex(1f)) {
        IdsModalBottomSheet(onDismissActionSheet, sheetState, idsActionSheet)

        // The fixed button is a sibling drawn over the sheet, not part of the sheet's content, and
        // it is shown only while isVisible. BottomSheet adds size100x of bottom padding in the
        // same case so the button does not cover the content.
        if (idsActionSheet.fixedButton != null && sheetState.isVisible) {
            IdsFixedButton(
                idsActionSheet.fixedButton.type,
                idsActionSheet.fixedButton.backgroundFilled,
                idsActionSheet.fixedButton.modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun IdsModalBottomSheet(
    onDismissActionSheet: (() -> Unit)?,
    state: ModalBottomSheetState,
    sheet: CreateIdsActionSheet
) {
    val radius = Theme.design.size.general.idsSizeGeneral16x.dp
    val coroutineScope = rememberCoroutineScope()
    // Back is intercepted only while the sheet is visible, so at other times it reaches other
    // handlers; hide() suspends, which is why it is launched.
    BackHandler(enabled = state.isVisible) {
        coroutineScope.launch { state.hide() }
    }
    // Records whether the sheet has left Hidden, so the initial Hidden value does not count as a
    // dismissal.
    var isOpened: Boolean by remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(topStart = radius, topEnd = radius)
    // The layout's content slot holds only the effect below, so this layout draws nothing behind
    // the scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheet(state, sheet)
        },
        sheetState = state,
        sheetShape = shape,
        content = {
            // Reports a dismissal only once the sheet has actually been shown before
            LaunchedEffect(state.currentValue) {
                // Trace: the sheet starts Hidden with isOpened false, so nothing happens. After a
                // show, any non-Hidden value sets the flag. Returning to Hidden invokes the
                // callback once and clears the flag, so each later open and close repeats the
                // cycle.
                if (state.currentValue == ModalBottomSheetValue.Hidden) {
                    if (isOpened == true) {
                        onDismissActionSheet?.invoke()
                        isOpened = false
                    }
                } else {
                    isOpened = true
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheet(
    state: ModalBottomSheetState,
    sheet: CreateIdsActionSheet
) {
    // Scope for the close icon's suspending hide() call.
    val coroutineScope = rememberCoroutineScope()

    val size4x = Theme.design.size.general.idsSizeGeneral4x.dp
    val size8x = Theme.design.size.general.idsSizeGeneral8x.dp
    val size16x = Theme.design.size.general.idsSizeGeneral16x.dp
    val size20x = Theme.design.size.general.idsSizeGeneral20x.dp
    val size24x = Theme.design.size.general.idsSizeGeneral24x.dp
    // A fixed width, unlike the other sizes, which come from the theme.
    val indicatorWidth = 42.dp
    val size100x = Theme.design.size.general.idsSizeGeneral100x.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A rounded Divider serves as the handle pill, centered in the Column by align.
        if (sheet.showIndicator) {
            Divider(
                modifier = Modifier
                    .padding(top = size8x)
                    .height(size4x)
                    .width(indicatorWidth)
                    .background(
                        Theme.design.colors.action.disabled.idsColorActionDisabledBase,
                        RoundedCornerShape(size16x)
                    )
                    .align(Alignment.CenterHorizontally)
            )
        }
        Row(
            modifier = Modifier.padding(start = size24x, top = size24x, end = size20x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the remaining width, so the icons sit at the end of the
            // row.
            IdsTextTitle(
                text = sheet.title,
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.OVERLINE,
                modifier = Modifier.weight(1f),
            )

            // This icon is placed before the close icon, so when both are present it sits to the
            // close icon's left.
            if (sheet.secondIcon != null) {
                IdsIconButton(
                    sheet.secondIcon.icon,
                    IdsIconButtonStyleType.DefaultNeutral,
                    IdsIconButtonSizeType.MEDIUM,
                    IdsIconButtonStateType.ENABLED,
                    onClick = {
                        sheet.secondIcon.onClick.invoke()
                    }
                )
            }

            // The close icon only hides the sheet; the dismiss callback then comes from the
            // Hidden-state effect in IdsModalBottomSheet.
            if (sheet.showFirstIcon) {
                IdsIconButton(
                    "\ue956",
                    IdsIconButtonStyleType.DefaultNeutral,
                    IdsIconButtonSizeType.MEDIUM,
                    IdsIconButtonStateType.ENABLED,
                    onClick = {
                        coroutineScope.launch { state.hide() }
                    }
                )
            }
        }
        Box(
            modifier = Modifier.padding(
                start = size24x, top = size24x, end = size24x,
                bottom = if (sheet.fixedButton != null) size100x else size24x
            )
        ) {
            sheet.content()
        }
    }
}

/**
 * The preview state starts Hidden, so the sheet is not open, and confirmValueChange accepts every
 * transition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview(showBackground = true)
@Composable
fun IdsActionSSheetPreview() {
    IdsTheme(content = {
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { true }
        )
        IdsActionSheet(
            onDismissActionSheet = null,
            sheetState = sheetState,
            idsActionSheet = CreateIdsActionSheet(
                title = "Select",
                content = { Text("teste") }

            )
        )
    })
}
