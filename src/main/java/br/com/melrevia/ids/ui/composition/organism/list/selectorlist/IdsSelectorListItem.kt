/*
 * Draws one selectable list row in Jetpack Compose: an optional avatar on the left, a one- or
 * two-line label in the middle, a selector control on the right chosen by style, and an optional
 * divider underneath. IdsSelectorListItem picks the branches, and the private Avatar and Label
 * helpers draw their parts for the given type. Every tap, on the row or on the control, goes
 * through onClick, which hands the negation of the current selected flag to the caller's lambda.
 * No selection state is kept here, so the control only changes when the caller passes the new
 * value back in as selected.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsCardHolderAvatar
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarSizeType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.selector.IdsSwitchIcon
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStyle
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.selectors.IdsSelectorsIcons
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsStateType
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.noRippleClickable

/**
 * Creates a list item with a selector
 *
 * @param [style] Style of the selector list item.
 * @param [labelType] listItem label.
 * @param [avatarType] [IdsSelectorListItemAvatarType] avatar type.
 * @param [hasDivider] Hide or show a divider
 * @param [selected] selected boolean.
 * @param [onCheckedChanged] onCheckedChanged lambda.
 * @param [modifier] customizable [Modifier] for advanced usages.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IdsSelectorListItem(
    style: IdsSelectorListItemStyleType,
    labelType: IdsSelectorListItemLabelType,
    avatarType: IdsSelectorListItemAvatarType,
    hasDivider: Boolean = true,
    selected: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row height comes from a theme size token, wrapped as Dp, so each row has this fixed
    // height whether the label has one line or two.
    val height = Dp(Theme.design.size.general.idsSizeGeneral64x)
    // Maps the boolean onto the icon state used by the radio, checkbox, heart and star controls;
    // the Switch branch reads selected directly instead.
    val stateType = if (selected) IdsSelectorsIconsStateType.SELECTED else IdsSelectorsIconsStateType.UNSELECTED
    // The caller's modifier comes first and the tag is added after it. testTagsAsResourceId
    // exposes that tag as a view resource id to UI tests outside Compose, and it needs the
    // ExperimentalComposeUiApi opt-in above. Every item gets the same tag string.
    val commonModifier: Modifier = modifier
        .testTag("TestSelectorListItem")
        .semantics { testTagsAsResourceId = true }

    Column(
        modifier = commonModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole row is tappable with no ripple or other indication; remember keeps the same
        // interaction source across recompositions. A tap never flips anything locally, it only
        // asks the caller for the opposite of selected.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .noRippleClickable { onClick(selected, onCheckedChanged) }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(selected, onCheckedChanged) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For the None avatar type nothing is emitted, so the label starts at the row's left
            // edge with no margin.
            Avatar(avatarType)
            // weight(1f) gives this inner row all the width left over after the avatar and
            // control, which pins the control to the right end. fillMaxHeight with centered
            // alignment keeps a one- or two-line label vertically centered in the fixed height.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Label(labelType)
            }
            // The style chooses the trailing control: four styles share IdsSelectorsIcons and
            // differ only in icon type, while Switch uses a separate switch component.
            when (style) {
                is IdsSelectorListItemStyleType.RadioButton -> {
                    IdsSelectorsIcons(
                        state = stateType,
                        onClick = { onClick(selected, onCheckedChanged) },
                        type = IdsSelectorsIconsType.RADIO_BUTTON,
                    )
                }
                is IdsSelectorListItemStyleType.Switch -> {
                    // Any value the switch might report is ignored; the lambda computes !selected
                    // through onClick, so a switch tap and a row tap give the caller the same
                    // value. The status is always ENABLED, whatever the caller's state.
                    IdsSwitchIcon(
                        style = IdsSwitchIconStyle.Default,
                        status = IdsSwitchIconStatus.ENABLED,
                        onCheckedChanged = { onClick(selected, onCheckedChanged) },
                        checked = selected,
                    )
                }
                is IdsSelectorListItemStyleType.CheckBox -> {
                    IdsSelectorsIcons(
                        state = stateType,
                        onClick = { onClick(selected, onCheckedChanged) },
                        type = IdsSelectorsIconsType.CHECK_BOX,
                    )
                }
                is IdsSelectorListItemStyleType.Favorite -> {
                    // The Favorite style shows the heart icon type.
                    IdsSelectorsIcons(
                        state = stateType,
                        onClick = { onClick(selected, onCheckedChanged) },
                        type = IdsSelectorsIconsType.FAVORITE_HEARTH,
                    )
                }
                is IdsSelectorListItemStyleType.Feedback -> {
                    // The Feedback style reuses the favorite family but with the star icon type.
                    IdsSelectorsIcons(
                        state = stateType,
                        onClick = { onClick(selected, onCheckedChanged) },
                        type = IdsSelectorsIconsType.FAVORITE_STAR,
                    )
                }
            }
        }
        // The divider sits in the outer column below the fixed-height row, so when it is shown the
        // item is taller than the row height by the divider's own height.
        if (hasDivider) {
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            )
        }
    }
}

/**
 * Draws the leading avatar for the given type. Each visible kind is wrapped in a row with end
 * padding from a theme size token, so the gap before the label is the same for users, brands, card
 * holders and icons, and every kind uses its MEDIUM size.
 */
