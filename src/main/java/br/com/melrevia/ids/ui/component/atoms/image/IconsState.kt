/*
 * Colors for one icon state, where base is required while variant, disabled and error default to
 * null when not given.
 */
package br.com.melrevia.ids.ui.component.atoms.image

import androidx.compose.ui.graphics.Color

internal class IconsState(
    val base: Color,
    @Suppress("UnusedPrivateMember")
    val variant: Color? = null,
    @Suppress("UnusedPrivateMember")
    val disabled: Color? = null,
    @Suppress("UnusedPrivateMember")
    val error: Color? = null
)
