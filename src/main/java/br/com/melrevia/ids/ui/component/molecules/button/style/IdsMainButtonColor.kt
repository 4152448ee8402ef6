/*
 * Pairs a background Color with a border Color, in the reverse parameter order of
 * IdsContextColorBorder.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

import androidx.compose.ui.graphics.Color

class IdsMainButtonColor(val backgroundColor: Color, val borderColor: Color)
