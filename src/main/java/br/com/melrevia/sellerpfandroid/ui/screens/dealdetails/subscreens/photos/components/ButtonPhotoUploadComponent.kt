/*
 * Draws a full-width, clickable upload tile with a dashed, rounded border, a centered icon, an
 * "adicionar fotos" label and a photo counter. The state enum picks the border color (Sand70 or
 * BlueAlert), the icon contrast and the text state. The size enum picks the tile height. The whole
 * tile is one click target, and clickable has no enabled flag, so onClick fires in both states.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.BlueAlert
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.Sand70

@Preview
@Composable
private fun Preview() {
    Surface(modifier = Modifier.padding(10.dp)) {
        ButtonPhotoUploadComponent(
            size = ButtonPhotoUploadComponentSize.LARGE,
            state = ButtonPhotoUploadComponentState.ENABLED,
            selectedPhotosAmount = 0,
            maxPhotosLimit = 8
        ) {

        }
    }
}

/**
 * Size defaults to LARGE; the state, both counts and onClick have to be passed in.
 */
@Composable
fun ButtonPhotoUploadComponent(
    size: ButtonPhotoUploadComponentSize = ButtonPhotoUploadComponentSize.LARGE,
    state: ButtonPhotoUploadComponentState,
    selectedPhotosAmount: Int,
    maxPhotosLimit: Int,
    onClick: () -> Unit
) {
    // DISABLED gives Sand70, and any other state (only ENABLED exists) gives BlueAlert. The next
    // two values use the same DISABLED check.
    val dotsColor = if (state == ButtonPhotoUploadComponentState.DISABLED) {
        Sand70
    } else {
        BlueAlert
    }

    val iconContrast = if (state == ButtonPhotoUploadComponentState.DISABLED) {
        IdsIconTypeContrastState.SECONDARY_DEFAULT_DISABLED
    } else {
        IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE
    }

    val textStyleType = if (state == ButtonPhotoUploadComponentState.DISABLED) {
        IdsTextLabelStateType.DISABLED
    } else {
        IdsTextLabelStateType.BASE
    }

    // This when is exhaustive over the enum, so a new size needs a new branch here. LARGE gives
    // 180.dp and MEDIUM gives 96.dp.
    val height = when (size) {
        ButtonPhotoUploadComponentSize.LARGE -> {
            180.dp
        }
        ButtonPhotoUploadComponentSize.MEDIUM -> {
            96.dp
        }
    }

    // The stroke is 2 px wide, with 6 px dashes and 6 px gaps. These are raw pixels, not dp, so on
    // denser screens the border looks thinner and the dashes look shorter.
    val stroke = Stroke(
        width = 2f, pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(6f, 6f)
        )
    )

    // Dashed rounded border drawn behind the content
    val modifier = Modifier
        .clickable(onClick = onClick)
        .fillMaxWidth()
        .padding(1.dp)
        .height(height)
        .drawBehind {
            // This draws inside the bounds left after the 1.dp padding. The stroke is centered on
            // those bounds, so the padding holds the outer half of the line. Because clickable
            // comes before padding, the padding is still part of the click area.
            drawRoundRect(
                color = dotsColor,
                cornerRadius = CornerRadius(12.dp.toPx()),
                style = stroke
            )
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The glyph code goes straight to IdsIcon; only the icon's contrast changes with the
            // state.
            IdsIcon(
                iconCode = "\ue976",
                state = iconContrast,
                size = IdsIconsSizeType.MEDIUM
            )

            IdsTextLabel(
                text = "adicionar fotos",
                style = IdsTextLabelStyle.Secondary,
                stateType = textStyleType,
                labelFont = IdsTextLabelFont.BOLD,
                labelSize = IdsTextLabelSize.SMALL,
                modifier = Modifier.padding(top = 4.dp)
            )

            // With 3 and 8 this reads "3 de 8 itens adicionados". Both values are shown as passed
            // in, with no clamping or check that one is within the other.
            IdsTextLabel(
                text = "${selectedPhotosAmount} de ${maxPhotosLimit} itens adicionados",
                style = IdsTextLabelStyle.Secondary,
                stateType = textStyleType,
                labelFont = IdsTextLabelFont.REGULAR,
                labelSize = IdsTextLabelSize.SMALL,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
