/*
 * Renders a flat, bordered card whose colours and inner layout come from a sealed style object and
 * the image kind nested in it. IdsImageCard builds the Material Card, gets its two colours from
 * getBackgroundColor and getBorderColor, and passes the same style to getContent for the body.
 * getContent branches first on the style subtype and then on style.type. Each accepted pairing
 * lays out a padded, top-start Column: one visual first, then an action list item, the style's
 * container slot, or a title and body pair. Pairings it rejects throw IllegalArgumentException
 * during composition.
 */
package br.com.melrevia.ids.ui.composition.organism.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandSquare
import br.com.melrevia.ids.ui.component.molecules.image.IdsIllustrationIcon
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandSquareSize
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsIllustrationIconSize
import br.com.melrevia.ids.ui.component.molecules.rating.IdsRatingStars
import br.com.melrevia.ids.ui.component.molecules.rating.style.IdsRatingStarsType
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardStyle
import br.com.melrevia.ids.ui.composition.organism.card.style.IdsImageCardType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Entry point for the card. The caller's modifier is applied only to the outer Card and none of
 * the inner Columns receive it, so size or test-tag modifiers passed here affect the frame, not
 * the content. One style instance drives three separate lookups: background, border and content.
 * For example, a Highlight style yields the brand primary background, the primary-variant border
 * and the Highlight content branch.
 */
@Composable
fun IdsImageCard(
    style: IdsImageCardStyle,
    modifier: Modifier = Modifier,
) {
    // Elevation is fixed at zero, so only the border stroke sets the card off from its
    // surroundings. The corner radius uses the 12x general size token and the stroke width uses
    // the 1x token, both converted to dp here.
    Card(
        modifier = modifier,
        elevation = 0.dp,
        shape = RoundedCornerShape(Theme.design.size.general.idsSizeGeneral12x.dp),
        backgroundColor = getBackgroundColor(style),
        border = BorderStroke(
            Theme.design.size.general.idsSizeGeneral1x.dp,
            getBorderColor(style),
        )
    ) {
        // Content is composed inside the Card's slot. An IllegalArgumentException thrown by
        // getContent for a rejected style/type pairing therefore surfaces while this card is being
        // composed.
        getContent(style = style)
    }
}

@Composable
fun getBackgroundColor(style: IdsImageCardStyle): Color {
    // Only Highlight gets the brand primary background. Alert, ActionList, Placeholder and
    // TitleBody all fall through to the base background, so the background sets only Highlight
    // apart.
    return if (style is IdsImageCardStyle.Highlight) {
        Theme.design.colors.background.idsColorBgBrandPrimary
    } else {
        Theme.design.colors.background.idsColorBgBase
    }
}

/**
 * Maps the style to the stroke colour used in IdsImageCard's BorderStroke; like
 * getBackgroundColor, it must be called from composition.
 */
@Composable
fun getBorderColor(style: IdsImageCardStyle): Color {
    // Checks run in order: Alert, then Highlight, then everything else, so ActionList, Placeholder
    // and TitleBody share the soft border colour. Example: an Alert style gets the error feedback
    // colour here, while getBackgroundColor still gives it the base background, so the border is
    // its only colour cue.
    return if (style is IdsImageCardStyle.Alert){
        Theme.design.colors.feedback.idsColorFeedbackError
    } else if (style is IdsImageCardStyle.Highlight) {
        Theme.design.colors.action.primary.idsColorActionPrimaryVariant
    } else {
        Theme.design.colors.border.idsColorBorderSoft
    }
}

/**
 * Emits the card body for the given style and returns nothing. It takes no modifier, so the nested
 * when below decides the whole layout.
 */
