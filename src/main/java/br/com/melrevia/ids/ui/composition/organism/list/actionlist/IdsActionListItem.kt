/*
 * Builds one row of an action list: a Surface with only its top corners rounded holds a
 * fixed-height Row with an optional avatar, a weighted label area, an optional trailing element
 * chosen by the item type and an always-present right icon, with an optional divider below. The
 * private Avatar and Label helpers are called from that Row with the same state, so ACTIVE,
 * DISABLED and DISABLED_WITH_BOX reach every child's styling through repeated when expressions.
 * The state also picks the click modifier on the Surface, and DISABLED_WITH_BOX swaps the
 * background for the theme's disabled color. The file-level suppression lets calls to members
 * deprecated at error level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.composition.organism.list.actionlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsCardHolderAvatar
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
import br.com.melrevia.ids.ui.component.atoms.tag.IdsNumberBadge
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoStyle
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsTagInfoType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemState
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Use the Action List Item component to display existing actions that can be performed.
 *
 * This code implements the organism component of the Action List Item, with types of items, labels,
 * item avatars, item icons and state of the action list item.
 *
 * @param itemType Represents the type of the list item
 * @param labelType Represents the type of the labels on the list item
 * @param avatarType Represents the type of the avatar image on the list item
 * @param hasDivider Defines whether should show the divider on the list item
 * @param backgroundColor Defines the background color of the list item
 * @param iconRight Defines the right icon text of the list item
 * @param iconRightSize Defines the right icon size of the list item
 * @param iconRightType Defines the right icon type of the list item
 * @param onClick Action performed when the item is selected
 * @param state Defines the current state of the list item
 * @param rounded Defines whether the top corners use the larger radius
 * @param modifier Modifier that will be applied to the item
 *
 */

