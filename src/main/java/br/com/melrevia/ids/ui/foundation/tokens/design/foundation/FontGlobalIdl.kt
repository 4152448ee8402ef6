package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

import androidx.compose.runtime.Immutable

/**
 * Set of all font tokens.
 *
 * @property family Font families
 * @property weight Font weights
 */
@Immutable
class FontGlobalIdl(
    val family: FontFamilyGlobal,
    val weight: FontWeightGlobal,
)
