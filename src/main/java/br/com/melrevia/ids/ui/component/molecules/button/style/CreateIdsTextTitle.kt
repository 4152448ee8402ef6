/*
 * Bundles an IdsTextTitleStyle and an IdsTextTitleStateType so both travel together as one
 * read-only value.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle

class CreateIdsTextTitle(val style: IdsTextTitleStyle, val state: IdsTextTitleStateType)
