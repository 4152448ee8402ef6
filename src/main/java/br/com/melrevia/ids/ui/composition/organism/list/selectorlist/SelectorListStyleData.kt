/*
 * Style values for one selector list row: the divider and large label are required, while the
 * small label, selector icons and switch style default to null and stay unset unless passed.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist

import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.molecules.selectors.style.IdsSelectorsIconsType
import br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style.CreateSelectorListSwitch

internal class SelectorListStyleData(
    val styleDivider: IdsDividerStyleType,
    val styleLargeLabel: CreateIdsTextLabel,
    val styleSmallLabel: CreateIdsTextLabel? = null,
    val styleSelectorIconsType: IdsSelectorsIconsType? = null,
    val styleSwitch: CreateSelectorListSwitch? = null
)
