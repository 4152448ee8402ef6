/*
 * Holds the resolved values that draw one alert, including its border, corner radius, paddings,
 * icons, background and text.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import br.com.melrevia.ids.ui.util.IdsIconsData

/**
 * borderSize and radius are plain Float values, while both paddings are Dp.
 */
internal data class AlertViewData(
    val borderSize: Float,
    val radius: Float,
    val padding2: Dp,
    val padding1: Dp,
    val iconStart: IdsIconsData,
    val backgroundColor: Color,
    val labelText: String,
    val bodyText: String,
    val iconEnd: IdsIconsData
)
