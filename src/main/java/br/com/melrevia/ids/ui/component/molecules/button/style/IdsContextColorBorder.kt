/*
 * Pairs a Compose border Color with a background Color in one read-only value.
 */
package br.com.melrevia.ids.ui.component.molecules.button.style

import androidx.compose.ui.graphics.Color

class IdsContextColorBorder(val borderColor: Color, val backgroundColor: Color)
