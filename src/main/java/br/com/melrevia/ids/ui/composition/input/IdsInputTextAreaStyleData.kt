/*
 * Collects the styling choices for a text area input: divider type and style, the description
 * label state, hint state and font, and an optional icon contrast state.
 */
package br.com.melrevia.ids.ui.composition.input

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType

data class IdsInputTextAreaStyleData(
    val dividerType: IdsDividerType,
    val dividerStyleType: IdsDividerStyleType,
    val textLabelStateTypeDescription: IdsTextLabelStateType,
    val iconStyle: IdsIconTypeContrastState? = null,
    val hintState: IdsTextLabelStateType,
    val hintFont: IdsTextLabelFont
)
