/*
 * Bundles the primary, secondary, neutral and disabled groups into one read-only object, with
 * Disabled being one of these groups.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

class Action(
    val primary: Primary,
    val secondary: Secondary,
    val neutral: Neutral,
    val disabled: Disabled
)
