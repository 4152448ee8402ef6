/*
 * Renders the profile's about-the-app screen: a header bar with back and contact icons above a
 * short list of links and a version row. Each link row sends an analytics event through the shared
 * ProfileViewModel. It then asks the view model for a URL by RemoteConfigType, and its callback
 * stores that URL under "url" in the current back stack entry's saved state before navigating to
 * the WebView route. The back icon logs its own event before popping, and a screen-view event is
 * sent once when the screen enters composition.
 */
package br.com.melrevia.home.aboutapp

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The same ProfileViewModel instance is passed down to the list and to both analytics helpers, so
 * every event and remote-config lookup on this screen goes through one view model.
 */
@Composable
fun AboutAppScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel()
) {
    // Read here because LocalContext is only available in composition; it is passed to
    // getListActionItems solely to read the installed package's version name.
    val context = LocalContext.current
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    // Sent from an effect, so a screen-view event goes out once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        sendScreenViewEvent(model)
    }
    IdsHeaderNavigationBar(
        background = backgroundColor,
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.NoTitle,
        iconStart = CreateIdsIconBack(
            IdsIconButtonStateType.ENABLED
        ) {
            // The analytics event is sent first and the screen is popped after it, with "voltar"
            // as the reported text.
            sendFirebaseBundle( model,"voltar")
            navController.popBackStack()
        },
        iconFirst = CreateIdsIcon(
            icon = "\ue908",
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                model.fetchUrlFromFirebaseRemoteConfig(
                    RemoteConfigType.CONTACT_US_URL
                ) { url ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
                    // The URL is written to this screen's own entry, not the destination's, so
                    // after navigate it sits on the entry just below WebView under the key "url".
                    // Navigation happens only inside the callback, so nothing opens unless the
                    // view model invokes it with a URL.
                    navController.navigate(LeafScreen.WebView.route)
                }
            }
        ),
        nonListContent = {
            LazyColumn(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // Three items in fixed order: title, spacer, then the whole action list as one
                // item, so its five rows are composed together rather than lazily one by one.
                item {
                    IdsTextSection(
                        text = stringResource(id = R.string.about_app_title),
                        style = IdsTextSectionStyle.Default,
                        type = IdsTextSectionType.SECTION_1
                    )
                }
                item {
                    // Vertical gap of the theme's 4x general size between the title and the list.
                    Spacer(modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral4x.dp))
                }
                item {
                    // Context, controller and model are passed positionally in that order,
                    // matching the parameter list below.
                    getListActionItems(context, navController,model)
                }
            }
        }
    ) { }
}

/**
 * Emits five rows in a fixed order; the four link rows differ only in label, analytics text and
 * RemoteConfigType key, and each repeats the store-then-navigate step used by the contact icon.
 */
@Composable
private fun getListActionItems(context: Context, controller: NavController, model: ProfileViewModel) {
    // Only this first row carries top padding of the theme's 12x size, adding space beyond the
    // spacer above it.
    IdsActionListItem(
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Single(stringResource(R.string.about_app_use_terms)),
        avatarType = IdsActionListItemAvatarType.None,
        hasDivider = true,
        iconRightSize = IdsIconsSizeType.LARGE,
        modifier = Modifier.padding(top = Theme.design.size.general.idsSizeGeneral12x.dp),
        onClick = {
            sendFirebaseBundle( model,"termos de uso")
            model.fetchUrlFromFirebaseRemoteConfig(
                RemoteConfigType.USE_TERMS_URL
            ) { url ->
                controller.currentBackStackEntry?.savedStateHandle?.set("url", url)
                // Same hand-off as the header icon: the URL is saved under "url" on the current
                // entry, then WebView is opened.
                controller.navigate(LeafScreen.WebView.route)
            }
        }
    )

    IdsActionListItem(
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Single(stringResource(R.string.about_app_privacy_policy)),
        avatarType = IdsActionListItemAvatarType.None,
        hasDivider = true,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle( model,"política de privacidade")
            model.fetchUrlFromFirebaseRemoteConfig(
                RemoteConfigType.PRIVACY_POLICY_URL
            ) { url ->
                controller.currentBackStackEntry?.savedStateHandle?.set("url", url)
                // Privacy policy row, keyed by PRIVACY_POLICY_URL, with the same
                // save-then-navigate order.
                controller.navigate(LeafScreen.WebView.route)
            }
        }
    )

    IdsActionListItem(
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Single(stringResource(R.string.about_app_cookies_policy)),
        avatarType = IdsActionListItemAvatarType.None,
        hasDivider = true,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle( model,"política de cookies")
            model.fetchUrlFromFirebaseRemoteConfig(
                RemoteConfigType.COOKIES_POLICY_URL
            ) { url ->
                controller.currentBackStackEntry?.savedStateHandle?.set("url", url)
                // Cookies policy row, keyed by COOKIES_POLICY_URL, with the same
                // save-then-navigate order.
                controller.navigate(LeafScreen.WebView.route)
            }
        }
    )

    IdsActionListItem(
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Single(stringResource(R.string.about_app_more_info)),
        avatarType = IdsActionListItemAvatarType.None,
        hasDivider = true,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = {
            sendFirebaseBundle( model,"mais informações e solicitações")
            model.fetchUrlFromFirebaseRemoteConfig(
                RemoteConfigType.DATA_USAGE_URL
            ) { url ->
                controller.currentBackStackEntry?.savedStateHandle?.set("url", url)
                // Same save-then-navigate order as the other link rows.
                controller.navigate(LeafScreen.WebView.route)
            }
        }
    )

    // Version row: not clickable, shows the installed app version
    IdsActionListItem(
        itemType = IdsActionListItemType.Simple,
        labelType = IdsActionListItemLabelType.Double(
            stringResource(R.string.about_app_version),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        ),
        avatarType = IdsActionListItemAvatarType.None,
        hasDivider = false,
        iconRightSize = IdsIconsSizeType.LARGE,
        onClick = { }
    )
}


/**
 * Only the text changes per tap; flow, location and section are the same for every row on this
 * screen. The text strings are sent as analytics values, so editing them changes the reported
 * data.
 */
private fun sendFirebaseBundle(
    viewModel: ProfileViewModel,
    text: String
) {
    // Only text varies per call; flow is "perfil" and both location and section are "sobre o app",
    // so all events from this screen group under one section.
    viewModel.sendFirebaseBundle(
        flow = "perfil",
        location = "sobre o app",
        text = text,
        section = "sobre o app"
    )
}

/**
 * Callers rely on the default name; LaunchedEffect invokes this with only the view model.
 */
private fun sendScreenViewEvent(viewModel: ProfileViewModel, screenName: String = "Perfil - Sobre o app") {
    // The name is wrapped in a Bundle under FirebaseAnalytics.Param.SCREEN_NAME, and the view
    // model receives that bundle rather than a raw string.
    viewModel.sendScreenNameEvent(bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
}
