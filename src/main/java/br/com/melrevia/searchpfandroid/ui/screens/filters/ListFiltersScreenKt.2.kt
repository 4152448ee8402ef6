@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.selector.IdsSwitchIcon
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStatus
import br.com.melrevia.ids.ui.component.atoms.selector.style.IdsSwitchIconStyle
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import java.util.Locale

/*
 * Emits the filter shortcut items for the current page: the special and basic
 * filters on the first page, the advanced filters on the second.
 */
fun LazyListScope.itemsListFilters(
    currentPage: Int,
    viewModel: ListFiltersViewModel,
    virtualFairViewModel: VirtualFairViewModel
) = when (currentPage) {
        // Page 0 lists specials and then basic filters, and page 1 lists advanced filters. Any
        // other page index emits nothing.
        0 -> {
            // Specials, with their top spacer and closing separator, are emitted only when the
            // list is non-null and non-empty. The `!!` reads below rely on this check having seen
            // a non-null list.
            if (viewModel.listFiltersSpecialsShortcut?.isNotEmpty() == true) {
                item {
                    Spacer(modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral24x.dp))
                }
                // A null list gives zero items. The enclosing check already excludes that case, so
                // the fallback only matters if the list changes between the check and this call.
                items(viewModel.listFiltersSpecialsShortcut?.size ?: 0) {
                    val userSecondarySpace = Theme.design.size.general.idsSizeGeneral24x.dp
                    val switchState = remember { mutableStateOf(false) }
                    // The remembered value is overwritten from the view model on every
                    // recomposition, so the view model is what decides the state. The local write
                    // in onCheckedChange only shows the toggle at once, until the next
                    // recomposition reads the view model again.
                    switchState.value = viewModel.getSwitchTypeValue(viewModel.listFiltersSpecialsShortcut!![it].id)

                    val interactionSource = remember { MutableInteractionSource() }
                    val indication = rememberRipple()

                    // Padding comes before clickable and background, so the tap target and the
                    // white background are inset 24 dp on each side, not spanning the full row. A
                    // tap anywhere in that area calls add-or-remove, including on rows that also
                    // show a switch.
                    Column(
                        modifier = Modifier.padding(horizontal = userSecondarySpace, vertical = 0.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = OpenSpecialFilterDetail(viewModel, it)
                            )
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp, horizontal = 0.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(
                                modifier = Modifier,
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // The brand image, with 16 dp of end padding, appears only on the
                                // virtual fair row and sits before the label.
                                if (viewModel.listFiltersSpecialsShortcut!![it].type == NewFilterType.VIRTUAL_FAIR) {
                                    Image(
                                        painter = painterResource(id = com.example.lib.R.drawable.melrevia_master_brand),
                                        contentDescription = "",
                                        modifier = Modifier.padding(
                                            top = 0.dp,
                                            bottom = 0.dp,
                                            start = 0.dp,
                                            end = 16.dp
                                        ),
                                    )
                                }

                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The label is lowercased with the device's default locale, so
                                    // the text shown can differ by locale, for example with
                                    // Turkish dotted and dotless i.
                                    IdsTextLabel(
                                        text = viewModel.listFiltersSpecialsShortcut!![it].label.lowercase(
                                            Locale.getDefault()
                                        ),
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )

                                    val subTitle =
                                        viewModel.setSubTitleFilterShortcut(viewModel.listFiltersSpecialsShortcut!![it].id)
                                    // The subtitle is hidden for SWITCH and VIRTUAL_FAIR rows,
                                    // even when it is non-empty, because those rows show a switch
                                    // at the end instead.
                                    if (subTitle.isNotEmpty() && viewModel.listFiltersSpecialsShortcut!![it].type != NewFilterType.SWITCH && viewModel.listFiltersSpecialsShortcut!![it].type != NewFilterType.VIRTUAL_FAIR) {
                                        IdsTextLabel(
                                            text = subTitle,
                                            maxLines = 1,
                                            style = IdsTextLabelStyle.Neutral,
                                            stateType = IdsTextLabelStateType.BASE,
                                            labelFont = IdsTextLabelFont.REGULAR,
                                            labelSize = IdsTextLabelSize.SMALL,
                                            modifier = Modifier.padding(
                                                top = 4.dp,
                                                bottom = 0.dp,
                                                start = 0.dp,
                                                end = 16.dp
                                            )
                                        )
                                    }
                                }
                            }

                            // The control at the end of the row depends on the type. SWITCH rows
                            // get a switch bound to switchState, VIRTUAL_FAIR rows get a switch
                            // bound to the selection, and every other type gets a fixed icon.
                            if (viewModel.listFiltersSpecialsShortcut!![it].type == NewFilterType.SWITCH) {
                                IdsSwitchIcon(
                                    style = IdsSwitchIconStyle.Default,
                                    status = IdsSwitchIconStatus.ENABLED,
                                    onCheckedChanged = { value ->
                                        switchState.value = value
                                        viewModel.changeSwitchTypeValue(
                                            value,
                                            viewModel.listFiltersSpecialsShortcut?.get(it)?.id ?: ""
                                        )
                                    },
                                    checked = switchState.value,
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            } else if (viewModel.listFiltersSpecialsShortcut!![it].type == NewFilterType.VIRTUAL_FAIR) {
                                // This switch does not use switchState. It is checked exactly when
                                // the selected specials hold an entry with id "virtualFair", so it
                                // follows the view model's selection and not the shortcut's own
                                // id.
                                val checkedVirtualFair = viewModel.listFiltersSelectedSpecials.any { filterSelected -> filterSelected.id == "virtualFair" }

                                IdsSwitchIcon(
                                    style = IdsSwitchIconStyle.Default,
                                    status = IdsSwitchIconStatus.ENABLED,
                                    onCheckedChanged = VirtualFairToggle(viewModel, virtualFairViewModel, it),
                                    checked = checkedVirtualFair,
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            } else {
                                IdsIcon(
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    iconCode = "\ue9cd"
                                )
                            }
                        }
                    }

                    // This compares by equals() against the last element, not by index. Any
                    // earlier item equal to the last one also gets no divider, and an item that is
                    // not equal to the last gets a divider below it.
                    if (viewModel.listFiltersSpecialsShortcut!![it] != viewModel.listFiltersSpecialsShortcut!!.last()) {
                        IdsDivider(
                            modifier = Modifier.padding(
                                horizontal = 24.dp,
                                vertical = 0.dp
                            ),
                            type = IdsDividerType.Light,
                            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                        )
                    }
                }
                // This closing block runs only when specials were shown. It separates specials
                // from basic filters with 12 dp, a slight divider and then 24 dp.
                item {
                    Spacer(modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral12x.dp))

                    IdsDivider(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )

                    Spacer(modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral24x.dp))
                }
            }

            // Basic filters are always emitted on page 0, with or without specials. An empty list
            // emits no items.
            items(viewModel.listFiltersBasicShortcut.size) {
                val userSecondarySpace = Theme.design.size.general.idsSizeGeneral24x.dp
                val interactionSource = remember { MutableInteractionSource() }
                val indication = rememberRipple()

                Column(
                    modifier = Modifier.padding(horizontal = userSecondarySpace, vertical = 0.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = OpenBasicFilterDetail(viewModel, it)
                        )
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp, horizontal = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                IdsTextLabel(
                                    text = viewModel.listFiltersBasicShortcut[it].label.lowercase(Locale.getDefault()),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )

                                val subTitle =
                                    viewModel.setSubTitleFilterShortcut(viewModel.listFiltersBasicShortcut[it].id)
                                // Unlike specials and advanced filters, basic rows show the
                                // subtitle whenever it is non-empty, whatever the filter type.
                                if (subTitle.isNotEmpty()) {
                                    IdsTextLabel(
                                        text = subTitle,
                                        maxLines = 1,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.BASE,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.SMALL,
                                        modifier = Modifier.padding(
                                            top = 4.dp,
                                            bottom = 0.dp,
                                            start = 0.dp,
                                            end = 16.dp
                                        )
                                    )
                                }
                            }
                        }

                        // Basic rows never show a switch. Every basic row ends with the same fixed
                        // icon.
                        IdsIcon(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            iconCode = "\ue9cd"
                        )
                    }
                }

                // A divider goes between basic items but not after the one equal to the last
                // element, which is matched by equals().
                if (viewModel.listFiltersBasicShortcut[it] != viewModel.listFiltersBasicShortcut.last()) {
                    IdsDivider(
                        modifier = Modifier.padding(
                            horizontal = 24.dp,
                            vertical = 0.dp
                        ),
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                }
            }
        }

        1 -> {
            items(viewModel.listFiltersAdvancedShortcut.size) {
                val userSecondarySpace = Theme.design.size.general.idsSizeGeneral24x.dp
                val switchState = remember { mutableStateOf(false) }
                // This works the same as the specials switch. The view model's value is reapplied
                // on every recomposition, so a toggle persists only if setShortcutSwitchValue
                // records it.
                switchState.value = viewModel.getSwitchTypeValue(viewModel.listFiltersAdvancedShortcut[it].id)

                val interactionSource = remember { MutableInteractionSource() }
                val indication = rememberRipple()

                Column(
                    modifier = Modifier.padding(horizontal = userSecondarySpace, vertical = 0.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = OpenAdvancedFilterDetail(viewModel, it)
                        )
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp, horizontal = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                IdsTextLabel(
                                    text = viewModel.listFiltersAdvancedShortcut[it].label.lowercase(
                                        Locale.getDefault()
                                    ),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )

                                val subTitle =
                                    viewModel.setSubTitleFilterShortcut(viewModel.listFiltersAdvancedShortcut[it].id)
                                // Advanced rows hide the subtitle only for SWITCH, because no
                                // VIRTUAL_FAIR handling exists on this page.
                                if (subTitle.isNotEmpty() && viewModel.listFiltersAdvancedShortcut[it].type != NewFilterType.SWITCH) {
                                    IdsTextLabel(
                                        text = subTitle,
                                        maxLines = 1,
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.BASE,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.SMALL,
                                        modifier = Modifier.padding(
                                            top = 4.dp,
                                            bottom = 0.dp,
                                            start = 0.dp,
                                            end = 16.dp
                                        )
                                    )
                                }
                            }
                        }

                        if (viewModel.listFiltersAdvancedShortcut[it].type == NewFilterType.SWITCH) {
                            IdsSwitchIcon(
                                style = IdsSwitchIconStyle.Default,
                                status = IdsSwitchIconStatus.ENABLED,
                                onCheckedChanged = { value ->
                                    switchState.value = value
                                    viewModel.changeSwitchTypeValue(
                                        value,
                                        viewModel.listFiltersAdvancedShortcut[it].id
                                    )
                                },
                                checked = switchState.value,
                                modifier = Modifier.align(Alignment.CenterEnd)
                            )
                        } else {
                            IdsIcon(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                iconCode = "\ue9cd"
                            )
                        }
                    }
                }

                // The same equals()-against-last rule as the other lists decides which advanced
                // rows get a trailing divider.
                if (viewModel.listFiltersAdvancedShortcut[it] != viewModel.listFiltersAdvancedShortcut.last()) {
                    IdsDivider(
                        modifier = Modifier.padding(
                            horizontal = 24.dp,
                            vertical = 0.dp
                        ),
                        type = IdsDividerType.Light,
                        style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
                    )
                }
            }
        }
        else -> {}
    }