@Composable
private fun Avatar(type: IdsSelectorListItemAvatarType) {
    val horizontalMargin = Dp(Theme.design.size.general.idsSizeGeneral16x)
    when (type) {
        is IdsSelectorListItemAvatarType.User -> {
            Row(
                modifier = Modifier.padding(end = horizontalMargin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The user avatar always uses the DEFAULT style; only its inner type comes from
                // the caller.
                IdsUserAvatar(
                    style = IdsUserAvatarStyleType.DEFAULT,
                    type = type.type,
                    size = IdsUserAvatarSizeType.MEDIUM,
                )
            }
        }
        is IdsSelectorListItemAvatarType.Brand -> {
            Row(
                modifier = Modifier.padding(end = horizontalMargin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IdsBrandAvatar(
                    type = type.type,
                    size = IdsBrandAvatarSizeType.MEDIUM,
                )
            }
        }
        is IdsSelectorListItemAvatarType.CardHolder -> {
            Row(
                modifier = Modifier.padding(end = horizontalMargin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IdsCardHolderAvatar(
                    type = type.type,
                    size = IdsCardHolderAvatarSizeType.MEDIUM,
                )
            }
        }
        is IdsSelectorListItemAvatarType.Icon -> {
            Row(
                modifier = Modifier.padding(end = horizontalMargin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // For the Icon case, the icon code and its state both come from the avatar type,
                // while the size stays MEDIUM like the other kinds.
                IdsIcon(
                    iconCode = type.icon,
                    state = type.iconState,
                    size = IdsIconsSizeType.MEDIUM,
                )
            }
        }
        is IdsSelectorListItemAvatarType.None -> {
            // Do nothing
        }
    }
}

/**
 * Draws the middle text. Single shows one medium label in the neutral variant state. Double stacks
 * a medium variant label over a smaller base-state label. Any other label type falls to the else
 * branch and draws nothing, leaving the weighted middle space empty.
 */
@Composable
private fun Label(type: IdsSelectorListItemLabelType) {
    when (type) {
        is IdsSelectorListItemLabelType.Single -> {
            IdsTextLabel(
                text = type.label,
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.VARIANT,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.MEDIUM,
            )
        }
        is IdsSelectorListItemLabelType.Double -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                IdsTextLabel(
                    text = type.topLabel,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
                // The bottom line is smaller and uses the base state rather than variant, and a
                // fixed 6 dp top padding separates it from the top line.
                IdsTextLabel(
                    text = type.bottomLabel,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL,
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }
        else -> {}
    }
}

/**
 * Turns a tap into a request for the opposite value, for example selected = true calls
 * onValueChanged(false). It holds no state, so repeated taps before the caller recomposes all send
 * the same negated value.
 */
private fun onClick(
    value: Boolean,
    onValueChanged: (Boolean) -> Unit,
) {
    onValueChanged(value.not())
}
