/*
 * Height, width, and horizontal and vertical padding of a card holder, all in Dp.
 */
package br.com.melrevia.ids.ui.component.atoms.image

import androidx.compose.ui.unit.Dp

internal data class CardHolderSizeData(
    val height: Dp,
    val width: Dp,
    val paddingHorizontal: Dp,
    val paddingVertical: Dp
)
