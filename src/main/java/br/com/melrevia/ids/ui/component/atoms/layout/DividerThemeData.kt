package br.com.melrevia.ids.ui.component.atoms.layout

import androidx.compose.ui.graphics.Color

/**
 * Divider theme data
 *
 * @param neutral [DividerNeutralSizeData]
 * @param primary [DividerPrimarySizeData]
 * @param error Divider color error
 * @param neutralOnLight Neutral on light [DividerNeutralSizeData]
 * @param neutralOnDark Neutral on dark [DividerNeutralSizeData]
 * @param thicknessLight Divider thickness light
 * @param thicknessRegular Divider thickness regular
 * @param thicknessBold Divider thickness bold
 */
internal data class DividerThemeData(
    val neutral: DividerNeutralSizeData,
    val primary: DividerPrimarySizeData,
    val error: Color,
    val neutralOnLight: DividerNeutralSizeData,
    val neutralOnDark: DividerNeutralSizeData,
    val thicknessLight: Float,
    val thicknessRegular: Float,
    val thicknessBold: Float
)
