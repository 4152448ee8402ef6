/*
 * Groups the neutral action colours (base, variant and contrast) as read-only values that never
 * change after construction.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
class Neutral(
    idsColorActionNeutralBase: Color,
    idsColorActionNeutralVariant: Color,
    idsColorActionNeutralContrast: Color,
) {
    val idsColorActionNeutralBase: Color = idsColorActionNeutralBase
    val idsColorActionNeutralVariant: Color = idsColorActionNeutralVariant
    val idsColorActionNeutralContrast: Color = idsColorActionNeutralContrast
}
