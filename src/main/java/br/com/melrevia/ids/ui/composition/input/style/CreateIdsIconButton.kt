/*
 * Holds an icon code, a contrast style and a click handler that defaults to doing nothing.
 */
package br.com.melrevia.ids.ui.composition.input.style

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState

class CreateIdsIconButton(
    val iconCode: String,
    val style: IdsIconTypeContrastState = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
    val onClick: () -> Unit = {},
)
