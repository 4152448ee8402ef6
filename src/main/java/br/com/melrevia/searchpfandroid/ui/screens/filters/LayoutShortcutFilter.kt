/*
 * Renders a filter screen as a header with a large title, a two-tab pager and fixed bottom
 * buttons, drawing its rows from lists held in ListFiltersViewModel. Each composition first asks
 * the view model to rebuild its selected basic, advanced and special lists, then derives the two
 * tab badge counts from them. Whether state is ListFiltersScreenState.ErrorScreen decides both the
 * buttons and the body: an error gives a reload button and an error item and empties the shortcut
 * and selection lists, while any other state gives a clear/filter pair and the rows for the
 * pager's current page from itemsListFilters. Rows look entries up by index, so each list must
 * still hold that index when a row composes.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.IdsHeaderNavigationBar
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsIconBack
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarStyleType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsHeaderNavigationBarType
import br.com.melrevia.ids.ui.composition.organism.navigation.style.IdsTabGroupItem
import br.com.melrevia.searchpfandroid.core.utils.AlertData
import br.com.melrevia.searchpfandroid.ui.screens.deals.ListDealsViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.fair.VirtualFairViewModel
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import java.util.Locale

/**
 * Composes the whole screen. A null state takes the same path as any non-error state, because only
 * ErrorScreen is tested. sendFirebaseEvent goes only to the tabs item and virtualFairViewModel
 * only to the row builder; popBackNavigation is used by the filter button and by the back icon's
 * close callback. The view model calls and badge writes below sit directly in the composable body
 * rather than in an effect, so they run again on every recomposition.
 */
