/*
 * Loads the catalogue of vehicle optionals, groups it into display categories marked with the
 * deal's current selections, filters it by search text, and saves the edited deal. Loading starts
 * in init. toCategoriesOptionalsList reads state.deal when the response arrives, so options are
 * marked selected only if initializeDataFromScreen has already stored the deal by then. Screen
 * actions arrive through onEvent, which changes the Compose-backed state; save results go back as
 * one-shot events on eventFlow. Search switches between the full list and filtered copies, using
 * cachedOptionalsList and isWaitingASearch to know which one state.list currently holds.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.Optionals
import br.com.melrevia.sellerpfandroid.core.data.models.SelectableOptional
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealoptionals.DealOptionalsUseCase
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealOptionalsViewModel(
    private val useCase: DealOptionalsUseCase
) : ViewModel() {

    /**
     * Backing Compose state for the screen. Assigning a copied state through the state property
     * recomposes its readers, while nested MutableState fields such as isListLoading are changed
     * in place.
     */
    private val stateHolder =
        mutableStateOf(DealOptionalsScreenState())

    /**
     * Set to true by initializeDataFromScreen, so the screen can tell whether the deal has been
     * handed over yet.
     */
    private val viewModelInitializedHolder =
        mutableStateOf(false)

    /**
     * Created with default settings and no replay, so a save result emitted while nothing collects
     * eventFlow is not kept for a later collector.
     */
    private val _eventFlow =
        MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()

    /**
     * Snapshot of the unfiltered category list, taken when the first non-empty query runs. It is
     * the source for later queries and is restored when the query is cleared.
     */
    internal var cachedOptionalsList =
        emptyList<CategoriesOptionals>()

    /**
     * True while state.list holds the full list. False while a filtered result is shown and the
     * full list lives in cachedOptionalsList.
     */
    internal var isWaitingASearch = true

    /**
     * True only while a filtered result is on screen; set and cleared by searchOptionalInList.
     */
    internal var isSearching = mutableStateOf(false)

    init {
        // Runs at construction, usually before initializeDataFromScreen, so the deal may not be in
        // state when the list is built.
        getOptionals()
    }

    var state: DealOptionalsScreenState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    var isViewModelInitialized: Boolean
        get() = viewModelInitializedHolder.value
        set(value) {
            viewModelInitializedHolder.value = value
        }

    fun onEvent(event: DealOptionalsScreenEvent) {
        when (event) {
            is DealOptionalsScreenEvent.ToggleShowAll -> {
                // indexOf uses equality, so the event's category must be in the list on screen. An
                // index of -1 would make the next line throw.
                val index =
                    state.list.value.indexOf(event.category)
                state.list.value[index].toggleShowAll()
            }

            is DealOptionalsScreenEvent.SearchBarTextFieldInputChanged -> {
                state = state.copy(
                    searchText = event.text
                )
                searchOptionalInList(event.text)
            }

            is DealOptionalsScreenEvent.OptionsSelectedChanged -> {
                val deal = event.deal
                // The optionals of the deal carried by the event. They are the baseline the edited
                // list is compared against.
                val optionalsList = event.deal.vehicle.optionals
                // The edited selection is built from state.deal. If initializeDataFromScreen never
                // ran, this is null and the newList!! below throws.
                val newList =
                    state.deal?.vehicle?.optionals?.toMutableList()

                val option = event.option
                // The selection is flipped first, so the branches below test the new value: false
                // means it was just deselected.
                option.toggleSelection()

                if (!option.selected.value) {
                    newList?.removeIf { it.id == option.id }
                    state.selectedOptionalsAmount.value--
                } else if (option.selected.value) {
                    newList?.add(
                        Optionals(
                            option.id,
                            option.name,
                            option.category
                        )
                    )
                    state.selectedOptionalsAmount.value++
                }

                // Example: the event's deal has ids {1,2} and option 3 is selected, so newList is
                // {1,2,3} and the sizes differ, giving changed = true. Deselecting 3 again gives
                // {1,2}, which matches, so the flag goes back to false.
                state.isOptionalsSelectedChanged.value =
                    !isOptionalsEquals(optionalsList, newList!!)

                val categoryList = state.list.value
                val categoryIndex =
                    categoryList.indexOf(event.category)
                // Filtered categories keep the same SelectableOptional instances as the full list.
                // Setting selected here therefore also shows in cachedOptionalsList.
                val optionalsIndex =
                    event.category.optionals.indexOf(option)

                categoryList[categoryIndex].optionals[optionalsIndex].selected.value =
                    option.selected.value

                // During a search, the count comes from the unfiltered category with the same
                // name. Selected options hidden by the query still count: if the search shows one
                // of three selected options, the badge stays 3.
                val fullCategory =
                    if (isWaitingASearch) categoryList[categoryIndex]
                    else cachedOptionalsList.firstOrNull { it.name == categoryList[categoryIndex].name }
                        ?: categoryList[categoryIndex]
                val categoryListSelectedAmount =
                    fullCategory.optionals.filter { it.selected.value }
                categoryList[categoryIndex].selectedOptionalsAmount.value =
                    categoryListSelectedAmount.size

                // Wrapping the same list in a new MutableState and copying the state makes readers
                // of state.list recompose.
                state = state.copy(
                    list = mutableStateOf(categoryList),
                )

                // The event's deal is copied with the edited optionals and stored as state.deal.
                // SaveButtonClicked later sends that copy.
                updateDealOptionals(deal, newList)
            }

            is DealOptionalsScreenEvent.SaveButtonClicked -> {
                // Requires state.deal to be set; the !! throws otherwise.
                updateDeal(state.deal!!)
            }
        }
    }

    fun initializeDataFromScreen(deal: Deal) {
        state = state.copy(
            deal = deal
        )
        isViewModelInitialized = true
    }

    /**
     * Each outcome clears isListLoading. Both an error and a response without data set hasError.
     */
    private fun getOptionals() {
        state.isListLoading.value = true
        viewModelScope.launch {
            val resource = useCase.getOptionals()
            when {
                resource.hasError -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }

                resource.response != null -> {
                    state.isListLoading.value = false
                    state.hasError.value = false
                    state = state.copy(
                        list = mutableStateOf(
                            toCategoriesOptionalsList(resource.response)
                        )
                    )
                    state.checkSelectedOptionalsAmount()
                }

                else -> {
                    state.hasError.value = true
                    state.isListLoading.value = false
                }
            }
        }
    }

    /**
     * Only vehicle.optionals is replaced; every other field of the deal and its vehicle comes from
     * the given deal.
     */
    private fun updateDealOptionals(
        deal: Deal,
        optionals: List<Optionals>
    ) {
        state = state.copy(
            deal = deal.copy(
                vehicle = deal.vehicle.copy(
                    optionals = optionals
                )

            )
        )
    }

    /**
     * On every path, including a thrown exception, the button spinner is cleared and exactly one
     * success or error event is emitted.
     */
    private fun updateDeal(deal: Deal) {
        state.isButtonLoading.value = true
        viewModelScope.launch {
            try {
                val resource = useCase.updateDeal(deal)
                when {
                    resource.hasError -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(
                            UiValidationEvent.SaveOptionalError
                        )
                    }

                    resource.response != null -> {
                        state.isButtonLoading.value = false
                        _eventFlow.emit(
                            UiValidationEvent.SaveOptionalSuccess
                        )
                    }

                    else -> {
                        _eventFlow.emit(
                            UiValidationEvent.SaveOptionalError
                        )
                        state.isButtonLoading.value = false
                    }
                }
            } catch (e: Exception) {
                state.isButtonLoading.value = false
                _eventFlow.emit(
                    UiValidationEvent.SaveOptionalError
                )
            }
        }
    }

    private fun searchOptionalInList(searchQuery: MutableState<TextFieldValue>) {
        // The full list is cached on the first search and restored when the query is cleared
        val categoryOptionals =
            if (isWaitingASearch)
                state.list.value
            else
                cachedOptionalsList

        viewModelScope.launch {
            // An empty query puts the cached full list back only if a search was active, then
            // marks the view as unfiltered.
            if (searchQuery.value.text.isEmpty()) {
                if (!isWaitingASearch)
                    state = state.copy(
                        list = mutableStateOf(cachedOptionalsList)
                    )
                isWaitingASearch = true
                isSearching.value = false
                return@launch
            }
            // Each category is copied with only its matching options. The copy starts collapsed,
            // with the show-more button visible.
            val results = categoryOptionals.map { category ->
                category.copy(
                    optionals = category.optionals.filter {
                        // Prefix match that ignores case; accents are removed from the option name
                        // and the trimmed query, so "ar" matches "Ar condicionado" but not
                        // "Vidro".
                        StringFormatters.removeAccentsFromString(it.name).startsWith(
                            StringFormatters.removeAccentsFromString(searchQuery.value.text.trim()),
                            true
                        )
                    }, isShowMoreOrLessButtonVisible = mutableStateOf(true),
                    showAll = mutableStateOf(false)
                )
            }.filter {
                // Categories with no match are left out of the result.
                it.optionals.isNotEmpty()
            }

            // On the first search, the list currently on screen (the full list) is saved before it
            // is replaced by the results.
            if (isWaitingASearch) {
                cachedOptionalsList = state.list.value
                isWaitingASearch = false
            }

            state = state.copy(
                list = mutableStateOf(results)
            )
            isSearching.value = true
        }
    }

    /**
     * Compares by size and then by id membership only; order is ignored. With duplicates, old
     * {1,1} and new {1,2} count as equal, because both have size 2 and every old id appears in
     * new.
     */
    private fun isOptionalsEquals(oldList: List<Optionals>, newList: List<Optionals>): Boolean {
        if (newList.size != oldList.size)
            return false

        return oldList.all { optionals ->
            newList.any {
                optionals.id == it.id
            }
        }
    }

    private fun toCategoriesOptionalsList(allOptions: List<Optionals>): List<CategoriesOptionals> {
        // If no deal is stored yet, this is null and every option starts unselected.
        val selectedOptionals = state.deal?.vehicle?.optionals

        return listSelectableOptionalByCategories(
            listSelectableOptionals(selectedOptionals, allOptions)
        )
    }

    private fun listSelectableOptionals(
        selectedOptions: List<Optionals>?,
        allOptions: List<Optionals>
    ) = allOptions.map { opt ->
        val isSelected = selectedOptions?.any {
            opt.id == it.id
        } ?: false
        // Ids with no entry in verifyIconCode get an empty icon code.
        val iconCode = verifyIconCode(opt.id)

        SelectableOptional(
            id = opt.id,
            name = opt.name,
            category = opt.category,
            iconCode = iconCode,
            selected = mutableStateOf(isSelected)
        )
    }

    private fun listSelectableOptionalByCategories(listOptionals: List<SelectableOptional>): List<CategoriesOptionals> {
        // Category keys are lowercase, in the order they first appear.
        val categoriesList = listCategories(listOptionals)
        val categoriesWithListOptionals =
            mutableListOf<CategoriesOptionals>()

        // Two keys are renamed for display. Options are still matched against the raw lowercase
        // key below.
        categoriesList.onEach { name ->
            val categoryName = when (name) {
                "som" -> {
                    "sistema de som"
                }

                "seguranca" -> {
                    "segurança"
                }

                else -> {
                    name
                }
            }
            // sortedBy on !selected puts selected options first, because false sorts before true.
            // The sort is stable, so the original order is kept within each group.
            val categoryOptions =
                listOptionals.filter { it.category.lowercase() == name }
                    .distinct()
                    .sortedBy {
                        !it.selected.value
                    }
            val optionalsSelectedAmount =
                categoryOptions.filter { it.selected.value }

            categoriesWithListOptionals.add(
                CategoriesOptionals(
                    name = categoryName,
                    optionals = categoryOptions,
                    isShowMoreOrLessButtonVisible = mutableStateOf(optionalsSelectedAmount.isEmpty()),
                    showAll = mutableStateOf(true),
                    selectedOptionalsAmount = mutableStateOf(optionalsSelectedAmount.size)
                )
            )
        }

        return reorganizeCategories(categoriesWithListOptionals)
    }

    private fun reorganizeCategories(categories: List<CategoriesOptionals>): List<CategoriesOptionals> {
        // The result holds exactly five categories, in the order conforto, segurança, bancos e
        // janelas, sistema de som, outros. Any other category is dropped, and first throws if one
        // of these five is missing.
        return manualSortCategories(
            mergeSeatsAndWindowCategories(categories)
        )
    }

    // Fixed display order of the categories
    private fun manualSortCategories(categories: List<CategoriesOptionals>) =
        listOf(
            categories.first { it.name == "conforto" },
            categories.first { it.name == "segurança" },
            categories.first { it.name == "bancos e janelas" },
            categories.first { it.name == "sistema de som" },
            categories.first { it.name == "outros" }
        )

    /**
     * Both "bancos" and "janelas" must exist, or first throws. The merged category lists seat
     * options before window options, and its counters are recomputed from the combined list.
     */
    private fun mergeSeatsAndWindowCategories(categories: List<CategoriesOptionals>): MutableList<CategoriesOptionals> {
        val seatsCategory =
            categories.first { it.name == "bancos" }
        val windowCategory =
            categories.first { it.name == "janelas" }
        val options =
            seatsCategory.optionals + windowCategory.optionals
        val optionalsSelectedAmount =
            options.filter { it.selected.value }
        val isEmpty = mutableStateOf(optionalsSelectedAmount.isEmpty())

        // The merge works on a copy, so the input list is left unchanged. The merged category is
        // appended at the end, and its final position is set by manualSortCategories.
        val clonedList = categories.toMutableList()
        clonedList.also {
            it.remove(seatsCategory)
            it.remove(windowCategory)
        }
        clonedList.add(
            CategoriesOptionals(
                name = "bancos e janelas",
                optionals = options,
                isShowMoreOrLessButtonVisible = isEmpty,
                showAll = mutableStateOf(true),
                selectedOptionalsAmount = mutableStateOf(optionalsSelectedAmount.size)
            )
        )

        return clonedList
    }

    /**
     * Deduplicates case-insensitively: "Som" and "som" both give the single key "som".
     */
    private fun listCategories(list: List<SelectableOptional>): MutableList<String> {
        val newList =
            mutableListOf<String>()

        list.forEach {
            val category = it.category.lowercase()
            if (!newList.contains(category))
                newList.add(it.category.lowercase())
        }

        return newList
    }

    /**
     * Maps an optional id to an icon resource name. Ids not listed return an empty string.
     */
    private fun verifyIconCode(id: Int) =
        when (id) {
            49 -> "icon_melrevia_protetor_cacamba"

            48 -> "icon_melrevia_capota_maritima"

            47 -> "icon_melrevia_trio_eletrico"

            46 -> "icon_melrevia_farol_neblina"

            45 -> "icon_melrevia_aerofolio"

            44 -> "icon_melrevia_calotas"

            43 -> "icon_melrevia_sensor_farol"

            42 -> "icon_melrevia_sensor_estacionamento"

            41 -> "icon_melrevia_sensor_chuva"

            40 -> "icon_melrevia_deficiente_fisico"

            39 -> "icon_melrevia_banco_ajustavel_eletrico"

            38 -> "icon_melrevia_banco_ajustavel"

            37 -> "icon_melrevia_radio_fm_am"

            36 -> "icon_melrevia_entrada_usb"

            35 -> "icon_melrevia_player_mp3"

            34 -> "icon_melrevia_volante_altura"

            31 -> "icon_melrevia_controle_tracao"

            32 -> "icon_melrevia_distribuicao_frenagem"

            29 -> "icon_melrevia_vidro_eletrico_traseiro"

            28 -> "icon_melrevia_airbag_lateral"

            27 -> "icon_melrevia_computador_bordo"

            25 -> "icon_melrevia_piloto_automatico"

            23 -> "icon_melrevia_ar_quente"

            20 -> "icon_melrevia_teto_solar"

            19 -> "icon_melrevia_kit_gas"

            18 -> "icon_melrevia_cd_player"

            17 -> "icon_melrevia_toca_fitas"

            16 -> "icon_melrevia_tracao_4x4"

            15 -> "icon_melrevia_rodas_liga_leve"

            14 -> "icon_melrevia_cambio_auto"

            13 -> "icon_melrevia_desembacador_traseiro"

            12 -> "icon_melrevia_limpador_traseiro"

            11 -> "icon_melrevia_airbag_passageiro"

            10 -> "icon_melrevia_blindado"

            98 -> "icon_melrevia_direcao_eletrica"

            97 -> "icon_melrevia_kit_multimida"

            9 -> "icon_melrevia_banco_couro"

            8 -> "icon_melrevia_freio_abs"

            7 -> "icon_melrevia_alarme"

            6 -> "icon_melrevia_retrovisor_eletrico"

            5 -> "icon_melrevia_trava_eletrica"

            4 -> "icon_melrevia_vidro_eletrico"

            3 -> "icon_melrevia_direcao_hidraulica"

            2 -> "icon_melrevia_ar_condicionado"

            1 -> "icon_melrevia_airbag_motorista"

            else -> ""
        }

    /**
     * One-shot outcomes of a save, emitted on eventFlow for the screen to react to once.
     */
    sealed class UiValidationEvent {
        object SaveOptionalSuccess : UiValidationEvent()
        object SaveOptionalError : UiValidationEvent()
    }
}
