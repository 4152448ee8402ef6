/*
 * Lays out a whole screen as a Material Scaffold: a top bar with an optional back button, up to
 * two trailing icon buttons and a title area, an optional fixed button as the bottom bar, and a
 * body. The body is a loading spinner, static caller content, or a pull-to-refresh lazy list. The
 * IdsHeaderNavigationBarType variant decides which titles and avatars appear in the body and which
 * appear in the top bar. The top bar and the body share one piece of state, visibleTitle. The body
 * sets it from the list's first visible index, and the top bar reads it to fade in its compact
 * titles and divider, so a large title scrolls away with list item 0 while a copy appears above.
 * Colors and text styles come from getStyle, which picks one of three preset records built by
 * getHeaderNavigationBarStyle.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsCardHolderAvatar
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.layout.IdsFixedButton
import br.com.melrevia.ids.ui.component.molecules.loading.IdsLoadingCircular
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularSize
import br.com.melrevia.ids.ui.component.molecules.loading.style.IdsLoadingCircularStyle
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CrateIdsAvatarHeader
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.util.CreateIdsIcon

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Screen template whose body depends on three switches checked in order. When isLoading is true it
 * shows only a centered spinner. Otherwise a non-null nonListContent is shown in a padded column
 * with no list and no pull-to-refresh. Otherwise contentList fills a LazyColumn wrapped in
 * SwipeRefresh. lazyListState is read to decide when the top-bar title shows. The default comes
 * from rememberLazyListState and lasts as long as this call site. The opt-in to
 * ExperimentalComposeUiApi is needed for testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IdsHeaderNavigationBar(
    background: Color = Color.Transparent,
    style: IdsHeaderNavigationBarStyleType,
    type: IdsHeaderNavigationBarType,
    iconStart: CreateIdsIconBack? = null,
    iconFirst: CreateIdsIcon? = null,
    iconSecond: CreateIdsIcon? = null,
    idsFixedButton: CreateIdsFixedButton? = null,
    isRefreshing: Boolean = false,
    isLoading: Boolean = false,
    onSwipeToRefresh: (() -> Unit)? = null,
    nonListContent: (@Composable () -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    contentList: LazyListScope.() -> Unit
) {
    // Drives the divider and every AnimatedVisibility in the top bar. It starts false and is
    // rewritten each time the Scaffold body composes. remember keeps it across recompositions but,
    // unlike rememberSaveable, not across activity recreation, where it restarts false until the
    // body runs again.
    val visibleTitle = remember { mutableStateOf(false) }

    // Used twice: as the icon row's vertical padding and as extra top padding on the title column
    // inside that row. A title therefore starts 24dp below the row's top edge (12 + 12).
    val paddingTest = 12.dp
    // Gap placed above the large title when an avatar sits over it; only the LargeTitleAvatar
    // branches in the body use it.
    val paddingTextTest = 24.dp

    // Resolved on every composition. Every icon button, title, avatar and fade below takes its
    // style, size or start alpha from this one record, so switching style switches them all
    // together.
    val data = getStyle(type = style)

    // Scaffold measures topBar and bottomBar first and hands their sizes to the content lambda as
    // paddingValues. The body Box applies those values so the list starts below the header and
    // ends above the fixed button.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background)
                    .testTag("TestHeaderNavigationBar")
                    .semantics { testTagsAsResourceId = true }
            ) {
                // Left to right: the optional back button, the title column taking all remaining
                // width, then iconFirst and iconSecond. An absent button leaves no gap, because
                // each is composed only when non-null.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = paddingTest),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Renders only when iconStart is non-null. A null state from the caller falls
                    // back to DISABLED, so a back button passed without an explicit state is drawn
                    // in the DISABLED state.
                    iconStart?.let {
                        // The glyph code is fixed here. iconStart supplies only its state and
                        // click handler, unlike iconFirst and iconSecond, which bring their own
                        // icon code.
                        IdsIconButton(
                            iconCode = "\ue9b1",
                            type = data.styleIcon,
                            size = data.sizeIcon,
                            state = iconStart.state ?: IdsIconButtonStateType.DISABLED,
                            onClick = iconStart.onClick,
                            modifier = Modifier.testTag("TestHeaderIconStart")
                        )
                    }
                    // weight(1f) gives the titles all width the icons leave free. The horizontal
                    // padding is 0dp when a back button is present and 24dp without one, the same
                    // 24dp that getPaddingView returns for most types.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = paddingTest)
                            .padding(
                                horizontal = if (iconStart != null)
                                    0.dp
                                else
                                    24.dp
                            )
                    ) {
                        // Chooses what the top bar shows for each variant. SmallTitle,
                        // SmallAndLargeTitleAvatar and SmallTitleCustomHeader show their small
                        // title at all times. LargeTitle, SmallAndLargeTitle and LargeTitleAvatar
                        // show nothing until visibleTitle turns true. NoTitle shows nothing here.
                        when (type) {
                            is IdsHeaderNavigationBarType.SmallTitle -> {
                                // Always visible, because the body draws no title for this type:
                                // its list header item is an empty column, and the static branch
                                // adds nothing. The 10dp bottom padding spaces the text from the
                                // row's lower edge.
                                IdsTextTitle(
                                    text = type.smallTitle,
                                    style = data.styleSmallTitle.style,
                                    stateType = data.styleSmallTitle.state,
                                    modifier = Modifier.padding(
                                        bottom = 10.dp
                                    )
                                )
                            }
                            is IdsHeaderNavigationBarType.LargeTitle -> {
                                // Compact copy of the large title, which the body also draws in
                                // list item 0. While the list is at the top, visibleTitle is false
                                // and only the body copy is seen. Once item 0 has scrolled off,
                                // this copy fades in, starting from alpha data.animation instead
                                // of fully transparent, and it fades out again when item 0
                                // returns.
                                AnimatedVisibility(
                                    visible = visibleTitle.value,
                                    enter = fadeIn(initialAlpha = data.animation),
                                    exit = fadeOut()
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {

                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state,
                                        )
                                    }
                                }
                            }
                            is IdsHeaderNavigationBarType.SmallAndLargeTitle -> {
                                // Both titles collapse as one block. The pair fades in together
                                // once list item 0, which holds the same two texts, is no longer
                                // the first visible item.
                                AnimatedVisibility(
                                    visible = visibleTitle.value,
                                    enter = fadeIn(initialAlpha = data.animation),
                                    exit = fadeOut()
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        IdsTextTitle(
                                            text = type.smallTitle,
                                            style = data.styleSmallTitle.style,
                                            stateType = data.styleSmallTitle.state,
                                        )
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state,
                                        )
                                    }
                                }
                            }
                            is IdsHeaderNavigationBarType.LargeTitleAvatar -> {
                                // Collapsed form of the avatar header: the avatar row sits above
                                // the large title in one column. The whole block fades in only
                                // after item 0, which holds the full avatar header, has left the
                                // screen.
                                AnimatedVisibility(
                                    visible = visibleTitle.value,
                                    enter = fadeIn(initialAlpha = data.animation),
                                    exit = fadeOut()
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The avatar depends on the header's avatar subtype.
                                            // User also takes the record's avatar style, Brand and
                                            // CardHolder take only a size, PlaceHolder draws its
                                            // own composable, and any other subtype draws nothing.
                                            // The later avatar selections in the body follow the
                                            // same rule.
                                            when (val avatar = type.avatar) {
                                                is CrateIdsAvatarHeader.User -> {
                                                    IdsUserAvatar(
                                                        style = data.styleUserAvatar,
                                                        type = avatar.type,
                                                        size = data.sizeUserAvatar
                                                    )
                                                }
                                                is CrateIdsAvatarHeader.Brand -> {
                                                    IdsBrandAvatar(
                                                        type = avatar.type,
                                                        size = data.sizeBrandAvatar
                                                    )
                                                }
                                                is CrateIdsAvatarHeader.CardHolder -> {
                                                    IdsCardHolderAvatar(
                                                        type = avatar.type,
                                                        size = data.sizeCardHolderAvatar
                                                    )
                                                }
                                                is CrateIdsAvatarHeader.PlaceHolder -> {
                                                    // PlaceHolder supplies its own content, so none of
                                                    // the sizes or styles from data are applied to it.
                                                    avatar.compose()
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state
                                        )
                                    }
                                }
                            }
                            is IdsHeaderNavigationBarType.SmallAndLargeTitleAvatar -> {
                                // For this variant only the small title goes in the top bar, and
                                // it is always shown. The avatar and large title stay in the body
                                // and never collapse up here.
                                IdsTextTitle(
                                    text = type.smallTitle,
                                    style = data.styleSmallTitle.style,
                                    stateType = data.styleSmallTitle.state,
                                    modifier = Modifier.padding(
                                        bottom = 10.dp
                                    )
                                )
                            }
                            is IdsHeaderNavigationBarType.NoTitle -> {}
                            is IdsHeaderNavigationBarType.SmallTitleCustomHeader -> {
                                // Same permanent small title as SmallTitle. The caller's custom
                                // header content is drawn under the whole icon row, further down.
                                IdsTextTitle(
                                    text = type.smallTitle,
                                    style = data.styleSmallTitle.style,
                                    stateType = data.styleSmallTitle.state,
                                    modifier = Modifier.padding(
                                        bottom = 10.dp
                                    )
                                )
                            }
                        }
                    }
                    // The trailing buttons appear only when provided. Both take the shared icon
                    // style and size from data, and their glyph, state and click handler straight
                    // from the caller's object.
                    iconFirst?.let {
                        IdsIconButton(
                            iconCode = iconFirst.icon,
                            type = data.styleIcon,
                            size = data.sizeIcon,
                            state = iconFirst.state,
                            onClick = iconFirst.onClick,
                            modifier = Modifier.testTag("TestHeaderIconFirst")
                        )
                    }
                    // Placed right of iconFirst, at the row's end, because the title column has
                    // already claimed the remaining width.
                    iconSecond?.let {
                        IdsIconButton(
                            iconCode = iconSecond.icon,
                            type = data.styleIcon,
                            size = data.sizeIcon,
                            state = iconSecond.state,
                            onClick = iconSecond.onClick,
                            modifier = Modifier.testTag("TestHeaderIconSecond")
                        )
                    }
                }
                // The custom header content spans the full top-bar width below the icon row and
                // above the divider. Being in the top bar, it stays put while the list scrolls.
                if (type is IdsHeaderNavigationBarType.SmallTitleCustomHeader) {
                    type.content.invoke()
                }
                // The divider uses the same visibleTitle flag for every type, NoTitle and
                // SmallTitle included. It appears only once the list's first visible index is
                // above 0.
                AnimatedVisibility(
                    visible = visibleTitle.value,
                    enter = fadeIn(initialAlpha = data.animation),
                    exit = fadeOut()
                ) {
                    Divider()
                }
            }
        },
        bottomBar = {
            idsFixedButton?.let {
                // The bottom bar exists only when idsFixedButton is given. It lies on the screen's
                // background, as the bars and list do (an unfilled button shows it through), and
                // the caller's modifier follows unchanged.
                IdsFixedButton(
                    type = idsFixedButton.type,
                    backgroundFilled = idsFixedButton.backgroundFilled,
                    modifier = Modifier.background(background).then(idsFixedButton.modifier)
                )
            }
        }
    ) { paddingValues ->
        // The collapsed title in the top bar shows once the list has scrolled past its first item.
        visibleTitle.value = lazyListState.firstVisibleItemIndex > 0

        // Applies the Scaffold padding so no body content is drawn under the top bar or the fixed
        // button.
        Box(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // isLoading takes precedence. While it is true, neither nonListContent nor the
            // SwipeRefresh list is composed, and state remembered inside them is dropped. The
            // list's scroll position survives only because lazyListState is held outside this
            // branch.
            when {
                // Full-size box so the large primary spinner is centered in the whole body area,
                // between the bars.
                isLoading -> Box(modifier = Modifier.fillMaxSize()) {
                    IdsLoadingCircular(
                        modifier = Modifier.align(Alignment.Center),
                        style = IdsLoadingCircularStyle.Primary,
                        loadingSize = IdsLoadingCircularSize.LARGE
                    )
                }
                else -> {
                    when {
                        // Static branch: there is no LazyColumn or SwipeRefresh, so
                        // onSwipeToRefresh and isRefreshing have no effect and lazyListState is
                        // not attached to any list. The top-bar title then follows whatever index
                        // that state already holds. With a fresh default state the index is 0, so
                        // the collapsed titles and the divider stay hidden.
                        nonListContent != null -> {
                            // Side padding comes from getPaddingView: 0dp for NoTitle and
                            // SmallTitle and 24dp for every other type. LargeTitle content, for
                            // example, is inset 24dp on both left and right.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        horizontal = getPaddingView(type = type)
                                    )
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Draws the titles the list branch would put in item 0, above the
                                // caller content. SmallTitle, SmallTitleCustomHeader and NoTitle
                                // fall to else and add nothing. Unlike in the list header, avatars
                                // here are placed straight in the column, not in a Row.
                                when (type) {
                                    is IdsHeaderNavigationBarType.LargeTitle -> {
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state,
                                        )
                                    }
                                    is IdsHeaderNavigationBarType.SmallAndLargeTitle -> {
                                        IdsTextTitle(
                                            text = type.smallTitle,
                                            style = data.styleSmallTitle.style,
                                            stateType = data.styleSmallTitle.state,
                                        )
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state,
                                        )
                                    }
                                    is IdsHeaderNavigationBarType.LargeTitleAvatar -> {
                                        // Same avatar selection as in the top bar, placed directly
                                        // above the large title.
                                        when (val avatar = type.avatar) {
                                            is CrateIdsAvatarHeader.User -> {
                                                IdsUserAvatar(
                                                    style = data.styleUserAvatar,
                                                    type = avatar.type,
                                                    size = data.sizeUserAvatar
                                                )
                                            }
                                            is CrateIdsAvatarHeader.Brand -> {
                                                IdsBrandAvatar(
                                                    type = avatar.type,
                                                    size = data.sizeBrandAvatar
                                                )
                                            }
                                            is CrateIdsAvatarHeader.CardHolder -> {
                                                IdsCardHolderAvatar(
                                                    type = avatar.type,
                                                    size = data.sizeCardHolderAvatar
                                                )
                                            }
                                            is CrateIdsAvatarHeader.PlaceHolder -> {
                                                avatar.compose()
                                            }
                                            else -> {
                                            }
                                        }
                                        // The 24dp paddingTextTest gap separates the avatar from
                                        // the large title in this variant only.
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state,
                                            modifier = Modifier.padding(
                                                top = paddingTextTest
                                            )
                                        )
                                    }
                                    is IdsHeaderNavigationBarType.SmallAndLargeTitleAvatar -> {
                                        // This variant shows the avatar and large title but not
                                        // the small title, which the top bar shows permanently.
                                        // Its large title gets no extra top gap.
                                        when (val avatar = type.avatar) {
                                            is CrateIdsAvatarHeader.User -> {
                                                IdsUserAvatar(
                                                    style = data.styleUserAvatar,
                                                    type = avatar.type,
                                                    size = data.sizeUserAvatar
                                                )
                                            }
                                            is CrateIdsAvatarHeader.Brand -> {
                                                IdsBrandAvatar(
                                                    type = avatar.type,
                                                    size = data.sizeBrandAvatar,
                                                )
                                            }
                                            is CrateIdsAvatarHeader.CardHolder -> {
                                                IdsCardHolderAvatar(
                                                    type = avatar.type,
                                                    size = data.sizeCardHolderAvatar,
                                                )
                                            }
                                            is CrateIdsAvatarHeader.PlaceHolder -> {
                                                avatar.compose()
                                            }
                                            else -> {
                                            }
                                        }
                                        IdsTextTitle(
                                            text = type.largeTitle,
                                            style = data.styleLargeTitle.style,
                                            stateType = data.styleLargeTitle.state
                                        )
                                    }
                                    else -> {}
                                }
                                // Caller content comes last, under any titles and inside the same
                                // padded column, so it shares their horizontal inset. It is not
                                // made scrollable here.
                                nonListContent.invoke()
                            }
                        }
                        else -> {
                            // The indicator state takes the isRefreshing parameter on each
                            // recomposition. The caller has to pass false again after a refresh,
                            // or the indicator stays in its refreshing state.
                            val swipeRefreshState = rememberSwipeRefreshState(
                                isRefreshing = isRefreshing
                            )

                            // Keyed on onSwipeToRefresh, so a new wrapper is built only when the
                            // callback instance changes. A null callback leaves pull-to-refresh
                            // active. A pull then calls this wrapper, which does nothing.
                            val onRefresh: () -> Unit = remember(onSwipeToRefresh) {
                                { onSwipeToRefresh?.invoke() }
                            }

                            // The indicator disc is painted with the screen background color. With
                            // the default Color.Transparent, the disc gets no fill of its own.
                            SwipeRefresh(
                                modifier = Modifier.fillMaxSize(),
                                state = swipeRefreshState,
                                onRefresh = onRefresh,
                                indicator = { indicatorState, trigger ->
                                    SwipeRefreshIndicator(
                                        state = indicatorState,
                                        refreshTriggerDistance = trigger,
                                        backgroundColor = background
                                    )
                                },
                                content = {
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(background),
                                        state = lazyListState
                                    ) {
                                        // NoTitle adds no header item, so contentList's first item
                                        // is index 0 and scrolling past it shows the divider.
                                        // Every other type inserts one header item first, which
                                        // shifts the caller's items to start at index 1. Code that
                                        // scrolls lazyListState to an index must account for that
                                        // offset.
                                        when (type) {
                                            is IdsHeaderNavigationBarType.NoTitle -> {
                                                // contentList builds the LazyColumn directly through
                                                // its LazyListScope receiver.
                                                contentList(this)
                                            }
                                            else -> {
                                                // Header item at index 0. Once it has scrolled fully
                                                // out of view, firstVisibleItemIndex becomes 1 and
                                                // visibleTitle becomes true. For SmallTitle and
                                                // SmallTitleCustomHeader this item is an empty
                                                // column that still takes index 0.
                                                item {
                                                    Column(
                                                        verticalArrangement = Arrangement.Top,
                                                        horizontalAlignment = Alignment.Start
                                                    ) {
                                                        // Same title selection as the static branch. Here,
                                                        // though, the header has no horizontal padding of
                                                        // its own, and avatars sit in a Row.
                                                        when (type) {
                                                            is IdsHeaderNavigationBarType.LargeTitle -> {
                                                                IdsTextTitle(
                                                                    text = type.largeTitle,
                                                                    style = data.styleLargeTitle.style,
                                                                    stateType = data.styleLargeTitle.state,
                                                                )
                                                            }
                                                            is IdsHeaderNavigationBarType.SmallAndLargeTitle -> {
                                                                IdsTextTitle(
                                                                    text = type.smallTitle,
                                                                    style = data.styleSmallTitle.style,
                                                                    stateType = data.styleSmallTitle.state,
                                                                )
                                                                IdsTextTitle(
                                                                    text = type.largeTitle,
                                                                    style = data.styleLargeTitle.style,
                                                                    stateType = data.styleLargeTitle.state,
                                                                )
                                                            }
                                                            is IdsHeaderNavigationBarType.LargeTitleAvatar -> {
                                                                // The Row keeps the avatar on its own line,
                                                                // vertically centered, above the large title.
                                                                Row(
                                                                    verticalAlignment = Alignment.CenterVertically
                                                                ) {
                                                                    when (val avatar = type.avatar) {
                                                                        is CrateIdsAvatarHeader.User -> {
                                                                            IdsUserAvatar(
                                                                                style = data.styleUserAvatar,
                                                                                type = avatar.type,
                                                                                size = data.sizeUserAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.Brand -> {
                                                                            IdsBrandAvatar(
                                                                                type = avatar.type,
                                                                                size = data.sizeBrandAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.CardHolder -> {
                                                                            IdsCardHolderAvatar(
                                                                                type = avatar.type,
                                                                                size = data.sizeCardHolderAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.PlaceHolder -> {
                                                                            avatar.compose()
                                                                        }
                                                                        else -> {
                                                                        }
                                                                    }
                                                                }
                                                                // The avatar and large title share the header item,
                                                                // so they scroll off together. The top bar then
                                                                // brings both back, stacked.
                                                                IdsTextTitle(
                                                                    text = type.largeTitle,
                                                                    style = data.styleLargeTitle.style,
                                                                    stateType = data.styleLargeTitle.state,
                                                                    modifier = Modifier.padding(
                                                                        top = paddingTextTest
                                                                    )
                                                                )
                                                            }
                                                            is IdsHeaderNavigationBarType.SmallAndLargeTitleAvatar -> {
                                                                // As in the static branch, the small title is left
                                                                // out, because the top bar always shows it for this
                                                                // type.
                                                                Row(
                                                                    verticalAlignment = Alignment.CenterVertically,
                                                                ) {
                                                                    when (val avatar = type.avatar) {
                                                                        is CrateIdsAvatarHeader.User -> {
                                                                            IdsUserAvatar(
                                                                                style = data.styleUserAvatar,
                                                                                type = avatar.type,
                                                                                size = data.sizeUserAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.Brand -> {
                                                                            IdsBrandAvatar(
                                                                                type = avatar.type,
                                                                                size = data.sizeBrandAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.CardHolder -> {
                                                                            IdsCardHolderAvatar(
                                                                                type = avatar.type,
                                                                                size = data.sizeCardHolderAvatar
                                                                            )
                                                                        }
                                                                        is CrateIdsAvatarHeader.PlaceHolder -> {
                                                                            avatar.compose()
                                                                        }
                                                                        else -> {
                                                                        }
                                                                    }
                                                                }
                                                                IdsTextTitle(
                                                                    text = type.largeTitle,
                                                                    style = data.styleLargeTitle.style,
                                                                    stateType = data.styleLargeTitle.state
                                                                )
                                                            }
                                                            else -> {}
                                                        }
                                                    }
                                                }
                                                // Called with this LazyListScope as receiver, so the
                                                // caller's items join the same list after the header
                                                // and scroll with it.
                                                contentList(this)
                                            }
                                        }
                                    }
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
 * Side inset for the static nonListContent column: 24dp by default, and 0dp for NoTitle and
 * SmallTitle. For example, SmallTitleCustomHeader matches neither check and gets 24dp.
 */
