/*
 * Pairs an icon string with the action its click runs.
 */
package br.com.melrevia.ids.ui.component.molecules.actionsheet.style

class CreateIconActionSheet(
    val icon: String,
    val onClick: () -> Unit
)
