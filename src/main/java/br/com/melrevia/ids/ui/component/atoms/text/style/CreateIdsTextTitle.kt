/*
 * Pairs a title style with a title state type, both fixed at construction; equality is by
 * reference.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

class CreateIdsTextTitle(
    val style: IdsTextTitleStyle,
    val state: IdsTextTitleStateType
)
