/*
 * Pairs a border width, held as a Float, with its Color.
 */
package br.com.melrevia.ids.ui.component.molecules.image

import androidx.compose.ui.graphics.Color

internal data class IdsUserAvatarBorder(
    val border: Float,
    val color: Color
)
