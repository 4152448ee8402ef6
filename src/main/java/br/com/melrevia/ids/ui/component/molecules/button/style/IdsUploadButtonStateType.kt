/*
 * Two states, ENABLED and DISABLED, for an upload button.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

enum class IdsUploadButtonStateType {
    ENABLED,
    DISABLED;
}
