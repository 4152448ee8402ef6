/*
 * Draws a fixed-size, rounded, clickable tile with a centered text label whose colors follow the
 * tile's selection and press state. The caller owns the selected flag. A tap only reports the
 * inverted value through onSelectedChanged, so the tile's look changes only after the caller
 * passes the new value back. One remembered interaction source is shared by the clickable modifier
 * and the pressed-state lookup, so getColorState sees presses on this tile.
 */
package br.com.melrevia.ids.ui.component.molecules.rating

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.rating.style.IdsRatingNumberColor
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsRatingNumber(
	text: String,
	selected: Boolean = false,
	onSelectedChanged: ((Boolean) -> Unit)?,
	modifier: Modifier = Modifier,
) {
	// Remembered so the same source survives recomposition. Without it, the pressed state read
	// below would lose track of the clickable's presses.
	val interactionSource = remember { MutableInteractionSource() }

	val colorState =
		getColorState(
			selected = selected,
			pressed = interactionSource.collectIsPressedAsState().value,
		)

	val shape = RoundedCornerShape(6.dp)
	val border = BorderStroke(
		width = Theme.design.size.borderWidth.idsSizeBorderSmall.dp,
		color = colorState.borderColor,
	)

	// Indication is null, so there is no ripple. Press feedback comes only from the pressed color
	// set.
	Surface(
		modifier = modifier
			.testTag("TestRatingNumber")
			.size(Theme.design.size.general.idsSizeGeneral40x.dp)
			.clickable(
				interactionSource = interactionSource,
				indication = null,
				onClick = { onClick(selected, onSelectedChanged) },
			),
		shape = shape,
		color = colorState.backgroundColor,
		border = border,
	) {
		Column(
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// The text style comes from colorState, so it switches together with the background
			// and border.
			IdsTextLabel(
				text = text,
				style = colorState.textColor,
				stateType = IdsTextLabelStateType.BASE,
				labelFont = IdsTextLabelFont.BOLD,
				labelSize = IdsTextLabelSize.MEDIUM,
			)
		}
	}
}

/**
 * Chooses one color set by priority: pressed, then selected, then idle. For example, with
 * selected=true while pressed, the pressed set wins, giving a translucent primary background with
 * primary text.
 */
@Composable
private fun getColorState(selected: Boolean, pressed: Boolean): IdsRatingNumberColor =
	when {
		pressed -> {
			IdsRatingNumberColor(
				backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryBase.copy(alpha = Theme.design.opacity.idsOpacitySoft),
				borderColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
				textColor = IdsTextLabelStyle.Primary,
			)
		}

		selected -> {
			IdsRatingNumberColor(
				backgroundColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
				borderColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
				textColor = IdsTextLabelStyle.NeutralOnDark,
			)
		}

		else -> {
			IdsRatingNumberColor(
				backgroundColor = Theme.design.colors.background.idsColorBgBase,
				borderColor = Theme.design.colors.action.primary.idsColorActionPrimaryVariant,
				textColor = IdsTextLabelStyle.Primary,
			)
		}
	}

/**
 * With a null callback, a tap does nothing. With value=false, the callback receives true.
 */
private fun onClick(value: Boolean, onValueChanged: ((Boolean) -> Unit)?) {
	onValueChanged?.invoke(!value)
}
