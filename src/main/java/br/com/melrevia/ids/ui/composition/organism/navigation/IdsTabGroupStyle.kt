/*
 * Pairs two IdsTabGroupStyleData sets: one named default and one named onDark.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import com.google.accompanist.pager.ExperimentalPagerApi

@ExperimentalPagerApi
internal data class IdsTabGroupStyle(
    val default: IdsTabGroupStyleData,
    val onDark: IdsTabGroupStyleData
)