fun getPaddingView(type: IdsHeaderNavigationBarType): Dp {
    var paddingView: Dp = 24.dp
    if (type is IdsHeaderNavigationBarType.NoTitle) {
        paddingView = 0.dp
    } else if (type is IdsHeaderNavigationBarType.SmallTitle) {
        paddingView = 0.dp
    }
    return paddingView
}

/**
 * Maps the style type to one of three preset records. The when is an expression with no else
 * branch, so the compiler requires Default, OnDark and OnLight to cover every subtype; adding a
 * subtype needs a branch here before the code compiles. Each branch builds all three presets and
 * keeps one.
 */
@Composable
private fun getStyle(type: IdsHeaderNavigationBarStyleType): IdsHeaderNavigationBarStyleData =
    when (type) {
        is IdsHeaderNavigationBarStyleType.Default -> getHeaderNavigationBarStyle().default
        is IdsHeaderNavigationBarStyleType.OnDark -> getHeaderNavigationBarStyle().onDark
        is IdsHeaderNavigationBarStyleType.OnLight -> getHeaderNavigationBarStyle().onLight
    }

/**
 * Builds all three presets on every call. Small titles always use the OVERLINE state and large
 * titles BASE; only the text, avatar and icon styles differ. onLight repeats the default values,
 * so Default and OnLight render the same. Sizes and data.animation are not passed here and come
 * from IdsHeaderNavigationBarStyleData itself.
 */