// #### COMPONENT
@Composable
fun IdsActionListItem(
    itemType: IdsActionListItemType,
    labelType: IdsActionListItemLabelType,
    avatarType: IdsActionListItemAvatarType,
    hasDivider: Boolean = true,
    backgroundColor: Color = Color.White,
    iconRight: String = "\ue9cd",
    iconRightSize: IdsIconsSizeType = IdsIconsSizeType.SMALL,
    iconRightType: IdsIconTypeContrastState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
    onClick: (() -> Unit)? = null,
    state: IdsActionListItemState = IdsActionListItemState.ACTIVE,
    rounded: Boolean = true,
    modifier: Modifier = Modifier,
) {

    /** LAYOUT */
    val height = Theme.design.size.general.idsSizeGeneral64x.dp
    // Remembered so the same interaction source survives recompositions; both click branches below
    // pass this one instance, so a state change does not create a new source.
    val source = remember { MutableInteractionSource() }
    // Only the top corners use this radius (see shape below), so the bottom edge stays square
    // whichever value is picked.
    val cornerRadius = if (rounded) {
        Theme.design.size.general.idsSizeGeneral12x.dp
    } else {
        Theme.design.size.general.idsSizeGeneral4x.dp
    }
    // Reused as the Row's padding on all sides and as the divider's padding, so changing it moves
    // the content and the divider inset together.
    val paddingDp = Theme.design.size.general.idsSizeGeneral8x.dp
    // The bottom corners keep their default of zero, which lets stacked items join without gaps in
    // their outline.
    val shape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = cornerRadius
    )

    /** MODIFIER */
    val clickableModifier =
        if (state != IdsActionListItemState.DISABLED) {
            // Used for both ACTIVE and DISABLED_WITH_BOX, so an item shown with the disabled box
            // still runs onClick when tapped. The ripple appears only when onClick is non-null,
            // but the item stays clickable and focusable even with a null callback.
            Modifier
                .testTag("TestSelectorListItem")
                .semantics {
                    role = Role.Button
                    // The accessibility action always reports success here, even when onClick is
                    // null and nothing runs.
                    onClick("") {
                        onClick?.invoke()
                        true
                    }
                }
                .clickable(
                    interactionSource = source,
                    indication = if (onClick != null) rememberRipple() else null,
                    onClick = onClick ?: {}
                )

        } else {
            // Only DISABLED reaches this branch: the row keeps its test tag and Button role so
            // tests and accessibility still find it, but taps do nothing and show no ripple.
            Modifier
                .testTag("TestSelectorListItem")
                .semantics {
                    role = Role.Button
                    // Returning false tells accessibility services that the click action was not
                    // handled.
                    onClick("") {
                        false
                    }
                }
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = {  }
                )
        }

    // The click modifier goes on the Surface while the caller's modifier goes on the inner Column,
    // so padding supplied by the caller falls inside the clickable, clipped area rather than
    // outside it.
    Surface(
        modifier = clickableModifier,
        shape = shape,
    ) {
        // The caller's modifier is placed first in either chain, so its size or padding
        // constraints apply before fillMaxWidth and the background.
        Column(
            modifier = when (state) {
                // In this state backgroundColor is ignored and the theme's disabled action color
                // is used instead.
                IdsActionListItemState.DISABLED_WITH_BOX ->
                    modifier
                        .fillMaxWidth()
                        .background(Theme.design.colors.action.disabled.idsColorActionDisabledBase)

                else -> modifier
                    .background(backgroundColor)
                    .fillMaxWidth()
            }
        ) {

            // The fixed height includes the padding on both edges, so the content gets the height
            // minus twice paddingDp. For example, with tokens of 64 and 8 dp, children would have
            // 48 dp to center in.
            Row(
                modifier = Modifier
                    .height(height)
                    .padding(
                        paddingDp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                /** AVATAR */
                Avatar(avatarType, state)

                /** LABEL */
                Box(modifier = Modifier.weight(1f)) {
                    // The weight makes this Box take whatever width remains after the avatar,
                    // trailing element and right icon are measured, which keeps those trailing
                    // items pinned to the end. It is still laid out when Label draws nothing.
                    Label(labelType, state)
                }

                /** LIST TYPE * ACTIONS ICONS */
                when (itemType) {
                    is IdsActionListItemType.Simple -> Unit

                    is IdsActionListItemType.Badge ->
                        Box(modifier = Modifier.testTag("TestActionIcons")
                            .semantics { role = Role.Checkbox }) {
                            // Wrapped in a Box that carries its own test tag and semantics role;
                            // the badge's end padding is the gap before the right icon.
                            IdsNumberBadge(
                                modifier = Modifier
                                    .padding(end = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp),
                                value = itemType.badgeNumber,
                                size = IdsNumberBadgeSizeType.Small,
                                type = IdsNumberBadgeType.Default,
                                style = IdsNumberBadgeStyleType.Primary
                            )
                        }

                    is IdsActionListItemType.Descript ->
                        IdsTextLabel(
                            text = itemType.descriptionText,
                            1,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = when (state) {
                                // Only DISABLED dims the description; DISABLED_WITH_BOX keeps the
                                // normal BASE color because the box itself signals the disabled
                                // look. Each when here lists all three states with no else, so
                                // adding a state means updating every one of them in this file.
                                IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.BASE
                                IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.BASE
                                IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
                            },
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM,
                            modifier = Modifier
                                .padding(end = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp)
                        )

                    is IdsActionListItemType.SubDescript ->
                        Column(
                            modifier = Modifier
                                .padding(end = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp)
                        ) {
                            // The Column carries the end padding, so these two lines stack
                            // right-aligned against the right icon without padding of their own.
                            IdsTextLabel(
                                text = itemType.descriptionText,
                                1,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = when (state) {
                                    IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.BASE
                                    IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.BASE
                                    IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
                                },
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )

                            // Styled the same as the line above, including the state mapping; only
                            // the text source differs.
                            IdsTextLabel(
                                text = itemType.subDescription,
                                1,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = when (state) {
                                    IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.BASE
                                    IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.BASE
                                    IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
                                },
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )

                        }

                    is IdsActionListItemType.Tag ->
                        IdsInformativeTag(
                            modifier = Modifier
                                .padding(end = Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight.dp),
                            text = itemType.tagText,
                            style = when (state) {
                                // As with the text variants, DISABLED_WITH_BOX keeps the neutral
                                // tag style and only DISABLED switches to the disabled one.
                                IdsActionListItemState.ACTIVE -> IdsTagInfoStyle.DefaultNeutral
                                IdsActionListItemState.DISABLED_WITH_BOX -> IdsTagInfoStyle.DefaultNeutral
                                IdsActionListItemState.DISABLED -> IdsTagInfoStyle.DefaultDisabled
                            },
                            type = IdsTagInfoType.OUTLINE
                        )
                    else -> Unit

                }

                // Drawn for every item type, Simple included, after any trailing element.
                IdsIcon(
                    iconCode = iconRight,
                    size = iconRightSize,
                    state = when (state) {
                        // The caller's iconRightType is honored only while ACTIVE; both disabled
                        // states override it, with DISABLED_WITH_BOX forcing the neutral base
                        // contrast.
                        IdsActionListItemState.ACTIVE -> iconRightType
                        IdsActionListItemState.DISABLED_WITH_BOX -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                        IdsActionListItemState.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
                    },
                )
            }

            /** DIVIDER */
            if (hasDivider) IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(opacity = IdsDividerNeutralOpacityType.SOFT),
                modifier = Modifier.padding(all = paddingDp)
            )
        }
    }
}

