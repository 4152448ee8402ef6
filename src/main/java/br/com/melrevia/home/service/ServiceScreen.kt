/*
 * Builds the services home screen: a header showing the saved user name and a contact icon, a
 * title, and a two-by-two grid of menu buttons that each navigate to a fixed route. A screen-view
 * analytics event goes through ProfileViewModel once when the screen enters composition. The user
 * name is read from encrypted preferences. The contact icon asks the view model for a Remote
 * Config URL, then passes it to the WebView destination through the back stack's saved state
 * before navigating.
 */
package br.com.melrevia.home.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.data.local.PreferencesHelper
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsMenuButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonProportion
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonSize
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMenuButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHomeHeader
import br.com.melrevia.ids.ui.composition.organism.navigation.style.HomeHeaderIcon
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHomeHeaderAvatarType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHomeHeaderStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The view model defaults to the Hilt-provided ProfileViewModel. It is used only for the analytics
 * event and the contact URL lookup, not for the user name.
 */
@Composable
fun ServiceScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel()
) {
    // The key is Unit, which never changes, so the event is sent when the screen enters
    // composition and not again on recomposition.
    LaunchedEffect(Unit) {
        sendScreenViewEvent(model)
    }

    // This read is not wrapped in remember, so the preferences helper is built and read again on
    // every recomposition of this body. The elvis turns a null result into an empty string, so the
    // avatar title is always a non-null String, and is blank when no name was saved.
    val userName = PreferencesHelper(LocalContext.current).encryptedPrefs
        .getString("logged_user_name_saved", "") ?: ""

    // The avatar opens the profile route. The end icon starts an asynchronous URL lookup, so
    // navigation happens only when the view model invokes the callback.
    IdsHomeHeader(
        background = Color.White,
        style = IdsHomeHeaderStyleType.Default,
        typeAvatar = IdsHomeHeaderAvatarType.User(
            type = IdsUserAvatarType.IdsUserAvatarIcon,
            title = userName,
            null,
            onClick = { navController.navigate(LeafScreen.Profile.route) }
        ),
        iconEnd = HomeHeaderIcon("\ue908", IdsIconButtonStateType.ENABLED, onClick = {
            model.fetchUrlFromFirebaseRemoteConfig(RemoteConfigType.CONTACT_US_URL) { url ->
                navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
                // The URL is stored under the key "url" before navigating, while
                // currentBackStackEntry is still this screen. Swapping the two steps would store
                // it on the WebView entry instead. The WebView destination has to read the same
                // key from the entry below it.
                navController.navigate(LeafScreen.WebView.route)
            }
        }),
        content = {
            Column(
                modifier = Modifier.padding(all = Theme.design.size.general.idsSizeGeneral24x.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title uses the VARIANT state of the design-system title, with text taken
                // from string resources.
                IdsTextTitle(
                    text = stringResource(R.string.service_screen_title),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.VARIANT,
                )

                // The grid is two Rows stacked in a Column, each holding two buttons separated by
                // a spacer.
                Column {
                    // The first row sits 24x below the title, and SpaceBetween pushes any leftover
                    // width into the gaps.
                    Row(
                        modifier = Modifier
                            .padding(top = Theme.design.size.general.idsSizeGeneral24x.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The left button of each row takes 47% of the row's full width.
                        IdsMenuButton(
                            modifier = Modifier.fillMaxWidth(0.47f),
                            type = IdsMenuButtonStyleType.DefaultNeutral,
                            state = IdsMenuButtonStateType.ENABLE,
                            size = IdsMenuButtonSize.LARGE,
                            proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                            filled = true,
                            title = stringResource(R.string.service_screen_menu_button_1),
                            iconCode = '\ue933'.toString(),
                            onClick = {
                                navController.navigate(LeafScreen.Fipe.route)
                            }
                        )
                        // The fixed 6dp spacer keeps a minimum gap even if the buttons together
                        // fill the row.
                        Spacer(Modifier.width(6.dp))
                        // A Row measures unweighted children in order against the remaining width,
                        // so 0.94 applies to what is left, not to the full row. On a 300dp row,
                        // the left button is 141dp and the spacer is 6dp, leaving 153dp. This
                        // button then gets about 143.8dp, and roughly 9.2dp of slack goes to
                        // SpaceBetween.
                        IdsMenuButton(
                            modifier = Modifier.fillMaxWidth(.94f),
                            type = IdsMenuButtonStyleType.DefaultNeutral,
                            state = IdsMenuButtonStateType.ENABLE,
                            size = IdsMenuButtonSize.LARGE,
                            proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                            filled = true,
                            title = stringResource(R.string.service_screen_menu_button_2),
                            iconCode = '\ueaed'.toString(),
                            onClick = {
                                navController.navigate(LeafScreen.Favorite.route)
                            }
                        )
                    }
                    // The second row uses a smaller 16x top padding than the first row's 24x, so
                    // the rows sit closer together than the grid sits to the title.
                    Row(
                        modifier = Modifier
                            .padding(top = Theme.design.size.general.idsSizeGeneral16x.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Same sizing as the first row's left button, navigating to the catalog
                        // route.
                        IdsMenuButton(
                            modifier = Modifier.fillMaxWidth(0.47f),
                            type = IdsMenuButtonStyleType.DefaultNeutral,
                            state = IdsMenuButtonStateType.ENABLE,
                            size = IdsMenuButtonSize.LARGE,
                            proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                            filled = true,
                            title = stringResource(R.string.service_screen_menu_button_3),
                            iconCode = '\ue94d'.toString(),
                            onClick = {
                                navController.navigate(LeafScreen.Catalog.route)
                            }
                        )
                        Spacer(Modifier.width(6.dp))
                        // This button repeats the 0.94-of-remaining rule, so both rows line up
                        // with the same widths.
                        IdsMenuButton(
                            modifier = Modifier.fillMaxWidth(.94f),
                            type = IdsMenuButtonStyleType.DefaultNeutral,
                            state = IdsMenuButtonStateType.ENABLE,
                            size = IdsMenuButtonSize.LARGE,
                            proportion = IdsMenuButtonProportion.ONE_PER_ONE,
                            filled = true,
                            title = stringResource(R.string.service_screen_menu_button_4),
                            iconCode = '\ue96c'.toString(),
                            onClick = {
                                navController.navigate(LeafScreen.News.route)
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * The preview builds the screen with a remembered NavController and a view model from
 * hiltViewModel, the same call as the default parameter.
 */
@Preview(showBackground = true)
@Composable
fun PreviewServiceScreen() {
    ServiceScreen(rememberNavController(), hiltViewModel())
}

/**
 * The screen name defaults to a fixed label and is the only value placed in the event bundle.
 */
private fun sendScreenViewEvent(
    viewModel: ProfileViewModel,
    screenName: String = "Serviços - Home"
) {
    // The label is wrapped in a Bundle under the key "screen_name". Sending it is left to the view
    // model.
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))
}
