/*
 * Builds the Compose UI for editing one search filter: a bottom sheet whose body and footer depend
 * on the view model's current localFilter, a sheet of optional categories, a sheet that shows an
 * error, and DetailScreen, which renders brand, model or version results from a UiState.
 * layoutFilterSheet reads localFilter.type and id to pick a body layout. It then runs an ordered
 * chain of checks on whether makes and models are already selected to pick the footer button. The
 * body layouts and the footer share two MutableState flags, enabledButton and validError, which
 * layoutFilterSheet creates once: bodies write them and the footer reads them to enable the clear
 * and apply buttons. Footer actions save or clear through the view model, reset the search text,
 * or start sheet and navigation actions in a coroutine scope tied to the composable.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SubdirectoryArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.melrevia.searchpfandroid.core.utils.searchEmptyScreen
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.component.molecules.actionsheet.IdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.actionsheet.style.CreateIdsActionSheet
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.CreateIdsMainButton
import br.com.melrevia.ids.ui.component.molecules.layout.style.IdsFixedButtonStyleType
import br.com.melrevia.ids.ui.composition.input.IdsInputTextField
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.searchpfandroid.core.data.models.LocationLocalSave
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.utils.errorScreen
import br.com.melrevia.searchpfandroid.ui.navigation.HostViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersScreenState
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import kotlinx.coroutines.launch

/**
 * Draws a header row with the chosen brand and model names, then a lazy list whose rows depend on
 * the UiState subtype. onItemSelected and filters are passed unchanged to every ItemSearchList
 * row.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun DetailScreen(
    uiState: UiState,
    query: String,
    onItemSelected: (MutableState<Items>, Items) -> Unit,
    filters: State<Filters>
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Rounded.SubdirectoryArrowRight,
            contentDescription = "Localized description"
        )
        // The header reads filters.value, so it recomposes whenever the brand or model held in
        // that State changes.
        Text(
            text = "${filters.value.brand?.name} / ${filters.value.model?.name}",
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                fontWeight = FontWeight.Bold
            )
        )
    }
    LazyColumn(
        verticalArrangement = Arrangement.Top,
        contentPadding = PaddingValues(vertical = 4.dp)
    ) {
        when (uiState) {
            is UiState.Loading -> {
            }
            is UiState.EmptyQuery -> {
                // With an empty query the list shows a fixed intro label, a 48dp gap and a
                // popular-searches label, each as its own lazy item.
                item {
                    Text(
                        text = "você está pesquisando por",
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
                item {
                    Spacer(modifier = Modifier.padding(bottom = 48.dp))
                }
               item {
                    Text(
                        text = "Buscas populares",
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                }
            }

            is UiState.EmptyResult -> {
                // The empty-result message depends on the level that found nothing. A BRAND level
                // points the user to popular brands, MODEL to popular models and VERSION to the
                // full version list.
                when (uiState.level) {
                    TrackVO.TrackLevel.BRAND ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras ou confira as nossas marcas populares."
                            )
                        }
                    TrackVO.TrackLevel.MODEL ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras  ou confira os nossos modelos populares."
                            )
                        }
                    TrackVO.TrackLevel.VERSION ->
                        item {
                            searchEmptyScreen(
                                message = "Tente novamente utilizando outras palavras  ou confira a nossa lista com todas as versões disponíveis."
                            )
                        }
                }
            }
            is UiState.Brand -> {
                // Each item row receives the brand currently held in filters as its state. The
                // Model and Version branches below do the same with filters.value.model and
                // filters.value.version.
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.brand
                            )
                        }
                    }
                }
            }
            is UiState.Model -> {
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.model
                            )
                        }
                    }
                }
            }
            is UiState.Version -> {
                uiState.data?.let {
                    uiState.data.let { items ->
                        itemsIndexed(items) { index, item ->
                            ItemSearchList(
                                index = index,
                                item = item,
                                onItemSelected = onItemSelected,
                                state = filters.value.version
                            )
                        }
                    }
                }
            }
            is UiState.Error -> {

            }
        }
    }
}

/**
 * Bottom sheet for editing viewModel.localFilter. The body is picked from the filter's type and
 * id, and the fixed footer is picked by an ordered if/else chain where the first matching case
 * wins. isFromFilter only changes the apply label ("aplicar" or "filtrar") and is passed on to the
 * save and clean calls.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun layoutFilterSheet(
    viewModel: ListFiltersViewModel,
    sheetState: ModalBottomSheetState,
    isFromFilter: Boolean = true,
    onClick: (() -> Unit)? = null,
    sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit
) {

    val controller = LocalSoftwareKeyboardController.current
    // rememberCoroutineScope is cancelled when this composable leaves composition, so sheet and
    // navigation actions started from the buttons end with it.
    val coroutineScope = rememberCoroutineScope()
    // Seeded once, when first remembered, from whether localFilter already has a selection. After
    // that, the body layouts and the clean button change it; the remember block does not run
    // again.
    val enabledButton = remember { mutableStateOf(viewModel.isFilterSelected(viewModel.localFilter.value)) }
    // Only layoutRangeType writes this flag here, so the apply button stays enabled for every
    // other filter type.
    val validError = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on currentValue, so the effect restarts on every sheet state change. A transition to
    // Hidden hides the software keyboard, for example after a range input leaves it open.
    LaunchedEffect(key1 = sheetState.currentValue) {
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                controller?.hide()
            }

            ModalBottomSheetValue.Expanded -> {

            }

            ModalBottomSheetValue.HalfExpanded -> {

            }
        }
    }

    // Dismissing the sheet runs onClick if a caller supplied one.
    IdsActionSheet(
        sheetState = sheetState,
        onDismissActionSheet = {
            onClick?.invoke()
        },
        idsActionSheet = CreateIdsActionSheet(
            title = viewModel.localFilter.value.description,
            content = {
                when (viewModel.localFilter.value.type) {
                    NewFilterType.LINK -> {}
                    NewFilterType.CHECKBOX -> {
                        layoutCheckBoxType(enabledButton, viewModel)
                    }
                    NewFilterType.DROPDOWN -> {
                        // A "radius" dropdown needs a location: isShowFilterRadius picks between
                        // the radius options and a message asking for one. The footer below checks
                        // the same condition and offers "definir localização".
                        if (viewModel.localFilter.value.id == "radius") {
                            if (viewModel.isShowFilterRadius()) {
                                layoutDropDownRadiusType(viewModel)
                            } else {
                                layoutErrorOpenRadiusNoLocation()
                            }
                        } else {
                            layoutDropDownType(enabledButton, viewModel)
                        }
                    }
                    NewFilterType.SLIDE -> {}
                    NewFilterType.SWITCH -> {}
                    NewFilterType.VIRTUAL_FAIR -> {}
                    NewFilterType.RANGE -> layoutRangeType(controller, enabledButton, validError, viewModel)
                    // The searching body follows a dependency chain. Models require a selected
                    // make. Versions show the no-makes message when neither makes nor models is
                    // selected, and the no-model message when only makes is. Any other
                    // combination, including models selected without makes, shows the search list.
                    NewFilterType.SEARCHING -> {
                        when (viewModel.localFilter.value.id) {
                            "models" -> {
                                if (viewModel.isExistFilterSelected("makes")) {
                                    layoutSearchingType(enabledButton, viewModel)
                                } else {
                                    layoutErrorOpenModelsNoMakes()
                                }
                            }
                            "versions" -> {
                                if (!viewModel.isExistFilterSelected("makes") && !viewModel.isExistFilterSelected("models")) {
                                    layoutErrorOpenVersionNoMakes()
                                } else if (viewModel.isExistFilterSelected("makes") && !viewModel.isExistFilterSelected("models")) {
                                    layoutErrorOpenVersionNoModel()
                                }else{
                                    layoutSearchingType(enabledButton, viewModel)
                                }
                            }
                            else -> {
                                layoutSearchingType(enabledButton, viewModel)
                            }
                        }
                    }
                    // A CATEGORY filter reuses the checkbox body but gets no footer; the first
                    // footer branch below returns null for it.
                    NewFilterType.CATEGORY -> layoutCheckBoxType(enabledButton, viewModel)
                    else -> {}
                }
            },
            fixedButton = if (viewModel.localFilter.value.type == NewFilterType.CATEGORY) {
                null
            } else if (viewModel.localFilter.value.id == "models" && !viewModel.isExistFilterSelected("makes")) {
                val button = CreateIdsMainButton("selecionar marca", IdsMainButtonStateType.ENABLED, true) {
                    coroutineScope.launch {
                        // This path sends a Firebase event through sendFirebaseEvent. The versions
                        // path below calls MakesDetailAction without one.
                        MakesNavigationAction(sendFirebaseEvent, sheetState, controller, viewModel).execute()
                    }
                }
                CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
            } else if (viewModel.localFilter.value.id == "versions" && !viewModel.isExistFilterSelected("makes") &&
                !viewModel.isExistFilterSelected("models")
            ) {
                val button = CreateIdsMainButton("selecionar marca", IdsMainButtonStateType.ENABLED, true) {
                    coroutineScope.launch {
                        MakesDetailAction(sheetState, controller, viewModel).execute()
                    }
                }
                CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
            } else if (viewModel.localFilter.value.id == "versions" && viewModel.isExistFilterSelected("makes") &&
                !viewModel.isExistFilterSelected("models")
            ) {
                val button = CreateIdsMainButton("selecione um modelo", IdsMainButtonStateType.ENABLED, true) {
                    coroutineScope.launch {
                        ModelsNavigationAction(sendFirebaseEvent, sheetState, controller, viewModel).execute()
                    }
                }
                CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
            } else if (viewModel.isFilterEmptyScreen.value && viewModel.localFilter.value.type == NewFilterType.SEARCHING) {
                val button = CreateIdsMainButton("voltar", IdsMainButtonStateType.ENABLED, true) {
                    viewModel.textSearch.value = TextFieldValue("")
                }
                CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
            } else {
                if (viewModel.localFilter.value.id == "radius") { //radius
                    if (viewModel.isShowFilterRadius()) {
                        val button = CreateIdsMainButton(
                            if (isFromFilter) "aplicar" else "filtrar",
                            IdsMainButtonStateType.ENABLED,
                            true
                        ) {
                            // The selection is saved first. The radius comparison below then
                            // compares the saved location copy with the edited filter.
                            viewModel.saveFilterLocalIntoListFilterSelected(
                                isFromFilter = isFromFilter,
                                sendFirebaseEvent = sendFirebaseEvent
                            )
                            // mthdo para verificar se mudou o valor do tipo filter radius
                            if (viewModel.localFilter.value.id == "radius") {
                                // Both sides go through getSelectedItems, so only the selected
                                // radius options are compared. locationLocalCopy is rebuilt only
                                // when they differ, and it keeps the existing path and
                                // locationLocal. The fourth argument is built from the first
                                // selected option, so a selected option whose value is 50 gives
                                // "radius=50".
                                val filterRadiusAtual = ToNewFilterNetwork(viewModel.localFilter.value)
                                val filterRadiusOld = viewModel.getSelectedItems(viewModel.locationLocalCopy.value.radius!!.options!!)
                                val filterRadiusNew = viewModel.getSelectedItems(filterRadiusAtual.options!!)
                                if (filterRadiusOld != filterRadiusNew) {
                                    viewModel.locationLocalCopy.value =  LocationLocalSave(
                                        NewFilterNetwork(
                                            filterRadiusAtual.id,
                                            filterRadiusAtual.label,
                                            filterRadiusAtual.parameterName,
                                            "radius=${filterRadiusNew[0].value}",
                                            filterRadiusAtual.type,
                                            viewModel.getSelectedItems(filterRadiusAtual.options!!),
                                            viewModel.locationLocalCopy.value.radius!!.path,
                                            filterRadiusAtual.description,
                                            filterRadiusAtual.inputs
                                        ),
                                        viewModel.locationLocalCopy.value.locationLocal
                                    )
                                }
                            }

                            // Hiding the sheet and keyboard runs in the coroutine after the saves
                            // above, so the sheet closes with the state already updated.
                            coroutineScope.launch {
                                HideSheetAndKeyboardAction(sheetState, controller).execute()
                            }
                        }
                        CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
                    } else {
                        val button = CreateIdsMainButton("definir localiza\u00e7\u00e3o", IdsMainButtonStateType.ENABLED, true) {
                            coroutineScope.launch {
                                LocationsNavigationAction(sendFirebaseEvent, sheetState, controller, viewModel).execute()
                            }
                        }
                        CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultPrimary(button), true)
                    }
                } else {
                    // The clean button is enabled only while enabledButton is true. After cleaning
                    // it sets the flag to false, so a second tap does nothing until a body layout
                    // sets the flag again.
                    val clean = CreateIdsButton(
                        title = "limpar",
                        state = if (enabledButton.value) IdsMainButtonStateType.ENABLED else IdsMainButtonStateType.DISABLED
                    ) {
                        if (enabledButton.value) {
                            viewModel.cleanLocalFilter(isFromFilter, sendFirebaseEvent)
                            enabledButton.value = false
                        }
                    }
                    // Apply is disabled while validError is true, which here happens only when a
                    // range bound reports an error. On a valid tap it saves under the filter's id
                    // and then hides the sheet and keyboard.
                    val apply = CreateIdsButton(
                        title = if (isFromFilter) "aplicar" else "filtrar",
                        state = if (!validError.value) IdsMainButtonStateType.ENABLED else IdsMainButtonStateType.DISABLED
                    ) {
                        if (!validError.value) {
                            viewModel.saveFilterLocalIntoListFilterSelected(viewModel.localFilter.value.id, isFromFilter, sendFirebaseEvent)
                            coroutineScope.launch {
                                HideSheetAndKeyboardAction(sheetState, controller).execute()
                            }
                        }
                    }

                    CreateIdsFixedButton(IdsFixedButtonStyleType.DefaultSided(clean, apply), true)
                }
            }
        )
    )
}

/**
 * Sheet listing the optional-equipment categories from settingsViewModel, with its title taken
 * from viewModel.titleOptions. Its footer exists only while enabledCleanAllFilterOptional reports
 * something to clear; otherwise fixedButton is null and the sheet has no buttons.
 */