@Composable
fun layoutShortcutFilter(
    popBackNavigation: () -> Unit,
    viewModel: ListFiltersViewModel,
    listDealsViewModel: ListDealsViewModel,
    state: ListFiltersScreenState?,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    virtualFairViewModel: VirtualFairViewModel
) {
    // Scope tied to this composition; only the reload button launches work in it, so that work is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Context handed to isUpdateListFilter, getSop and closeScreenFilter.
    val context = LocalContext.current

    // Badge counters are remembered across recompositions. The MutableState objects themselves,
    // not their values, go into the tab items, so the writes to .value below reach the tabs
    // through the same objects without rebuilding listItems.
    val listSizeTabs = remember { mutableStateOf(0) }
    val listSizeTabsAdvanced = remember { mutableStateOf(0) }

    // Called with the basic shortcut list and the basic selected list; it must run before the
    // badge count below, which reads listFiltersSelectedBasic.
    viewModel.getListSelectedBasic(
        viewModel.listFiltersBasicShortcut,
        viewModel.listFiltersSelectedBasic
    )

    // The same step for the advanced shortcut and selected lists, which the advanced badge count
    // reads.
    viewModel.getListSelectedAdvanced(
        viewModel.listFiltersAdvancedShortcut,
        viewModel.listFiltersSelectedAdvanced
    )

    // Runs before the counts because the basic badge also adds listFiltersSelectedSpecials.
    viewModel.saveFilterSpecials()

    // The basic badge adds selected basic and selected special filters; for example 2 basic plus 1
    // special shows 3 on the first tab.
    listSizeTabs.value =
        viewModel.listFiltersSelectedBasic.size + viewModel.listFiltersSelectedSpecials.size

    // The advanced badge counts only entries for which isFilterSelected is true; 3 entries with 1
    // passing shows 1.
    listSizeTabsAdvanced.value =
        viewModel.listFiltersSelectedAdvanced.filter { viewModel.isFilterSelected(it) }.size

    // Tab order fixes page numbers: index 0 is the basic tab and index 1 the advanced tab, the
    // same numbers itemsListFilters and the clear message test.
    val listItems = listOf(
        IdsTabGroupItem(
            title = "básicos",
            notification = listSizeTabs
        ),
        IdsTabGroupItem(
            title = "avançados",
            notification = listSizeTabsAdvanced
        )
    )

    // Pager state whose currentPage selects the rows shown, the page the clear button state is
    // asked for and the wording of the clear alert.
    val pagerState = rememberPagerState()

    // Builds the fixed bottom buttons; it is called once per composition when the header arguments
    // are evaluated, so every recomposition yields buttons that match the current state and page.
    fun setButtonsFixed(): CreateIdsFixedButton =
        if (state is ListFiltersScreenState.ErrorScreen) {
            // Error layout: one primary reload button. Its click launches
            // ShortcutFilterErrorClickEffect, built from the captured error state, as the
            // coroutine block in the screen's scope.
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultPrimary(
                    button = CreateIdsMainButton(
                        title = "recarregar",
                        IdsMainButtonStateType.ENABLED,
                        true,
                        onClick = {
                            coroutineScope.launch(block = ShortcutFilterErrorClickEffect(state))
                        }
                    )
                ),
                true
            )
        } else {
            // The clear button state is taken once, when the buttons are built
            val stateButton = viewModel.stateButtonCleanAll(currentPage = pagerState.currentPage)
            // Non-error layout: clear on the first side, filter on the second.
            CreateIdsFixedButton(
                type = IdsFixedButtonStyleType.DefaultSided(
                    firstButton = CreateIdsButton(
                        title = "limpar tudo",
                        state = stateButton,
                        onClick = {
                            if (stateButton == IdsMainButtonStateType.ENABLED) {
                                // Only an ENABLED captured state lets the click through; it then
                                // emits an alert instead of clearing at once. The message text
                                // reads currentPage at click time: page 0 names the basic tab, any
                                // other page the advanced tab. The confirm action receives the
                                // pager state itself, so it can read the page when it runs rather
                                // than when the alert was built.
                                viewModel.emitClearFilterState(
                                    alertData = AlertData(
                                        titleSheet = "limpar tudo",
                                        title = "você tem certeza que deseja limpar tudo?",
                                        message = "Ao confirmar, você estará limpando todos ${if (pagerState.currentPage == 0) " os filtros da aba de filtros básicos." else " os filtros da aba de filtros avançados."}",
                                        onClick = ShortcutFilterClearPageAction(
                                            viewModel = viewModel,
                                            pagerState = pagerState
                                        )
                                    )
                                )
                            }
                        }
                    ),
                    secondButton = CreateIdsButton(
                        title = "filtrar",
                        onClick = {
                            if (viewModel.isUpdateListFilter(context = context)) {
                                // When isUpdateListFilter reports true, the deals list is reset to
                                // its initial state and the screen pops back; both selection lists
                                // are emptied after the pop is requested.
                                listDealsViewModel.emitInitialState()
                                popBackNavigation()
                                viewModel.listFiltersSelected.clear()
                                viewModel.listFiltersSelectedInitial.clear()
                            } else {
                                // Otherwise the deals list is still reset, the screen stays, and
                                // getSop is called with the current selection; the selection lists
                                // are left intact on this path.
                                listDealsViewModel.emitInitialState()
                                viewModel.getSop(context, viewModel.listFiltersSelected)
                            }
                        }
                    )
                ),
                true
            )
        }

    // White header with the title "filtros". The back icon hands closeScreenFilter a callback that
    // invokes ShortcutFilterClearAction, built from popBackNavigation and the view model, right
    // away and then empties listFiltersSelectedInitial; when or whether that callback runs is
    // decided by closeScreenFilter. The fixed buttons come from setButtonsFixed and the scrolling
    // body from contentList.
    IdsHeaderNavigationBar(
        Color.White,
        IdsHeaderNavigationBarStyleType.Default,
        IdsHeaderNavigationBarType.LargeTitle(
            largeTitle = "filtros"
        ),
        CreateIdsIconBack(
            IdsIconButtonStateType.ENABLED,
            onClick = {
                viewModel.closeScreenFilter(
                    context = context,
                    onClick = {
                        ShortcutFilterClearAction(popBackNavigation, viewModel)()
                        viewModel.listFiltersSelectedInitial.clear()
                    }
                )
            }
        ),
        idsFixedButton = setButtonsFixed(),
        contentList = {
            item {
                // The tab strip is always the first lazy item, in error and non-error states
                // alike, and is the only place the analytics sender is passed.
                with(ShortcutFilterTabsItem(pagerState, listItems, viewModel, sendFirebaseEvent)) { Content() }
            }
            when (state) {
                is ListFiltersScreenState.ErrorScreen -> {
                    // In the error branch the three shortcut lists and both selection lists are
                    // emptied while the lazy content is being built, so no rows or selections from
                    // before the error stay in the view model; the error item takes the place of
                    // the rows.
                    viewModel.listFiltersSpecialsShortcut.clear()
                    viewModel.listFiltersBasicShortcut.clear()
                    viewModel.listFiltersAdvancedShortcut.clear()
                    viewModel.listFiltersSelected.clear()
                    viewModel.listFiltersSelectedInitial.clear()

                    item {
                        // Error item built from the error state.
                        with(ShortcutFilterErrorItem(state)) { Content() }
                    }
                }

                else -> {
                    // Any other state, null included, lists the rows for the pager's current page.
                    itemsListFilters(
                        currentPage = pagerState.currentPage,
                        viewModel = viewModel,
                        virtualFairViewModel = virtualFairViewModel
                    )
                }
            }
        }

    )

}

