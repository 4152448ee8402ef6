/*
 * Each rating number field type carries one fixed integer, read through number.
 */
package br.com.melrevia.ids.ui.composition.organism.rating.style

enum class IdsRatingNumberFieldType(
    val number: Int
) {
    MIN_RANGE(6),
    MAX_RANGE(11)
}
