/*
 * Keeps the state of a search filter screen and its sheets in Compose snapshot state, so the UI
 * recomposes when it changes: the list of selected filters, the one filter being edited
 * (localFilter) and a working copy of the stored location (locationLocalCopy). Loading methods
 * launch in viewModelScope, emit a loading state, call a use case and hand the
 * RetrofitTreatedRequest to a reduce function, which emits an error state, a success state or a
 * "Response Null" error. Edits change localFilter's option flags and range inputs, and
 * saveFilterLocalIntoListFilterSelected merges it into listFiltersSelected and then prunes
 * dependent models and versions entries. Location edits stay in locationLocalCopy until a
 * successful getSop writes them through ConnectionUtilsSearchModule. Both lateinit properties must
 * be assigned before any method reads them without an isInitialized guard.
 */
package br.com.melrevia.searchpfandroid.ui.screens.filters

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.viewModelScope

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.searchpfandroid.core.data.models.CarouselData
import br.com.melrevia.searchpfandroid.core.data.models.City
import br.com.melrevia.searchpfandroid.core.data.models.FilterInputType
import br.com.melrevia.searchpfandroid.core.data.models.Gps
import br.com.melrevia.searchpfandroid.core.data.models.Location
import br.com.melrevia.searchpfandroid.core.data.models.LocationLocalSave
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterOptionsDetail
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterShortcut
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.models.SettingsFilters
import br.com.melrevia.searchpfandroid.core.data.models.State
import br.com.melrevia.searchpfandroid.core.data.models.ZipCode
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilter
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterNetworkEquals
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToNewFilterOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToOrdinationList
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.NewFilterOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.remote.model.SearchOptionsNetwork
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetDetailFilterUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.SopFiltersUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.utils.AlertData
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule
import br.com.melrevia.searchpfandroid.core.utils.CurrencyVisualTransformation
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.core.utils.KmVisualTransformation
import br.com.melrevia.searchpfandroid.core.utils.createFilterFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.core.utils.defaultRadius50
import br.com.melrevia.searchpfandroid.core.utils.setPriceDealText
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel

import java.text.NumberFormat

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * States are of type ListFiltersScreenState and go out through emit from BaseViewModel. The
 * filter, detail and sop use cases are the only network entry points used here, and location and
 * ordination data come from ConnectionUtilsSearchModule instead.
 */
