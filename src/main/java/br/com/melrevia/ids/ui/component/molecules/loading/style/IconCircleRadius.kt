/*
 * Float radius lists for medium, large and extra-large loaders, three ascending values each.
 */
package br.com.melrevia.ids.ui.component.molecules.loading.style

@Suppress("MagicNumber")
val iconCircleRadiusMedium = listOf(
    2F,
    8F,
    14F
)

@Suppress("MagicNumber")
val iconCircleRadiusLarge = listOf(
    4F,
    14F,
    24F
)

@Suppress("MagicNumber")
val iconCircleRadiusXLarge = listOf(
    6F,
    22F,
    38F
)