@Composable
fun layoutFilterListTypesCategoryOptionalSheetState(
    settingsViewModel: HostViewModel,
    viewModel: ListFiltersViewModel,
    sheetState: ModalBottomSheetState
) {
    val coroutineScope = rememberCoroutineScope()
    val enabledCleanAllFilter by remember { derivedStateOf { mutableStateOf(viewModel.enabledCleanAllFilterOptional()) } }
    val context = LocalContext.current

    // filtro categoria dos OPCIONAIS
    IdsActionSheet(
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = viewModel.titleOptions.value,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    layoutListCategoriesFilterOptionals(viewModel, settingsViewModel)
                }
            },
            fixedButton = if (enabledCleanAllFilter.value) {
                // This branch runs only when the flag is true, so the clean button is built as
                // ENABLED. The check inside its click handler repeats the same condition.
                val clean = CreateIdsButton(
                    title = "limpar",
                    state = when (enabledCleanAllFilter.value) {
                        true -> IdsMainButtonStateType.ENABLED
                        false -> IdsMainButtonStateType.DISABLED
                    }
                ) {
                    if (enabledCleanAllFilter.value) {
                        viewModel.cleanListFilterSelectedOptional()
                    }
                }
                // Apply only hides the sheet through HideSheetAction. Choices made in the category
                // rows are not saved by a separate call here.
                val apply = CreateIdsButton(
                    title = "aplicar",
                    state = IdsMainButtonStateType.ENABLED
                ) {
                    coroutineScope.launch {
                        HideSheetAction(sheetState).execute()
                    }
                }

                CreateIdsFixedButton(
                    IdsFixedButtonStyleType.DefaultSided(clean, apply),
                    true
                )
            } else null
        )
    )
}

