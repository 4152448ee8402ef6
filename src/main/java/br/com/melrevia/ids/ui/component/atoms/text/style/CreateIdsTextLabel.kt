/*
 * Holds a label's style, state, font and size, fixed at construction; as a plain class, two
 * instances compare by reference, not by value.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

class CreateIdsTextLabel(
    val style: IdsTextLabelStyle,
    val state: IdsTextLabelStateType,
    val font: IdsTextLabelFont,
    val size: IdsTextLabelSize
)
