/*
 * Builds the lead detail screen. It shows a header with the buyer's name, a back action that pops
 * the navigation stack, an icon that toggles a tips bottom sheet, and a content list built by
 * LeadDetailListScope. Two modal sheet states are remembered across recompositions: one drives the
 * tips sheet and the other a report sheet with cancel and report buttons. Showing and hiding a
 * sheet are suspend calls, so every one of them runs inside the composition-bound coroutine scope.
 * That scope is cancelled when the screen leaves composition. A null lead still renders, with
 * empty text where the name would be.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import br.com.melrevia.sellerpfandroid.R
import br.com.melrevia.sellerpfandroid.core.data.models.Lead
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LeadDetailScreen(
    navController: NavController,
    lead: Lead?,
    sendFirebaseEvent: (String, Bundle?) -> Unit
) {

    // The context is read here in composition, since LocalContext is only available to composable
    // code, and is then handed to LeadDetailListScope.
    val context = LocalContext.current

    // skipHalfExpanded = true makes the tips sheet move straight between hidden and fully
    // expanded.
    val sheetStateTip = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The report sheet keeps the half-expanded stop, so it can rest halfway open when its content
    // is tall enough.
    val sheetStateReport = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = false
    )

    val coroutineScope = rememberCoroutineScope()

    Surface {
        IdsHeaderNavigationBar(
            type = IdsHeaderNavigationBarType.SmallAndLargeTitle(
                smallTitle = stringResource(R.string.message_received_from),
                largeTitle = lead?.buyer?.name ?: ""
            ),
            style = IdsHeaderNavigationBarStyleType.Default,
            iconStart = CreateIdsIconBack(
                IdsIconButtonStateType.ENABLED,
                onClick = {
                    navController.popBackStack()
                }
            ),
            iconFirst = CreateIdsIcon(
                "\ue958",
                IdsIconButtonStateType.ENABLED,
                onClick = {
                    coroutineScope.launch {
                        // isVisible is true whenever the sheet is not Hidden, so a second tap on
                        // the icon closes an open sheet, which makes the icon a toggle.
                        if (!sheetStateTip.isVisible) {
                            sheetStateTip.show()
                        } else {
                            sheetStateTip.hide()
                        }
                    }
                }
            ),
            contentList = { LeadDetailListScope(lead, sendFirebaseEvent, context)(this) }
        )

        // The report sheet's title interpolates the buyer's name and falls back to an empty string
        // for a null lead or name.
        IdsActionSheet(
            sheetState = sheetStateReport,
            idsActionSheet = CreateIdsActionSheet(
                title = "você quer denunciar ${lead?.buyer?.name ?: ""}?",
                content = { ReportFormContentComponent() },
                fixedButton = CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultSided(
                        firstButton = CreateIdsButton(
                            title = stringResource(R.string.cancel),
                            onClick = {
                                coroutineScope.launch {
                                    // hide() suspends until the sheet has animated closed, which
                                    // is why it is launched in the coroutine scope rather than
                                    // called directly from the click.
                                    sheetStateReport.hide()
                                }
                            }
                        ),
                        secondButton = CreateIdsButton(
                            title = stringResource(R.string.report),
                            onClick = {

                            }
                        )
                    ),
                    false
                )
            )
        )

        // This sheet is declared last inside the Surface, so when shown it is drawn above the
        // header and the report sheet.
        IdsActionSheet(
            sheetState = sheetStateTip,
            idsActionSheet = CreateIdsActionSheet(
                content = {
                    LeadDetailTipSheet()
                }
            )
        )
    }
}
