/*
 * Groups the secondary action colours (base, variant and contrast) as read-only values, fixed when
 * the object is created.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class Secondary(
    idsColorActionSecondaryBase: Color,
    idsColorActionSecondaryVariant: Color,
    idsColorActionSecondaryContrast: Color,
) {
    val idsColorActionSecondaryBase: Color = idsColorActionSecondaryBase
    val idsColorActionSecondaryVariant: Color = idsColorActionSecondaryVariant
    val idsColorActionSecondaryContrast: Color = idsColorActionSecondaryContrast
}
