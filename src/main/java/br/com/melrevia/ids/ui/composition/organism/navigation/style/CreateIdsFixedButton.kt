/*
 * Bundles a fixed button's style type and background-fill flag with a modifier that defaults to
 * Modifier.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import androidx.compose.ui.Modifier
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType

class CreateIdsFixedButton(
    val type: IdsFixedButtonStyleType,
    val backgroundFilled: Boolean,
    val modifier: Modifier = Modifier
)