@Composable
fun getContent(style: IdsImageCardStyle) {
    // The outer dispatch on the style subtype picks what follows the visual, and the inner
    // dispatch on style.type picks the visual itself. Inside each branch Kotlin smart-casts style,
    // which makes fields such as onClick, container, title and body reachable. The inner smart
    // cast on style.type likewise only works while type is a stable val.
    when (style) {
        is IdsImageCardStyle.ActionList -> {
            // ActionList accepts all four type cases. In each one the visual has no padding of its
            // own, and the gap to the action list item comes from the item's 18x top padding.
            when (style.type) {
                is IdsImageCardType.BrandImage -> {
                    // Every content Column in this function uses the same 24x inner padding and
                    // top-start alignment, so the visual sits in the top-left corner in each
                    // layout. Changing the padding in one branch makes that pairing sit
                    // differently from the rest.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Brand squares are drawn at MEDIUM size in every branch; only the image
                        // comes from the type.
                        IdsBrandSquare(
                            size = IdsBrandSquareSize.MEDIUM,
                            image = style.type.image,
                            modifier = Modifier.testTag("TestBrandSquare")
                        )
                        // The item takes its row fields from the ActionList style itself, a fixed
                        // LARGE right-icon size and the style's onClick, so the click handler is
                        // attached to this item, not to the Card. The fourth argument is passed by
                        // position, so it only lines up while it remains the fourth parameter of
                        // IdsActionListItem.
                        IdsActionListItem(
                            itemType = style.itemType,
                            labelType = style.labelType,
                            avatarType = style.avatarType,
                            false,
                            iconRightSize = IdsIconsSizeType.LARGE,
                            onClick = style.onClick,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral18x.dp)
                                .testTag("TestActionListItem")
                        )
                    }
                }
                is IdsImageCardType.Icon -> {
                    // Same layout as the brand-image case, with an icon as the leading visual.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Unlike the brand square and illustration, the icon takes its size, state
                        // and font style from the type object, so the caller controls them.
                        IdsIcon(
                            iconCode = style.type.iconCode,
                            state = style.type.state,
                            size = style.type.size,
                            iconFontStyleType = style.type.iconFontStyleType,
                            modifier = Modifier.testTag("TestIcons")
                        )
                        IdsActionListItem(
                            itemType = style.itemType,
                            labelType = style.labelType,
                            avatarType = style.avatarType,
                            false,
                            iconRightSize = IdsIconsSizeType.LARGE,
                            onClick = style.onClick,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral18x.dp)
                                .testTag("TestActionListItem")
                        )
                    }
                }
                is IdsImageCardType.Illustration -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Illustrations are fixed at SMALL size in every branch of this function.
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = style.type.image,
                            modifier = Modifier.testTag("TestIllustrationIcon")
                        )
                        IdsActionListItem(
                            itemType = style.itemType,
                            labelType = style.labelType,
                            avatarType = style.avatarType,
                            false,
                            iconRightSize = IdsIconsSizeType.LARGE,
                            onClick = style.onClick,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral18x.dp)
                                .testTag("TestActionListItem")
                        )
                    }
                }
                is IdsImageCardType.Rating -> {
                    // Stars come first, followed by the same action list item used in the other
                    // three ActionList branches.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rating stars always use the THREE_STARS variant. The current value and
                        // the change callback come from the type, so this function keeps no rating
                        // state of its own.
                        IdsRatingStars(
                            rating = style.type.rating,
                            onRatingChanged = style.type.onRatingChanged,
                            type = IdsRatingStarsType.THREE_STARS,
                            modifier = Modifier.testTag("TestRatingStar")
                        )
                        IdsActionListItem(
                            itemType = style.itemType,
                            labelType = style.labelType,
                            avatarType = style.avatarType,
                            false,
                            iconRightSize = IdsIconsSizeType.LARGE,
                            onClick = style.onClick,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral18x.dp)
                                .testTag("TestActionListItem")
                        )
                    }
                }
            }
        }
        is IdsImageCardStyle.Alert -> {
            // Alert renders only Icon and Illustration visuals; the other two type cases throw.
            // Example: Alert with Icon gives an error-coloured border on the base background, then
            // the icon with 12x bottom padding, then the caller's container content.
            when (style.type) {
                is IdsImageCardType.BrandImage -> {
                    // The exception is raised during composition. Every rejected pairing in this
                    // function uses the same message, so tracing it means checking which style and
                    // type were built together.
                    throw IllegalArgumentException("Invalid IdsImageCardType.")
                }
                is IdsImageCardType.Icon -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // In the slot-based styles, the visual's 12x bottom padding provides the
                        // gap before the slot, so the container content needs no top gap of its
                        // own to be spaced from the visual.
                        IdsIcon(
                            iconCode = style.type.iconCode,
                            state = style.type.state,
                            size = style.type.size,
                            iconFontStyleType = style.type.iconFontStyleType,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIcons")
                        )
                        // container is the composable slot carried by the style. It is invoked
                        // inside this Column, so whatever it emits stacks below the visual with
                        // the Column's start alignment.
                        style.container()
                    }
                }
                is IdsImageCardType.Illustration -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = style.type.image,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIllustrationIcon")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Rating -> {
                    // Rating is also rejected for Alert, which leaves only the Icon and
                    // Illustration cases valid for this style.
                    throw IllegalArgumentException("Invalid IdsImageCardType.")
                }
            }
        }
        is IdsImageCardStyle.Highlight -> {
            // Highlight accepts BrandImage, Icon and Illustration, each followed by the container
            // slot. It is the only style that also changes the card background.
            when (style.type) {
                is IdsImageCardType.BrandImage -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Test tags repeat across branches; TestBrandSquare also appears in the
                        // ActionList, Placeholder and TitleBody branches. A lookup by tag finds
                        // whichever visual the rendered pairing contains. Renaming a tag in one
                        // branch changes lookup for that pairing only.
                        IdsBrandSquare(
                            size = IdsBrandSquareSize.MEDIUM,
                            image = style.type.image,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestBrandSquare")
                        )
                        // Same slot pattern as Alert, but the container is drawn over the brand
                        // primary background chosen in getBackgroundColor.
                        style.container()
                    }
                }
                is IdsImageCardType.Icon -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIcon(
                            iconCode = style.type.iconCode,
                            state = style.type.state,
                            size = style.type.size,
                            iconFontStyleType = style.type.iconFontStyleType,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIcons")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Illustration -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = style.type.image,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIllustrationIcon")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Rating -> {
                    // Rating is the one type Highlight rejects, so only three of the four type
                    // cases render for this style.
                    throw IllegalArgumentException("Invalid IdsImageCardType.")
                }
            }
        }
        is IdsImageCardStyle.Placeholder -> {
            // Placeholder is the only slot-based style that accepts all four type cases, and it
            // keeps the base background and the soft border.
            when (style.type) {
                is IdsImageCardType.BrandImage -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsBrandSquare(
                            size = IdsBrandSquareSize.MEDIUM,
                            image = style.type.image,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestBrandSquare")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Icon -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIcon(
                            iconCode = style.type.iconCode,
                            state = style.type.state,
                            size = style.type.size,
                            iconFontStyleType = style.type.iconFontStyleType,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIcons")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Illustration -> {
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = style.type.image,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestIllustrationIcon")
                        )
                        style.container()
                    }
                }
                is IdsImageCardType.Rating -> {
                    // This is the only branch that pairs rating stars with the container slot.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Same fixed THREE_STARS variant as the ActionList branch, but with 12x
                        // bottom padding to space it from the container slot.
                        IdsRatingStars(
                            rating = style.type.rating,
                            onRatingChanged = style.type.onRatingChanged,
                            type = IdsRatingStarsType.THREE_STARS,
                            modifier = Modifier
                                .padding(
                                    bottom = Theme.design.size.general.idsSizeGeneral12x.dp
                                )
                                .testTag("TestRatingStar")
                        )
                        style.container()
                    }
                }
            }
        }
        is IdsImageCardStyle.TitleBody -> {
            // TitleBody replaces the slot with the style's own title and body text and accepts all
            // four type cases. Here the visual has no padding; the 12x top padding on the title
            // and again on the body spaces the three elements evenly.
            when (style.type) {
                is IdsImageCardType.BrandImage -> {
                    // Brand square, then title, then body, stacked from the top-left corner.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsBrandSquare(
                            size = IdsBrandSquareSize.MEDIUM,
                            image = style.type.image,
                            modifier = Modifier
                                .testTag("TestBrandSquare")
                        )
                        // The title is always the Default style in the BASE state; only the text
                        // varies between cards.
                        IdsTextTitle(
                            text = style.title,
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextTitle"),
                        )
                        // Body text is fixed to Body1Default, the BASE type and the REGULAR font;
                        // only style.body varies.
                        IdsTextBody(
                            text = style.body,
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextBody")
                        )
                    }
                }
                is IdsImageCardType.Icon -> {
                    // Same three-part stack as the brand-image case, with the type-controlled icon
                    // as the visual.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIcon(
                            iconCode = style.type.iconCode,
                            state = style.type.state,
                            size = style.type.size,
                            iconFontStyleType = style.type.iconFontStyleType,
                            modifier = Modifier.testTag("TestIcons")
                        )
                        IdsTextTitle(
                            text = style.title,
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextTitle"),
                        )
                        IdsTextBody(
                            text = style.body,
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextBody")
                        )
                    }
                }
                is IdsImageCardType.Illustration -> {
                    // Same three-part stack, led by the SMALL illustration.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        IdsIllustrationIcon(
                            size = IdsIllustrationIconSize.SMALL,
                            image = style.type.image,
                            modifier = Modifier.testTag("TestIllustrationIcon")
                        )
                        IdsTextTitle(
                            text = style.title,
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextTitle"),
                        )
                        IdsTextBody(
                            text = style.body,
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextBody")
                        )
                    }
                }
                is IdsImageCardType.Rating -> {
                    // Same three-part stack, led by the three-star rating.
                    Column(
                        modifier = Modifier
                            .padding(Theme.design.size.general.idsSizeGeneral24x.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // onRatingChanged is forwarded here too, so the callback reaches the stars
                        // in the text-only layout just as in the other rating branches.
                        IdsRatingStars(
                            rating = style.type.rating,
                            onRatingChanged = style.type.onRatingChanged,
                            type = IdsRatingStarsType.THREE_STARS,
                            modifier = Modifier.testTag("TestRatingStar")
                        )
                        IdsTextTitle(
                            text = style.title,
                            style = IdsTextTitleStyle.Default,
                            stateType = IdsTextTitleStateType.BASE,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextTitle"),
                        )
                        IdsTextBody(
                            text = style.body,
                            style = IdsTextBodyStyle.Body1Default,
                            type = IdsTextBodyType.BASE,
                            font = IdsTextBodyFont.REGULAR,
                            modifier = Modifier
                                .padding(top = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag("TestTextBody")
                        )
                    }
                }
            }
        }
    }
}
