package br.com.melrevia.ids.ui.component.molecules.tag

import androidx.compose.ui.graphics.Color
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel

/**
 * Each Pressed field is nullable and defaults to null, alongside its required base value.
 * numberBadgeStyleType has no pressed counterpart.
 */
internal class FilterTagStyleData(
    val borderColor: Color,
    val borderColorPressed: Color? = null,

    val backgroundColor: Color,
    val backgroundColorPressed: Color? = null,

    val textStyle: CreateIdsTextLabel,
    val textStylePressed: CreateIdsTextLabel? = null,

    val numberBadgeType: IdsNumberBadgeType,
    val numberBadgeTypePressed: IdsNumberBadgeType? = null,

    val numberBadgeStyleType: IdsNumberBadgeStyleType,

    val iconState: IdsIconTypeContrastState,
    val iconStatePressed: IdsIconTypeContrastState? = null
)
