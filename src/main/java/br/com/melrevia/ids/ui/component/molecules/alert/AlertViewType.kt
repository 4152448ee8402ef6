/*
 * Holds the start icon and border color that are stored separately for each alert variant.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.ui.graphics.Color
import br.com.melrevia.ids.ui.util.IdsIconsData

internal data class AlertViewType(
    val iconStart: IdsIconsData,
    val borderColor: Color
)
