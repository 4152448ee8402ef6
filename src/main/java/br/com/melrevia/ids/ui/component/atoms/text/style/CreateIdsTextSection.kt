/*
 * Pairs a section style with a section type, both fixed at construction; equality is by reference.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

class CreateIdsTextSection(
    val style: IdsTextSectionStyle,
    val state: IdsTextSectionType
)
