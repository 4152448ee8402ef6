/*
 * Shows an information icon that opens a balloon popup with the given text when tapped. The
 * composable first works out the arrow direction from position and arrow with getArrowOrientation.
 * It gets the icon's horizontal placement from getComponentAlignment. It then sets up a remembered
 * Balloon builder with that direction and the theme's information color. The icon is the balloon's
 * anchor content, and its click handler picks one of four show calls based on position; tapping
 * the balloon closes it again.
 */
package br.com.melrevia.ids.ui.component.molecules.informative

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.R
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipArrow
import br.com.melrevia.ids.ui.component.molecules.informative.style.IdsTooltipPosition
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

/**
 * Displays a informative balloon. User could drop down and configuring your position, arrow and position arrow
 */
@Composable
fun IdsTooltip(
    text: String,
    iconCode: String = "\ue960",
    position: IdsTooltipPosition,
    arrow: IdsTooltipArrow,
    maxLines: Int = 3,
    width: Dp = Dp(0F),
    modifier: Modifier = Modifier

) {
    // Icon size and contrast state are fixed here; only the glyph code comes from the caller, and
    // the same code is passed to IdsIcon below.
    val iconData =
        IdsIconsData(
            iconCode = iconCode,
            iconSize = IdsIconsSizeType.MEDIUM,
            iconState = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
        )
    // Worked out before the builder so the arrow matches the side the balloon is shown on, for
    // example Middle with BoxRight gives START.
    val orientation = getArrowOrientation(position, arrow)
    // The arrow choice also decides where the icon sits in the full-width row: Left goes to the
    // start edge, Middle is centered, Right goes to the end edge.
    val alignment = getComponentAlignment(arrow)
    val tooltipColor = Theme.design.colors.feedback.idsColorFeedbackInformation
    // Filling the available width gives the arrow-based alignment room to move the icon
    // horizontally.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val balloonBuilder: Balloon.Builder =
            rememberBalloonBuilder {
                setArrowSize(10)
                // With ALIGN_ANCHOR the 0.5 arrow position is measured against the anchor, so the
                // arrow points at the icon's center rather than the balloon's center.
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowPosition(0.5f)
                setArrowOrientation(orientation)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(12)
                setCornerRadius(8f)
                setBackgroundColor(tooltipColor)
                // The overlay dims the screen around the anchor, with a padded rounded-rectangle
                // cut-out sized from dimension resources.
                setIsVisibleOverlay(true)
                setOverlayPaddingResource(R.dimen.space_4dp)
                setOverlayShape(BalloonOverlayRoundRect(R.dimen.space_12dp, R.dimen.space_12dp))
                // A tap on the balloon dismisses it, so the icon's click handler only has to show
                // it.
                setDismissWhenClicked(true)
            }
        Balloon(
            modifier = Modifier.align(alignment),
            builder = balloonBuilder,
            balloonContent = {
                IdsTextLabel(
                    text,
                    maxLines,
                    IdsTextLabelStyle.NeutralOnDark,
                    IdsTextLabelStateType.BASE,
                    IdsTextLabelFont.REGULAR,
                    false,
                    IdsTextLabelSize.SMALL,
                    false,
                    modifier = if (width > Dp(0F)) {
                        // A positive width fixes the label width, while the default of zero lets
                        // the label wrap its text to suit the WRAP size specs. The caller's
                        // modifier is applied here to the label inside the balloon, not to the
                        // icon or the outer Box.
                        modifier
                            .width(width)
                            .testTag("TestTooltipBalloon")
                    } else {
                        modifier.testTag("TestTooltipBalloon")
                    }
                )
            },
            content = { balloonWindow ->
                IdsIcon(
                    iconCode = iconCode,
                    state = iconData.iconState,
                    size = iconData.iconSize,
                    modifier = Modifier
                        .testTag("TestIcons")
                        .padding(start = Theme.design.size.general.idsSizeGeneral4x.dp)
                        .clickable {
                            // Exhaustive over the four positions, and each show call places the
                            // balloon on the matching side of the icon.
                            when (position) {
                                IdsTooltipPosition.BoxTop -> balloonWindow.showAlignTop()
                                IdsTooltipPosition.BoxDown -> balloonWindow.showAlignBottom()
                                IdsTooltipPosition.BoxLeft -> balloonWindow.showAlignLeft()
                                IdsTooltipPosition.BoxRight -> balloonWindow.showAlignRight()
                            }
                        }
                )
            }
        )
    }
}

@Composable
fun getComponentAlignment(arrow: IdsTooltipArrow): Alignment {
    // Only the horizontal placement changes, since all three cases are vertically centered in the
    // Box.
    return when (arrow) {
        IdsTooltipArrow.Left -> Alignment.CenterStart
        IdsTooltipArrow.Middle -> Alignment.Center
        IdsTooltipArrow.Right -> Alignment.CenterEnd
    }
}

@Composable
fun getArrowOrientation(position: IdsTooltipPosition, arrow: IdsTooltipArrow): ArrowOrientation {
    // Only Middle responds to all four positions. For Left and Right, BoxTop yields TOP and every
    // other position, including BoxLeft and BoxRight, yields BOTTOM; for example Right with
    // BoxLeft gives BOTTOM.
    return when (arrow) {
        IdsTooltipArrow.Left -> {
            if (position == IdsTooltipPosition.BoxTop) {
                ArrowOrientation.TOP
            } else {
                ArrowOrientation.BOTTOM
            }
        }

        IdsTooltipArrow.Middle -> {
            when (position) {
                IdsTooltipPosition.BoxTop -> ArrowOrientation.TOP
                IdsTooltipPosition.BoxDown -> ArrowOrientation.BOTTOM
                // For side positions the arrow goes on the balloon edge that faces the icon: a
                // balloon shown to the right gets START, and one shown to the left gets END.
                IdsTooltipPosition.BoxRight -> ArrowOrientation.START
                IdsTooltipPosition.BoxLeft -> ArrowOrientation.END
            }
        }

        IdsTooltipArrow.Right -> {
            if (position == IdsTooltipPosition.BoxTop) {
                ArrowOrientation.TOP
            } else {
                ArrowOrientation.BOTTOM
            }
        }
    }
}
