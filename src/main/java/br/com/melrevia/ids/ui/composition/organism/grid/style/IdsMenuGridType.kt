/*
 * Closed set of five singleton layout variants; since each is an object, they compare by identity
 * and an exhaustive when needs no else branch.
 */
package br.com.melrevia.ids.ui.composition.organism.grid.style

sealed class IdsMenuGridType {
    object MediumTwoColumnsOneRow : IdsMenuGridType()
    object MediumTwoColumnsTwoRows : IdsMenuGridType()
    object SmallThreeColumnsOneRow : IdsMenuGridType()
    object SmallThreeColumnsTwoRows : IdsMenuGridType()
    object SmallThreeColumnsThreeRows : IdsMenuGridType()
}
