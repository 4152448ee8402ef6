/*
 * Groups two FixedButtonStyleData sets, default and onDark; the class is open so subclasses can
 * add more.
 */
package br.com.melrevia.ids.ui.component.molecules.layout

import androidx.compose.runtime.Immutable

@Immutable
internal open class FixedButtonContrast(
    val default: FixedButtonStyleData,
    val onDark: FixedButtonStyleData,
)
