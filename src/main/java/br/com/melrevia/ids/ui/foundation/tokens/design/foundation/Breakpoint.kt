/*
 * Carries one Float layout breakpoint for each size step from Xs to Xl, all passed in by the
 * caller.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class Breakpoint(
    val idlLayoutBreakpointXs: kotlin.Float,
    val idlLayoutBreakpointSm: kotlin.Float,
    val idlLayoutBreakpointMd: kotlin.Float,
    val idlLayoutBreakpointLg: kotlin.Float,
    val idlLayoutBreakpointXl: kotlin.Float
)
