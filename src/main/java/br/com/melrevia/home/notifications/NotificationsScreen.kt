/*
 * Renders the profile notification-preferences screen: a header with back and contact icons, then
 * a brand icon, title, subtitle and two switch rows for general push and SMS notifications. The
 * profile comes from the view model's profileState flow, while each switch keeps its own
 * remembered state seeded from the view model on first composition. Toggling a switch first
 * updates that local state, then persists the choice through the view model, then logs an
 * analytics event. The back icon logs a "voltar" event before popping the back stack, and the
 * contact icon resolves a remote-config URL before opening the WebView route. A screen-view event
 * is sent whenever the screen enters composition.
 */
package br.com.melrevia.home.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandSquare
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.IdsSelectorList
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.DoubleLabelSelectableModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.CreateIdsIcon

/**
 * Takes the shared ProfileViewModel rather than creating one, so the profile and notification
 * status it shows are the same ones other profile screens read and update.
 */
@Composable
fun NotificationsScreen(
    navController: NavController,
    viewModel: ProfileViewModel
) {
    // Runs once each time the screen enters composition, ahead of reading any state.
    LaunchedEffect(Unit) {
        sendScreenViewEvent(viewModel)
    }
    val backgroundColor = Theme.design.colors.background.idsColorBgBase
    // collectAsState subscribes to profileState, so any new emission recomposes the screen and
    // rebinds profile to the newest data. The SMS callback below sends this snapshot as the old
    // profile to updateProfile.
    val profile = viewModel.profileState.collectAsState().value.data
    // remember runs its initializer only on the first composition, so getGeneralNotificationStatus
    // is read once. After that the switch follows only the user's taps and this state, not later
    // changes in the view model.
    val generalNotificationsState = remember { mutableStateOf(viewModel.getGeneralNotificationStatus()) }
    // Seeded from the profile seen on first composition only. If profileState later emits a
    // profile with a different receiveSmsNotification, this state keeps its first value until the
    // user taps the switch.
    val smsNotificationsState = remember { mutableStateOf(profile.receiveSmsNotification) }
    getNotificationsList()
    // The trailing body lambda is empty, so the icon, texts and both switches all render inside
    // nonListContent.
    IdsHeaderNavigationBar(
        background = backgroundColor,
        style = IdsHeaderNavigationBarStyleType.Default,
        type = IdsHeaderNavigationBarType.NoTitle,
        iconStart = CreateIdsIconBack(
            state = IdsIconButtonStateType.ENABLED,
            onClick = {
                sendFirebaseBundle(viewModel, "voltar")
                navController.popBackStack()
            }
        ),
        iconFirst = CreateIdsIcon(
            state = IdsIconButtonStateType.ENABLED,
            icon = "\ue908",
            onClick = {
                viewModel.fetchUrlFromFirebaseRemoteConfig(
                    type = RemoteConfigType.CONTACT_US_URL,
                ) { url ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("url", url)
                    // The URL is stored on this screen's back stack entry before navigating, so
                    // after navigate it sits on the entry just below the WebView route. If
                    // currentBackStackEntry is null, the ?. chain skips storing the value but
                    // navigate still runs.
                    navController.navigate(LeafScreen.WebView.route)
                }
            },
        ),
        nonListContent = {
            val notificationGeneralTitle = stringResource(R.string.notifications_general_title)
            val notificationGeneralSubtitle = stringResource(R.string.notifications_general_subtitle)
            val notificationSmsTitle = stringResource(R.string.notifications_sms_title)
            val notificationSmsSubtitle = stringResource(R.string.notifications_sms_subtitle)

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                IdsBrandSquare(
                    size = IdsBrandSquareSize.HUGE,
                    image = painterResource(id = R.drawable.ic_notifications)
                )
                // The top paddings of 24, 12 and 32 dp put the gaps after the brand icon, after
                // the title and after the subtitle. The column has no vertical scroll of its own,
                // so the lazy list below handles scrolling.
                IdsTextTitle(
                    text = stringResource(R.string.notifications_title),
                    style = IdsTextTitleStyle.Default,
                    stateType = IdsTextTitleStateType.BASE,
                    modifier = Modifier.padding(top = 24.dp)
                )
                IdsTextBody(
                    text = stringResource(R.string.notifications_subtitle),
                    style = IdsTextBodyStyle.Body1Default,
                    type = IdsTextBodyType.VARIANT,
                    font = IdsTextBodyFont.REGULAR,
                    modifier = Modifier.padding(top = 12.dp)
                )
                // IdsSelectorList is called inside LazyListScope, which is not a composable scope,
                // so it adds items to this column instead of composing directly. For the same
                // reason, the four label strings are resolved with stringResource at the top of
                // nonListContent rather than in here.
                LazyColumn(
                    modifier = Modifier.padding(top = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each model gets the MutableState object itself, not its value, so the row
                    // and its callback read and write the same remembered state. The list is
                    // rebuilt on every recomposition, but the selections survive because they come
                    // from remember. Example: switching SMS off sets smsNotificationsState to
                    // false, calls updateProfile(profile, profile.copy(receiveSmsNotification =
                    // false)), then logs text "notificacoes_sms" with section "SMS" and
                    // isNotificationEnabled false.
                    IdsSelectorList(
                        style = IdsSelectorListStyleType.SwitchDoubleLabel(
                            list = mutableListOf(
                                DoubleLabelSelectableModel(
                                    id = 1,
                                    largeLabel = notificationGeneralTitle,
                                    smallLabel = notificationGeneralSubtitle,
                                    selected = generalNotificationsState,
                                    onItemChanged = { selected ->
                                        generalNotificationsState.value = selected
                                        viewModel.updateGeneralNotificationStatus(selected)
                                        viewModel.sendFirebaseBundle(
                                            flow = "perfil",
                                            location = "notificações",
                                            text = "notificacoes_push",
                                            section = "App",
                                            isNotification = true,
                                            isNotificationEnabled = selected,
                                        )
                                    },
                                ),
                                DoubleLabelSelectableModel(
                                    id = 2,
                                    largeLabel = notificationSmsTitle,
                                    smallLabel = notificationSmsSubtitle,
                                    selected = smsNotificationsState,
                                    onItemChanged = { selected ->
                                        smsNotificationsState.value = selected
                                        viewModel.updateProfile(profile, profile.copy(receiveSmsNotification = selected))
                                        viewModel.sendFirebaseBundle(
                                            flow = "perfil",
                                            location = "notificações",
                                            text = "notificacoes_sms",
                                            section = "SMS",
                                            isNotification = true,
                                            isNotificationEnabled = selected,
                                        )
                                    },
                                )
                            )
                        ),
                        avatarType = IdsSelectorListAvatarType.None,
                        scrollEnable = true,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        },
    ) { }
}

@Composable
private fun getNotificationsList(): List<IdsTabGroupItem> =
    listOf(
        IdsTabGroupItem(
            title = stringResource(R.string.notifications_tab1),
            content = {
                val title = stringResource(R.string.notifications_tab1)
                val description = stringResource(R.string.notifications_general_subtitle)
                LazyColumn(
                    modifier = Modifier.padding(top = 32.dp)
                ) {
                    // MutableList(10) turns indices 0 through 9 into ids 1 through 10. Each row
                    // gets a new mutableStateOf(false) each time this list is built, because
                    // remember cannot be used inside the non-composable LazyListScope.
                    IdsSelectorList(
                        style = IdsSelectorListStyleType.SwitchDoubleLabel(
                            list = MutableList(10) { index ->
                                DoubleLabelSelectableModel(
                                    id = index + 1,
                                    largeLabel = title,
                                    smallLabel = description,
                                    selected = mutableStateOf(false),
                                    onItemChanged = {}
                                )
                            }
                        ),
                        avatarType = IdsSelectorListAvatarType.None,
                        scrollEnable = true,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        ),
        IdsTabGroupItem(
            title = stringResource(R.string.notifications_tab2),
            content = {
                val title = stringResource(R.string.notifications_tab2)
                val description = stringResource(R.string.notifications_sms_subtitle)
                LazyColumn(
                    modifier = Modifier.padding(top = 32.dp)
                ) {
                    // Same structure as the first tab, but the rows carry the tab2 title and the
                    // SMS subtitle.
                    IdsSelectorList(
                        style = IdsSelectorListStyleType.SwitchDoubleLabel(
                            list = MutableList(10) { index ->
                                DoubleLabelSelectableModel(
                                    id = index + 1,
                                    largeLabel = title,
                                    smallLabel = description,
                                    selected = mutableStateOf(false),
                                    onItemChanged = {}
                                )
                            }
                        ),
                        avatarType = IdsSelectorListAvatarType.None,
                        scrollEnable = true,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        ),
        IdsTabGroupItem(
            title = stringResource(R.string.notifications_tab3),
            content = {
                val title = stringResource(R.string.notifications_tab3)
                val description = stringResource(R.string.notifications_sms_subtitle)
                LazyColumn(
                    modifier = Modifier.padding(top = 32.dp)
                ) {
                    // Same structure again, with the tab3 title and, like the second tab, the SMS
                    // subtitle.
                    IdsSelectorList(
                        style = IdsSelectorListStyleType.SwitchDoubleLabel(
                            list = MutableList(10) { index ->
                                DoubleLabelSelectableModel(
                                    id = index + 1,
                                    largeLabel = title,
                                    smallLabel = description,
                                    selected = mutableStateOf(false),
                                    onItemChanged = {}
                                )
                            }
                        ),
                        avatarType = IdsSelectorListAvatarType.None,
                        scrollEnable = true,
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        )
    )

/**
 * Tracks header navigation. section is always the page's question text, and only
 * the text varies per action, e.g. "voltar" for the back icon.
 */
private fun sendFirebaseBundle(
    viewModel: ProfileViewModel,
    linkPushName: String
) = viewModel.sendFirebaseBundle(
    flow = "perfil",
    location = "notificações",
    text = linkPushName,
    section = "Quais tipos de notificações o melrevia pode enviar para você?"
)

/**
 * The only call shown passes just the view model, so the event is sent with the default name
 * "Perfil - Notificações". Other names would have to be passed explicitly.
 */
private fun sendScreenViewEvent(
    viewModel: ProfileViewModel,
    screenName: String = "Perfil - Notificações",
) {
    // bundleOf builds an Android Bundle with the single key "screen_name". The view model receives
    // the finished Bundle, so any other keys it needs must be added here.
    viewModel.sendScreenNameEvent(bundleOf(
        "screen_name" to screenName
    ))
}
