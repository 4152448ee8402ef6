/*
 * Link text plus click callback; the defaults give an empty link that does nothing.
 */
package br.com.melrevia.ids.ui.component.molecules.alert.style

class IdsAlertLink(
    val link: String = "",
    val onClick: () -> Unit = {}
)
