package br.com.melrevia.ids.ui.component.molecules.rating.style

/**
 * Enum class representing the different types of rating stars.
 */
enum class IdsRatingStarsType(val number: Int) {
    /**
     * Three-star rating type.
     */
    THREE_STARS(number = 3),

    /**
     * Five-star rating type.
     */
    FIVE_STARS(number = 5)
}
