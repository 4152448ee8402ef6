/*
 * Shows an informational account bottom sheet holding a caller-supplied title, a styled subtitle
 * and a full-width primary button that closes the sheet. The caller owns the ModalBottomSheetState
 * and decides when to show it. This composable only hides it, from a coroutine, because hide() is
 * a suspend call.
 */
package br.com.melrevia.home.account.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

import kotlinx.coroutines.launch

/**
 * The opt-in is needed because ModalBottomSheetState is part of the experimental Material API.
 * Visibility lives entirely in sheetState, so it must be the same object the caller shows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AccountInfoActionSheet(sheetState: ModalBottomSheetState, title: String, subtitle: AnnotatedString) {

    // The scope is tied to this composition, so a hide animation still running when the sheet
    // leaves composition is cancelled with it.
    val scope = rememberCoroutineScope()

    // The title goes to CreateIdsActionSheet, and the lambda supplies everything below it.
    IdsActionSheet(
        onDismissActionSheet = { },
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(title, {
            // SpaceBetween only pushes the subtitle and button apart when the column is taller
            // than its content. Otherwise they stack, and the top paddings are the only gaps.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The subtitle is an AnnotatedString, so any spans the caller set keep their
                // styles here.
                IdsTextBody(
                    text = subtitle,
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.VARIANT,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier.padding(
                        top = Theme.design.size.general.idsSizeGeneral12x.dp,
                    )
                )
                // The label comes from this module's string resources. The 24x top padding
                // separates the button from the subtitle.
                IdsMainButton(
                    title = stringResource(R.string.info_back_button),
                    state = IdsMainButtonStateType.ENABLED,
                    type = IdsMainButtonStyleType.DefaultPrimary,
                    modifier = Modifier
                        .padding(
                            top = Theme.design.size.general.idsSizeGeneral24x.dp
                        )
                        .fillMaxWidth(),
                    onClick = { scope.launch { sheetState.hide() } },
                )
            }
        })
    )
}
