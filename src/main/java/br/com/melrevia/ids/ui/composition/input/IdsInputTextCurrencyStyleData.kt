/*
 * Holds currency input styling with exactly the same fields, order and defaults as
 * IdsInputTextAreaStyleData, though the two types are distinct and not interchangeable.
 */
package br.com.melrevia.ids.ui.composition.input

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType

data class IdsInputTextCurrencyStyleData(
    val dividerType: IdsDividerType,
    val dividerStyleType: IdsDividerStyleType,
    val textLabelStateTypeDescription: IdsTextLabelStateType,
    val iconStyle: IdsIconTypeContrastState? = null,
    val hintState: IdsTextLabelStateType,
    val hintFont: IdsTextLabelFont
)