/**
 * Sheet showing the error held in state. Its single button hides the sheet through hideErrorSheetAndClick,
 * which also receives the error state.
 */
@Composable
fun layoutErrorSheet(
    sheetState: ModalBottomSheetState,
    state: ListFiltersScreenState.ErrorSheet,
) {
    // The button's click handler uses this scope to run hideErrorSheetAndClick, tying that call to
    // this sheet's time in composition.
    val coroutineScope = rememberCoroutineScope()

    IdsActionSheet(
        sheetState = sheetState,
        idsActionSheet = CreateIdsActionSheet(
            title = state.error.titleSheet,
            content = {
                errorScreen(state.error.title, state.error.message, state.error.status)
            }, fixedButton = CreateIdsFixedButton(
                IdsFixedButtonStyleType.DefaultPrimary(
                    CreateIdsMainButton(
                        title = state.error.buttonText,
                        stateType = IdsMainButtonStateType.ENABLED,
                        hasIcon = false) {
                        coroutineScope.launch {
                            hideErrorSheetAndClick(sheetState, state)
                        }
                    }
                ), true
            )
        )
    )
}

/**
 * Searching body: a search bar over localFilter's options, with selected matches listed first and
 * unselected ones after. When nothing matches, it publishes an empty flag that the footer of
 * layoutFilterSheet reads.
 */
