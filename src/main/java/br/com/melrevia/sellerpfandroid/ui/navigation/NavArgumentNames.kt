/*
 * Navigation argument keys; some values differ from their constant names, such as
 * dealDeactivationType being isDealDeactivated.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

class NavArgumentNames {
    companion object {
        const val isDealDetailsUpdated = "isDealDetailUpdated"
        const val dealDeactivationType = "isDealDeactivated"
        const val dealId = "dealId"
        const val dealStatus = "dealStatus"
    }
}
