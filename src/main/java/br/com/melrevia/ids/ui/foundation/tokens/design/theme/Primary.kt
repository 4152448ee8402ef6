/*
 * Groups the primary action colours (base, variant and contrast) as read-only values fixed when
 * the object is built.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class Primary(
    idsColorActionPrimaryBase: Color,
    idsColorActionPrimaryVariant: Color,
    idsColorActionPrimaryContrast: Color,
) {
    val idsColorActionPrimaryBase: Color = idsColorActionPrimaryBase
    val idsColorActionPrimaryVariant: Color = idsColorActionPrimaryVariant
    val idsColorActionPrimaryContrast: Color = idsColorActionPrimaryContrast
}
