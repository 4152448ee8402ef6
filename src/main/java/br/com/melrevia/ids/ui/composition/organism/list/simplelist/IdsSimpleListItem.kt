/*
 * Draws one row of a simple list. The row holds an optional avatar, a one- or two-line label, and
 * trailing content picked by the item type and pushed to the end edge. Below the row come a fixed
 * gap and an optional divider. IdsSimpleListItem builds the outer Surface and Column, passes the
 * avatar and label choices to the private Avatar and Label composables, and resolves the trailing
 * variant inline. Each choice is a when over a passed type object, so data flows one way into
 * design-system atoms, and no state is held between compositions.
 */
package br.com.melrevia.ids.ui.composition.organism.list.simplelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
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
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.IdsNumberBadge
import br.com.melrevia.ids.ui.component.atoms.tag.IdsInformativeTag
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
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Componente IDS SimpleListItem, recebe como parametro um tipo label para exibir.
 *
 * Componente de lista simples organizado para exibir um label e um valor associado a ele
 * O texto pode ser exibido em uma ou duas linhas.
 * Com fixedSize a linha do componente ocupa a altura idsSizeGeneral64x definida na Theme.
 *
 * @property itemType atribui o tipo de item a ser criado.
 * @property labelType seleciona o tipo de label a ser apresentado.
 * @property avatarType seleciona o tipo de avatar a ser apresentado.
 * @property hasDivider parametro para exibir o divider do componente.
 * @property fixedSize parametro para fixar a altura da linha do componente.
 * @property modifier Modifier permite 'styling' ou comportamento personalizado.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IdsSimpleListItem(
    itemType: IdsSimpleListItemType,
    labelType: IdsSimpleListItemLabelType,
    avatarType: IdsSimpleListItemAvatarType,
    hasDivider: Boolean = true,
    fixedSize: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Read from the theme token on each composition but used only when fixedSize is true.
    val simpleListItemHeight = Dp(Theme.design.size.general.idsSizeGeneral64x)

    // The caller's modifier comes first, then the test tag; testTagsAsResourceId exposes that tag
    // as a resource id so UI Automator-based tests can locate the item.
    Surface(
        modifier = modifier.testTag(tag = "TestSelectorListItem")
            .semantics { testTagsAsResourceId = true }
    ) {

        // Stacks the content row, the 20.dp gap and, when enabled, the divider with its own
        // trailing gap, top to bottom.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // With fixedSize the row is held at the theme height whatever its content; without it
            // the row wraps to its tallest child, so a Double label whose bottom line spans
            // several lines makes the item taller.
            val modifierRow = if (fixedSize) {
                Modifier.fillMaxWidth().height(simpleListItemHeight)
            } else Modifier.fillMaxWidth()
            Row(
                modifier = modifierRow,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Avatar adds its own end padding, so the label follows after that gap; with None
                // nothing is emitted and the label starts at the row's start edge.
                Avatar(avatarType)

                Label(labelType)

                // Row measures unweighted children first, so avatar, label and trailing content
                // get their widths before this spacer takes whatever is left, which pushes the
                // trailing content to the end edge; if they already fill the row the spacer gets
                // zero width.
                Spacer(modifier = Modifier.weight(1f))

                // Only this part depends on itemType; Simple emits nothing, so the row ends with
                // the spacer.
                when (itemType) {
                    is IdsSimpleListItemType.Simple -> { /* no trailing content */ }
                    is IdsSimpleListItemType.Badge -> {

                        // The Box carries the test tag around the badge; with
                        // propagateMinConstraints false the badge is measured at its own size
                        // instead of being stretched to a minimum passed down to the Box.
                        Box(
                            modifier = Modifier.testTag(tag = "TestActionIcons")
                                .semantics { testTagsAsResourceId = true },
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false
                        ) {
                            // The end padding from the theme keeps the badge off the row's end
                            // edge, the same inset each trailing variant applies.
                            IdsNumberBadge(
                                modifier = Modifier.padding(end = Dp(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight)),
                                value = itemType.badgeNumber,
                                type = IdsNumberBadgeType.Default,
                                size = IdsNumberBadgeSizeType.Small,
                                style = IdsNumberBadgeStyleType.Primary
                            )
                        }
                    }
                    is IdsSimpleListItemType.Descript -> {
                        // Single-line value in BASE state, where the label on the left uses
                        // VARIANT.
                        IdsTextLabel(
                            text = itemType.descriptionText,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.REGULAR,
                            labelSize = IdsTextLabelSize.MEDIUM,
                            modifier = Modifier.padding(end = Dp(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight))
                        )
                    }
                    is IdsSimpleListItemType.SubDescript -> {

                        // The end padding sits on the Column, not on the two texts, so both lines
                        // share one inset and stay start-aligned with each other.
                        Column(
                            modifier = Modifier
                                .padding(end = Dp(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            IdsTextLabel(
                                text = itemType.descriptionText,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )

                            // Styled exactly like the line above; only the text differs.
                            IdsTextLabel(
                                text = itemType.subDescription,
                                style = IdsTextLabelStyle.Neutral,
                                stateType = IdsTextLabelStateType.BASE,
                                labelFont = IdsTextLabelFont.REGULAR,
                                labelSize = IdsTextLabelSize.MEDIUM
                            )
                        }
                    }
                    is IdsSimpleListItemType.Tag -> {
                        // Outline tag in neutral style, given the same end inset as the other
                        // trailing variants.
                        IdsInformativeTag(
                            text = itemType.tagText,
                            type = IdsTagInfoType.OUTLINE,
                            style = IdsTagInfoStyle.DefaultNeutral,
                            modifier = Modifier.padding(end = Dp(Theme.design.size.padding.idsSizePaddingPasswordCodeLeftRight)),
                        )
                    }
                }
            }

            // This gap is added whether or not a divider follows. With fixedSize and hasDivider
            // both true, the item's height is the 64x token plus 20.dp, plus the divider's height,
            // plus another 20.dp.
            Spacer(modifier = Modifier.height(20.dp))

            if (hasDivider) {

                // Soft neutral light divider spanning the Column's width; it is placed after the
                // gap, so it separates this item from the next one.
                IdsDivider(
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    type = IdsDividerType.Light
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Emits the leading avatar chosen by avatarType. Each kind is wrapped in a Row whose end padding,
 * the 16x theme token, spaces it from the label. None emits nothing, so no gap is left either. The
 * wrapper aligns its child to the top, while the outer row in IdsSimpleListItem centres the
 * wrapper vertically. Type and size come straight from the avatar type object; only the user
 * avatar gets a fixed DEFAULT style.
 */
@Composable
private fun Avatar(avatarType: IdsSimpleListItemAvatarType) {
    val horizontalSpace = Dp(Theme.design.size.general.idsSizeGeneral16x)
    when (avatarType) {

        is IdsSimpleListItemAvatarType.Icon -> {
            Row(
                modifier = Modifier.padding(end = horizontalSpace),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon size is fixed at MEDIUM; only the icon code and its contrast state come
                // from the avatar type.
                IdsIcon(
                    iconCode = avatarType.icon,
                    size = IdsIconsSizeType.MEDIUM,
                    state = avatarType.iconTypeContrastState
                )
            }
        }
        is IdsSimpleListItemAvatarType.User -> {
            Row(
                modifier = Modifier.padding(end = horizontalSpace),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The type is already narrowed to the photo avatar, an IdsUserAvatarType, by
                // IdsSimpleListItemAvatarType.User.
                IdsUserAvatar(
                    type = avatarType.type,
                    size = avatarType.size,
                    style = IdsUserAvatarStyleType.DEFAULT,
                )
            }
        }
        is IdsSimpleListItemAvatarType.Brand -> {
            Row(
                modifier = Modifier.padding(end = horizontalSpace),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The type is already narrowed to the rounded brand avatar, an IdsBrandAvatarType,
                // by IdsSimpleListItemAvatarType.Brand.
                IdsBrandAvatar(
                    type = avatarType.type,
                    size = avatarType.size
                )
            }
        }
        is IdsSimpleListItemAvatarType.CardHolder -> {
            Row(
                modifier = Modifier.padding(end = horizontalSpace),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The type is already narrowed to the MasterCard avatar, an
                // IdsCardHolderAvatarType, by IdsSimpleListItemAvatarType.CardHolder.
                IdsCardHolderAvatar(
                    type = avatarType.type,
                    size = avatarType.size
                )
            }
        }
        is IdsSimpleListItemAvatarType.None -> { /* no avatar */ }
    }
}

/**
 * Emits the main label. Single shows one MEDIUM line in VARIANT state. Double stacks a MEDIUM
 * VARIANT top line over a SMALL BASE bottom line. Only the bottom line is capped, by
 * bottomLabelMaxLines; the other texts pass no maxLines and keep IdsTextLabel's default.
 */
@Composable
private fun Label(labelType: IdsSimpleListItemLabelType) {
    when (labelType) {
        is IdsSimpleListItemLabelType.Single -> {
            IdsTextLabel(
                text = labelType.label,
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.VARIANT,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.MEDIUM
            )
        }
        is IdsSimpleListItemLabelType.Double -> {
            // Stacked with top alignment, so in a fixed-height row the two lines move together as
            // one block centred by the outer row.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextLabel(
                    text = labelType.topLabel,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM
                )
                // This is the only line count the caller controls; with fixedSize false a larger
                // value can grow the item's height, while with fixedSize true the row stays at the
                // theme height.
                IdsTextLabel(
                    text = labelType.bottomLabel,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.BASE,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL,
                    maxLines = labelType.bottomLabelMaxLines
                )
            }
        }
    }
}
