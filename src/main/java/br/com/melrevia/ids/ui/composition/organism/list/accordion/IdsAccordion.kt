/*
 * Renders a collapsible list entry: a clickable heading row with an optional leading icon or
 * avatar, title and subtext labels, a badge or tag and a rotating chevron, over a divider, with
 * body text that animates in and out below it. IdsAccordion holds the expanded flag as local
 * state. A click on the heading flips it, and the new value drives both the chevron angle and the
 * visibility of the body. The same interaction source supplies the press state, which
 * getColorState turns into the heading background. The private helpers IdsTextLabels and
 * displayBadgeOrTag lay out the labels and the single trailing indicator inside the heading row.
 */
package br.com.melrevia.ids.ui.composition.organism.list.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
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
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.image.IdsBrandAvatar
import br.com.melrevia.ids.ui.component.molecules.image.IdsUserAvatar
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.accordion.style.IdsAccordionStyle
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Accordion is an interactive heading that reveals a section of content when clicked
 * @param style: IdsAccordionStyle
 * @param text: Text used on Heading
 * @param textContent: Text used on the Body of the accordion
 * @param subtext: Text shown below the Heading text when not empty
 * @param badge: Value shown in a number badge when greater than zero
 * @param tag: Text shown in an informative tag when there is no badge and it is not empty
 */
@Composable
public fun IdsAccordion(
    style: IdsAccordionStyle,
    text: String,
    textContent: String,
    subtext: String = "Sub-text",
    badge: Int = 0,
    tag: String = "",
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition. It is handed to clickable below, so
    // the press events read by collectIsPressedAsState come from taps on the heading.
    val interactionSource = remember { MutableInteractionSource() }
    // True while a press on the heading is held and false after release or cancel; each change
    // recomposes with the matching background color.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Starts collapsed whenever this composable enters the composition. The flag is internal, so
    // callers can neither set nor observe it.
    var expanded by remember { mutableStateOf(false) }
    // Animates toward 180 while expanded and back toward 0 when collapsed, so the chevron flips
    // over and returns.
    val angle: Float by animateFloatAsState(if (expanded) 180f else 0f)
    val color = getColorState(isPressed = isPressed)
    // The outer column stacks the heading block above the animated body, so the body opens below
    // the divider.
    Column {
        // The caller's modifier applies only to the heading block and not to the body text. With
        // indication set to null there is no ripple, so the pressed background is the only touch
        // feedback.
        Column(
            modifier = modifier.fillMaxWidth()
                .testTag(tag = "TestAccordion")
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // Each click inverts the flag, which changes both the chevron angle and
                    // AnimatedVisibility on the next recomposition.
                    expanded = !expanded
                }
                .background(color = color),
        ) {
            // Children run from start to end: the leading element with its labels, then the badge
            // or tag, then the chevron.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Every handled branch passes the style's own isTitleBold, so the title weight
                // follows the chosen variant. Any other style draws neither a leading element nor
                // labels.
                when (style) {
                    is IdsAccordionStyle.Text -> {
                        // weight(1F) gives the labels all the remaining width, which pushes the
                        // badge, tag and chevron to the end edge.
                        Column(modifier = Modifier.weight(1F)) {
                            IdsTextLabels(
                                text = text,
                                subtext = subtext,
                                isTitleBold = style.isTitleBold,
                            )
                        }
                    }

                    is IdsAccordionStyle.Icon -> {
                        // The icon comes from the style's iconCode, with 12x end padding
                        // separating it from the labels.
                        IdsIcon(
                            iconCode = style.iconCode,
                            modifier = Modifier
                                .padding(end = Theme.design.size.general.idsSizeGeneral12x.dp)
                                .testTag(tag = "TestIconsAccordion"),
                        )
                        Column(modifier = Modifier.weight(1F)) {
                            IdsTextLabels(
                                text = text,
                                subtext = subtext,
                                isTitleBold = style.isTitleBold,
                            )
                        }
                    }

                    is IdsAccordionStyle.UserAvatar -> {
                        // The avatar is always a photo in the default style and medium size; only
                        // the image comes from the style.
                        IdsUserAvatar(
                            style = IdsUserAvatarStyleType.DEFAULT,
                            type = IdsUserAvatarType.IdsUserAvatarPhoto(image = style.image),
                            size = IdsUserAvatarSizeType.MEDIUM,
                            modifier = Modifier
                                .padding(
                                    end = Theme.design.size.general.idsSizeGeneral12x.dp,
                                )
                                .testTag(
                                    tag = "TestUserAvatarPhoto",
                                ),
                        )
                        Column(modifier = Modifier.weight(1F)) {
                            IdsTextLabels(
                                text = text,
                                subtext = subtext,
                                isTitleBold = style.isTitleBold,
                            )
                        }
                    }

                    is IdsAccordionStyle.BrandAvatar -> {
                        // A rounded brand avatar on the base background color at medium size; only
                        // the image varies.
                        IdsBrandAvatar(
                            type = IdsBrandAvatarType.IdsBrandAvatarRounded(
                                image = style.image,
                                background = Theme.design.colors.background.idsColorBgBase,
                            ),
                            size = IdsBrandAvatarSizeType.MEDIUM,
                            modifier = Modifier
                                .padding(
                                    end = Theme.design.size.general.idsSizeGeneral12x.dp,
                                )
                                .testTag(
                                    tag = "TestBrandAvatarOriginal",
                                ),
                        )
                        Column(modifier = Modifier.weight(1F)) {
                            IdsTextLabels(
                                text = text,
                                subtext = subtext,
                                isTitleBold = style.isTitleBold,
                            )
                        }
                    }

                    else -> {}
                }

                // Called for every style, including the empty branch, so a badge or tag can appear
                // even when no labels are drawn.
                displayBadgeOrTag(badge = badge, tag = tag)

                // The same fixed glyph is used for every style; only its rotation changes with
                // expansion.
                IdsIcon(
                    iconCode = "\ue9cc",
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier
                        .testTag(tag = "TestIcons")
                        .align(Alignment.CenterVertically)
                        .rotate(angle)
                        .padding(
                            start = Theme.design.size.general.idsSizeGeneral8x.dp,
                            end = Theme.design.size.general.idsSizeGeneral8x.dp,
                        ),
                )
            }
            // The divider's opacity follows style.isHeadingBold rather than isTitleBold, and the
            // 16x top padding separates it from the row.
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(
                    opacity = when (style.isHeadingBold) {
                        true -> IdsDividerNeutralOpacityType.MEDIUM
                        false -> IdsDividerNeutralOpacityType.SOFT
                    },
                ),
                modifier = Modifier
                    .padding(top = Theme.design.size.general.idsSizeGeneral16x.dp),
            )
        }

        // Read here because the offset lambda given to slideInVertically is not composable and
        // cannot read LocalDensity itself.
        val density = LocalDensity.current
        AnimatedVisibility(
            visible = expanded,
            enter = slideInVertically {
                // The body starts 40dp above its resting place regardless of its height; at
                // density 2.0 that is -80 px. Meanwhile it expands from the top and fades in from
                // 0.3 alpha.
                with(density) { -40.dp.roundToPx() }
            } + expandVertically(expandFrom = Alignment.Top) + fadeIn(
                initialAlpha = 0.3f,
            ),
            exit = slideOutVertically() + shrinkVertically() + fadeOut(),
        ) {
            // Only textContent is shown, with 20x top padding. It stays in the composition only
            // while visible or while its exit animation runs.
            IdsTextBody(
                text = textContent,
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                font = IdsTextBodyFont.REGULAR,
                modifier = Modifier
                    .padding(
                        top = Theme.design.size.general.idsSizeGeneral20x.dp,
                    ),
            )
        }
    }
}

