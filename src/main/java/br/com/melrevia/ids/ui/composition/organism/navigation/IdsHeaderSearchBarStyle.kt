/*
 * Gives the header search bar its styling by reusing the input search bar's style data under a
 * header name.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import br.com.melrevia.ids.ui.composition.input.IdsInputSearchBarStyleData

/**
 * This is only an alias, so values pass between header and input search bar code without any
 * conversion.
 */
typealias IdsHeaderSearchBarStyleData = IdsInputSearchBarStyleData

/**
 * As a data class, equality compares all three variants by value, and copy can replace just one of
 * them.
 */
data class IdsHeaderSearchBarStyle(
    val default: IdsHeaderSearchBarStyleData,
    val onDarkPrimary: IdsHeaderSearchBarStyleData,
    val onDarkSecondary: IdsHeaderSearchBarStyleData
)