@Composable
fun layoutSearchingType(
    enabledButton: MutableState<Boolean>,
    viewModel: ListFiltersViewModel
) {
    // The key never changes, so the search text is cleared only once, when this body enters
    // composition. Each opening of a searching filter therefore starts with no text filter.
    LaunchedEffect(key1 = true) {
        viewModel.textSearch.value = TextFieldValue("")
    }

    // The match ignores case and checks for a substring. The text "gol" keeps options labelled
    // "Gol" and "Golf", and empty text keeps every option. Because the lambda reads textSearch and
    // localFilter inside derivedStateOf, the list is rebuilt only when those values change.
    val filteredFilterOptions by remember {
        derivedStateOf {
            viewModel.localFilter.value.options!!.filter {
                it.label.contains(viewModel.textSearch.value.text, true)
            }
        }
    }

    // Options are split by their selected flag. Both halves also require
    // isFilterTagSelectedByParentId for the option's parentId, so options whose parent is not
    // selected appear in neither list.
    val optionsSelected by remember {
        derivedStateOf {
            filteredFilterOptions.filter {
                it.selected.value == true && viewModel.isFilterTagSelectedByParentId(it.parentId.toString())
            }
        }
    }

    val optionsUnselected by remember {
        derivedStateOf {
            filteredFilterOptions.filter {
                it.selected.value == false && viewModel.isFilterTagSelectedByParentId(it.parentId.toString())
            }
        }
    }

    // This value is written on every composition, and layoutFilterSheet reads it to choose the
    // "voltar" footer. It is true only when both lists are empty after the text filter and the
    // parent check.
    viewModel.isFilterEmptyScreen.value = (optionsSelected.isEmpty() && optionsUnselected.isEmpty())

    LazyColumn(content = {

        if (viewModel.isModelOrVersion()){
            // Only model and version filters, as judged by isModelOrVersion, get the extra header
            // item above the search bar.
            item {
                with(SearchingTypeItem(viewModel)) { invoke() }
            }
        }

        item {
            with(SearchBarItem(viewModel)) { invoke() }
        }

        if (optionsSelected.isNotEmpty()) {

            item {
                Divider(color = Theme.design.colors.border.idsColorBorderSoft, thickness = 1.dp)
            }

            // The selected options form a block between two dividers. rememberUpdatedState gives
            // each row the latest list, so an index refers to the current contents after a
            // recomposition.
            items(optionsSelected.size) { filterIndex ->
                with(DetailFilterItemContent(enabledButton, viewModel, rememberUpdatedState(optionsSelected))) { Content(filterIndex) }
            }

            item {
                Divider(color = Theme.design.colors.border.idsColorBorderSoft, thickness = 1.dp)
            }
        }

        if (optionsUnselected.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.size(24.dp))
            }

            // Unselected options follow after a 24dp spacer and are rendered by
            // LayoutSearchingTypeItem, a different row composable from the selected block.
            items(optionsUnselected.size) { filterIndex ->
                LayoutSearchingTypeItem(enabledButton, viewModel, rememberUpdatedState(optionsUnselected))(this, filterIndex)
            }
        }

        if (optionsSelected.isEmpty() && optionsUnselected.isEmpty()) {

            // The empty-result message is added only for the ids makes, models and versions; any
            // other searching filter with no matches shows just the search bar.
            when(viewModel.localFilter.value.id){
                "makes" ->{
                    item { layoutResultDefaultSearchingType() }
                }
                "models" ->{
                    item { layoutResultDefaultSearchingType() }
                }
                "versions" ->{
                    item { layoutResultDefaultSearchingType() }
                }
            }
        }

    })
}

