/*
 * Outcome of showIdsAlert: Dismissed comes from dismiss, ActionPerformed from performAction.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

enum class IdsAlertResult {
    Dismissed,
    ActionPerformed,
}
