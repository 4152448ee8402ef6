/*
 * Carries one Float container value for each size step from Xs to Xl, all passed in by the caller.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Container(
    val idlLayoutContainerXs: kotlin.Float,
    val idlLayoutContainerSm: kotlin.Float,
    val idlLayoutContainerMd: kotlin.Float,
    val idlLayoutContainerLg: kotlin.Float,
    val idlLayoutContainerXl: kotlin.Float
)