/**
 * Layout erros
 */
@Composable
fun layoutErrorOpenModelsNoMakes() {
    // Body shown for a models sheet when no make is selected. The footer of layoutFilterSheet then
    // offers "selecionar marca", which runs MakesNavigationAction.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsIcon(
            iconCode = "\uE94F",
            state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
            size = IdsIconsSizeType.XLARGE
        )

        IdsTextTitle(
            text = "selecione uma marca e modelo",
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(vertical = 24.dp)
        )

        IdsTextBody(
            text = "Selecione uma marca para poder selecionar um ou mais modelos e encontre as melhores op\u00e7\u00f5es para a sua busca.",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}

@Composable
fun layoutErrorOpenRadiusNoLocation() {
    // Body shown for the radius filter when isShowFilterRadius is false. The footer pairs it with
    // "definir localização", which runs LocationsNavigationAction.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsIcon(
            iconCode = "\uE94F",
            state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
            size = IdsIconsSizeType.XLARGE
        )

        IdsTextTitle(
            text = "defina uma localiza\u00e7\u00e3o",
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(vertical = 24.dp)
        )

        IdsTextBody(
            text = "Para configurar o raio de busca voc\u00ea deve definir uma localiza\u00e7\u00e3o. A sua busca pode ocorrer com localiza\u00e7\u00e3o via GPS, Cidade e Estado ou CEP.",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}

