package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable

/**
 * Large.
 */
@Immutable
class Large(
    val sizeLarge64: Float,
    val sizeLarge68: Float,
    val sizeLarge72: Float,
    val sizeLarge76: Float,
    val sizeLarge80: Float,
    val sizeLarge84: Float,
    val sizeLarge88: Float,
    val sizeLarge92: Float,
    val sizeLarge96: Float,
    val sizeLarge100: Float,
)
