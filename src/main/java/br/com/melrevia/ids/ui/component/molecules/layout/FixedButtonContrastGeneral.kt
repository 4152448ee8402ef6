/*
 * Extends FixedButtonContrast with a third onLight style set and passes default and onDark
 * straight to the parent.
 */
package br.com.melrevia.ids.ui.component.molecules.layout

import androidx.compose.runtime.Immutable

@Immutable
internal class FixedButtonContrastGeneral(
    val onLight: FixedButtonStyleData,
    default: FixedButtonStyleData,
    onDark: FixedButtonStyleData,
) : FixedButtonContrast(default = default, onDark = onDark)
