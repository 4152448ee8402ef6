/*
 * Bundles an icon code, a title and a click callback for one button.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components

data class ButtonData(val iconCode: String, val title: String, val onClick: () -> Unit)
