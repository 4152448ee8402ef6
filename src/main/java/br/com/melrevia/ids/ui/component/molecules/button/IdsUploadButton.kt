/*
 * Draws a dashed, rounded upload area that, when enabled, opens the system content picker for
 * images and appends the chosen URIs to a list the caller owns and passes in. That list is the
 * shared state: the picker callback writes to it, and the optional counter label reads its size.
 * The state type sets the outline and ripple colour, decides whether a click opens the picker,
 * and, through three private mappers, picks the icon state and the label style and state.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.component.molecules.button

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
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
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsUploadButtonStateType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The caller's list is mutated in place. Example for the picker callback: with 7 URIs stored and 4
 * picked, one already stored, minus leaves 3 and take(9 - 7) adds 2, giving 9. With 9 stored,
 * take(0) adds nothing.
 */
@Composable
fun IdsUploadButton(
    uploadedImages: MutableList<Uri>,
    stateType: IdsUploadButtonStateType,
    title: String,
    iconCode: String,
    isCounterOn: Boolean = false,
    modifier: Modifier
) {
    // Adds only newly picked images, keeping at most nine in total
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uri ->
            uploadedImages.addAll(uri.minus(uploadedImages).take(9 - uploadedImages.size))
        }

    val interactionSource = remember { MutableInteractionSource() }
    // Stroke width and dash lengths are in pixels, not dp, so on screen they change with display
    // density: 10px dashes with 10px gaps, phase 0.
    val dashStroke = Stroke(
        width = 4f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    )

    // This one colour is used for both the dashed outline and the ripple tint.
    val color: Color = if (stateType == IdsUploadButtonStateType.DISABLED) {
        Theme.design.colors.action.disabled.idsColorActionDisabledVariant
    } else {
        Theme.design.colors.action.secondary.idsColorActionSecondaryBase
    }

    // An Int argument gives a corner radius of 12 percent of the smaller side. The outline at
    // drawRoundRect uses a fixed 38px radius instead, so the two corners can differ.
    val shape = RoundedCornerShape(12)

    Surface(
        modifier = modifier
            .testTag("TestUploadButton")
            .drawBehind {
                // Drawn behind the Surface content over its full bounds. The stroke is centred on
                // the edge, so half its width falls outside the bounds.
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius((38).toFloat()),
                    style = dashStroke
                )
            },
        color = Color.Transparent
    ) {
        // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the
        // rounded shape. Clickable comes after padding, so only the padded-in area responds to
        // touch.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .clip(shape)
                .padding(Theme.design.size.general.idsSizeGeneral1x.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource,
                    indication =
                    if (stateType == IdsUploadButtonStateType.ENABLED) rememberRipple(
                        color = color.copy(Theme.design.opacity.idsOpacitySoft)
                    ) else null
                ) {
                    // In DISABLED state the click is still received, but this guard skips the
                    // launch and the null indication shows no ripple.
                    if (stateType == IdsUploadButtonStateType.ENABLED) {
                        // The picker is limited to image MIME types. Cancelling returns an empty
                        // list, so the callback adds nothing.
                        launcher.launch("image/*")
                    }
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IdsIcon(
                iconCode = iconCode,
                state = getIconState(stateType),
                size = IdsIconsSizeType.MEDIUM,
                modifier = Modifier
                    .padding(
                        top = Theme.design.size.general.idsSizeGeneral24x.dp,
                        bottom = Theme.design.size.general.idsSizeGeneral2x.dp
                    )
            )

            // Without the counter, the title is the last element and carries the 24x bottom
            // spacing. With the counter on, that spacing moves to the counter label.
            IdsTextLabel(
                text = title,
                style = getTextLabelStyle(stateType),
                stateType = getTextLabelStateType(stateType),
                labelFont = IdsTextLabelFont.BOLD,
                labelSize = IdsTextLabelSize.MEDIUM,
                modifier = Modifier.padding(bottom = if (!isCounterOn) Theme.design.size.general.idsSizeGeneral24x.dp else 0.dp)
            )

            if (isCounterOn)
                // The current list size is passed to the string resource as text, so it shows how
                // many images are stored, up to nine.
                IdsTextLabel(
                    text = stringResource(
                        R.string.upload_button_subtitle,
                        uploadedImages.size.toString()
                    ),
                    style = getTextLabelStyle(stateType),
                    stateType = getTextLabelStateType(stateType),
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                    modifier = Modifier.padding(bottom = Theme.design.size.general.idsSizeGeneral24x.dp)
                )


        }
    }
}

/**
 * Each mapper is a when expression over an enum, so adding a new state type breaks compilation
 * until every mapper handles it.
 */
@Composable
private fun getIconState(type: IdsUploadButtonStateType) = when (type) {
    IdsUploadButtonStateType.ENABLED -> IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
    IdsUploadButtonStateType.DISABLED -> IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED

}

@Composable
private fun getTextLabelStyle(type: IdsUploadButtonStateType) = when (type) {
    IdsUploadButtonStateType.ENABLED -> IdsTextLabelStyle.Secondary
    IdsUploadButtonStateType.DISABLED -> IdsTextLabelStyle.Neutral
}

@Composable
private fun getTextLabelStateType(type: IdsUploadButtonStateType) = when (type) {
    IdsUploadButtonStateType.ENABLED -> IdsTextLabelStateType.BASE
    IdsUploadButtonStateType.DISABLED -> IdsTextLabelStateType.DISABLED
}
