/*
 * Shows a modal bottom sheet asking the user to log in before favouriting. Its button records an
 * event through the view model, hides the sheet and opens the login route, all in one coroutine. A
 * separate effect watches the current back stack entry and reacts to a "login_state" flag in its
 * saved state. The caller owns the sheet state and decides what updating the wish list means.
 */
package br.com.melrevia.home.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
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

@Composable
fun LoginActionSheet(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    onUpdateWishList: () -> Unit,
) {
    // The scope follows this composition, so a coroutine still running from the button is
    // cancelled if the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // hiltViewModel resolves against the nearest ViewModelStoreOwner, normally the current
    // navigation entry, so the same instance is reused across recompositions.
    val model = hiltViewModel<LoginViewModel>()

    // Observed as state so the effect below restarts whenever navigation lands on a different
    // entry, such as coming back from the login screen.
    val navBackStackEntryState = navController.currentBackStackEntryAsState()
    // The dismiss handler is empty, so swiping the sheet away or tapping the scrim only closes it,
    // with no event and no navigation.
    IdsActionSheet(
        onDismissActionSheet = { },
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(content = {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                IdsBrandSquare(
                    size = IdsBrandSquareSize.HUGE,
                    image = painterResource(id = R.drawable.ic_fav_login),
                )
                IdsTextSection(
                    text = stringResource(id = R.string.favorite_login_subtitle),
                    style = IdsTextSectionStyle.Default,
                    type = IdsTextSectionType.SECTION_1,
                    modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral36x.dp)
                )
                IdsMainButton(
                    title = stringResource(id = R.string.favorite_login_button),
                    type = IdsMainButtonStyleType.DefaultPrimary,
                    state = IdsMainButtonStateType.ENABLED,
                    false,
                    modifier = Modifier
                        .padding(top = Theme.design.size.general.idsSizeGeneral24x.dp)
                        .fillMaxWidth(),
                    onClick = {
                        coroutineScope.launch {
                            // The event call runs before the sheet hides and before navigation.
                            model.sendFirebaseEvent(
                                flow = "meu-melrevia",
                                section = "lista",
                                text = "ir para o login",
                                location = "modal faca o login para favoritar o anuncio"
                            )
                            // hide() suspends until the sheet has finished closing, so navigation
                            // only starts after it is off screen.
                            sheetState.hide()
                            navController.navigate(LeafScreen.Login.route)
                        }
                    },
                )
            }
        })
    )

    // Refreshes the wish list once the login screen reports a successful login
    LaunchedEffect(navBackStackEntryState.value) {
        // Only this key is read here; whatever sets the flag on this entry must use the same
        // "login_state" name and a Boolean value.
        val loginState =
            navBackStackEntryState.value?.savedStateHandle?.get<Boolean>("login_state")
        // A missing key (null) or false leaves the wish list untouched.
        if (loginState != null && loginState) {
            // The flag is cleared before the callback so a later return to this same entry does
            // not refresh the list a second time.
            navBackStackEntryState.value?.savedStateHandle?.remove<Boolean>("login_state")
            onUpdateWishList()
        }
    }
}
