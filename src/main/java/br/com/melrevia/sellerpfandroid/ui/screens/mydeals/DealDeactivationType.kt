/*
 * Closed set of two deactivation kinds, each with a fixed lowercase name.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals

sealed class DealDeactivationType(val name: String) {
    object Deactivated : DealDeactivationType("deactivated")
    object Deleted : DealDeactivationType("deleted")
}
