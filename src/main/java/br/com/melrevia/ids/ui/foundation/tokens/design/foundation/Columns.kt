/*
 * Carries one Float column value for each size step from Xs to Xl, all passed in by the caller.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Columns(
    val idlLayoutColumnsXs: kotlin.Float,
    val idlLayoutColumnsSm: kotlin.Float,
    val idlLayoutColumnsMd: kotlin.Float,
    val idlLayoutColumnsLg: kotlin.Float,
    val idlLayoutColumnsXl: kotlin.Float
)
