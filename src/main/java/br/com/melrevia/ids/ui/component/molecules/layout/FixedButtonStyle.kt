/*
 * Gathers contrast sets for primary, secondary, sided and pilled; only primary uses the base type,
 * which has no onLight.
 */
package br.com.melrevia.ids.ui.component.molecules.layout

import androidx.compose.runtime.Immutable

@Immutable
internal class FixedButtonStyle(
    val primary: FixedButtonContrast,
    val secondary: FixedButtonContrastGeneral,
    val sided: FixedButtonContrastGeneral,
    val pilled: FixedButtonContrastGeneral,
)
