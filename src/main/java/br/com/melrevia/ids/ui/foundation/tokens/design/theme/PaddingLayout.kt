/*
 * Holds five layout padding sizes, from Xs to Xl, as plain Float values fixed at construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

/**
 * Nothing here checks that the five values rise from Xs to Xl, so callers must pass them in that
 * order.
 */
class PaddingLayout(
    idsLayoutPaddingXs: Float,
    idsLayoutPaddingSm: Float,
    idsLayoutPaddingMd: Float,
    idsLayoutPaddingLg: Float,
    idsLayoutPaddingXl: Float,
) {
    val idsLayoutPaddingXs: Float = idsLayoutPaddingXs
    val idsLayoutPaddingSm: Float = idsLayoutPaddingSm
    val idsLayoutPaddingMd: Float = idsLayoutPaddingMd
    val idsLayoutPaddingLg: Float = idsLayoutPaddingLg
    val idsLayoutPaddingXl: Float = idsLayoutPaddingXl
}
