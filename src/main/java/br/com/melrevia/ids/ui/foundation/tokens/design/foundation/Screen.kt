/*
 * Holds five screen sizes. Size sets each one to the number its name ends with.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Screen(
    val sizeScreen320: Float,
    val sizeScreen768: Float,
    val sizeScreen1024: Float,
    val sizeScreen1280: Float,
    val sizeScreen1600: Float
)
