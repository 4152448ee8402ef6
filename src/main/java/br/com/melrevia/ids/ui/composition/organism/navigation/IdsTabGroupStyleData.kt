/*
 * Bundles the visual settings a tab group uses. These cover divider type and style for normal and
 * selected tabs, a number badge type and style, three text label styles for enabled, disabled and
 * selected tabs, and a pressed background color. IdsTabLabelContent reads the text styles from
 * this object to pick how a tab's title is drawn.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.ui.graphics.Color

import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeStyleType
import br.com.melrevia.ids.ui.component.atoms.tag.style.IdsNumberBadgeType
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * Each text style is a CreateIdsTextLabel whose state, style, font and size are passed on
 * unchanged to IdsTextLabel.
 */
@ExperimentalPagerApi
data class IdsTabGroupStyleData(
    // begin divider
    val dividerType: IdsDividerType,
    val dividerStyle: IdsDividerStyleType,
    val dividerTypeSelected: IdsDividerType,
    val dividerStyleSelected: IdsDividerStyleType,
    // begin number badge
    val numberBadgeType: IdsNumberBadgeType,
    val numberBadgeStyle: IdsNumberBadgeStyleType,
    // begin text label
    val textStyleEnabled: CreateIdsTextLabel,
    val textStyleDisabled: CreateIdsTextLabel,
    val textStyleSelected: CreateIdsTextLabel,
    val backgroundPressed: Color
)