@Composable
fun layoutErrorOpenVersionNoMakes() {
    // Body shown for a versions sheet when neither makes nor models is selected. The footer pairs
    // it with "selecionar marca", which runs MakesDetailAction.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsIcon(
            iconCode = "\uE94F",
            state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
            size = IdsIconsSizeType.XLARGE
        )

        IdsTextTitle(
            text = "selecione uma marca e modelo",
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(vertical = 24.dp)
        )

        IdsTextBody(
            text = "Selecione uma marca e um modelo para poder selecionar uma vers\u00e3o e encontre as melhores op\u00e7\u00f5es para a sua busca",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}

@Composable
fun layoutErrorOpenVersionNoModel() {
    // Body shown for a versions sheet when a make is selected but no model is. The footer pairs it
    // with "selecione um modelo", which runs ModelsNavigationAction.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IdsIcon(
            iconCode = "\uE94F",
            state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
            size = IdsIconsSizeType.XLARGE
        )

        IdsTextTitle(
            text = "selecione um modelo",
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier
                .padding(vertical = 24.dp)
        )

        IdsTextBody(
            text = "Selecione um modelo para poder selecionar uma vers\u00e3o e encontre as melhores op\u00e7\u00f5es para a sua busca.",
            style = IdsTextBodyStyle.Body1Default,
            type = IdsTextBodyType.BASE,
            font = IdsTextBodyFont.REGULAR,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}

/**
 * Layout Sheet
 */

@Composable
fun layoutListCategoriesFilterOptionals(
    viewModel: ListFiltersViewModel,
    settingsViewModel: HostViewModel
) {
    // One lazy row per entry in settingsViewModel.listOptionalsCategories. Each row receives its
    // index and both view models to look up its own category.
    LazyColumn(content = {
        items(settingsViewModel.listOptionalsCategories.size) { index ->
            CategoryOptionalItem(settingsViewModel, index, viewModel)
        }
    })
}

/**
 * One row per option of localFilter, addressed by index. Each row receives enabledButton so that
 * toggling an option can update the footer's clean button. The options list must be non-null here.
 */
@Composable
fun layoutCheckBoxType(
    enabledButton: MutableState<Boolean>,
    viewModel: ListFiltersViewModel
) {
    LazyColumn(content = {
        items(viewModel.localFilter.value.options!!.size) { index ->
            LayoutCheckBoxTypeItem(index, viewModel, enabledButton)
        }
    })
}

/**
 * Same one-row-per-option layout as the checkbox body, built from DropDownTypeItem rows that also
 * receive enabledButton.
 */
@Composable
fun layoutDropDownType(
    enabledButton: MutableState<Boolean>,
    viewModel: ListFiltersViewModel
) {
    LazyColumn(content = {
        items(viewModel.localFilter.value.options!!.size) { index ->
            DropDownTypeItem(index, viewModel, enabledButton)
        }
    })
}

