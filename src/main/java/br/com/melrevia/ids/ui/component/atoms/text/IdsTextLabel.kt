package br.com.melrevia.ids.ui.component.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle

/**
 * Defaults: at most 2 lines, first-letter capitalizing and opacity on. Style, state type, font and
 * size have no defaults and must always be given.
 */
@Composable
fun IdsTextLabel(
    text: String,
    maxLines: Int = 2,
    style: IdsTextLabelStyle,
    stateType: IdsTextLabelStateType,
    labelFont: IdsTextLabelFont,
    isCapitalizeFirstLetter: Boolean = true,
    labelSize: IdsTextLabelSize,
    hasOpacity: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is kept and the "TestTextLabel" tag is added to it, so UI tests can
    // find every label by that tag.
    getText(
        text = text,
        style = style,
        stateType = stateType,
        labelFont = labelFont,
        labelSize = labelSize,
        isCapitalizeFirstLetter = isCapitalizeFirstLetter,
        maxLines = maxLines,
        hasOpacity = hasOpacity,
        modifier = modifier.testTag("TestTextLabel")
    )
}