@Composable
private fun getHeaderNavigationBarStyle(): IdsHeaderNavigationBarStyle {
    // onDark is the only preset that switches the avatar, both titles and the icon buttons to
    // their OnDark variants together.
    return IdsHeaderNavigationBarStyle(
        default = IdsHeaderNavigationBarStyleData(
            styleUserAvatar = IdsUserAvatarStyleType.DEFAULT,
            styleSmallTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.Default,
                state = IdsTextTitleStateType.OVERLINE
            ),
            styleLargeTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.Default,
                state = IdsTextTitleStateType.BASE
            ),
            styleIcon = IdsIconButtonStyleType.DefaultNeutral
        ),
        onDark = IdsHeaderNavigationBarStyleData(
            styleUserAvatar = IdsUserAvatarStyleType.ON_DARK,
            styleSmallTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.OnDark,
                state = IdsTextTitleStateType.OVERLINE
            ),
            styleLargeTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.OnDark,
                state = IdsTextTitleStateType.BASE
            ),
            styleIcon = IdsIconButtonStyleType.OnDarkNeutral
        ),
        onLight = IdsHeaderNavigationBarStyleData(
            styleUserAvatar = IdsUserAvatarStyleType.DEFAULT,
            styleSmallTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.Default,
                state = IdsTextTitleStateType.OVERLINE
            ),
            styleLargeTitle = CreateIdsTextTitle(
                style = IdsTextTitleStyle.Default,
                state = IdsTextTitleStateType.BASE
            ),
            styleIcon = IdsIconButtonStyleType.DefaultNeutral
        )
    )
}
