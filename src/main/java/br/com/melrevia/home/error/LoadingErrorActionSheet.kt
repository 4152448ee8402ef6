/*
 * Renders an error message inside a bottom sheet: an illustration, a centered title and subtitle
 * taken from string resources, and a button that closes the sheet. The caller owns the
 * ModalBottomSheetState, and the only change made to it here is hiding it when the button is
 * pressed. Hiding is a suspend call, so it runs on a coroutine scope remembered by this
 * composable.
 */
package br.com.melrevia.home.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.theme.Theme

import kotlinx.coroutines.launch

@Composable
fun LoadingErrorActionSheet(
    sheetState: ModalBottomSheetState
) {
    // The scope is tied to this composable's place in the composition, so it stays the same across
    // recompositions and cancels a pending hide if the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    IdsActionSheet(
        onDismissActionSheet = {},
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = "",
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxHeight(0.9f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The outer column fills 90% of the available height and uses SpaceBetween, so
                    // this group of image and texts stays at the top while the button is pushed to
                    // the bottom; with 800 dp available, the column takes 720 dp.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The parent column aligns children to Start, so without this align the
                        // image would sit at the left edge.
                        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_loading_error),
                                contentDescription = "excludeConfirmation"
                            )
                        }
                        // Title and subtitle each override the column's Start alignment with their
                        // own center alignment, and the 24 dp top padding spaces each one from the
                        // element above it.
                        IdsTextTitle(
                            text = stringResource(id = R.string.error_title),
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .align(Alignment.CenterHorizontally)
                        )

                        // TextAlign.Center centers the lines inside the text's own bounds, which
                        // matters when the subtitle wraps, while the modifier's align only
                        // positions the whole block.
                        IdsTextBody(
                            text = stringResource(id = R.string.error_subtitle),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center
                        )
                    }

                    // onClick is not a suspend function, so hide() is launched on the remembered
                    // scope; the top padding comes from the theme's general 12x size token,
                    // wrapped in Dp.
                    IdsMainButton(
                        title = stringResource(id = R.string.error_back_button),
                        type = IdsMainButtonStyleType.DefaultPrimary,
                        state = IdsMainButtonStateType.ENABLED,
                        onClick = { coroutineScope.launch { sheetState.hide() } },
                        modifier = Modifier
                            .padding(top = Dp(Theme.design.size.general.idsSizeGeneral12x))
                            .fillMaxWidth()
                    )
                }
            }
        )
    )
}
