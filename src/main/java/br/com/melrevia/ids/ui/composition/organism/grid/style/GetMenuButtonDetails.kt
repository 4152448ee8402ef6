/*
 * Plain holder for a title, an icon code and an optional click callback that defaults to null.
 */
package br.com.melrevia.ids.ui.composition.organism.grid.style

class GetMenuButtonDetails(val title: String, val iconCode: String, val onClick: (() -> Unit)? = null)
