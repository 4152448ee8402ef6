/*
 * Draws the address state as a lazy list item. It is a Column, offset from above by the given
 * padding, that holds an action list item followed by a light divider. The item's top label is the
 * state tag and its bottom label is the profile's uf. Unlike the number and complement items, it
 * has no input and no change handler, and it reads profileDelegate without ever writing it. The
 * shown value therefore changes only when something else replaces the profile state.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemState
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType

/**
 * The top padding is supplied by the caller, whereas the other address items take theirs from the
 * theme.
 */
internal class StateItemContent(
    private val padding: Dp,
    private val profileDelegate: MutableState<ProfileEntity>
) {

    @Composable
    fun LazyItemScope.Content() {

        // The read of profileDelegate.value.uf inside this Column makes the item recompose
        // whenever the profile state is replaced.
        Column(
            modifier = Modifier.padding(
                top = padding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The state (UF) is shown read-only
            IdsActionListItem(
                itemType = IdsActionListItemType.Simple,
                labelType = IdsActionListItemLabelType.Double(
                    topLabel = stringResource(id = R.string.address_edition_tag_state),
                    bottomLabel = profileDelegate.value.uf
                ),
                avatarType = IdsActionListItemAvatarType.None,
                iconRight = "\uE9CC",
                iconRightSize = IdsIconsSizeType.MEDIUM,
                iconRightType = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                state = IdsActionListItemState.DISABLED_WITH_BOX,
                hasDivider = false
            )

            // The list item above is built with hasDivider set to false, so the line under it
            // comes from this call.
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.STRONG)
            )
        }
    }
}
