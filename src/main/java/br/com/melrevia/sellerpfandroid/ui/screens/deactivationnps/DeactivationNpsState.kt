/*
 * Immutable screen snapshot replaced via copy; availableCharacters starts at 140 and is not
 * clamped, so it can go negative.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.deactivationnps

data class DeactivationNpsState(
    val option: Int? = null,
    val message: String = "",
    val availableCharacters: Int = 140,
    val showSpecialCharacterError: Boolean = false,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val hasSuccess: Boolean = false
)
