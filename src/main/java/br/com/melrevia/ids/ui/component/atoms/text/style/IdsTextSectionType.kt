/*
 * Two section types, used as the state slot of CreateIdsTextSection.
 */
package br.com.melrevia.ids.ui.component.atoms.text.style

enum class IdsTextSectionType {
    SECTION_1,
    SECTION_2
}