/**
 * Radius rows get only the view model and not enabledButton, because the radius footer shows a
 * single apply button and never reads that flag.
 */
@Composable
fun layoutDropDownRadiusType(viewModel: ListFiltersViewModel) {
    LazyColumn(content = {
        items(viewModel.localFilter.value.options!!.size) { index ->
            RadiusTypeItemContent(viewModel)(this, index)
        }
    })
}

/**
 * Range body with optional minimum and maximum inputs bound to localFilter.inputs. It recomputes
 * enabledButton and validError on every composition, so the footer always reflects the current
 * text in both fields.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun layoutRangeType(
    controller: SoftwareKeyboardController?,
    enabledButton: MutableState<Boolean>,
    validError: MutableState<Boolean>,
    viewModel: ListFiltersViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //desabilita o button
        enabledButton.value = if (viewModel.localFilter.value.inputs!!.maxValueSelected.value.isNullOrEmpty()) {
            viewModel.localFilter.value.inputs!!.minValueSelected.value.isNullOrEmpty().not()
        } else {
            true
        }

        // Each check returns a pair whose first value flags an error and whose second value is the
        // message shown in that field's Error state.
        val errorMaxValue = viewModel.isErrorMaxValue()
        val errorMinValue = viewModel.isErrorMinValue()

        //habilita o error
        validError.value = errorMaxValue.first || errorMinValue.first

        // Only digits are accepted, and the empty string is allowed separately so a field can be
        // cleared. Typing "12a" fails the match, and the field keeps its previous value.
        val patternNumber: Regex = remember { Regex("^\\d+\$") }

        // The kilometers filter shows only the maximum field; every other range filter shows both.
        if (viewModel.localFilter.value.id != "kilometers") {
            // min value
            IdsInputTextField(
                modifier = Modifier.padding(bottom = 28.dp),
                value = viewModel.localFilter.value.inputs!!.minValueSelected.value,
                onValueChange = {
                    if (it.isEmpty() || it.matches(patternNumber)) {
                        viewModel.localFilter.value.inputs!!.minValueSelected.value = it
                    }
                },
                hint = "de",
                state = if (errorMinValue.first) {
                    IdsInputTextFieldState.Error(errorMinValue.second)
                } else {
                    // Without an error, the field shows a subtitle built by
                    // getTextMinOrMaxRangeType from getSubTitleMin and the input's minValue; the
                    // max field below uses getSubTitleMax and maxValue in the same way.
                    IdsInputTextFieldState.Enabled(viewModel.getTextMinOrMaxRangeType(viewModel.getSubTitleMin(), viewModel.localFilter.value.inputs!!.minValue))
                },
                visualTransformation = viewModel.setVisualTransformationRangeType(Theme.design.colors.action.neutral.idsColorActionNeutralBase),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {controller?.hide()})
            )
        }

        // max value
        IdsInputTextField(
            modifier = Modifier.padding(bottom = 28.dp),
            value = viewModel.localFilter.value.inputs!!.maxValueSelected.value,
            onValueChange = {
                if (it.isEmpty() || it.matches(patternNumber)) {
                    // As with the minimum field, the value is written straight into
                    // localFilter.inputs. The next composition then recomputes the button and
                    // error flags from it.
                    viewModel.localFilter.value.inputs!!.maxValueSelected.value = it
                }
            },
            hint = viewModel.getHintMax(),
            state = if (errorMaxValue.first) {
                IdsInputTextFieldState.Error(errorMaxValue.second)
            } else {
                IdsInputTextFieldState.Enabled(viewModel.getTextMinOrMaxRangeType(viewModel.getSubTitleMax(), viewModel.localFilter.value.inputs!!.maxValue))
            },
            visualTransformation = viewModel.setVisualTransformationRangeType(Theme.design.colors.action.neutral.idsColorActionNeutralBase),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {controller?.hide()})
        )
    }
}

/**
 * Shown for makes, models and versions when the search text matches no option.
 */
@Composable
fun layoutResultDefaultSearchingType() {
    searchEmptyScreen(
        message = "Tente novamente utilizando outras palavras ou confira a nossa lista com todas as opções disponíveis."
    )
}
