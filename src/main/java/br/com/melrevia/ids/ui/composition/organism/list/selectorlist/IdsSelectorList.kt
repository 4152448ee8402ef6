package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.DoubleLabelModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.DoubleLabelSelectableModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListItemStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.SingleLabelModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.SingleLabelSelectableModel

/**
 * IdsSelectorList Organism: one IdsSelectorListItem per model of the style's list, with a divider
 * between items. Radio lists keep the chosen id in selectedOptionId; the other lists flip each
 * model's own selected state.
 *
 * @param style The selector kind, single or double label, and the item models.
 * @param avatarType The avatar drawn at the start of every item.
 * @param scrollEnable Whether the list scrolls on its own.
 */
@Composable
fun IdsSelectorList(
    style: IdsSelectorListStyleType,
    avatarType: IdsSelectorListAvatarType,
    scrollEnable: Boolean = true,
    modifier: Modifier = Modifier
) {
    val items: List<Any> = when (style) {
        is IdsSelectorListStyleType.CheckBoxSingleLabel -> style.list
        is IdsSelectorListStyleType.CheckBoxDoubleLabel -> style.list
        is IdsSelectorListStyleType.RadioButtonSingleLabel -> style.list
        is IdsSelectorListStyleType.RadioButtonDoubleLabel -> style.list
        is IdsSelectorListStyleType.SwitchSingleLabel -> style.list
        is IdsSelectorListStyleType.SwitchDoubleLabel -> style.list
        is IdsSelectorListStyleType.FavoriteSingleLabel -> style.list
        is IdsSelectorListStyleType.FavoriteDoubleLabel -> style.list
        is IdsSelectorListStyleType.FeedbackSingleLabel -> style.list
        is IdsSelectorListStyleType.FeedbackDoubleLabel -> style.list
    }
    val itemStyle = when (style) {
        is IdsSelectorListStyleType.CheckBoxSingleLabel, is IdsSelectorListStyleType.CheckBoxDoubleLabel -> IdsSelectorListItemStyleType.CheckBox
        is IdsSelectorListStyleType.RadioButtonSingleLabel, is IdsSelectorListStyleType.RadioButtonDoubleLabel -> IdsSelectorListItemStyleType.RadioButton
        is IdsSelectorListStyleType.SwitchSingleLabel, is IdsSelectorListStyleType.SwitchDoubleLabel -> IdsSelectorListItemStyleType.Switch
        is IdsSelectorListStyleType.FavoriteSingleLabel, is IdsSelectorListStyleType.FavoriteDoubleLabel -> IdsSelectorListItemStyleType.Favorite
        is IdsSelectorListStyleType.FeedbackSingleLabel, is IdsSelectorListStyleType.FeedbackDoubleLabel -> IdsSelectorListItemStyleType.Feedback
    }
    val itemAvatar = when (avatarType) {
        is IdsSelectorListAvatarType.Icon -> IdsSelectorListItemAvatarType.Icon(avatarType.icon)
        is IdsSelectorListAvatarType.User -> IdsSelectorListItemAvatarType.User(avatarType.type)
        is IdsSelectorListAvatarType.CardHolder -> IdsSelectorListItemAvatarType.CardHolder(avatarType.type)
        is IdsSelectorListAvatarType.Brand -> IdsSelectorListItemAvatarType.Brand(avatarType.type)
        IdsSelectorListAvatarType.None -> IdsSelectorListItemAvatarType.None
    }
    val selectedOptionId = when (style) {
        is IdsSelectorListStyleType.RadioButtonSingleLabel -> style.selectedOptionId
        is IdsSelectorListStyleType.RadioButtonDoubleLabel -> style.selectedOptionId
        else -> null
    }
    Column(modifier = if (scrollEnable) modifier.verticalScroll(rememberScrollState()) else modifier) {
        items.forEachIndexed { index, item ->
            val labelType = when (item) {
                is DoubleLabelModel -> IdsSelectorListItemLabelType.Double(item.largeLabel, item.smallLabel)
                is SingleLabelModel -> IdsSelectorListItemLabelType.Single(item.largeLabel)
                else -> IdsSelectorListItemLabelType.Single(item.toString())
            }
            val id = (item as? SingleLabelModel)?.id ?: (item as? DoubleLabelModel)?.id
            val selected = when (item) {
                is SingleLabelSelectableModel -> item.selected.value
                is DoubleLabelSelectableModel -> item.selected.value
                else -> selectedOptionId?.value == id
            }
            IdsSelectorListItem(
                style = itemStyle,
                labelType = labelType,
                avatarType = itemAvatar,
                hasDivider = index < items.lastIndex,
                selected = selected,
                onCheckedChanged = {
                    when (item) {
                        is SingleLabelSelectableModel -> item.toggleSelectedState()
                        is DoubleLabelSelectableModel -> item.toggleSelectedState()
                        else -> if (id != null) selectedOptionId?.value = id
                    }
                }
            )
        }
    }
}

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
