/*
 * Bundles the six design token groups (colors, text styles, sizes, opacity, layout and spacing)
 * into one read-only holder that LocalDesignSystemTokenDesign carries to components.
 */
package br.com.melrevia.ids.ui.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsColors
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsLayout
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsOpacity
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsSize
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsSpacing
import br.com.melrevia.ids.ui.foundation.tokens.design.theme.IdsTextStyle

class Design(
    val colors: IdsColors,
    val textStyle: IdsTextStyle,
    val size: IdsSize,
    val opacity: IdsOpacity,
    val layout: IdsLayout,
    val spacing: IdsSpacing,
)
