/*
 * Renders a scrolling page whose first list item is a header built from a navigation bar type and
 * its style data, followed by the caller's own list items. The data class holds every input and is
 * called like a function through its composable invoke operator. That operator hands a LazyColumn
 * the shared scroll state and a remembered content lambda. Inside that lambda the header item is
 * emitted first and contentList afterwards, so the header sits at index 0 and scrolls away with
 * the rest. The type picks which titles and avatar appear, and style supplies their text styles,
 * states and sizes.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsCardHolderAvatar
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CrateIdsAvatarHeader
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType

/**
 * The state is supplied by the caller, so the same LazyListState can be read or driven from
 * outside to follow the scroll of header and content together.
 */
internal data class IdsHeaderNavigationBarBody(
    val background: Color,
    val state: LazyListState,
    val type: IdsHeaderNavigationBarType,
    val style: IdsHeaderNavigationBarStyleData,
    val paddingTextTest: Dp,
    val contentList: LazyListScope.() -> Unit
) {
    /**
     * Each call emits exactly one LazyColumn, so the instance is used as body() from inside
     * another composable.
     */
    @Composable
    operator fun invoke() {
        // The background modifier covers the whole LazyColumn, behind the header and every caller
        // item. background and state are not remember keys because they go straight to the
        // LazyColumn rather than into the content lambda.
        LazyColumn(
            modifier = Modifier.background(background),
            state = state,
            // The list content is only rebuilt when the header inputs change
            content = remember<LazyListScope.() -> Unit>(type, style, paddingTextTest, contentList) {
                {
                    // The header is a single item with no key, so it always takes index 0 in
                    // state, and every caller item index is shifted by one. For example, the
                    // caller's first item is index 1.
                    item {
                        // Horizontal padding depends on the current type through getPaddingView.
                        // fillMaxWidth with Alignment.Start keeps titles and avatar against the
                        // left padding edge.
                        Column(
                            Modifier
                                .padding(horizontal = getPaddingView(type))
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start

                        ) {
                            // Type variants not matched here fall into the empty else branch,
                            // which leaves an empty padded Column as the header item.
                            when (type) {
                                is IdsHeaderNavigationBarType.LargeTitle -> {
                                    // In the single-title variant only largeTitle is drawn, using
                                    // the style and state from styleLargeTitle.
                                    IdsTextTitle(
                                        text = type.largeTitle,
                                        style = style.styleLargeTitle.style,
                                        stateType = style.styleLargeTitle.state
                                    )
                                }
                                is IdsHeaderNavigationBarType.SmallAndLargeTitle -> {
                                    // The small title is emitted first, so it stacks above the
                                    // large title in the top-arranged Column.
                                    IdsTextTitle(
                                        text = type.smallTitle,
                                        style = style.styleSmallTitle.style,
                                        stateType = style.styleSmallTitle.state
                                    )
                                    IdsTextTitle(
                                        text = type.largeTitle,
                                        style = style.styleLargeTitle.style,
                                        stateType = style.styleLargeTitle.state
                                    )
                                }
                                is IdsHeaderNavigationBarType.LargeTitleAvatar -> {
                                    // User takes styleUserAvatar plus a size, while Brand and
                                    // CardHolder take only a size. PlaceHolder draws itself
                                    // through its own compose call, so nothing in style affects
                                    // its look.
                                    when (type.avatar) {
                                        is CrateIdsAvatarHeader.User -> {
                                            IdsUserAvatar(
                                                style = style.styleUserAvatar,
                                                type = type.avatar.type,
                                                size = style.sizeUserAvatar
                                            )
                                        }
                                        is CrateIdsAvatarHeader.Brand -> {
                                            IdsBrandAvatar(
                                                type = type.avatar.type,
                                                size = style.sizeBrandAvatar,
                                            )
                                        }
                                        is CrateIdsAvatarHeader.CardHolder -> {
                                            IdsCardHolderAvatar(
                                                type = type.avatar.type,
                                                size = style.sizeCardHolderAvatar
                                            )
                                        }
                                        is CrateIdsAvatarHeader.PlaceHolder -> {
                                            type.avatar.compose()
                                        }
                                    }
                                    // paddingTextTest is applied only in this branch, spacing the
                                    // large title below the avatar. With 16.dp, for instance, the
                                    // title starts 16dp under the avatar's bottom edge.
                                    IdsTextTitle(
                                        text = type.largeTitle,
                                        style = style.styleLargeTitle.style,
                                        stateType = style.styleLargeTitle.state,
                                        modifier = Modifier.padding(top = paddingTextTest)
                                    )
                                }
                                is IdsHeaderNavigationBarType.SmallAndLargeTitleAvatar -> {
                                    // This avatar dispatch repeats the one in the LargeTitleAvatar
                                    // branch, so a new avatar variant or size rule has to be added
                                    // in both places.
                                    when (type.avatar) {
                                        is CrateIdsAvatarHeader.User -> {
                                            IdsUserAvatar(
                                                style = style.styleUserAvatar,
                                                type = type.avatar.type,
                                                size = style.sizeUserAvatar
                                            )
                                        }
                                        is CrateIdsAvatarHeader.Brand -> {
                                            IdsBrandAvatar(
                                                type = type.avatar.type,
                                                size = style.sizeBrandAvatar
                                            )
                                        }
                                        is CrateIdsAvatarHeader.CardHolder -> {
                                            IdsCardHolderAvatar(
                                                type = type.avatar.type,
                                                size = style.sizeCardHolderAvatar
                                            )
                                        }
                                        is CrateIdsAvatarHeader.PlaceHolder -> {
                                            type.avatar.compose()
                                        }
                                    }
                                    // Only the large title follows the avatar here, placed
                                    // directly beneath it with no top padding.
                                    IdsTextTitle(
                                        text = type.largeTitle,
                                        style = style.styleLargeTitle.style,
                                        stateType = style.styleLargeTitle.state
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    // Caller items are appended inside the same remembered lambda, so they share
                    // the header's scroll and are rebuilt only under the same keys.
                    contentList()
                }
            }
        )
    }
}