class ListFiltersViewModel(
    internal val getFiltersUseCase: GetFiltersUseCase,
    private val getDetailFilterUseCase: GetDetailFilterUseCase,
    internal val sopFiltersUseCase: SopFiltersUseCase,
    internal val preferences: SharedPreferences
) :
    BaseViewModel<ListFiltersScreenState>() {

    /**
     * The filter open in the current sheet. The option and range methods change its option
     * selected states and its inputs in place, and only the save methods copy it into
     * listFiltersSelected. Reading it before assignment throws, so callers can check
     * localFilterIsInitialized first.
     */
    lateinit var localFilter: MutableState<NewFilter>
    /**
     * Working copy of the stored location and radius. The saveNewLocation methods replace it with
     * a new LocationLocalSave. Comparing it with ConnectionUtilsSearchModule().getLocationLocal
     * tells whether a location change is still unsaved, and reduceGetSop writes it back when a sop
     * request succeeds.
     */
    lateinit var locationLocalCopy: MutableState<LocationLocalSave>

    val isOptional = mutableStateOf(false)
    var textSearch = mutableStateOf(TextFieldValue(""))
    val isFilterEmptyScreen = mutableStateOf(false)
    var titleOptions = mutableStateOf("")
    /**
     * Carousel of parent makes or models shown in the models or versions sheet. Each count is the
     * number of selected localFilter options whose parentId equals the tag value, and the selected
     * flag is read by isFilterTagSelectedByParentId.
     */
    val listFilterTag = mutableStateListOf<CarouselData>()
    /**
     * Main list of chosen filters. getFilterSelectedLocationLocal, reduceGetList and
     * saveNewLocationIntoFilterSelected put the location at index 0 and the radius at index 1.
     * Lookups by id return the first match, so each id is expected to appear once.
     */
    val listFiltersSelected = mutableStateListOf<NewFilter>()
    /**
     * Baseline that isUpdateListFilter compares listFiltersSelected against to tell whether
     * anything was edited.
     */
    val listFiltersSelectedInitial = mutableStateListOf<NewFilter>()
    /**
     * The advanced, basic and specials lists are subsets of listFiltersSelected, rebuilt by
     * getListSelectedAdvanced, getListSelectedBasic and saveFilterSpecials. stateButtonCleanAll
     * and clearFilterSelected read them to decide what one page can clear.
     */
    val listFiltersSelectedAdvanced = mutableStateListOf<NewFilter>()
    val listFiltersSelectedBasic = mutableStateListOf<NewFilter>()
    val listFiltersSelectedSpecials = mutableStateListOf<NewFilter>()
    /**
     * The shortcut lists decide which selected filters belong to each page.
     * getPathFiltersBasicById also reads the detail path from the basic list.
     */
    val listFiltersBasicShortcut = mutableStateListOf<NewFilterShortcut>()
    val listFiltersSpecialsShortcut = mutableStateListOf<NewFilterShortcut>()
    val listFiltersAdvancedShortcut = mutableStateListOf<NewFilterShortcut>()

    /**
     * Sends the selected filters to the sop use case and reduces the answer with reduceGetSop. The
     * reload action calls getSop again with the same list reference, so a retry sends whatever
     * that list holds at the time of the retry.
     */
    fun getSop(
        context: Context,
        listFiltersSelected: List<NewFilter>
    ) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            // The filtering below runs over this copy rather than over the caller's list, which
            // closeScreenFilter passes as the live listFiltersSelected.
            val list = mutableStateListOf<NewFilter>()
            list.addAll(listFiltersSelected)
            // Only entries for which isFilterSelected is true are sent. The "locations" entry
            // always passes that check, so the location goes with every request.
            val result: RetrofitRequest.RetrofitTreatedRequest<SearchOptionsNetwork> =
                sopFiltersUseCase.getSop(listFiltersSelected = list.filter { isFilterSelected(it) })
            reduceGetSop(
                context = context,
                result = result,
                onClickReload = {
                    getSop(
                        context = context,
                        listFiltersSelected = listFiltersSelected
                    )
                }
            )
        }
    }

    fun getListFiltersSelected(
        context: Context,
        isFromFilterScreen: Boolean = true
    ) {
        // Runs the block built by listFiltersSelectedLoad for this view model and passes
        // isFromFilterScreen through to it.
        viewModelScope.launch(
            block = listFiltersSelectedLoad(
                viewModel = this,
                context = context,
                isFromFilterScreen = isFromFilterScreen
            )
        )
    }

    /**
     * Builds a list from the stored location: the location filter at index 0, then the stored
     * radius converted with ToNewFilter at index 1, but only when a radius is stored. For a stored
     * state or country location with no radius, the result has a single entry.
     */
    internal fun getFilterSelectedLocationLocal(context: Context): MutableList<NewFilter> {
        val newLocal: LocationLocalSave = ConnectionUtilsSearchModule().getLocationLocal(context)

        val listLocal = mutableListOf<NewFilter>()
        listLocal.add(0, newLocal.locationLocal)
        newLocal.radius?.let { listLocal.add(1, ToNewFilter(it)) }

        return listLocal
    }

    fun getFiltersShortcuts(
        context: Context,
        isFromFilterScreen: Boolean = true
    ) {
        // Runs the block built by filtersShortcutsLoad for this view model and passes
        // isFromFilterScreen through to it.
        viewModelScope.launch(
            block = filtersShortcutsLoad(
                viewModel = this,
                context = context,
                isFromFilterScreen = isFromFilterScreen
            )
        )
    }

    /**
     * Loads one filter's detail for a sheet. LoadingScreen is emitted before either branch is
     * taken. When isVersionError is set, the block from detailFilterVersionLoad runs as a child
     * coroutine and the use case is not called.
     */
    fun getDetailFilter(
        path: String,
        listFiltersSelected: List<NewFilter>,
        isVersionError: Boolean = false
    ) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            if (isVersionError) {
                launch(
                    block = detailFilterVersionLoad(viewModel = this@ListFiltersViewModel)
                )
                return@launch
            }

            // Only filters with a selection go with the request. The reload action below gets the
            // unfiltered list and filters it again when it runs.
            val result: RetrofitRequest.RetrofitTreatedRequest<NewFilter> =
                getDetailFilterUseCase.getDetailFilter(
                    path = path,
                    listFiltersSelected = listFiltersSelected.filter { isFilterSelected(it) }
                )
            reduceDetailFilter(
                result = result,
                onClickReload = detailFilterReload(
                    viewModel = this@ListFiltersViewModel,
                    path = path,
                    listFiltersSelected = listFiltersSelected
                )
            )
        }
    }

    fun getDetailFilterOptionals(
        listFiltersSelected: List<NewFilter>
    ) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            // The path is passed with its "{segmentId}" placeholder as written. Unlike
            // getDetailFilter, the selected list is passed without the isFilterSelected filter.
            val result: RetrofitRequest.RetrofitTreatedRequest<NewFilter> =
                getDetailFilterUseCase.getDetailFilter(
                    path = "/api/v1/optionals/segmentId/{segmentId}",
                    listFiltersSelected = listFiltersSelected
                )
            reduceDetailFilterOptionals(
                result = result,
                onClickReload = detailFilterOptionalsReload(
                    viewModel = this@ListFiltersViewModel,
                    listFiltersSelected = listFiltersSelected
                )
            )
        }
    }

    /**
     * The ordination options come from ConnectionUtilsSearchModule and are mapped with
     * ToOrdinationList, with no network call. LoadingScreen is shown for one second before
     * SuccessSheetOrdination is emitted.
     */
    fun getDetailFilterOrdination(context: Context) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            delay(1_000)
            emit(
                ListFiltersScreenState.SuccessSheetOrdination(
                    ToOrdinationList(
                        ConnectionUtilsSearchModule().getOrdination(context = context)
                    )
                )
            )
        }
    }

    /**
     * When nothing is selected yet, LoadingCarousel is emitted; otherwise InitialSheet is emitted.
     */
    fun emitLoadingCarrousel() {
        viewModelScope.launch {
            if (listFiltersSelected.isEmpty()) {
                emit(ListFiltersScreenState.LoadingCarousel)
            } else {
                emit(ListFiltersScreenState.InitialSheet)
            }
        }
    }

    /**
     * Page 0 covers the basic and specials lists and any other page covers the advanced list.
     * Location and radius entries are ignored on page 0 because clearFilterSelected never removes
     * them. For example, basic = [locations, radius] with specials empty gives DISABLED, and
     * adding a prices entry gives ENABLED.
     */
    fun stateButtonCleanAll(currentPage: Int): IdsMainButtonStateType {
        return if (currentPage == 0)
            if (listFiltersSelectedBasic.filter { it.id != "locations" && it.id != "radius" }
                    .isEmpty()
                && listFiltersSelectedSpecials.isEmpty())
                IdsMainButtonStateType.DISABLED
            else
                IdsMainButtonStateType.ENABLED
        else if (listFiltersSelectedAdvanced.isEmpty())
            IdsMainButtonStateType.DISABLED
        else
            IdsMainButtonStateType.ENABLED
    }

    fun cleanLocalFilter(
        isFromFilter: Boolean,
        sendFirebaseEvent: (String, Bundle) -> Unit
    ) {
        // The event bundle is built from localFilter before anything is cleared, so it reflects
        // the values being cleared.
        sendFirebaseEvent(
            "navigation_filter",
            createFilterFirebaseEventDataBase(localFilter.value, isFromFilter = isFromFilter, isCleanFilter = true)
        )
        // Only localFilter changes here: range inputs are set to "" and every option is
        // deselected. listFiltersSelected keeps its entry until a save method merges the cleared
        // filter.
        localFilter.value.inputs?.apply {
            maxValueSelected.value = ""
            minValueSelected.value = ""
        }
        if (!localFilter.value.options.isNullOrEmpty()) {
            localFilter.value.options!!.forEach { option ->
                option.selected.value = false
            }
        }
        // For models and versions every carousel count drops to 0 to match the now empty
        // selection. The options check gives the same answer for each tag, so either all counts
        // reset or none do.
        if (isModelOrVersion()) {
            listFilterTag.forEach {
                if (localFilter.value.options != null) {
                    it.count = 0
                }
            }
        }
    }

    fun emitInitialState() {
        viewModelScope.launch {
            emit(ListFiltersScreenState.InitialSheet)
        }
    }

    /**
     * Shows LoadingScreen for one second, then the alert sheet with the given data.
     */
    fun emitClearFilterState(alertData: AlertData) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            delay(1_000)
            emit(ListFiltersScreenState.AlertSheet(alertData = alertData))
        }
    }

    /**
     * Returns true only when locationLocalCopy is assigned and its type is neither COUNTRY nor
     * STATE, for example ZIPCODE, CITY or GPS. Those two types are also the ones the save methods
     * store with a null radius. The location must be non-null, or the !! throws.
     */
    fun isShowFilterRadius(): Boolean {
        if (locationLocalCopyIsInitialized())
            if (locationLocalCopy.value.locationLocal.location!!.type != LocationType.COUNTRY)
                if (locationLocalCopy.value.locationLocal.location!!.type != LocationType.STATE)
                    return true
        return false
    }

    fun locationLocalCopyIsInitialized() = ::locationLocalCopy.isInitialized

    /**
     * False when the copy was never assigned. Otherwise the stored location must be non-null for
     * the comparison to run.
     */
    fun isLocationTypeCountry() =
        if (locationLocalCopyIsInitialized())
            locationLocalCopy.value.locationLocal.location!!.type == LocationType.COUNTRY
        else
            false

    /**
     * Returns "" when the copy was never assigned, which keeps the subtitle empty before any
     * location is loaded.
     */
    fun getSubTitleLocation() =
        if (locationLocalCopyIsInitialized())
            locationLocalCopy.value.locationLocal.location!!.currentLocation
        else
            ""

    /**
     * Keeps options whose selected is exactly true, so false and null are both skipped. Each match
     * is inserted at index 0, which reverses the order: A (selected), B, C (selected) gives [C,
     * A].
     */
    fun getSelectedItems(options: List<NewFilterOptionsNetwork>): List<NewFilterOptionsNetwork> {
        val list = mutableListOf<NewFilterOptionsNetwork>()
        options.forEach {
            if (it.selected == true) {
                list.add(0, it)
            }
        }
        return list
    }

    fun saveNewLocationZipCode(zipCode: ZipCode, isFromFilter: Boolean) {
        // Keeps the current radius with only its selected options, or falls back to
        // defaultRadius50 when there is no radius, for example after a state or country location.
        // The location filter keeps its id, label and other fields, takes the zip code as
        // parameters and gets a ZIPCODE location. If a radius exists, its options must be non-null
        // for the !! to pass.
        locationLocalCopy.value = LocationLocalSave(
            radius = if (locationLocalCopy.value.radius != null)
                NewFilterNetwork(
                    id = locationLocalCopy.value.radius!!.id,
                    label = locationLocalCopy.value.radius!!.label,
                    parameterName = locationLocalCopy.value.radius!!.parameterName,
                    parameters = locationLocalCopy.value.radius!!.parameters,
                    type = locationLocalCopy.value.radius!!.type,
                    options = getSelectedItems(locationLocalCopy.value.radius!!.options!!),
                    path = locationLocalCopy.value.radius!!.path,
                    description = locationLocalCopy.value.radius!!.description,
                    inputs = locationLocalCopy.value.radius!!.inputs
                )
            else
                defaultRadius50(),
            locationLocal = NewFilter(
                id = locationLocalCopy.value.locationLocal.id,
                label = locationLocalCopy.value.locationLocal.label,
                parameterName = locationLocalCopy.value.locationLocal.parameterName,
                parameters = zipCode.code,
                type = locationLocalCopy.value.locationLocal.type,
                options = locationLocalCopy.value.locationLocal.options,
                description = locationLocalCopy.value.locationLocal.description,
                location = Location(
                    zipcode = zipCode,
                    type = LocationType.ZIPCODE
                ),
                inputs = locationLocalCopy.value.locationLocal.inputs
            )
        )
        // With isFromFilter the new location also replaces the location and radius entries in
        // listFiltersSelected. Otherwise only the copy changes until getSop persists it.
        if (isFromFilter) {
            saveNewLocationIntoFilterSelected()
        }
    }

    /**
     * Removes the entries that SaveLocationMatcher accepts, then reinserts the location at 0 and
     * the radius at 1. For STATE and COUNTRY the radius is null, so only the location is inserted.
     */
    fun saveNewLocationIntoFilterSelected() {
        listFiltersSelected.removeIf(SaveLocationMatcher)
        listFiltersSelected.add(0, locationLocalCopy.value.locationLocal)
        locationLocalCopy.value.radius?.let { listFiltersSelected.add(1, ToNewFilter(it)) }
    }

    fun saveNewLocationCity(city: City, isFromFilter: Boolean) {
        // Same rebuild as the zip code case, but parameters is the city id and state joined by a
        // hyphen (id 42 with state S gives "42-S") and the location type is CITY.
        locationLocalCopy.value = LocationLocalSave(
            radius = if (locationLocalCopy.value.radius != null)
                NewFilterNetwork(
                    id = locationLocalCopy.value.radius!!.id,
                    label = locationLocalCopy.value.radius!!.label,
                    parameterName = locationLocalCopy.value.radius!!.parameterName,
                    parameters = locationLocalCopy.value.radius!!.parameters,
                    type = locationLocalCopy.value.radius!!.type,
                    options = getSelectedItems(locationLocalCopy.value.radius!!.options!!),
                    path = locationLocalCopy.value.radius!!.path,
                    description = locationLocalCopy.value.radius!!.description,
                    inputs = locationLocalCopy.value.radius!!.inputs
                )
            else
                defaultRadius50(),
            locationLocal = NewFilter(
                id = locationLocalCopy.value.locationLocal.id,
                label = locationLocalCopy.value.locationLocal.label,
                parameterName = locationLocalCopy.value.locationLocal.parameterName,
                parameters = "${city.id}-${city.state}",
                type = locationLocalCopy.value.locationLocal.type,
                options = locationLocalCopy.value.locationLocal.options,
                description = locationLocalCopy.value.locationLocal.description,
                location = Location(
                    city = city,
                    type = LocationType.CITY
                ),
                inputs = locationLocalCopy.value.locationLocal.inputs
            )
        )
        if (isFromFilter) {
            saveNewLocationIntoFilterSelected()
        }
    }

    fun saveNewLocationState(state: State, isFromFilter: Boolean) {
        // A state location always drops the radius, which is why isShowFilterRadius then returns
        // false. parameters is the state's uf.
        locationLocalCopy.value = LocationLocalSave(
            radius = null,
            locationLocal = NewFilter(
                id = locationLocalCopy.value.locationLocal.id,
                label = locationLocalCopy.value.locationLocal.label,
                parameterName = locationLocalCopy.value.locationLocal.parameterName,
                parameters = state.uf,
                type = locationLocalCopy.value.locationLocal.type,
                options = locationLocalCopy.value.locationLocal.options,
                description = locationLocalCopy.value.locationLocal.description,
                location = Location(
                    type = LocationType.STATE,
                    state = state
                ),
                inputs = locationLocalCopy.value.locationLocal.inputs
            )
        )
        if (isFromFilter) {
            saveNewLocationIntoFilterSelected()
        }
    }

    fun saveNewLocationGps(gps: Gps, isFromFilter: Boolean) {
        // Same rebuild as the zip code case, but parameters holds the latitude and longitude
        // joined by a comma with no space (-23.5 and -46.6 give "-23.5,-46.6") and the type is
        // GPS.
        locationLocalCopy.value = LocationLocalSave(
            radius = if (locationLocalCopy.value.radius != null)
                NewFilterNetwork(
                    id = locationLocalCopy.value.radius!!.id,
                    label = locationLocalCopy.value.radius!!.label,
                    parameterName = locationLocalCopy.value.radius!!.parameterName,
                    parameters = locationLocalCopy.value.radius!!.parameters,
                    type = locationLocalCopy.value.radius!!.type,
                    options = getSelectedItems(locationLocalCopy.value.radius!!.options!!),
                    path = locationLocalCopy.value.radius!!.path,
                    description = locationLocalCopy.value.radius!!.description,
                    inputs = locationLocalCopy.value.radius!!.inputs
                )
            else
                defaultRadius50(),
            locationLocal = NewFilter(
                id = locationLocalCopy.value.locationLocal.id,
                label = locationLocalCopy.value.locationLocal.label,
                parameterName = locationLocalCopy.value.locationLocal.parameterName,
                parameters = "${gps.latitude},${gps.longitude}",
                type = locationLocalCopy.value.locationLocal.type,
                options = locationLocalCopy.value.locationLocal.options,
                description = locationLocalCopy.value.locationLocal.description,
                location = Location(
                    gps = gps,
                    type = LocationType.GPS
                ),
                inputs = locationLocalCopy.value.locationLocal.inputs
            )
        )
        if (isFromFilter) {
            saveNewLocationIntoFilterSelected()
        }
    }

    fun saveNewLocationCountryBrazil(isFromFilter: Boolean) {
        // The country case drops the radius, keeps the previous parameters and gives the location
        // only the COUNTRY type, with no zip code, city, state or gps.
        locationLocalCopy.value =
            LocationLocalSave(
                radius = null,
                locationLocal = NewFilter(
                    id = locationLocalCopy.value.locationLocal.id,
                    label = locationLocalCopy.value.locationLocal.label,
                    parameterName = locationLocalCopy.value.locationLocal.parameterName,
                    parameters = locationLocalCopy.value.locationLocal.parameters,
                    type = locationLocalCopy.value.locationLocal.type,
                    options = locationLocalCopy.value.locationLocal.options,
                    description = locationLocalCopy.value.locationLocal.description,
                    location = Location(
                        type = LocationType.COUNTRY,
                    ),
                    inputs = locationLocalCopy.value.locationLocal.inputs
                )
            )
        if (isFromFilter) {
            saveNewLocationIntoFilterSelected()
        }
    }

    /**
     * False when the copy was never assigned. Otherwise this compares the stored location type,
     * which must be non-null.
     */
    fun isTypeLocation(locationType: LocationType) =
        if (locationLocalCopyIsInitialized())
            locationLocalCopy.value.locationLocal.location!!.type == locationType
        else
            false

    fun localFilterIsInitialized() = ::localFilter.isInitialized

    /**
     * Puts the copy back to the stored location when the two differ, which discards a location
     * change that getSop never saved. When the copy was never assigned, nothing happens.
     */
    fun clearLocationNotSave(context: Context) {
        val connectionUtils = ConnectionUtilsSearchModule()
        if (::locationLocalCopy.isInitialized
            && (locationLocalCopy.value != connectionUtils.getLocationLocal(context))
        ) {
            locationLocalCopy.value = (connectionUtils.getLocationLocal(context))
        }
    }

    /**
     * The meaning of the result flips with isFromFilter. With true, it returns true only when the
     * lists match, the copy is assigned and it equals the stored location, so true means nothing
     * is left to save. With false, it returns true when the lists differ or an assigned copy
     * differs from the stored location, so true means there is something to save.
     */
    fun isUpdateListFilter(context: Context, isFromFilter: Boolean = true): Boolean {
        val newListFiltersSelected = mutableStateListOf<NewFilter>()
        newListFiltersSelected.addAll(listFiltersSelected)
        // Entries matched by UpdateListFilterMatcher are dropped from this copy before comparing.
        // Each side is mapped with ToNewFilterNetworkEquals, and containsAll is checked both ways,
        // so order and duplicates never count as a change.
        newListFiltersSelected.removeIf(UpdateListFilterMatcher)
        // The baseline is copied and reduced with UpdateListFilterSecondMatcher, a matcher
        // separate from the one applied to the current list.
        val newListFiltersInitial = mutableStateListOf<NewFilter>()
        newListFiltersInitial.addAll(listFiltersSelectedInitial)
        newListFiltersInitial.removeIf(UpdateListFilterSecondMatcher)
        val listNewFilterSelected = newListFiltersSelected.map { ToNewFilterNetworkEquals(it) }
        val listInitialFilterSelected = newListFiltersInitial.map { ToNewFilterNetworkEquals(it) }
        // When the copy is unassigned, the first branch is false and the second depends only on
        // the lists.
        return if (isFromFilter)
            (listNewFilterSelected.containsAll(listInitialFilterSelected)
                    && listInitialFilterSelected.containsAll(listNewFilterSelected)
                    && locationLocalCopyIsInitialized()
                    && locationLocalCopy.value == (
                    ConnectionUtilsSearchModule().getLocationLocal(
                        context
                    )
                    ))
        else
            (!listNewFilterSelected.containsAll(listInitialFilterSelected)
                    || !listInitialFilterSelected.containsAll(
                listNewFilterSelected
            ) || (locationLocalCopyIsInitialized()
                    && (locationLocalCopy.value != (
                    ConnectionUtilsSearchModule().getLocationLocal(
                        context
                    )
                    ))))
    }

    /**
     * isUpdateListFilter runs with isFromFilter = true, so true means nothing is unsaved and the
     * screen closes at once. Otherwise an alert opens: confirm calls getSop, which persists the
     * location when it succeeds, and the negative button runs CloseScreenFilterAction with
     * onClick.
     */
    fun closeScreenFilter(context: Context, onClick: () -> Unit) {
        if (isUpdateListFilter(context = context)) {
            onClick()
        } else {
            emitCloseScreenAlertState(
                alertData = AlertData(
                    titleSheet = "atenção",
                    title = "você tem filtros editados que não estão salvos. ",
                    message = "Ao confirmar, você estará salvando esses filtros e voltando para lista de anúncios ou pode sair sem salvar.",
                    btnPositiveText = "confirmar",
                    btnNegativeText = "sair",
                    onClick = {
                        getSop(
                            context = context,
                            listFiltersSelected = listFiltersSelected
                        )
                    },
                    onClickNegative = CloseScreenFilterAction(onClick = onClick)
                )
            )
        }
    }

    /**
     * Shows LoadingScreen for one second, then the unsaved-changes alert sheet.
     */
    private fun emitCloseScreenAlertState(alertData: AlertData) {
        viewModelScope.launch {
            emit(ListFiltersScreenState.LoadingScreen)
            delay(1_000)
            emit(ListFiltersScreenState.AlertSheet(alertData = alertData))
        }
    }

    /**
     * For models or versions, returns the selected flag of the first tag whose value equals
     * parentId. In any other case, including when no tag matches, it returns true, so options are
     * shown by default.
     */
    fun isFilterTagSelectedByParentId(parentId: String): Boolean {
        if (isModelOrVersion()) {
            listFilterTag.forEach {
                if (it.value == parentId) {
                    return it.selected.value
                }
            }
        }
        return true
    }

    /**
     * Deselects every carousel tag and leaves the counts as they are.
     */
    fun cleanFilterTag() {
        listFilterTag.forEach {
            it.selected.value = false
        }
    }

    /**
     * Reads localFilter without a guard, so it throws before localFilter is assigned.
     */
    fun isModelOrVersion() =
        localFilter.value.id == "models"
                || localFilter.value.id == "versions"

    /**
     * Deselects only the options in the given category, but clears both range inputs whatever the
     * category is. Unlike cleanLocalFilter, it leaves the carousel counts alone. The event is
     * built before the changes are made.
     */
    fun cleanLocalFilterOptionalsByCategory(
        category: String,
        isFromFilter: Boolean,
        sendFirebaseEvent: (String, Bundle) -> Unit
    ) {
        sendFirebaseEvent(
            "navigation_filter",
            createFilterFirebaseEventDataBase(localFilter.value, isFromFilter = isFromFilter, isCleanFilter = true)
        )
        localFilter.value.inputs?.apply {
            maxValueSelected.value = ""
            minValueSelected.value = ""
        }
        if (!localFilter.value.options.isNullOrEmpty()) {
            localFilter.value.options!!.forEach { option ->
                if (option.category == category) {
                    option.selected.value = false
                }
            }
        }
    }

    /**
     * Returns true as soon as any option is selected. The options list must be non-null.
     */
    private fun getFilterOptionsSelectedValue(): Boolean {
        localFilter.value.options!!.forEach {
            if (it.selected.value)
                return true
        }
        return false
    }

    /**
     * Sets every option whose value matches, so duplicated values all change together. The
     * carousel counts are then recomputed from the new selection, and the result tells whether the
     * filter still has any selection.
     */
    fun saveOptionsSearchType(value: String, itsChecked: Boolean): Boolean {
        localFilter.value.options!!.forEach {
            if (it.value == value) {
                it.selected.value = itsChecked
            }
        }
        listFilterTag.forEach {
            if (localFilter.value.options != null) {
                it.count = getIntCarouselModelOrVersion(it.value)
            }
        }
        return getFilterOptionsSelectedValue()
    }

    /**
     * Since && binds before ||, the condition reduces to: id is "versions" and listFiltersSelected
     * has no "models" entry, whatever the makes entry holds. For example, makes present and models
     * missing gives true, and both present gives false.
     */
    fun isOpenFilterVersion(id: String): Boolean =
        id == "versions"
                && (getIndexOfIdInListFilterSelected("makes") == null
                && getIndexOfIdInListFilterSelected("models") == null
                || getIndexOfIdInListFilterSelected("models") == null)

    /**
     * Returns the path of the first shortcut with this id whose path is not empty, because a match
     * with an empty path does not end the search. Returns "" when no shortcut matches.
     */
    fun getPathFiltersBasicById(id: String): String {
        var path: String = ""
        listFiltersBasicShortcut.forEach {
            if (it.id == id && path.isEmpty()) {
                path = it.path
            }
        }
        return path
    }

    /**
     * Sets every option with a matching value, without touching the carousel counts and without
     * reporting whether anything is left selected.
     */
    fun saveOptionsFilterOptionals(value: String, itsChecked: Boolean) {
        localFilter.value.options!!.forEach {
            if (it.value == value) {
                it.selected.value = itsChecked
            }
        }
    }

    /**
     * True when at least one option in the category is selected. The options list must be
     * non-null.
     */
    fun enabledCategoryOptionsSheet(category: String): Boolean {
        var enabled = false
        localFilter.value.options!!.forEach {
            if (it.category == category)
                if (it.selected.value)
                    enabled = true
        }
        return enabled
    }

    /**
     * Toggles the option at index, which must be in range. Returns whether any option is still
     * selected.
     */
    fun saveOptionsCheckBoxType(index: Int): Boolean {
        localFilter.value.options!![index].selected.value =
            !localFilter.value.options!![index].selected.value
        return getFilterOptionsSelectedValue()
    }

    /**
     * After the toggle every other option is deselected, so at most one stays selected. Tapping
     * the option that is already selected leaves none selected: with [A selected, B], index 0
     * gives [A, B] both off and returns false.
     */
    fun saveOptionsDropDownType(index: Int): Boolean {
        localFilter.value.options!![index].selected.value =
            !localFilter.value.options!![index].selected.value
        localFilter.value.options!!.forEachIndexed { i, option ->
            if (option.selected.value)
                if (index != i)
                    option.selected.value = false
        }
        return getFilterOptionsSelectedValue()
    }

    /**
     * Unlike the dropdown toggle, the option at index is always set to selected, so exactly one
     * radius option stays selected and it cannot be cleared here.
     */
    fun saveOptionsDropDownRadiusType(index: Int): Boolean {
        localFilter.value.options!![index].selected.value = true
        localFilter.value.options!!.forEachIndexed { i, option ->
            if (option.selected.value)
                if (index != i)
                    option.selected.value = false
        }
        return getFilterOptionsSelectedValue()
    }

    /**
     * Merges localFilter into listFiltersSelected by its own id. The id argument only chooses the
     * cascade to run, and its default "" runs none. If an entry exists and localFilter has a
     * selection, the entry is replaced with the result of saveFilterSelected, dependents are
     * pruned and the event is sent. If an entry exists with no selection, it is removed with its
     * dependents and no event is sent.
     */
    fun saveFilterLocalIntoListFilterSelected(
        id: String = "",
        isFromFilter: Boolean = true,
        sendFirebaseEvent: (String, Bundle) -> Unit
    ) {
        val index = getIndexFilterInListFilterSelected()
        if (index != null) {
            if (isFilterSelected(localFilter.value)) {
                listFiltersSelected[index] = saveFilterSelected(
                    newFilterLocal = localFilter.value,
                    newFilterSaved = listFiltersSelected[index]
                )
                updateFilterModelsAndMakes(id)
                sendFirebaseEvent(
                    "navigation_filter",
                    createFilterFirebaseEventDataBase(localFilter.value, isFromFilter = isFromFilter)
                )
            } else {
                listFiltersSelected.removeAt(index = index)
                removeFilterModelsAndMakes(id)
            }
        } else {
            if (isFilterSelected(localFilter.value))
                listFiltersSelected.add(localFilter.value)
            updateFilterModelsAndMakes(id)
            sendFirebaseEvent(
                "navigation_filter",
                createFilterFirebaseEventDataBase(localFilter.value, isFromFilter = isFromFilter)
            )
        }
    }

    /**
     * Same merge as saveFilterLocalIntoListFilterSelected, without the analytics event.
     */
    fun saveMakeModelIntoListFilterSelected(id: String) {
        val index = getIndexFilterInListFilterSelected()
        if (index != null) {
            if (isFilterSelected(localFilter.value)) {
                listFiltersSelected[index] = saveFilterSelected(
                    newFilterLocal = localFilter.value,
                    newFilterSaved = listFiltersSelected[index]
                )
                updateFilterModelsAndMakes(id)
            } else {
                listFiltersSelected.removeAt(index = index)
                removeFilterModelsAndMakes(id)
            }
        } else {
            if (isFilterSelected(localFilter.value))
                listFiltersSelected.add(localFilter.value)
            updateFilterModelsAndMakes(id)
        }
    }

    /**
     * For "models" the tags come from the selected options of the makes entry, and for "versions"
     * from the selected options of the models entry. Any other id gives an empty list. Counts are
     * read from localFilter, so it should already hold the sheet's filter. The list is returned
     * and listFilterTag is not changed here.
     */
    fun createCarouselModelOrVersion(id: String): MutableList<CarouselData> {
        val list = mutableStateListOf<CarouselData>()
        listFiltersSelected.forEach {
            if (id == "models") {
                if (it.id == "makes" && it.options != null) {
                    it.options!!.forEach { detail ->
                        if (detail.selected.value!!)
                            list.add(
                                CarouselData(
                                    label = detail.label,
                                    count = getIntCarouselModelOrVersion(value = detail.value),
                                    value = detail.value
                                )
                            )
                    }
                }
            }
            if (id == "versions") {
                if (it.id == "models" && it.options != null) {
                    it.options!!.forEach { detail ->
                        if (detail.selected.value!!)
                            list.add(
                                CarouselData(
                                    label = detail.label,
                                    count = getIntCarouselModelOrVersion(value = detail.value),
                                    value = detail.value
                                )
                            )
                    }
                }
            }
        }
        setFirstIndexSelected(listCarouselData = list)
        return list
    }

    /**
     * Selects the first tag, so the carousel opens with one parent active.
     */
    private fun setFirstIndexSelected(listCarouselData: MutableList<CarouselData>) {
        if (listCarouselData.isNotEmpty())
            listCarouselData[0].selected.value = true
    }

    /**
     * parentId is turned into text with a string template, so a parentId of 7 matches the value
     * "7" and a null parentId becomes "null". Options with null selected throw on the !!.
     */
    private fun getIntCarouselModelOrVersion(value: String): Int {
        var count = 0
        localFilter.value.options?.forEach {
            if (it.selected.value!!) {
                if ("${it.parentId}" == value)
                    count++
            }
        }
        return count
    }

    /**
     * For makes, models are pruned before versions, so versions are checked against the models
     * that remain. If the models entry is removed, versions are then removed as well.
     */
    private fun updateFilterModelsAndMakes(id: String) {
        when (id) {
            "makes" -> {
                updateOrDeleteFilterModels()
                updateOrDeleteFilterVersions()
            }

            "models" -> updateOrDeleteFilterVersions()
        }
    }

    /**
     * Removing makes also removes models and then versions, and removing models removes versions.
     * The versions index is looked up after the models removal, so the shift of indices is already
     * taken into account.
     */
    private fun removeFilterModelsAndMakes(id: String) {
        when (id) {
            "makes" -> {
                getIndexOfIdInListFilterSelected(id = "models")
                    ?.let { listFiltersSelected.removeAt(index = it) }
                getIndexOfIdInListFilterSelected(id = "versions")
                    ?.let { listFiltersSelected.removeAt(index = it) }
            }

            "models" -> {
                getIndexOfIdInListFilterSelected(id = "versions")
                    ?.let { listFiltersSelected.removeAt(index = it) }
            }
        }
    }

    /**
     * Page 0 removes versions first, then the basic entries except location and radius, then the
     * specials. removeAll matches by equals, which finds the same entries that the subset lists
     * copied from listFiltersSelected. The subset lists themselves are not changed here.
     */
    fun clearFilterSelected(currentPager: Int) {
        if (currentPager == 0) {
            if (listFiltersSelectedBasic.isNotEmpty()) {
                removeListFiltersSelectedById(id = "versions")
                listFiltersSelected.removeAll(
                    listFiltersSelectedBasic.filter { it.id != "locations" && it.id != "radius" }
                )
            }
            if (listFiltersSelectedSpecials.isNotEmpty()) {
                listFiltersSelected.removeAll(listFiltersSelectedSpecials)
            }
        } else {
            // On the other pages, switch filters are turned off with changeSwitchTypeValue instead
            // of being removed. All other advanced entries are removed.
            if (listFiltersSelectedAdvanced.isNotEmpty()) {
                listFiltersSelected.removeAll(listFiltersSelectedAdvanced.filter { it.type != NewFilterType.SWITCH })
                listFiltersSelectedAdvanced.filter { it.type == NewFilterType.SWITCH }.let { switchFilters ->
                    switchFilters.map { item ->
                        changeSwitchTypeValue(
                            isSelected = false,
                            id = item.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a switch filter so it holds only its "true" option, with that option's selected
     * state set to isSelected. The old entry is removed and the new one appended, so the switch
     * moves to the end of the list. An existing entry without a "true" option is removed and
     * nothing replaces it.
     */
    fun changeSwitchTypeValue(isSelected: Boolean, id: String) {
        var newNewFilter: NewFilter? = null
        listFiltersSelected.forEach { filters ->
            if (filters.type == NewFilterType.SWITCH && filters.id == id && filters.options != null) {
                filters.options!!.forEach { detail ->
                    if (detail.value == "true") {
                        newNewFilter = NewFilter(
                            id = filters.id,
                            label = filters.label,
                            parameterName = filters.parameterName,
                            type = filters.type,
                            description = filters.description,
                            parameters = filters.parameters,
                            options = listOf(
                                NewFilterOptionsDetail(
                                    label = detail.label,
                                    value = detail.value,
                                    count = detail.count,
                                    category = detail.category,
                                    selected = mutableStateOf(isSelected),
                                    imageUrl = detail.imageUrl,
                                    parentId = detail.parentId
                                )
                            ),
                            location = filters.location,
                            inputs = filters.inputs
                        )
                    }
                }
            }
        }
        listFiltersSelected.removeIf { it.id == id && it.type == NewFilterType.SWITCH }
        newNewFilter?.let { listFiltersSelected.add(it) }
    }

    /**
     * Returns the selected state of the last "true" option among matching switch entries, or false
     * when there is none.
     */
    fun getSwitchTypeValue(id: String): Boolean {
        var isSelected = false
        listFiltersSelected.forEach { filters ->
            if (filters.type == NewFilterType.SWITCH && filters.id == id && filters.options != null) {
                filters.options!!.forEach { detail ->
                    if (detail.value == "true")
                        isSelected = detail.selected.value
                }
            }
        }
        return isSelected
    }

    /**
     * Same lookup as getSwitchTypeValue, but for VIRTUAL_FAIR entries.
     */
    fun getVirtualFairTypeValue(id: String): Boolean {
        var isSelected = false
        listFiltersSelected.forEach { filters ->
            if (filters.type == NewFilterType.VIRTUAL_FAIR && filters.id == id && filters.options != null) {
                filters.options!!.forEach { detail ->
                    if (detail.value == "true")
                        isSelected = detail.selected.value
                }
            }
        }
        return isSelected
    }

    /**
     * Removes every entry with the id, not only the first.
     */
    fun removeListFiltersSelectedById(id: String) {
        listFiltersSelected.removeIf { it.id == id }
    }

    /**
     * Runs only when both a models entry and a makes entry exist. A models entry with no makes
     * entry is left as it is here.
     */
    private fun updateOrDeleteFilterModels() {
        val modelsIndex: Int? = getIndexOfIdInListFilterSelected("models")
        val makesIndex: Int? = getIndexOfIdInListFilterSelected("makes")
        if (modelsIndex != null && makesIndex != null) {
            if (listFiltersSelected[modelsIndex].options != null && listFiltersSelected[makesIndex].options != null) {
                // With make option values "1" and "2" the string becomes "1, 2", and splitting it
                // on ", " gives back ["1", "2"].
                var parentIdMake = ""
                listFiltersSelected[makesIndex].options!!.forEach { detail ->
                    parentIdMake = if (parentIdMake.isEmpty())
                        detail.value
                    else
                        "$parentIdMake, ${detail.value}"
                }
                // The allowed ids are every make option value joined with ", ", not only the
                // selected makes. A selected model whose parentId is not exactly one of those ids
                // is deselected, and the models entry is then dropped if nothing in it stays
                // selected.
                listFiltersSelected[modelsIndex].options!!.forEachIndexed { index, detail ->
                    if (detail.selected.value == true && !parentIdMake.split(", ").contains("${detail.parentId}")) {
                        if (listFiltersSelected[modelsIndex].options != null)
                            listFiltersSelected[modelsIndex].options!![index].selected.value = false
                    }
                }
            }
            // This check runs even when either options list is null, so a models entry with
            // nothing selected is removed either way.
            if (!isFilterSelected(listFiltersSelected[modelsIndex]))
                listFiltersSelected.removeAt(modelsIndex)
        }
    }

    /**
     * A versions entry without a models entry is removed outright. When both exist, selected
     * versions are deselected unless their parentId equals one of the models option values,
     * whether or not that model is selected.
     */
    private fun updateOrDeleteFilterVersions() {
        val versionsIndex: Int? = getIndexOfIdInListFilterSelected("versions")
        val modelsIndex: Int? = getIndexOfIdInListFilterSelected("models")
        if (versionsIndex != null && modelsIndex == null)
            listFiltersSelected.removeAt(versionsIndex)
        else if (versionsIndex != null && modelsIndex != null) {
            if (listFiltersSelected[versionsIndex].options != null && listFiltersSelected[modelsIndex].options != null) {
                // With model option values "10" and "11", a selected version whose parentId is 12
                // is deselected, and one whose parentId is 10 stays.
                var parentIdModel = ""
                listFiltersSelected[modelsIndex].options!!.forEach { detail ->
                    parentIdModel = if (parentIdModel.isEmpty())
                        detail.value
                    else
                        "$parentIdModel, ${detail.value}"
                }
                listFiltersSelected[versionsIndex].options!!.forEachIndexed { index, detail ->
                    if (detail.selected.value == true && !parentIdModel.split(", ").contains("${detail.parentId}")) {
                        if (listFiltersSelected[versionsIndex].options != null)
                            listFiltersSelected[versionsIndex].options!![index].selected.value = false
                    }
                }
            }
            // The versions entry is removed once no version stays selected.
            if (!isFilterSelected(listFiltersSelected[versionsIndex]))
                listFiltersSelected.removeAt(versionsIndex)
        }
    }

    /**
     * Returns the index of the first entry with the id, or null if there is none.
     */
    private fun getIndexOfIdInListFilterSelected(id: String): Int? {
        listFiltersSelected.forEachIndexed { index, filter ->
            if (filter.id == id)
                return index
        }
        return null
    }

    /**
     * Matches on the id of localFilter, so localFilter must be assigned.
     */
    private fun getIndexFilterInListFilterSelected(): Int? {
        listFiltersSelected.forEachIndexed { index, filter ->
            if (filter.id == localFilter.value.id)
                return index
        }
        return null
    }

    /**
     * Only options count here: an entry that has range inputs but no options gives false.
     */
    fun isExistFilterSelected(id: String): Boolean {
        listFiltersSelected.forEach {
            if (it.id == id) {
                if (it.options != null)
                    it.options!!.forEach { detail ->
                        if (detail.selected.value)
                            return true
                    }
            }
        }
        return false
    }

    /**
     * The "locations" entry always counts as selected. Without options, a non-empty min or max
     * input counts: a prices filter with min "" and max "50000" gives true. With options, any
     * selected option counts. A filter with neither gives false.
     */
    fun isFilterSelected(newFilter: NewFilter): Boolean {
        if (newFilter.id == "locations")
            return true
        if (newFilter.options.isNullOrEmpty()) {
            newFilter.inputs?.let {
                if (!it.minValueSelected.value.isNullOrEmpty())
                    return true
                if (!it.maxValueSelected.value.isNullOrEmpty())
                    return true
            }
        } else
            newFilter.options!!.forEachIndexed { _, detail ->
                if (detail.selected.value)
                    return true
            }
        return false
    }

    fun saveFilterSelected(
        newFilterLocal: NewFilter,
        newFilterSaved: NewFilter
    ): NewFilter {
        // When neither side has options, the inputs decide. An empty local min and max keeps the
        // saved entry, changed min or max values take the local filter, and identical values keep
        // the saved one. If either side has no inputs, the saved entry is kept.
        return if (newFilterLocal.options.isNullOrEmpty() && newFilterSaved.options.isNullOrEmpty()) {
            val inputsLocal = newFilterLocal.inputs
            val inputsSaved = newFilterSaved.inputs
            if (inputsLocal != null && inputsSaved != null) {
                if (inputsLocal.minValueSelected.value.isNullOrEmpty() && inputsLocal.maxValueSelected.value.isNullOrEmpty()) {
                    newFilterSaved
                } else if (inputsLocal.maxValueSelected.value != inputsSaved.maxValueSelected.value || inputsLocal.minValueSelected.value != inputsSaved.minValueSelected.value) {
                    newFilterLocal
                } else {
                    newFilterSaved
                }
            } else {
                newFilterSaved
            }
        } else {
            // With options, the saved entry is kept when its options match the local selection.
            // Otherwise a trimmed copy of the local filter replaces it.
            if (isSaveOptions(newFilterLocal, newFilterSaved)) {
                newFilterSaved
            } else {
                filterLocalOnlySelected(newFilterLocal)
            }
        }
    }

    /**
     * The copy holds the same option objects as localFilter, not new ones, so later toggles on
     * localFilter also change the saved entry. parameters is set to "".
     */
    private fun filterLocalOnlySelected(newFilterLocal: NewFilter): NewFilter {
        val options = mutableListOf<NewFilterOptionsDetail>()
        newFilterLocal.options!!.forEach {
            if (it.selected.value)
                options.add(it)
        }
        return NewFilter(
            id = newFilterLocal.id,
            label = newFilterLocal.label,
            parameterName = newFilterLocal.parameterName,
            parameters = "",
            type = newFilterLocal.type,
            description = newFilterLocal.description,
            options = options,
            location = newFilterLocal.location,
            inputs = newFilterLocal.inputs
        )
    }

    /**
     * Compares the local selected options with all saved options after mapping both with
     * ToNewFilterOptionsNetwork. The check runs both ways, so order does not matter. Saved entries
     * written by filterLocalOnlySelected hold only selected options, so the comparison is
     * selection against selection.
     */
    private fun isSaveOptions(
        newFilterLocal: NewFilter,
        newFilterSaved: NewFilter
    ): Boolean {
        val options = mutableListOf<NewFilterOptionsDetail>()
        newFilterLocal.options!!.forEach {
            if (it.selected.value)
                options.add(it)
        }
        val optionsFilterLocal = options.map { ToNewFilterOptionsNetwork(it) }
        val optionsFilterSaved = newFilterSaved.options!!.map { ToNewFilterOptionsNetwork(it) }
        return (optionsFilterLocal.containsAll(optionsFilterSaved) && (optionsFilterSaved.containsAll(
            optionsFilterLocal
        )))
    }

    /**
     * True when any optionals entry has a selected option.
     */
    fun enabledCleanAllFilterOptional(): Boolean {
        listFiltersSelected.forEach {
            if (it.id == "optionals") {
                if (it.options != null) {
                    it.options!!.forEach { detail ->
                        if (detail.selected.value)
                            return true
                    }
                }
            }
        }
        return false
    }

    /**
     * filter builds a separate list first, so removing from listFiltersSelected does not change
     * the list being iterated.
     */
    fun cleanListFilterSelectedOptional() {
        listFiltersSelected.filter { it.id == "optionals" }.forEach {
            listFiltersSelected.remove(it)
        }
    }

    /**
     * Currency inputs get the currency transformation and decimal inputs the km one, both colored
     * with symbolCurrencyColor. YEAR and OTHER are shown unchanged. inputs must be non-null.
     */
    fun setVisualTransformationRangeType(symbolCurrencyColor: Color): VisualTransformation {
        return when (localFilter.value.inputs!!.type) {
            FilterInputType.CURRENCY -> {
                CurrencyVisualTransformation(false, symbolCurrencyColor = symbolCurrencyColor)
            }

            FilterInputType.DECIMAL -> {
                KmVisualTransformation(false, symbolCurrencyColor = symbolCurrencyColor)
            }

            FilterInputType.YEAR -> {
                VisualTransformation.None
            }

            FilterInputType.OTHER -> {
                VisualTransformation.None
            }
        }
    }

    /**
     * Only kilometers gets its own hint text. Every other filter uses the same short hint.
     */
    fun getHintMax(): String =
        if (localFilter.value.id == "kilometers") "quilometragem máxima" else "até"

    /**
     * kilometers and prices share a longer label, and every other id falls back to the short one.
     * getSubTitleMin mirrors this.
     */
    fun getSubTitleMax(): String {
        return when (localFilter.value.id) {
            "kilometers" -> "máximo de"
            "prices" -> "máximo de"
            else -> "máximo"
        }
    }

    fun getSubTitleMin(): String {
        return when (localFilter.value.id) {
            "kilometers" -> "mínimo de"
            "prices" -> "mínimo de"
            else -> "mínimo"
        }
    }

    /**
     * Builds the limit text shown under a range field: startText, a space, then the formatted
     * value. Currency values go through setPriceDealText. Decimal values use the default locale's
     * NumberFormat, plus " km" for kilometers, so "150000" could read "máximo de 150,000 km". A
     * value that does not parse makes format throw, and the catch leaves the result "".
     */
    fun getTextMinOrMaxRangeType(
        startText: String,
        value: String
    ): String {
        var errorMessage = ""
        when (localFilter.value.inputs!!.type) {
            FilterInputType.CURRENCY -> {
                try {
                    errorMessage = "$startText ${setPriceDealText(value.toBigDecimalOrNull())}"
                } catch (_: Exception) {
                }
            }

            FilterInputType.DECIMAL -> {
                try {
                    val km = value.toBigDecimalOrNull()
                    errorMessage = "$startText ${
                        NumberFormat.getNumberInstance(java.util.Locale.getDefault()).format(km)
                    }${if (localFilter.value.id == "kilometers") " km" else ""}"
                } catch (_: Exception) {
                }
            }

            FilterInputType.YEAR -> {
                errorMessage = "$startText $value"
            }

            FilterInputType.OTHER -> {
                errorMessage = "$startText $value"
            }
        }
        return errorMessage
    }

    /**
     * An error means the chosen max lies outside the allowed bounds. With bounds 0 to 500000 and a
     * chosen 600000, the result is true with the max subtitle and maxValue. A chosen value below
     * minValue gives the min subtitle and minValue. A missing bound or an empty or non-numeric
     * choice gives (false, "").
     */
    fun isErrorMaxValue(): Pair<Boolean, String> {
        val maxValueDecimal = localFilter.value.inputs!!.maxValue.toBigDecimalOrNull()
        val minValueDecimal = localFilter.value.inputs!!.minValue.toBigDecimalOrNull()
        val maxValueCurrent = localFilter.value.inputs!!.maxValueSelected.value.toBigDecimalOrNull()

        var isError: Boolean
        var errorMessage: String = ""

        if (maxValueDecimal != null && minValueDecimal != null && maxValueCurrent != null) {
            isError = (maxValueCurrent > maxValueDecimal
                    || (maxValueCurrent < minValueDecimal))

            val startText =
                if (maxValueCurrent > maxValueDecimal) getSubTitleMax()
                else if (maxValueCurrent < minValueDecimal) getSubTitleMin()
                else ""

            val value =
                if (maxValueCurrent > maxValueDecimal) localFilter.value.inputs!!.maxValue
                else if (maxValueCurrent < minValueDecimal) localFilter.value.inputs!!.minValue
                else ""


            errorMessage = getTextMinOrMaxRangeType(
                startText = startText,
                value = value
            )
        } else {
            isError = false
        }

        return Pair(
            first = isError,
            second = errorMessage
        )

    }

    /**
     * When a max is chosen and the min is above the lower bound, the only check is against the
     * chosen max, and the fixed message is returned even when first is false, so callers must read
     * first. With bounds 0 to 100, min 30 and max 20 give true. Otherwise the min is checked
     * against both bounds like isErrorMaxValue does.
     */
    fun isErrorMinValue(): Pair<Boolean, String> {
        val maxValueDecimal = localFilter.value.inputs!!.maxValue.toBigDecimalOrNull()
        val minValueDecimal = localFilter.value.inputs!!.minValue.toBigDecimalOrNull()
        val minValueCurrent = localFilter.value.inputs!!.minValueSelected.value.toBigDecimalOrNull()
        val maxValueCurrent = localFilter.value.inputs!!.maxValueSelected.value.toBigDecimalOrNull()

        var isError: Boolean
        var errorMessage: String = ""

        if (minValueDecimal != null && minValueCurrent != null && maxValueDecimal != null) {
            if (maxValueCurrent != null && minValueCurrent > minValueDecimal) {
                isError = minValueCurrent > maxValueCurrent
                errorMessage = "mínimo está maior que o máximo"
            } else {
                isError = (minValueCurrent < minValueDecimal
                        || (minValueCurrent > maxValueDecimal))

                val startText: String =
                    if (minValueCurrent > maxValueDecimal) getSubTitleMax()
                    else if (minValueCurrent < minValueDecimal) getSubTitleMin()
                    else ""

                val value: String =
                    if (minValueCurrent > maxValueDecimal) localFilter.value.inputs!!.maxValue
                    else if (minValueCurrent < minValueDecimal) localFilter.value.inputs!!.minValue
                    else ""

                errorMessage = getTextMinOrMaxRangeType(
                    startText = startText,
                    value = value
                )
            }
        } else {
            errorMessage = ""
            isError = false
        }

        return Pair(
            first = isError,
            second = errorMessage
        )
    }

    /**
     * Keeps, in listFiltersSelected order, each entry whose id appears in the shortcut list.
     * Unlike the advanced variant, entries with no selection stay. A duplicated shortcut id adds
     * the entry twice. The target is written only when the result differs.
     */
    fun getListSelectedBasic(
        listFilterShortcut: SnapshotStateList<NewFilterShortcut>,
        listFiltersSelectedType: SnapshotStateList<NewFilter>
    ) {
        val list = mutableListOf<NewFilter>()
        listFiltersSelected.forEach { localSelected ->
            listFilterShortcut.forEach { shortcut ->
                if (localSelected.id == shortcut.id) {
                    list.add(localSelected)
                }
            }
        }
        replaceIfChanged(listFiltersSelectedType, list)
    }

    /**
     * Works for any pair of shortcut list and target list passed in.
     */
    fun getListSelectedAdvanced(
        listFilterShortcut: SnapshotStateList<NewFilterShortcut>,
        listFiltersSelectedType: SnapshotStateList<NewFilter>
    ) {
        val list = mutableListOf<NewFilter>()
        // Only filters with something selected are copied into the target list.
        listFiltersSelected.filter { isFilterSelected(it) }.forEach { localSelected ->
            listFilterShortcut.forEach { shortcut ->
                if (localSelected.id == shortcut.id) {
                    list.add(localSelected)
                }
            }
        }
        replaceIfChanged(listFiltersSelectedType, list)
    }

    /**
     * Same filtering as getListSelectedAdvanced, fixed to the specials shortcuts and the specials
     * target.
     */
    fun saveFilterSpecials() {
        val list = mutableListOf<NewFilter>()
        listFiltersSelected.filter { isFilterSelected(it) }.forEach { localSelected ->
            listFiltersSpecialsShortcut.forEach { shortcut ->
                if (localSelected.id == shortcut.id) {
                    list.add(localSelected)
                }
            }
        }
        replaceIfChanged(listFiltersSelectedSpecials, list)
    }

    // The filter screen calls these on every composition: rewriting an equal list would invalidate
    // the screen that reads it and recompose it without end.
    private fun replaceIfChanged(target: SnapshotStateList<NewFilter>, list: List<NewFilter>) {
        // toList makes a plain copy, so equality is checked element by element in order, and a
        // reordered list also counts as changed.
        if (target.toList() != list) {
            target.clear()
            target.addAll(list)
        }
    }

    /**
     * Builds the subtitle of a shortcut row. Locations use the location subtitle. Range filters
     * produce "min até max ," or "max ,", and option filters produce "A, B, ". The last two
     * characters are then cut, so "A, B, " becomes "A, B" and "2015 até 2020 ," becomes "2015 até
     * 2020". Kilometers gets " km" added, and nothing selected gives "".
     */
    fun setSubTitleFilterShortcut(idItem: String): String {
        var subTitle = ""
        if (idItem == "locations")
            return getSubTitleLocation()
        listFiltersSelected.forEach { itemSelect ->
            if (itemSelect.id == idItem) {
                if (itemSelect.options.isNullOrEmpty()) {
                    itemSelect.inputs?.let { inputs ->
                        val minValue = inputs.minValueSelected.value.toBigDecimalOrNull()
                        val maxValue = inputs.maxValueSelected.value.toBigDecimalOrNull()
                        when (inputs.type) {
                            FilterInputType.CURRENCY -> {
                                try {
                                    // With neither min nor max set, subTitle keeps its earlier
                                    // value. A formatting failure resets it to "".
                                    subTitle = if (minValue != null) {
                                        "${
                                            setPriceDealText(inputs.minValueSelected.value.toBigDecimalOrNull())
                                        }${if (maxValue != null) " até ${setPriceDealText(inputs.maxValueSelected.value.toBigDecimalOrNull())}" else ""} ,"
                                    } else {
                                        if (maxValue != null) {
                                            "${setPriceDealText(inputs.maxValueSelected.value.toBigDecimalOrNull())} ,"
                                        } else {
                                            subTitle
                                        }
                                    }
                                } catch (_: Exception) {
                                    subTitle = ""
                                }
                            }

                            FilterInputType.DECIMAL -> {
                                try {
                                    // Formatted with the default locale, so grouping separators
                                    // follow the device, for example 10000 becomes "10,000" in an
                                    // English locale.
                                    subTitle = if (minValue != null) {
                                        "${
                                            NumberFormat.getNumberInstance(java.util.Locale.getDefault()).format(inputs.minValueSelected.value.toBigDecimalOrNull())
                                        }${if (maxValue != null) " até ${NumberFormat.getNumberInstance(java.util.Locale.getDefault()).format(inputs.maxValueSelected.value.toBigDecimalOrNull())}" else ""} ,"
                                    } else {
                                        if (maxValue != null) {
                                            "${
                                                NumberFormat.getNumberInstance(java.util.Locale.getDefault()).format(inputs.maxValueSelected.value.toBigDecimalOrNull())
                                            } ,"
                                        } else {
                                            subTitle
                                        }
                                    }
                                } catch (_: Exception) {
                                    subTitle = ""
                                }
                            }

                            FilterInputType.YEAR -> {
                                // YEAR and OTHER print the raw input text, but only after it
                                // parses as a number.
                                subTitle = if (minValue != null) {
                                    "${inputs.minValueSelected.value}${if (maxValue != null) " até ${inputs.maxValueSelected.value}" else ""} ,"
                                } else {
                                    if (maxValue != null) {
                                        "${inputs.maxValueSelected.value} ,"
                                    } else {
                                        subTitle
                                    }
                                }
                            }

                            FilterInputType.OTHER -> {
                                subTitle = if (minValue != null) {
                                    "${inputs.minValueSelected.value}${if (maxValue != null) " até ${inputs.maxValueSelected.value}" else ""} ,"
                                } else {
                                    if (maxValue != null) {
                                        "${inputs.maxValueSelected.value} ,"
                                    } else {
                                        subTitle
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Each selected option label is appended with ", ", and the trailing separator
                    // is trimmed after the loop.
                    itemSelect.options!!.forEach { detail ->
                        if (detail.selected.value)
                            subTitle = "$subTitle${detail.label}, "
                    }
                }
            }
        }
        return when (idItem) {
            "kilometers" -> {
                if (subTitle.isNotEmpty())
                    "${subTitle.substring(0, subTitle.length - 2)} km"
                else
                    ""
            }

            else -> {
                if (subTitle.isNotEmpty())
                    subTitle.substring(0, subTitle.length - 2)
                else
                    ""
            }
        }
    }

    /**
     * Joins the labels of selected optionals options in the category: A and B selected give "A,
     * B", and none gives "".
     */
    fun getSubTitleByCategoryOptions(category: String): String {
        var subTitleTemp = ""
        listFiltersSelected.forEach { itemSelect ->
            if (itemSelect.id == "optionals") {
                if (!itemSelect.options.isNullOrEmpty()) {
                    itemSelect.options!!.forEach { detail ->
                        if (detail.category == category) {
                            if (detail.selected.value)
                                subTitleTemp = "$subTitleTemp${detail.label}, "
                        }
                    }
                }
            }
        }
        return if (subTitleTemp.isNotEmpty())
            subTitleTemp.substring(0, subTitleTemp.length - 2)
        else
            ""
    }

    /**
     * An error and a null response both open an error sheet, and a null response is titled
     * "Response Null". A success first persists locationLocalCopy when it differs from the stored
     * location, so an edited location is saved only after the search options load.
     * locationLocalCopy must be assigned on this path.
     */
    private fun reduceGetSop(
        context: Context,
        result: RetrofitRequest.RetrofitTreatedRequest<out SearchOptionsNetwork?>,
        onClickReload: () -> Unit
    ) {
        when {
            result.hasError -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            result.response != null -> {
                val newLocal: LocationLocalSave =
                    ConnectionUtilsSearchModule().getLocationLocal(context)
                if (locationLocalCopy.value != newLocal) {
                    ConnectionUtilsSearchModule().updateLocationLocal(
                        context,
                        locationLocalCopy.value
                    )
                }
                emit(ListFiltersScreenState.SuccessGetSop)
            }

            else -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = "Response Null",
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }

    /**
     * Errors here use ErrorScreen, a full screen state, rather than the sheet states of the detail
     * and sop reducers. A success replaces any server location and radius entries with the stored
     * ones, putting the location at 0 and the radius at 1 when one exists.
     */
    internal fun reduceGetList(
        context: Context,
        result: RetrofitRequest.RetrofitTreatedRequest<out List<NewFilter>?>,
        onClickReload: () -> Unit
    ) {
        when {
            result.hasError -> {
                emit(
                    ListFiltersScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            result.response != null -> {
                val listResponse: MutableList<NewFilter> = result.response!!.toMutableList()
                // Without this removal, the list could hold both a server entry and the stored one
                // for location or radius.
                listResponse.removeIf { it.id == "locations" || it.id == "radius" }
                val newLocal: LocationLocalSave =
                    ConnectionUtilsSearchModule().getLocationLocal(context)
                listResponse.add(0, newLocal.locationLocal)
                newLocal.radius?.let { listResponse.add(1, ToNewFilter(it)) }
                emit(ListFiltersScreenState.SuccessGetListFiltersSelected(list = listResponse))
            }

            else -> {
                emit(
                    ListFiltersScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = "Response Null",
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }

    /**
     * The detail filter goes out as SuccessSheet. Errors and a null response open an error sheet
     * with the reload action.
     */
    private fun reduceDetailFilter(
        result: RetrofitRequest.RetrofitTreatedRequest<out NewFilter?>,
        onClickReload: () -> Unit
    ) {
        when {
            result.hasError -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            result.response != null -> {
                emit(ListFiltersScreenState.SuccessSheet(filter = result.response!!))
            }

            else -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = "Response Null",
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }

    /**
     * Same handling as reduceDetailFilter, but a success emits SuccessSheetOptionals.
     */
    private fun reduceDetailFilterOptionals(
        result: RetrofitRequest.RetrofitTreatedRequest<out NewFilter?>,
        onClickReload: () -> Unit
    ) {
        when {
            result.hasError -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            result.response != null -> {
                emit(ListFiltersScreenState.SuccessSheetOptionals(filter = result.response!!))
            }

            else -> {
                emit(
                    ListFiltersScreenState.ErrorSheet(
                        error = ErrorDefaultScreen(
                            title = "Response Null",
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }

    /**
     * Shortcut settings go out as SuccessShortcut. Failures use the full screen ErrorScreen, as in
     * reduceGetList.
     */
    internal fun reduceShortcut(
        result: RetrofitRequest.RetrofitTreatedRequest<out SettingsFilters?>,
        onClickReload: () -> Unit
    ) {
        when {
            result.hasError -> {
                emit(
                    ListFiltersScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = result.title,
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }

            result.response != null -> {
                emit(ListFiltersScreenState.SuccessShortcut(filters = result.response!!))
            }

            else -> {
                emit(
                    ListFiltersScreenState.ErrorScreen(
                        error = ErrorDefaultScreen(
                            title = "Response Null",
                            message = result.message,
                            status = result.status,
                            onClickReload = onClickReload
                        )
                    )
                )
            }
        }
    }
}
