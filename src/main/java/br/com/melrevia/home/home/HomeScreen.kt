/*
 * Builds the home screen in Jetpack Compose, driven by a HomeViewModel and a NavController passed
 * in by the caller. While the view model reports Loading it shows only a spinner; otherwise it
 * shows a fixed header, a hero block and a scrollable body. The hero collapses once the body is
 * scrolled away from the top and comes back at offset zero, so one scroll state drives both the
 * body and the hero's visibility. Each click handler sends an analytics event through the view
 * model and then navigates, or opens chat or WhatsApp, and isVirtualFair swaps the hero's colors,
 * texts, image and button action. When the screen leaves composition, it asks the view model to
 * reload deals and resets the screen state to Success.
 */
package br.com.melrevia.home.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import br.com.melrevia.data.firebase.RemoteConfigType
import br.com.melrevia.domain.entity.FavoriteDeal
import br.com.melrevia.home.LeafScreen
import br.com.melrevia.home.RootScreen
import br.com.melrevia.home.home.components.navigateToRootScreen
import br.com.melrevia.home.R
import br.com.melrevia.home.home.components.ImageDescriptionComponent
import br.com.melrevia.home.home.components.LastDealsPager
import br.com.melrevia.home.home.components.RowMainButtonsComponent
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonPaddingType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The opt-in is needed because LocalOverscrollConfiguration, used to turn off overscroll on the
 * horizontal card row, is experimental foundation API. The parameters lastDealsSeenJson,
 * wishListState, handleLogin, onUpdateWishList and the coroutine scope created below are passed on
 * to LastDealsPager. wishListState is also overwritten on each recomposition of the body with the
 * ids of the view model's favorite deals.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeScreen(
    viewModel: HomeViewModel,
    navController: NavController,
    lastDealsSeenJson: String,
    onUpdateWishList: (List<FavoriteDeal>) -> Unit,
    wishListState: MutableState<List<String>>,
    isVirtualFair: Boolean,
    handleLogin: (Boolean) -> Unit
) {
    // Starts expanded because a freshly remembered scroll state is at offset 0, which the scroll
    // effect below also maps to expanded.
    val isExpanded = remember { mutableStateOf(true) }
    val scrollState = rememberScrollState()
    // This scope is tied to this composable's time in composition, so coroutines that
    // LastDealsPager starts with it are cancelled when the home screen is removed.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the screen-view event is sent once each time HomeScreen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        sendScreenViewEvent(viewModel)
    }

    // With isVirtualFair the header, hero and the strip behind the body's rounded corners use the
    // feirao_background color resource; otherwise they use the theme's primary brand background.
    val globalBackGroundType =
        if (isVirtualFair) {
            colorResource(id = R.color.feirao_background)
        } else {
            Theme.design.colors.background.idsColorBgBrandPrimary
        }

    // Body color, used for the rounded panel, the scrolling column and the action list items so
    // they blend together.
    val secondaryBackGroundType = Theme.design.colors.background.idsColorBgVariant01
    val context = LocalContext.current

    // Re-runs whenever the body's scroll offset changes. Any offset other than 0 collapses the
    // hero. A collapsed hero with an offset below 150 is snapped to offset 1. For example,
    // scrolling to 80 collapses the hero and jumps to 1. The effect then re-runs with 1, keeps the
    // hero collapsed, and scrollTo(1) leaves the value unchanged, so no further run follows. An
    // offset of 200 is left as it is. Only reaching 0 shows the hero again.
    LaunchedEffect(scrollState.value) {
        isExpanded.value = scrollState.value == 0
        if (isExpanded.value.not() && scrollState.value < 150) {
            scrollState.scrollTo(1)
        }
    }

    // Runs once per entry into composition with the JSON received at that moment. A later change
    // to lastDealsSeenJson does not trigger it again, because the key is Unit.
    LaunchedEffect(Unit) {
        viewModel.checkFavoritesDeals(lastDealsSeenJson)
    }

    // The body runs only on disposal, so these calls happen as the screen leaves composition, in
    // this order: reload deals and pass the resulting list to onUpdateWishList, check for a user
    // error, then set the state to Success.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.reloadDealsAfterLog {
                onUpdateWishList.invoke(it)
            }
            viewModel.checkHasUserError()
            // Because Success is set on disposal, the next time HomeScreen is composed it takes
            // the content branch unless something sets Loading again.
            viewModel.setHomeScreenState(HomeScreenState.Success)
        }
    }

    // Only the Loading state shows the spinner. Any other HomeScreenState value renders the full
    // content below.
    if (viewModel.homeScreenState.value == HomeScreenState.Loading) {
        IdsLoadingCircular(
            modifier = Modifier.fillMaxSize(),
            style = IdsLoadingCircularStyle.Primary,
            loadingSize = IdsLoadingCircularSize.LARGE,
            iconCode = "\ue9c1"
        )
    } else {
        // The outer column is not scrollable. The header and hero stay in place, and only the
        // inner body column uses scrollState.
        Column(
            modifier = Modifier
                .background(globalBackGroundType)
        ) {
            // Header
            Row(
                modifier = Modifier
                    .background(globalBackGroundType)
                    .height(HEADER_HEIGHT)
                    .fillMaxWidth()
                    .padding(start = HEADER_START_PADDING, top = HEADER_TOP_PADDING, end = HEADER_END_PADDING),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the avatar navigates to the ProfileHome route.
                IdsUserAvatar(
                    style = IdsUserAvatarStyleType.ON_DARK,
                    type = IdsUserAvatarType.IdsUserAvatarIcon,
                    size = IdsUserAvatarSizeType.MEDIUM,
                    onClick = {
                        navController.navigate(LeafScreen.ProfileHome.route)
                    },
                    modifier = Modifier.padding(horizontal = AVATAR_HORIZONTAL_PADDING)
                )

                // The chat URL is not known in advance. The click asks the view model to fetch
                // CONTACT_US_URL from remote config, and only in the completion callback calls
                // goToChat with the fetched value, the NavController and the current user.
                IdsIconButton(
                    iconCode = "\ue908",
                    type = IdsIconButtonStyleType.OnDarkNeutral,
                    size = IdsIconButtonSizeType.MEDIUM,
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = {
                        viewModel.fetchUrlFromFirebaseRemoteConfig(
                            RemoteConfigType.CONTACT_US_URL,
                            completion = {
                                viewModel.goToChat(it, navController, viewModel.getUser())
                            }
                        )
                    },
                    modifier = Modifier.testTag("TestHeaderIconStart")
                )
            }

            // Fixed gap between the header row and the hero.
            Spacer(modifier = Modifier.height(ROW_SPACER_HEIGHT))

            // Both transitions run fade and size changes together over 1000 ms each, so collapsing
            // and expanding take about one second.
            val enterTransition = fadeIn(tween(1000)) +
                expandVertically(tween(1000))
            val exitTransition = fadeOut(tween(1000)) +
                shrinkVertically(tween(1000))

            // Visibility follows isExpanded, which the scroll effect sets. Hiding the 350 dp hero
            // gives the scrolling body that extra height.
            AnimatedVisibility(
                visible = isExpanded.value,
                modifier = Modifier.padding(
                    start = HERO_HORIZONTAL_PADDING,
                    end = HERO_HORIZONTAL_PADDING,
                    bottom = HERO_BOTTOM_PADDING
                ),
                enter = enterTransition,
                exit = exitTransition
            ) {
                // The fixed HERO_CONTENT_HEIGHT keeps the hero's size constant whichever texts and
                // image isVirtualFair picks.
                Column(
                    modifier = Modifier
                        .background(globalBackGroundType)
                        .height(HERO_CONTENT_HEIGHT)
                ) {
                    // The title text is chosen from two string resources by isVirtualFair.
                    IdsTextTitle(
                        text = if (isVirtualFair) {
                            stringResource(R.string.home_hero_title_feirao)
                        } else {
                            stringResource(R.string.home_hero_title)
                        },
                        style = IdsTextTitleStyle.OnDark,
                        stateType = IdsTextTitleStateType.BASE
                    )
                    // Space between the hero title and its button.
                    Spacer(modifier = Modifier.height(HERO_TEXT_SPACER_HEIGHT))

                    // In virtual-fair mode the button uses the DefaultPrimary style and the feirao
                    // texts. Otherwise it uses OnDarkPrimary on the brand background.
                    IdsMainButton(
                        title = if (isVirtualFair) {
                            stringResource(R.string.home_hero_button_title_feirao)
                        } else {
                            stringResource(R.string.home_hero_button_title)
                        },
                        type = if (isVirtualFair) {
                            IdsMainButtonStyleType.DefaultPrimary
                        } else {
                            IdsMainButtonStyleType.OnDarkPrimary
                        },
                        state = IdsMainButtonStateType.ENABLED,
                        paddingType = IdsMainButtonPaddingType.DEFAULT,
                        onClick = {

                            if (isVirtualFair) {
                                // Virtual-fair path: the event bundle carries fixed action and
                                // label values and is sent before the view model opens WhatsApp
                                // with the current Android context.
                                val bundle = bundleOf(
                                    "event_action" to "btn-wishlist",
                                    "event_label" to "fazer um lance"
                                )
                                // Sent through sendFirebaseEventApp, not sendFirebaseBundle, which
                                // the other handlers on this screen use.
                                viewModel.sendFirebaseEventApp(bundle)
                                // Uses the context captured during composition, because
                                // LocalContext cannot be read inside a click lambda.
                                viewModel.goToWhatsapp(context)
                            } else {
                                // Normal path: a filter_call/open/principal event is tagged with
                                // the HEADER_HOME tracking location before switching to the
                                // Finance root screen.
                                viewModel.sendFirebaseBundle(
                                    "filter_call",
                                    "open",
                                    "principal",
                                    TrackingWhere.HEADER_HOME.location
                                )
                                // Goes through navigateToRootScreen, not navigate with a route, as
                                // the root-level Finance destination requires.
                                navController.navigateToRootScreen(RootScreen.Finance)
                            }
                        }
                    )
                    // Space between the hero button and the illustration row.
                    Spacer(modifier = Modifier.height(HERO_BUTTON_SPACER_HEIGHT))
                    // Arrangement.End pushes the hero image to the right edge of the hero block.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The image is decorative (null content description). Its size is fixed at
                        // 130 by 107 dp in both modes.
                        Image(
                            painterResource(
                                if (isVirtualFair) {
                                    R.drawable.feirao_logo
                                } else {
                                    R.drawable.finance_illustration
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .width(HERO_IMAGE_WIDTH)
                                .height(HERO_IMAGE_HEIGHT),
                            contentScale =
                                if (isVirtualFair) {
                                    // The feirao logo is fit inside the box without cropping,
                                    // while the finance illustration is cropped to fill it.
                                    ContentScale.Fit
                                } else {
                                    ContentScale.Crop
                                }
                        )
                    }
                }
            }
            // The outer box paints the global background so it shows through behind the body
            // panel's rounded top corners.
            Box(
                modifier = Modifier.background(globalBackGroundType),
                contentAlignment = Alignment.TopStart
            ) {
                // The body panel has rounded top corners, fills the remaining width and height,
                // and is inset by BODY_CONTENT_TOP_PADDING at the top.
                Box(
                    modifier = Modifier
                        .background(
                            color = secondaryBackGroundType,
                            shape = RoundedCornerShape(
                                topStart = BODY_CONTENT_TOP_CORNER_SIZE,
                                topEnd = BODY_CONTENT_TOP_CORNER_SIZE
                            )
                        )
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(top = BODY_CONTENT_TOP_PADDING),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This is the only vertically scrolling container. Its offset, held in
                    // scrollState, feeds the collapse effect above.
                    Column(
                        modifier = Modifier
                            .background(secondaryBackGroundType)
                            .verticalScroll(scrollState)
                            .fillMaxWidth()
                    ) {
                        // Side-padded section holding the action buttons, the recently seen deals
                        // and the financial solutions title.
                        Column(
                            modifier = Modifier.padding(horizontal = SECTION_SIDE_PADDING)
                        ) {
                            // Top gap inside the scrolling body before the first section title.
                            Spacer(modifier = Modifier.height(BODY_TOP_SPACER_HEIGHT))
                            // Heading of the quick-actions section, in the bold small label style
                            // shared by all section titles.
                            IdsTextLabel(
                                text = stringResource(R.string.what_want_to_do_section_title),
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.BOLD,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                            // Gap below the section title, reused under the financial solutions
                            // title.
                            Spacer(
                                modifier = Modifier.height(
                                    SECTION_TITLE_BOTTOM_SPACER_HEIGHT
                                )
                            )
                            // Receives the same view model and NavController, so the action
                            // buttons navigate within this graph.
                            RowMainButtonsComponent(
                                navController = navController,
                                viewModel = viewModel
                            )

                            // Reading these state values during composition subscribes this block,
                            // so it recomposes when recently seen deals or favorites change.
                            val lastDeals = viewModel.lastDealsSeen.value
                            val wishlist = viewModel.favoriteDeals.value
                            // Copies the favorite deals into wishListState as string ids, for
                            // example deals with ids 7 and 12 become "7" and "12". This happens on
                            // every recomposition of this block.
                            wishListState.value = wishlist.map { it.dealId.toString() }
                            // The pager is left out entirely when there are no recently seen
                            // deals, so no empty carousel is shown.
                            if (lastDeals.isNotEmpty()) {
                                LastDealsPager(
                                    lastDeals = lastDeals,
                                    navController = navController,
                                    viewModel = viewModel,
                                    wishListState = wishListState,
                                    handleLogin = handleLogin,
                                    onUpdateWishList = onUpdateWishList,
                                    lastDealsSeenJson = lastDealsSeenJson,
                                    coroutineScope = coroutineScope
                                )
                            }

                            // Larger gap separating the recently seen deals from the financial
                            // solutions section.
                            Spacer(modifier = Modifier.height(BODY_SECTION_SPACER_HEIGHT))
                            // Heading of the financial solutions section.
                            IdsTextLabel(
                                text = stringResource(R.string.financial_solutions_section_title),
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.BOLD,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                        }

                        // Placed outside the padded column, so the card row below can scroll edge
                        // to edge.
                        Spacer(
                            modifier = Modifier.height(SECTION_TITLE_BOTTOM_SPACER_HEIGHT)
                        )
                        // Providing null for the overscroll configuration turns off the overscroll
                        // effect for the card row only.
                        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                            // Remembered inside the provider block, so the row keeps its own
                            // horizontal offset, separate from the vertical body scroll.
                            val horizontalScrollState = rememberScrollState()
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(horizontalScrollState)
                                    .padding(
                                        start = if (horizontalScrollState.value == 25) {
                                            0.dp
                                        } else {
                                            24.dp
                                        },
                                        end = if (horizontalScrollState.value == horizontalScrollState.maxValue - 24) {
                                            0.dp
                                        } else {
                                            24.dp
                                        }
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // First card. Its click handler is the value FinanceCardClick
                                // builds from the view model and NavController.
                                ImageDescriptionComponent(
                                    drawable = R.drawable.financing_image_home,
                                    tag = stringResource(
                                        R.string.financial_solutions_section_first_card_tag
                                    ),
                                    title = stringResource(
                                        R.string.financial_solutions_section_first_card_title
                                    ),
                                    subtitle = stringResource(
                                        R.string.financial_solutions_section_first_card_subtitle
                                    ),
                                    onClick = FinanceCardClick(viewModel, navController)
                                )
                                // Fixed 16 dp gap between the two cards.
                                Spacer(modifier = Modifier.width(16.dp))
                                // Second card. Its click handler is the value ConsorcioCardClick
                                // builds from the same view model and NavController.
                                ImageDescriptionComponent(
                                    drawable = R.drawable.consortium_image_home,
                                    tag = stringResource(
                                        R.string.financial_solutions_section_second_card_tag
                                    ),
                                    title = stringResource(
                                        R.string.financial_solutions_section_second_card_title
                                    ),
                                    subtitle = stringResource(
                                        R.string.financial_solutions_section_second_card_subtitle
                                    ),
                                    onClick = ConsorcioCardClick(viewModel, navController)
                                )
                            }
                        }

                        // Unlike the earlier column, this one is padded on all sides by
                        // SECTION_SIDE_PADDING, which also adds bottom space after the last list
                        // item.
                        Column(
                            modifier = Modifier.padding(SECTION_SIDE_PADDING)
                        ) {
                            // Same 40 dp section gap as above the financial solutions title.
                            Spacer(modifier = Modifier.height(BODY_SECTION_SPACER_HEIGHT))
                            // Heading of the "you may be interested" section.
                            IdsTextLabel(
                                text = stringResource(R.string.you_may_interest_section_title),
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.BOLD,
                                labelSize = IdsTextLabelSize.SMALL
                            )
                            // Gap between that heading and its three list items.
                            Spacer(modifier = Modifier.height(INTEREST_LIST_SPACER))
                            // Each of the three items follows the same pattern: send a search/home
                            // event whose last argument names the item, then navigate to that
                            // item's leaf route. This one leads to FipeHome.
                            IdsActionListItem(
                                itemType = IdsActionListItemType.Simple,
                                labelType = IdsActionListItemLabelType.Single(
                                    label = stringResource(
                                        R.string.you_may_interest_section_first_item_title
                                    )
                                ),
                                avatarType = IdsActionListItemAvatarType.Icon("\ue933"),
                                backgroundColor = secondaryBackGroundType,
                                iconRightSize = IdsIconsSizeType.MEDIUM,
                                onClick = {
                                    viewModel.sendFirebaseBundle(
                                        "search",
                                        "home",
                                        "você pode se interessar",
                                        "tabela FIPE"
                                    )
                                    navController.navigate(LeafScreen.FipeHome.route)
                                }
                            )

                            // Second item: same event pattern with "catálogo" as the last
                            // argument, then CatalogHome.
                            IdsActionListItem(
                                itemType = IdsActionListItemType.Simple,
                                labelType = IdsActionListItemLabelType.Single(
                                    label = stringResource(
                                        R.string.you_may_interest_section_second_item_title
                                    )
                                ),
                                avatarType = IdsActionListItemAvatarType.Icon("\ueaa6"),
                                backgroundColor = secondaryBackGroundType,
                                iconRightSize = IdsIconsSizeType.MEDIUM,
                                onClick = {
                                    viewModel.sendFirebaseBundle(
                                        "search",
                                        "home",
                                        "você pode se interessar",
                                        "catálogo"
                                    )
                                    navController.navigate(LeafScreen.CatalogHome.route)
                                }
                            )

                            // Third item: same event pattern with "favoritos" as the last
                            // argument, then FavoriteHome.
                            IdsActionListItem(
                                itemType = IdsActionListItemType.Simple,
                                labelType = IdsActionListItemLabelType.Single(
                                    label = stringResource(
                                        R.string.you_may_interest_section_third_item_title
                                    )
                                ),
                                avatarType = IdsActionListItemAvatarType.Icon("\ueaed"),
                                backgroundColor = secondaryBackGroundType,
                                iconRightSize = IdsIconsSizeType.MEDIUM,
                                onClick = {
                                    viewModel.sendFirebaseBundle(
                                        "search",
                                        "home",
                                        "você pode se interessar",
                                        "favoritos"
                                    )
                                    navController.navigate(LeafScreen.FavoriteHome.route)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps the screen name in a bundle under the "screen_name" key. The default "Home" is used for
 * the call in HomeScreen.
 */
private fun sendScreenViewEvent(viewModel: HomeViewModel, screenName: String = "Home") {
    viewModel.sendScreenNameEvent(bundleOf("screen_name" to screenName))
}

/**
 * Layout dimensions for this screen only. Each constant is used in the composable above, and some,
 * such as SECTION_SIDE_PADDING and SECTION_TITLE_BOTTOM_SPACER_HEIGHT, in more than one place.
 */
private val AVATAR_HORIZONTAL_PADDING = 12.dp
private val ROW_SPACER_HEIGHT = 24.dp
private val HERO_HORIZONTAL_PADDING = 24.dp
/**
 * Fixed height of the hero column, independent of the texts and image that isVirtualFair selects.
 */
private val HERO_CONTENT_HEIGHT = 350.dp
private val HERO_TEXT_SPACER_HEIGHT = 24.dp
private val HERO_BUTTON_SPACER_HEIGHT = 30.dp
private val HERO_BOTTOM_PADDING = 12.dp
private val SECTION_SIDE_PADDING = 24.dp
private val BODY_TOP_SPACER_HEIGHT = 24.dp
private val SECTION_TITLE_BOTTOM_SPACER_HEIGHT = 16.dp
private val INTEREST_LIST_SPACER = 16.dp
/**
 * Total header row height. The 32 dp top padding is taken from inside these 80 dp, so the avatar
 * and icon are centered in the remaining 48 dp.
 */
private val HEADER_HEIGHT = 80.dp
private val HEADER_START_PADDING = 24.dp
private val HEADER_TOP_PADDING = 32.dp
private val HEADER_END_PADDING = 16.dp
/**
 * Used both above the financial solutions title and above the "you may be interested" title.
 */
private val BODY_SECTION_SPACER_HEIGHT = 40.dp
private val HERO_IMAGE_WIDTH = 130.dp
private val HERO_IMAGE_HEIGHT = 107.dp
private val BODY_CONTENT_TOP_PADDING = 10.dp
/**
 * Radius for both top corners of the body panel. The global background color shows outside the
 * curve.
 */
private val BODY_CONTENT_TOP_CORNER_SIZE = 12.dp
