/*
 * Describes one style set: a divider style plus main button styles for up to two buttons.
 */
package br.com.melrevia.ids.ui.component.molecules.layout

import androidx.compose.runtime.Immutable
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType

@Immutable
internal open class FixedButtonStyleData(
    val styleDivider: IdsDividerStyleType,
    val styleFirstButton: IdsMainButtonStyleType,
    val styleSecondButton: IdsMainButtonStyleType? = null,
)
