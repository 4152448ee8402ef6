/*
 * Draws a pill-shaped badge that shows a count, with any value above 99 shown as "99+". The public
 * composable picks a text style and a background colour from three selectors: size, type and
 * style. Two lookup functions do the picking, and each one rebuilds a six-entry theme table with
 * numberBadgeStyle and keeps a single entry. That table reads Theme.design colours, so every
 * lookup must run inside a composition where the theme is provided. The formatted text goes to
 * IdsTextLabel inside a Row whose test tag is exposed as a resource id.
 */
package br.com.melrevia.ids.ui.component.atoms.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeSizeType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.getIntToStringSafe

/**
 * The opt-in is required because testTagsAsResourceId, used in the modifier chain below, is marked
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun IdsNumberBadge(
    modifier: Modifier = Modifier,
    value: Int,
    size: IdsNumberBadgeSizeType,
    type: IdsNumberBadgeType,
    style: IdsNumberBadgeStyleType
) {
    // Compose scales corner radii down when they exceed the shape's smaller side, so a short badge
    // gets semicircular ends instead of 80dp corners.
    val shape = RoundedCornerShape(80.dp)
    // The result is a NumberBadgeTextStyleData; its textStyle property supplies the style, state,
    // font and size that are passed to IdsTextLabel.
    val textStyle = numberBadgeTextStyleData(size, type, style)
    val background = numberBadgeBackground(style, type)

    // For example, 45 becomes "45" and 199 becomes "99+".
    val numberToString = stringNumberBadgeFormat(value)

    // The background is applied before the clip and the padding, so the colour covers the whole
    // badge, padding included. Small badges get 1dp of vertical padding and Medium badges get
    // none.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .background(background, shape)
            .clip(shape)
            .padding(
                horizontal = 6.dp,
                vertical = if (size == IdsNumberBadgeSizeType.Small) 1.dp else 0.dp
            )
            .testTag("TestNumberBadge")
            .semantics { testTagsAsResourceId = true }
    ) {
        // Only the label's style fields come from the lookup; the badge's colour and padding are
        // set on the Row.
        IdsTextLabel(
            text = numberToString,
            style = textStyle.textStyle.style,
            stateType = textStyle.textStyle.state,
            labelFont = textStyle.textStyle.font,
            labelSize = textStyle.textStyle.size
        )

    }
}

/**
 * Builds the table of six NumberBadgeData entries, one for each style and type pair. Each entry
 * holds a small text style, a medium text style and a background colour. The medium slot always
 * holds a LARGE label size. Default entries put NeutralOnDark text on an action colour. OnDark
 * entries put the style's own text colour on idsColorContrastOnDark.
 */
@Composable
private fun numberBadgeStyle(): NumberBadgeThemeData {
    // Every text style in this table uses the BASE state and the BOLD font; only the style and the
    // size differ.
    val neutralOnDarkSmall = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )
    val neutralOnDarkLarge = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )

    // The neutral Default entry sits on the neutral action variant colour.
    val neutralDefault =
        NumberBadgeData(
            small = neutralOnDarkSmall,
            medium = neutralOnDarkLarge,
            background = Theme.design.colors.action.neutral.idsColorActionNeutralVariant
        )

    val neutralSmall = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Neutral,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )
    val neutralLarge = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Neutral,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )

    // The neutral OnDark entry pairs the Neutral text styles built just above with the on-dark
    // contrast background.
    val neutralOnDark =
        NumberBadgeData(
            small = neutralSmall,
            medium = neutralLarge,
            background = Theme.design.colors.contrast.idsColorContrastOnDark
        )

    // This has the same settings as neutralOnDarkSmall, so primary Default text looks like neutral
    // Default text and only the background differs.
    val neutralOnDarkSmallPrimary = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )

    val neutralOnDarkLargePrimary = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )
    // The primary Default entry uses the primary action base colour as its background.
    val primaryDefault =
        NumberBadgeData(
            small = neutralOnDarkSmallPrimary,
            medium = neutralOnDarkLargePrimary,
            background = Theme.design.colors.action.primary.idsColorActionPrimaryBase
        )

    val primarySmall = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Primary,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )

    val primaryLarge = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Primary,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )

    // The primary OnDark entry uses Primary-coloured text on the shared on-dark contrast
    // background.
    val primaryOnDark =
        NumberBadgeData(
            small = primarySmall,
            medium = primaryLarge,
            background = Theme.design.colors.contrast.idsColorContrastOnDark
        )

    // This also matches neutralOnDarkSmall, so secondary Default badges differ from the other
    // Default badges only by background.
    val neutralOnDarkSmallSecondary = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )

    val neutralOnDarkLargeSecondary = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.NeutralOnDark,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )
    // The secondary Default entry uses the secondary action base colour as its background.
    val secondaryDefault =
        NumberBadgeData(
            small = neutralOnDarkSmallSecondary,
            medium = neutralOnDarkLargeSecondary,
            background = Theme.design.colors.action.secondary.idsColorActionSecondaryBase
        )

    val secondarySmall = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Secondary,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.SMALL
        )
    )

    val secondaryLarge = NumberBadgeTextStyleData(
        CreateIdsTextLabel(
            style = IdsTextLabelStyle.Secondary,
            state = IdsTextLabelStateType.BASE,
            font = IdsTextLabelFont.BOLD,
            size = IdsTextLabelSize.LARGE
        )
    )

    // The secondary OnDark entry uses Secondary-coloured text on the same contrast background as
    // the other OnDark entries.
    val secondaryOnDark =
        NumberBadgeData(
            small = secondarySmall,
            medium = secondaryLarge,
            background = Theme.design.colors.contrast.idsColorContrastOnDark
        )

    // The six entries are passed by name, so each one lands in the matching field of
    // NumberBadgeThemeData.
    return NumberBadgeThemeData(
        neutralDefault = neutralDefault,
        neutralOnDark = neutralOnDark,
        primaryDefault = primaryDefault,
        primaryOnDark = primaryOnDark,
        secondaryDefault = secondaryDefault,
        secondaryOnDark = secondaryOnDark
    )
}

