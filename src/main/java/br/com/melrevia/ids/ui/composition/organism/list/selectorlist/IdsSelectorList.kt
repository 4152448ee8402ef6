package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.CreateSelectorListSwitch
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType

// Maps a style type to its divider, label and switch data, and builds the
// single and double label style tables.

@Composable
private fun getStyle(type: IdsSelectorListStyleType) = when (type) {
    is IdsSelectorListStyleType.RadioButtonSingleLabel -> getSelectorListStyle().single.radioButton
    is IdsSelectorListStyleType.RadioButtonDoubleLabel -> getSelectorListStyle().double.radioButton
    is IdsSelectorListStyleType.CheckBoxSingleLabel -> getSelectorListStyle().single.checkBox
    is IdsSelectorListStyleType.CheckBoxDoubleLabel -> getSelectorListStyle().double.checkBox
    is IdsSelectorListStyleType.SwitchSingleLabel -> getSelectorListStyle().single.switch
    is IdsSelectorListStyleType.SwitchDoubleLabel -> getSelectorListStyle().double.switch
    is IdsSelectorListStyleType.FavoriteSingleLabel -> getSelectorListStyle().single.favorite
    is IdsSelectorListStyleType.FavoriteDoubleLabel -> getSelectorListStyle().double.favorite
    is IdsSelectorListStyleType.FeedbackSingleLabel -> getSelectorListStyle().single.feedback
    is IdsSelectorListStyleType.FeedbackDoubleLabel -> getSelectorListStyle().double.feedback
}

@Composable
private fun getSelectorListStyle() =
    SelectorListType(
        single = SelectorListStyle(
            radioButton = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.RADIO_BUTTON
            ),
            checkBox = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.CHECK_BOX
            ),
            switch = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.RADIO_BUTTON,
                styleSwitch = CreateSelectorListSwitch(
                    style = IdsSwitchIconStyle.Default,
                    status = IdsSwitchIconStatus.ENABLED
                )
            ),
            favorite = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.FAVORITE_HEARTH
            ),
            feedback = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.FAVORITE_STAR
            )
        ),
        double = SelectorListStyle(
            radioButton = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSmallLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.RADIO_BUTTON
            ),
            checkBox = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSmallLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.CHECK_BOX
            ),
            switch = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSmallLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                styleSwitch = CreateSelectorListSwitch(
                    style = IdsSwitchIconStyle.Default,
                    status = IdsSwitchIconStatus.ENABLED
                )
            ),
            favorite = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSmallLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.FAVORITE_HEARTH
            ),
            feedback = SelectorListStyleData(
                styleDivider = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                styleLargeLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.VARIANT,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.MEDIUM
                ),
                styleSmallLabel = CreateIdsTextLabel(
                    style = IdsTextLabelStyle.Neutral,
                    state = IdsTextLabelStateType.BASE,
                    font = IdsTextLabelFont.REGULAR,
                    size = IdsTextLabelSize.SMALL
                ),
                styleSelectorIconsType = IdsSelectorsIconsType.FAVORITE_STAR
            )
        )
    )