/*
 * Emits the filter shortcut items for the current page: the special and basic
 * filters on the first page, the advanced filters on the second.
 */
fun LazyListScope.itemsListFilters(
    currentPage: Int,
    viewModel: ListFiltersViewModel,
    virtualFairViewModel: VirtualFairViewModel
) = when (currentPage) {
        // Page 0 shows the special filters block, only when it has entries, followed by the basic
        // rows, which are always emitted.
        0 -> {
            // A null or empty specials list skips the leading spacer, the special rows and the
            // closing divider item together.
            if (viewModel.listFiltersSpecialsShortcut?.isNotEmpty() == true) {
                item {
                    Spacer(modifier = Modifier.height(Theme.design.size.general.idsSizeGeneral24x.dp))
                }
                // One row per special filter, with a count of 0 when the list is null; the
                // lambda's index selects the entry in every lookup below.
                items(viewModel.listFiltersSpecialsShortcut?.size ?: 0) {
                    val userSecondarySpace = Theme.design.size.general.idsSizeGeneral24x.dp
                    // The remembered switch value is overwritten on every composition with
                    // getSwitchTypeValue for the row's id, so the view model's value always wins
                    // and the local write in onCheckedChanged only bridges until the next
                    // composition.
                    val switchState = remember { mutableStateOf(false) }
                    switchState.value = viewModel.getSwitchTypeValue(viewModel.listFiltersSpecialsShortcut!![it].id)

                    // Per-row interaction source and ripple for the clickable row.
                    val interactionSource = remember { MutableInteractionSource() }
                    val indication = rememberRipple()

                    // Modifier order matters: the horizontal padding comes first, so the click
                    // area and the white background cover only the inner part of the row. The
                    // click handler is OpenSpecialFilterDetail built with the view model and the
                    // row index.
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
                        // Full-width box with 20dp vertical padding; the text row sits top-start
                        // and the trailing control is aligned center-end inside the same box, so
                        // both share the row's height.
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
                                // Only VIRTUAL_FAIR entries get the brand image, with a 16dp gap
                                // before the text and an empty content description.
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
                                    // casing follows that locale's rules.
                                    IdsTextLabel(
                                        text = viewModel.listFiltersSpecialsShortcut!![it].label.lowercase(
                                            Locale.getDefault()
                                        ),
                                        style = IdsTextLabelStyle.Neutral,
                                        stateType = IdsTextLabelStateType.VARIANT,
                                        labelFont = IdsTextLabelFont.REGULAR,
                                        labelSize = IdsTextLabelSize.MEDIUM
                                    )

                                    // Subtitle text is asked for by the entry's id.
                                    val subTitle =
                                        viewModel.setSubTitleFilterShortcut(viewModel.listFiltersSpecialsShortcut!![it].id)
                                    // The subtitle shows only when it is non-empty and the type is
                                    // neither SWITCH nor VIRTUAL_FAIR, and is cut to one line; a
                                    // SWITCH entry with a non-empty subtitle still shows the label
                                    // alone.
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

                            // The trailing control depends on type. A SWITCH entry gets a switch
                            // bound to switchState; a toggle stores the new value locally and
                            // passes it with the entry's id to changeSwitchTypeValue.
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
                                // The virtual fair switch does not use switchState: it is checked
                                // when any selected special has the id "virtualFair", and toggles
                                // go to VirtualFairToggle with both view models and the row index.
                                val checkedVirtualFair = viewModel.listFiltersSelectedSpecials.any { filterSelected -> filterSelected.id == "virtualFair" }

                                IdsSwitchIcon(
                                    style = IdsSwitchIconStyle.Default,
                                    status = IdsSwitchIconStatus.ENABLED,
                                    onCheckedChanged = VirtualFairToggle(viewModel, virtualFairViewModel, it),
                                    checked = checkedVirtualFair,
                                    modifier = Modifier.align(Alignment.CenterEnd)
                                )
                            } else {
                                // Every other type gets a fixed icon at the end and has no inline
                                // control.
                                IdsIcon(
                                    modifier = Modifier.align(Alignment.CenterEnd),
                                    iconCode = "\ue9cd"
                                )
                            }
                        }
                    }

                    // The divider is left out by comparing the entry with last() by equality, not
                    // by index, so any entry equal to the final one also gets no divider.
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
                // One closing item after the special rows: a small spacer, a divider, then a
                // larger spacer that separates the block from the basic rows.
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

            // Basic rows are built like the special rows, except that they carry no switch or
            // image and always end with the fixed icon. The click handler is OpenBasicFilterDetail
            // with the row index.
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
                                // Label lowercased with the default locale, as for the special
                                // rows.
                                IdsTextLabel(
                                    text = viewModel.listFiltersBasicShortcut[it].label.lowercase(Locale.getDefault()),
                                    style = IdsTextLabelStyle.Neutral,
                                    stateType = IdsTextLabelStateType.VARIANT,
                                    labelFont = IdsTextLabelFont.REGULAR,
                                    labelSize = IdsTextLabelSize.MEDIUM
                                )

                                // Subtitle looked up by the basic entry's id.
                                val subTitle =
                                    viewModel.setSubTitleFilterShortcut(viewModel.listFiltersBasicShortcut[it].id)
                                // Here any non-empty subtitle is shown, whatever the entry's type.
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

                        // Fixed trailing icon for every basic row.
                        IdsIcon(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            iconCode = "\ue9cd"
                        )
                    }
                }

                // Same equality test against last() as for the special rows.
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

        // Page 1 lists the advanced filters; any page number other than 0 or 1 adds no items.
        1 -> {
            items(viewModel.listFiltersAdvancedShortcut.size) {
                val userSecondarySpace = Theme.design.size.general.idsSizeGeneral24x.dp
                // Same rule as on the first page: the remembered value is refreshed from
                // getSwitchTypeValue on every composition.
                val switchState = remember { mutableStateOf(false) }
                switchState.value = viewModel.getSwitchTypeValue(viewModel.listFiltersAdvancedShortcut[it].id)

                val interactionSource = remember { MutableInteractionSource() }
                val indication = rememberRipple()

                // Row click goes to OpenAdvancedFilterDetail with the row index; padding comes
                // before clickable and background, as on the first page.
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

                                // Subtitle looked up by the advanced entry's id.
                                val subTitle =
                                    viewModel.setSubTitleFilterShortcut(viewModel.listFiltersAdvancedShortcut[it].id)
                                // Only SWITCH hides a non-empty subtitle here; this page has no
                                // VIRTUAL_FAIR test, so such an entry would show its subtitle and
                                // the fixed icon.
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

                        // A SWITCH entry gets a switch whose toggle stores the value locally and
                        // passes it to changeSwitchTypeValue with the id, read by index directly
                        // from the list.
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
                            // Non-switch advanced entries end with the fixed icon.
                            IdsIcon(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                iconCode = "\ue9cd"
                            )
                        }
                    }
                }

                // Divider left out by the same equality test against the last advanced entry.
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