/**
 * The cap applies only to values above 99, so 100 already shows "99+". Values of 99 or less,
 * including zero and negatives, are handed to getIntToStringSafe unchanged.
 */
@Composable
private fun stringNumberBadgeFormat(value: Int) = if (value > 99) "99+" else getIntToStringSafe(value)

/**
 * The style is matched with is checks and the type with plain values. Every branch calls
 * numberBadgeStyle(), which builds all six entries, and then reads a single background.
 */
@Composable
private fun numberBadgeBackground(
    style: IdsNumberBadgeStyleType,
    type: IdsNumberBadgeType
) = when (style) {
    is IdsNumberBadgeStyleType.Neutral -> when (type) {
        IdsNumberBadgeType.Default -> numberBadgeStyle().neutralDefault.background
        IdsNumberBadgeType.OnDark -> numberBadgeStyle().neutralOnDark.background
    }

    is IdsNumberBadgeStyleType.Primary -> when (type) {
        IdsNumberBadgeType.Default -> numberBadgeStyle().primaryDefault.background
        IdsNumberBadgeType.OnDark -> numberBadgeStyle().primaryOnDark.background
    }

    is IdsNumberBadgeStyleType.Secondary -> when (type) {
        IdsNumberBadgeType.Default -> numberBadgeStyle().secondaryDefault.background
        IdsNumberBadgeType.OnDark -> numberBadgeStyle().secondaryOnDark.background
    }
}

/**
 * The lookup goes style, then type, then size. Size Medium picks the medium slot, which holds a
 * LARGE label. For example, Neutral with Default and Small resolves to neutralDefault.small, which
 * is NeutralOnDark text in BOLD at SMALL size.
 */
@Composable
private fun numberBadgeTextStyleData(
    size: IdsNumberBadgeSizeType,
    type: IdsNumberBadgeType,
    style: IdsNumberBadgeStyleType
) = when (style) {
    is IdsNumberBadgeStyleType.Neutral -> when (type) {
        IdsNumberBadgeType.Default -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().neutralDefault.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().neutralDefault.small
        }

        IdsNumberBadgeType.OnDark -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().neutralOnDark.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().neutralOnDark.small
        }
    }

    is IdsNumberBadgeStyleType.Primary -> when (type) {
        IdsNumberBadgeType.Default -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().primaryDefault.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().primaryDefault.small
        }

        IdsNumberBadgeType.OnDark -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().primaryOnDark.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().primaryOnDark.small
        }
    }

    is IdsNumberBadgeStyleType.Secondary -> when (type) {
        IdsNumberBadgeType.Default -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().secondaryDefault.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().secondaryDefault.small
        }

        IdsNumberBadgeType.OnDark -> when (size) {
            IdsNumberBadgeSizeType.Medium -> numberBadgeStyle().secondaryOnDark.medium
            IdsNumberBadgeSizeType.Small -> numberBadgeStyle().secondaryOnDark.small
        }
    }
}

/**
 * The preview shows one badge below the other: a Medium badge reading "45", then a Small badge
 * where 199 is capped to "99+".
 */
@Preview
@Composable
fun IdsNumberBadgePreview() {
    // IdsTheme supplies the Theme.design values that numberBadgeStyle reads, so the badges cannot
    // resolve their colours outside it.
    IdsTheme {
        Column {
            IdsNumberBadge(
                value = 45,
                size = IdsNumberBadgeSizeType.Medium,
                style = IdsNumberBadgeStyleType.Neutral,
                type = IdsNumberBadgeType.Default
            )
            IdsNumberBadge(
                value = 199,
                size = IdsNumberBadgeSizeType.Small,
                style = IdsNumberBadgeStyleType.Neutral,
                type = IdsNumberBadgeType.Default
            )
        }
    }
}