/**
 * Renders the [IdsActionListItemAvatarType] of the [IdsActionListItem]
 *
 * @param avatarType Defines the type of the avatar
 * @param state Defines the state of the action list item
 */
@Composable
private fun Avatar(
    avatarType: IdsActionListItemAvatarType,
    state: IdsActionListItemState
) {
    // Gap between the avatar and the label; every avatar branch applies it as end padding, and the
    // else branch adds none, so the label then starts at the Row's leading padding.
    val size16 = Theme.design.size.general.idsSizeGeneral16x.dp

    // Each branch wraps its avatar in a Row aligned to the top, so a tall avatar sits at the top
    // of the item's content area rather than centered.
    when (avatarType) {
        is IdsActionListItemAvatarType.Icon -> Row(
            modifier = Modifier
                .padding(end = size16),
            verticalAlignment = Alignment.Top
        ) {
            // The only avatar that reacts to state; DISABLED_WITH_BOX keeps the base contrast and
            // DISABLED dims it.
            IdsIcon(
                iconCode = avatarType.icon,
                size = IdsIconsSizeType.MEDIUM,
                state = when (state) {
                    IdsActionListItemState.ACTIVE -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                    IdsActionListItemState.DISABLED_WITH_BOX -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE
                    IdsActionListItemState.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED
                },
                iconFontStyleType = avatarType.fontStyleType
            )
        }

        is IdsActionListItemAvatarType.Brand -> Row(
            modifier = Modifier
                .padding(end = size16),
            verticalAlignment = Alignment.Top
        ) {
            // Brand, card holder and user avatars take their type and size from the avatar type
            // and ignore the item state, so they look the same when disabled.
            IdsBrandAvatar(
                type = avatarType.type,
                size = avatarType.size
            )
        }

        is IdsActionListItemAvatarType.CardHolder -> Row(
            modifier = Modifier
                .padding(end = size16),
            verticalAlignment = Alignment.Top
        ) {
            IdsCardHolderAvatar(
                type = avatarType.type,
                size = avatarType.size
            )
        }

        is IdsActionListItemAvatarType.User -> Row(
            modifier = Modifier
                .padding(end = size16),
            verticalAlignment = Alignment.Top
        ) {
            // Style is fixed to DEFAULT; only type and size come from the caller.
            IdsUserAvatar(
                style = IdsUserAvatarStyleType.DEFAULT,
                type = avatarType.type,
                size = avatarType.size
            )
        }

        else -> Unit
    }
}

/**
 * Renders the [IdsActionListItemLabelType] of the [IdsActionListItem]
 *
 * @param labelType Defines the type of the label
 * @param state Defines the state of the action list item
 */
@Composable
private fun Label(
    labelType: IdsActionListItemLabelType,
    state: IdsActionListItemState
) {
    // Any label subtype other than Single or Double renders nothing, leaving the weighted Box
    // empty.
    when (labelType) {
        is IdsActionListItemLabelType.Single -> IdsTextLabel(
            text = labelType.label,
            1,
            style = IdsTextLabelStyle.Neutral,
            stateType = when (state) {
                IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.VARIANT
                IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.VARIANT
                IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
            },
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM
        )

        is IdsActionListItemLabelType.Double -> Column {
            // The top line uses the same state mapping as a Single label, so single and double
            // items match in their primary text.
            IdsTextLabel(
                text = labelType.topLabel,
                1,
                style = IdsTextLabelStyle.Neutral,
                stateType = when (state) {
                    IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.VARIANT
                    IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.VARIANT
                    IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
                },
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.MEDIUM
            )

            // Unlike the top line, the bottom line uses BASE while ACTIVE but VARIANT under
            // DISABLED_WITH_BOX, so the two lines differ in tone only in the active state; it is
            // also smaller and pushed 6 dp below the top line.
            IdsTextLabel(
                text = labelType.bottomLabel,
                1,
                style = IdsTextLabelStyle.Neutral,
                stateType = when (state) {
                    IdsActionListItemState.ACTIVE -> IdsTextLabelStateType.BASE
                    IdsActionListItemState.DISABLED_WITH_BOX -> IdsTextLabelStateType.VARIANT
                    IdsActionListItemState.DISABLED -> IdsTextLabelStateType.DISABLED
                },
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.SMALL,
                modifier = Modifier.padding(top = 6.dp)
            )
        }

        else -> Unit
    }
}
