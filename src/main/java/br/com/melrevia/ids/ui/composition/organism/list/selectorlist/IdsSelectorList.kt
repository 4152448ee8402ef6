/*
 * Builds selector list rows inside a caller's lazy list from a style variant and an avatar type.
 * IdsSelectorList first resolves everything shared by all rows: the row style, the model list, the
 * radio selection holder and the avatar. It then emits one IdsSelectorListItem per index, deriving
 * the label and selected flag from each model. Row clicks write back either to the model's own
 * selected state or to the shared selectedOptionId, so each row's selected flag is recomputed from
 * those same values. The private functions hold a fixed table of divider, label, selector icon and
 * switch settings for each of the ten style variants, split into single and double label groups.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import androidx.compose.foundation.lazy.LazyListScope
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
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.SingleLabelModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.SingleLabelSelectableModel
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.IdsSelectorListStyleType

/**
 * Adds one selector row per model of the style's list to the caller's lazy list. Selectable models
 * toggle their own state; radio rows write their id into the shared selectedOptionId.
 */
fun LazyListScope.IdsSelectorList(
    style: IdsSelectorListStyleType,
    avatarType: IdsSelectorListAvatarType,
    scrollEnable: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Destructures a Pair of the row style and the model list. The ten variants collapse onto five
    // row styles, and the single and double versions of a kind differ only in the list they carry.
    // For example, RadioButtonDoubleLabel yields RadioButton with its own list. The when has no
    // else branch and uses is checks, so a new IdsSelectorListStyleType subtype will not compile
    // until it gets a branch here.
    val (itemStyle, models) = when (style) {
        is IdsSelectorListStyleType.CheckBoxSingleLabel -> IdsSelectorListItemStyleType.CheckBox to style.list
        is IdsSelectorListStyleType.CheckBoxDoubleLabel -> IdsSelectorListItemStyleType.CheckBox to style.list
        is IdsSelectorListStyleType.RadioButtonSingleLabel -> IdsSelectorListItemStyleType.RadioButton to style.list
        is IdsSelectorListStyleType.RadioButtonDoubleLabel -> IdsSelectorListItemStyleType.RadioButton to style.list
        is IdsSelectorListStyleType.SwitchSingleLabel -> IdsSelectorListItemStyleType.Switch to style.list
        is IdsSelectorListStyleType.SwitchDoubleLabel -> IdsSelectorListItemStyleType.Switch to style.list
        is IdsSelectorListStyleType.FavoriteSingleLabel -> IdsSelectorListItemStyleType.Favorite to style.list
        is IdsSelectorListStyleType.FavoriteDoubleLabel -> IdsSelectorListItemStyleType.Favorite to style.list
        is IdsSelectorListStyleType.FeedbackSingleLabel -> IdsSelectorListItemStyleType.Feedback to style.list
        is IdsSelectorListStyleType.FeedbackDoubleLabel -> IdsSelectorListItemStyleType.Feedback to style.list
    }
    // Only the two radio variants carry selectedOptionId. For every other style both safe casts
    // produce null, and the elvis passes that null through. The later ?. accesses then read null
    // and skip the write, so plain label models in non-radio lists are never marked selected by
    // id, and clicking them changes nothing.
    val selectedOptionId = (style as? IdsSelectorListStyleType.RadioButtonSingleLabel)?.selectedOptionId
        ?: (style as? IdsSelectorListStyleType.RadioButtonDoubleLabel)?.selectedOptionId
    // Maps the list-level avatar choice one-to-one onto the item-level avatar type, copying the
    // icon or type payload across. It is computed once outside items, so every row in the list
    // shows the same kind of avatar.
    val itemAvatar = when (avatarType) {
        is IdsSelectorListAvatarType.Icon -> IdsSelectorListItemAvatarType.Icon(avatarType.icon)
        is IdsSelectorListAvatarType.User -> IdsSelectorListItemAvatarType.User(avatarType.type)
        is IdsSelectorListAvatarType.CardHolder -> IdsSelectorListItemAvatarType.CardHolder(avatarType.type)
        is IdsSelectorListAvatarType.Brand -> IdsSelectorListItemAvatarType.Brand(avatarType.type)
        is IdsSelectorListAvatarType.None -> IdsSelectorListItemAvatarType.None
    }
    // Rows are created by count and index rather than from the list itself, and no key is passed.
    // Compose therefore tracks rows by position, and reordering models reuses row state by index.
    items(models.size) { index ->
        val model = models[index]
        // A DoubleLabelModel supplies both labels and a SingleLabelModel only the large one. A
        // model that is neither type still renders, as a single row whose label is an empty
        // string.
        val labelType = when (model) {
            is DoubleLabelModel -> IdsSelectorListItemLabelType.Double(model.largeLabel, model.smallLabel)
            is SingleLabelModel -> IdsSelectorListItemLabelType.Single(model.largeLabel)
            else -> IdsSelectorListItemLabelType.Single("")
        }
        // Kotlin's when takes the first branch that matches, so the selectable types are checked
        // before the plain label types. If a selectable model were also one of the plain label
        // types, it would use its own selected state instead of the radio id. For plain models, a
        // row is selected when the shared value equals its id: with selectedOptionId.value = 3,
        // the model with id 3 gets true and the one with id 4 gets false. When the holder is null,
        // the left side is null, so the row counts as selected only if model.id is also null. Any
        // other model is unselected.
        val selected = when (model) {
            is SingleLabelSelectableModel -> model.selected.value
            is DoubleLabelSelectableModel -> model.selected.value
            is SingleLabelModel -> selectedOptionId?.value == model.id
            is DoubleLabelModel -> selectedOptionId?.value == model.id
            else -> false
        }
        // The divider test skips only the final row: with three models lastIndex is 2, so rows 0
        // and 1 draw a divider and row 2 does not. The caller's modifier goes only to the first
        // row; the rest get a bare Modifier. The click handler's when is a statement with no else,
        // so models outside the four listed types ignore clicks. A radio click replaces the shared
        // id, which moves the selection from the previous row to this one.
        IdsSelectorListItem(
            style = itemStyle,
            labelType = labelType,
            avatarType = itemAvatar,
            hasDivider = index < models.lastIndex,
            selected = selected,
            onCheckedChanged = {
                when (model) {
                    is SingleLabelSelectableModel -> model.toggleSelectedState()
                    is DoubleLabelSelectableModel -> model.toggleSelectedState()
                    is SingleLabelModel -> selectedOptionId?.value = model.id
                    is DoubleLabelModel -> selectedOptionId?.value = model.id
                }
            },
            modifier = if (index == 0) modifier else Modifier,
        )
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
