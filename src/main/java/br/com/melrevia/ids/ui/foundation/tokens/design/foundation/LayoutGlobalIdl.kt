/*
 * Groups the breakpoint, container and column settings into one immutable layout bundle; all three
 * must be passed in.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

class LayoutGlobalIdl(
    val breakpoint: Breakpoint,
    val container: Container,
    val columns: Columns
)