/**
 * Shows at most one trailing indicator, and the badge takes priority over the tag.
 */
@Composable
private fun displayBadgeOrTag(badge: Int, tag: String) {
    when {
        // Example: badge 3 with tag "New" shows only the badge. A badge of zero or below falls
        // through to the tag check.
        badge > 0 ->
            IdsNumberBadge(
                value = badge,
                size = IdsNumberBadgeSizeType.Small,
                type = IdsNumberBadgeType.Default,
                style = IdsNumberBadgeStyleType.Primary,
                modifier = Modifier.testTag(tag = "TestNumberBadge"),
            )

        // With badge 0 and tag "", which are the defaults, nothing is drawn.
        tag.isNotEmpty() ->
            IdsInformativeTag(
                text = tag,
                style = IdsTagInfoStyle.DefaultNeutral,
                type = IdsTagInfoType.OUTLINE,
                modifier = Modifier.testTag(tag = "TestInformativeTag"),
            )
    }
}

/**
 * Draws the title line and, when it is not empty, a smaller subtext line beneath it.
 */
@Composable
private fun IdsTextLabels(
    text: String,
    subtext: String,
    isTitleBold: Boolean = false,
) {
    // The title is always drawn at medium size, and only its weight depends on isTitleBold.
    IdsTextLabel(
        text = text,
        style = IdsTextLabelStyle.Neutral,
        labelSize = IdsTextLabelSize.MEDIUM,
        stateType = IdsTextLabelStateType.BASE,
        labelFont = when (isTitleBold) {
            true -> IdsTextLabelFont.BOLD
            false -> IdsTextLabelFont.REGULAR
        },
    )
    // IdsAccordion defaults subtext to "Sub-text", so a caller must pass "" explicitly to hide
    // this line.
    if (subtext.isNotEmpty()) {
        // Drawn at small size and always regular weight, whatever isTitleBold is.
        IdsTextLabel(
            text = subtext,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL,
        )
    }
}

/**
 * Maps the press state to the heading background, and is recomputed on each recomposition caused
 * by a press change.
 */
@Composable
private fun getColorState(
    isPressed: Boolean,
): Color {
    return if (isPressed) {
        // The neutral action base color with its alpha replaced by the theme's soft opacity, which
        // gives a tint while pressed.
        Theme.design.colors
            .action
            .neutral.idsColorActionNeutralBase
            .copy(alpha = Theme.design.opacity.idsOpacitySoft)
    } else {
        // When not pressed, the background is transparent so whatever lies behind the heading
        // shows through.
        Color.Transparent
    }
}
