/*
 * Holds, as one immutable value, the divider, label, hint and optional icon styling of an input
 * text field; as a data class it compares by value and supports copy with changes.
 */
package br.com.melrevia.ids.ui.composition.input

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType

data class IdsInputTextFieldStyleData(
    val dividerType: IdsDividerType,
    val dividerStyleType: IdsDividerStyleType,
    val textLabelStateTypeDescription: IdsTextLabelStateType,
    val iconStyle: IdsIconTypeContrastState? = null,
    val hintState: IdsTextLabelStateType,
    val hintFont: IdsTextLabelFont,
)
