/*
 * Shows a confirmation screen after an account is excluded: a header with a back action, then an
 * image, a title, a subtitle and a primary button. The button does not leave the screen itself. It
 * opens a log-out bottom sheet whose state is created here, and the sheet's result decides whether
 * the caller's logOut or restartApp callback runs. The sheet state and coroutine scope are
 * remembered across recompositions, so the button and the sheet always share one instance.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.modal.ProfileLogOutActionSheet
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import kotlinx.coroutines.launch

/**
 * navController is used only by the header's back action. logOut and restartApp are passed
 * unchanged to the sheet's dismiss handler, so the caller decides what each one does.
 */
@Composable
internal fun AccountExcludeSucceedScreen(
    navController: NavController,
    logOut: () -> Unit,
    restartApp: () -> Unit,
) {
    val background = Theme.design.colors.background.idsColorBgBase
    // The sheet starts hidden, so nothing covers the screen until the button is pressed.
    // skipHalfExpanded makes show() go straight to full expansion instead of stopping halfway.
    val sheetStateLogout = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // show() is a suspending call, so the button's plain click handler needs a scope tied to this
    // composable to launch it. That launch is cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The sheet comes after the header inside the same Surface, so it draws above the list when
    // shown.
    Surface {
        IdsHeaderNavigationBar(
            background = background,
            style = IdsHeaderNavigationBarStyleType.Default,
            type = IdsHeaderNavigationBarType.SmallTitle(
                smallTitle = stringResource(R.string.exclude_confirmation_title_header),
            ),
            iconStart = CreateIdsIconBack(state = IdsIconButtonStateType.ENABLED) {
                // Pops one entry off the back stack. The returned Boolean is ignored, so nothing
                // else happens when there is no entry to pop.
                navController.popBackStack()
            },
            onSwipeToRefresh = { },
            contentList = { item {
                // The item fills the list's height, so the weight below has room to share out.
                Column(
                    modifier = Modifier.fillParentMaxHeight().padding(24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f) takes all the height the button does not use, which pushes the
                    // button to the bottom of the item.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The outer column aligns to Start, so the image and the title are each
                        // centred on their own with align.
                        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            Image(
                                painterResource(id = R.drawable.ic_exclude_confirmation),
                                contentDescription = "excludeConfirmation",
                            )
                        }
                        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            IdsTextTitle(
                                text = stringResource(R.string.exclude_confirmation_title),
                                style = IdsTextTitleStyle.Default,
                                stateType = IdsTextTitleStateType.BASE,
                                modifier = Modifier.padding(top = 48.dp),
                            )
                        }
                        // This text has no centring Box, so it follows the column's Start
                        // alignment. Its top padding comes from the theme size token rather than a
                        // fixed dp value.
                        IdsTextBody(
                            text = stringResource(R.string.exclude_confirmation_subtitle),
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.VARIANT,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier.padding(
                                top = Theme.design.size.general.idsSizeGeneral12x.dp,
                            ),
                        )
                    }

                    // Pressing this button only opens the log-out sheet; leaving the screen is
                    // left to the sheet's dismiss handler below. The test tag lets UI tests find
                    // the button.
                    IdsMainButton(
                        title = stringResource(R.string.back_to_home_button),
                        type = IdsMainButtonStyleType.DefaultPrimary,
                        state = IdsMainButtonStateType.ENABLED,
                        false,
                        onClick = {
                            coroutineScope.launch { sheetStateLogout.show() }
                        },
                        modifier = Modifier
                            .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                            .fillMaxWidth()
                            .testTag("TestMainButton"),
                    )
                }
            } },
        )

        // This sheet shares sheetStateLogout with the button above, so calling show() on that
        // state is what makes it appear.
        ProfileLogOutActionSheet(
            sheetState = sheetStateLogout,
            onDismiss = {
                if (it) {
                    // When the sheet reports true on dismissal, only logOut runs.
                    logOut()
                } else {
                    // Any false result runs restartApp instead, so each dismissal fires exactly
                    // one of the two callbacks.
                    restartApp()
                }
            },
        )
    }
}
