/*
 * Drives a deals list screen. It fetches the first page of deals through GetDealsUseCase and
 * further pages through loadDeals, and turns each result into ListDealsScreenState values with
 * emit. It also builds the labels, counts, icons and tag states of the filter-shortcut carousel.
 * Search inputs come from SharedPreferences (sop, open_search, search_all), and ordination and
 * location come from ConnectionUtilsSearchModule. After each successful first-page request, reduce
 * snapshots the sop and open search it used, and getDeals compares against that snapshot to skip a
 * repeat request. Compose state fields are shared with the UI, and ordinationLocalCopy must be
 * assigned before the ordination helpers read it.
 */
package br.com.melrevia.searchpfandroid.ui.screens.deals

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import br.com.melrevia.ids.ui.component.molecules.tag.style.IdsFilterTagStateType
import br.com.melrevia.searchpfandroid.core.data.models.Deal
import br.com.melrevia.searchpfandroid.core.data.models.LocationType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterShortcut
import br.com.melrevia.searchpfandroid.core.data.models.Ordination
import br.com.melrevia.searchpfandroid.core.data.models.OrdinationList
import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.data.remote.mapper.ToOrdinationListNetwork
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCase
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule
import br.com.melrevia.searchpfandroid.core.utils.ErrorDefaultScreen
import br.com.melrevia.searchpfandroid.core.utils.buildCallIntent
import br.com.melrevia.searchpfandroid.core.utils.createStockFirebaseEventDataBase
import br.com.melrevia.searchpfandroid.ui.base.BaseViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * preferences is the store for every search key read and written here, so any change to those keys
 * changes what the next request sends.
 */
class ListDealsViewModel(
    private val getDealsUseCase: GetDealsUseCase,
    private val preferences: SharedPreferences
): BaseViewModel<ListDealsScreenState>() {

    /**
     * Sop of the last successful first-page request, set in reduce; getDeals skips the network
     * while getSop still equals it.
     */
    var fullSopCurrent: MutableState<String> = mutableStateOf("")
    /**
     * Open search text of the last successful first-page request, set in reduce together with
     * fullSopCurrent.
     */
    var openSearchCurrent: MutableState<String> = mutableStateOf("")
    /**
     * Lateinit: getOrdinationSelectedLabel always reads it and isSaveNewOrdination reads it when
     * ordinationLocal is non-empty, so it must be assigned first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ordinationLocalCopy: MutableState<OrdinationList>
    /**
     * getCountCarousel always reads entry 0, and the icon and tag-state methods may read entry 1,
     * so the list must hold those entries before they run.
     */
    val listShortcutCarousel = mutableStateListOf<NewFilterShortcut>()
    val listShortcutMoreFilters = mutableStateListOf<NewFilterShortcut>()

    /**
     * Header text: renderSuccessState sets it from the result count and reduce sets it for an
     * empty result.
     */
    var title: MutableState<String> = mutableStateOf("")

    private fun isLastItemVisible(listState: LazyListState): Boolean {
        // Requires at least 20 items. The header and title are items too, so one full page of
        // 20 deals gives 22. After a part page loadDeals sends nothing.
        return listState.layoutInfo.totalItemsCount >= 20 &&
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
    }

    /**
     * True while item 0 is the first visible item, even when part of it is scrolled off.
     */
    private fun isFirstItemVisible(listState: LazyListState): Boolean {
        return listState.firstVisibleItemIndex == 0
    }

    /**
     * derivedStateOf re-evaluates when the list state read by the two helpers changes. remember
     * has no keys, so the derived state stays bound to the listState of the first composition.
     */
    @Composable
    fun rememberScrollContext(listState: LazyListState): ScrollContext {
        return remember {
            derivedStateOf {
                ScrollContext(
                    isFirstItemVisible(listState),
                    isLastItemVisible(listState)
                )
            }
        }.value
    }

    /**
     * isTop and isBottom as given by isFirstItemVisible and isLastItemVisible.
     */
    data class ScrollContext(
        val isTop: Boolean,
        val isBottom: Boolean
    )

    var subTitle: MutableState<String> = mutableStateOf("")

    /**
     * Emptiness picks shimmer or loading in getDeals, and loadDeals derives the next page number
     * from its size.
     */
    val listDeals = mutableStateListOf<Deal>()
    /**
     * Formats with the default locale captured when the view model is built.
     */
    private val formatter: NumberFormat = NumberFormat.getInstance()

    /**
     * Working ordination list that isSaveNewOrdination compares with the stored one.
     */
    val ordinationLocal = mutableStateListOf<Ordination>()
    /**
     * Either only invokes onClickReloadCarrousel, when nothing that shapes the request changed
     * since the last success, or requests the first page and hands the result to reduce.
     */
    fun getDeals(context: Context,
                 isNewOrdination: Boolean = false,
                 onClickReloadCarrousel: (() -> Unit)? = null) {
        /**
         * Example: sop equals fullSopCurrent, open_search is "", isNewOrdination is false and
         * search_all is false, so no request is sent. Changing the sop, passing isNewOrdination
         * true or setting search_all forces a request.
         */
        val isShortCutRefresh =
            getFullSop(context) == fullSopCurrent.value
                    && (getOpenSearch().isEmpty()
                    || getOpenSearch() == openSearchCurrent.value)
                    && !isNewOrdination
                    && !getSearchAll()
        if(isShortCutRefresh){
            onClickReloadCarrousel?.invoke()
        }else {
            this.viewModelScope.launch {
                // Shimmer only when no deals are shown yet; otherwise the loading state covers the
                // existing list.
                if (listDeals.isEmpty()) {
                    emit(ListDealsScreenState.InitialShimmer)
                } else {
                    emit(ListDealsScreenState.InitialLoading)
                }

                // Location and ordination are read inside the coroutine, at request time.
                val location = ConnectionUtilsSearchModule().getLocationLocal(context).sopLocation
                val ordinationValue = getValueOrdinationSelected(context)
                // When open search text is present, sop is sent empty so the request rests on
                // openSearch alone; reduce then saves the response's searchOptions as the new sop.
                reduce(
                    context,
                    getDealsUseCase.getDeals(
                        sop = if(getOpenSearch().isNotEmpty()) "" else getSop(),
                        sopLocation = location,
                        openSearch = getOpenSearch(),
                        order = ordinationValue.toInt()
                    ),
                ) {
                    // Retry re-runs getDeals with the same arguments and re-checks the skip
                    // condition. If an earlier success left a matching snapshot, the retry only
                    // invokes the callback.
                    getDeals(context,isNewOrdination,onClickReloadCarrousel)
                }
            }
        }
    }


    /**
     * Requests the next page only when the shown deals fill whole pages of 20, and hands the
     * result to reduceLoadDeals.
     */
    fun loadDeals(context: Context) {
        val location = ConnectionUtilsSearchModule().getLocationLocal(context).sopLocation
        // Examples: 0 deals give 1.0 (page 1), 20 give 2.0 (page 2), and 25 give 2.25, which is
        // not whole, so no request is made.
        val currentPage = 1+ listDeals.size.toDouble()/20
        val ordinationValue = getValueOrdinationSelected(context)

        this.viewModelScope.launch {
            // Only leaves the coroutine, so no state is emitted and the screen keeps its current
            // state.
            if(currentPage != currentPage.toInt().toDouble()) {
                return@launch
            }

            emit(ListDealsScreenState.Loading)

            // open_search is not passed here, so later pages rely on the sop that reduce saved
            // after an open search.
            reduceLoadDeals(
                getDealsUseCase.loadDeals(
                    page = currentPage.toInt(),
                    sop = getSop(),
                    sopLocation = location,
                    order = ordinationValue.toInt()
                ),
            ) {
                // Retry recomputes the page from the current size of listDeals.
                loadDeals(context)
            }
        }
    }

    /**
     * The last selected entry wins; returns "" when none is selected.
     */
    private fun getValueOrdinationSelected(context: Context): String {
        val networkOrdinationList = ConnectionUtilsSearchModule().getOrdination(context)
        var ordinationValue = ""
        networkOrdinationList.ordination.forEach {
            if (it.selected) {
                ordinationValue = it.value
            }
        }
        return ordinationValue
    }

    /**
     * Writes three values to the current back stack entry's savedStateHandle, then navigates.
     * Without a current entry the writes are skipped by the safe calls, but navigate still runs.
     * Exceptions are logged and swallowed.
     */
    fun openDealDetail(deal: Deal, navController: NavController, wishListId: List<String>){
        try {
            navController.currentBackStackEntry?.savedStateHandle?.set("key_is_from_module", true)
            navController.currentBackStackEntry?.savedStateHandle?.set("dealId", deal.dealId)
            // Matches on the string form of dealId, so wishListId entries must use that form.
            navController.currentBackStackEntry?.savedStateHandle?.set("isFavorite", wishListId.contains(deal.dealId.toString()))


            navController.navigate("vehicle_details")
        }catch (e: Exception){
            Log.e("Error", "Erro ao tentar abrir")
        }
    }

    /**
     * Starts the activity that resolves the custom "leadAction" action. Failure to resolve falls
     * into the generic catch and is only logged.
     */
    fun openSimulationFinancing(deal: Deal, isFinancing: Boolean, context: Context){
        try {
            val id = deal.dealId
            val intent = Intent().apply {
                setAction("leadAction")
                putExtra("key_from_financing", isFinancing)
                putExtra("key_from_list_deal", true)
                putExtra("deal_id", id)
            }
            ContextCompat.startActivity(context, intent, null)
        }catch (e: Exception){
            Log.e("Error", "Erro ao tentar abrir")
        }
    }

    /**
     * Does nothing when dealerId is null. The event is sent before startActivity, so it is
     * recorded even if the start fails.
     */
    fun openInventoryDeal(deal: Deal, context: Context, sendFirebaseEvent: (String, Bundle) -> Unit){
        try {
            val intent = Intent()
            val dealerId = deal.dealerId
            // A null seller name becomes "" for both the event and the extra.
            val dealerName = deal.sellerName ?: ""
            if (dealerId != null) {

                sendFirebaseEvent(
                    "navigation_click",
                    createStockFirebaseEventDataBase(dealerName)
                )
                intent.apply {
                    setAction("inventoryAction")
                    putExtra("dealer_name", dealerName)
                    putExtra("dealer_id", dealerId)
                }
                ContextCompat.startActivity(context, intent, null)
            }
        }catch (e: Exception){
            Log.e("Error", "Erro ao tentar abrir")
        }
    }

    /**
     * Same pattern as openSimulationFinancing, with the "dealershipAction" action and only the
     * deal id.
     */
    fun openDealershipMessage(deal: Deal, context: Context){
        try {
            val id = deal.dealId
            val intent = Intent().apply {
                setAction("dealershipAction")
                putExtra("deal_id", id)
            }
            ContextCompat.startActivity(context, intent, null)
        }catch (e: Exception){
            Log.e("Error", "Erro ao tentar abrir")
        }
    }

    /**
     * The first selected entry wins, unlike getValueOrdinationSelected; a null selected state
     * counts as not selected. Returns "" when none is selected.
     */
    fun getOrdinationSelectedLabel(): String {
        ordinationLocalCopy.value.ordination.forEach {
            if (it.selected?.value != null && it.selected.value == true) {
                return it.label
            }
        }
        return ""
    }

    /**
     * emit runs inside viewModelScope, like the other state changes here.
     */
    fun emitInitialState() {
        viewModelScope.launch {
            emit(ListDealsScreenState.InitialState)
        }
    }

    fun emitErrorState(errorDefaultScreen: ErrorDefaultScreen) {
        viewModelScope.launch {
            emit(ListDealsScreenState.ErrorScreen(errorDefaultScreen))
        }
    }

    /**
     * Example: km 12345 formats as "12,345" under a US locale and as "12.345" under pt-BR.
     */
    fun getMillage(deal: Deal): String = formatter.format(deal.km.toFloat())

    /**
     * context is ignored; the result is the same as getSop.
     */
    private fun getFullSop(context: Context) = getSop()
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    fun saveSop(text: String) = preferences.edit().putString("sop", text).apply()
    fun getSop(): String = preferences.getString("sop", "") ?: ""

    fun getSopArgument (): String = preferences.getString("sop_argument", "") ?: ""
    /**
     * Stores "" rather than removing the key; since the getter defaults to "", both read the same.
     */
    fun clearSopArgument () = preferences.edit().putString("sop_argument", "").apply()

    /**
     * Shown unless the flag has been stored as false.
     */
    fun getIsShowFinancingButton(): Boolean = preferences.getBoolean("show_financing_Button", true)

    fun getIsShowCallTrackingButton(): Boolean = preferences.getBoolean("show_call_tracking_button", true)

    fun getIsShowEntregaFacil(): Boolean = preferences.getBoolean("search_pf_show_entrega_facil", false)
    fun getLocationLocal(): String = preferences.getString("key_location_local", "") ?: ""

    fun getOpenSearch(): String = preferences.getString("open_search", "") ?: ""
    /**
     * Once cleared, getDeals and getSop-based requests treat the open search as empty.
     */
    fun clearOpenSearch() = preferences.edit().putString("open_search", "").apply()
    fun getSearchAll(): Boolean = preferences.getBoolean("search_all", false)

    /**
     * Replaces the whole list. Example: numResults 35 gives the title "35 ofertas encontradas
     * para".
     */
    fun renderSuccessState(response: SearchDealsResponse) {
        title.value = response.numResults.toString() + " ofertas encontradas para"
        subTitle.value = response.searchSummary
        listDeals.clear()
        listDeals.addAll(response.deals)
    }

    private fun getCountFiltersSelect(listFiltersSelected: List<NewFilter>): Int{
        var countSelected = listFiltersSelected.filter {
            isFilterSelected(it)
        }.count()
        // The result is the number of selected filters. For example, 2 selected filters give 2.
        return countSelected
    }

    /**
     * Filters with options count as selected when any option's state is true. Filters without
     * options count when min or max input is non-empty. Example: inputs with only max "50000"
     * gives true.
     */
    fun isFilterSelected(newFilter: NewFilter): Boolean {
        if (newFilter.options.isNullOrEmpty()){
            if (newFilter?.inputs != null){
                return (!newFilter.inputs?.minValueSelected?.value.isNullOrEmpty()
                        || !newFilter.inputs?.maxValueSelected?.value.isNullOrEmpty())
            }
            else {
                return false
            }
        } else {
            newFilter.options?.forEach {
                if (it.selected.value == true) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Both branches dial the first phone. The single-phone branch also turns any exception into
     * the "no phone" toast, while showActionDial itself handles ActivityNotFoundException.
     */
    fun checkWhereToCall(deal: Deal, context: Context) {
        val phones = getPhones(deal)
        if (phones.isNotEmpty()) {
            if (phones.size > 1) {
                showActionDial(phones[0], context)
            } else {
                try {
                    showActionDial(phones[0], context)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        "Nenhum telefone cadastrado",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

        } else {
            Toast.makeText(
                context,
                "Nenhum telefone cadastrado",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Priority: the call-tracking number when enabled and non-null, else the trimmed
     * sellerPhoneNumbers, else a one-element list holding sellerPhoneNumber.
     */
    fun getPhones(deal:Deal) : List<String> {
        return if (deal.hasDealCallTrackingEnabled && deal.sellerCallTrackingPhoneNumber != null) {
            val phones = ArrayList<String>()
            phones.add(deal.sellerCallTrackingPhoneNumber)
            phones
        } else {
            val phones = ArrayList<String>()
            if (deal.sellerPhoneNumbers != null && deal.sellerPhoneNumbers.isNotEmpty()) {

                // The trimmed list is the value of this branch.
                removeInvalidPhoneNumbers(deal.sellerPhoneNumbers,deal.sellerPhoneNumber)

            } else {
                phones.add(deal.sellerPhoneNumber)
                phones
            }
        }
    }
    /**
     * Drops empty entries and trims both ends of the rest. Example: [" 1199 ", ""] gives ["1199"].
     * When no entry remains, sellerPhoneNumber is used.
     */
    private fun removeInvalidPhoneNumbers(phoneNumbers: List<String>, sellerPhoneNumber: String): MutableList<String> {
        val auxList = ArrayList<String>()
        for (phoneNumber in phoneNumbers) {
            if (phoneNumber.isNotEmpty()) {
                var end = phoneNumber.length - 1
                var i = 0
                var startFlag = false
                // Trim characters up to and including ' ' from both ends
                while (i <= end) {
                    // Comparing with <= ' ' treats the space and control characters as blank, as
                    // String.trim does.
                    val isSpace = phoneNumber[if (!startFlag) i else end] <= ' '
                    if (!startFlag) {
                        if (!isSpace) {
                            startFlag = true
                        } else {
                            i++
                        }
                    } else {
                        if (!isSpace) {
                            break
                        } else {
                            end--
                        }
                    }
                }
                // An entry of only spaces moves i past end and yields "", which is kept.
                auxList.add(phoneNumber.subSequence(i, end + 1).toString())
            }
        }
        // The fallback applies only when every input entry was an empty string.
        if (auxList.isEmpty()) {
            auxList.add(sellerPhoneNumber)
        }
        return auxList
    }

    /**
     * An empty number shows a toast instead of dialing, so the whitespace-only case never reaches
     * buildCallIntent.
     */
    private fun showActionDial(phone: String, context: Context) {
        if (phone.isEmpty()) {
            Toast.makeText(context, "Nenhum telefone cadastrado", Toast.LENGTH_SHORT).show()
            return
        }
        val callIntent = buildCallIntent(phone)
        try {
            ContextCompat.startActivity(context, callIntent, null)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Falha na ligação. Verifique o número digitado e tente novamente.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Picks the label shown on a carousel shortcut. Each return inside the inline forEach lambdas
     * returns from getTitleCarousel itself, so the first match ends the search.
     */
    fun getTitleCarousel(
        shortcut: NewFilterShortcut,
        listFiltersSelected: List<NewFilter>,
        listFiltersViewModel: ListFiltersViewModel,
        context: Context
    ): String {
        return when {
            shortcut.id == "ordination" -> {
                // Reads the stored network ordination, not ordinationLocalCopy, so the label
                // follows the saved choice.
                val networkOrdinationList = ConnectionUtilsSearchModule().getOrdination(context)
                networkOrdinationList.ordination.forEach {
                    if (it.selected) {
                        return it.label
                    }
                }
                return shortcut.label
            }

            shortcut.id == "locations" -> {
                // The !! asserts a stored location; without one this throws NullPointerException.
                val location = ConnectionUtilsSearchModule().getLocationLocal(context).locationLocal.location!!
                return when {
                    // Zip code and city text stay as stored; other types lowercase the first
                    // character, e.g. "São Paulo" becomes "são Paulo".
                    location.type == LocationType.ZIPCODE || location.type == LocationType.CITY -> location.currentLocation
                    else -> location.currentLocation.replaceFirstChar { it.lowercase(Locale.getDefault()) }
                }
            }

            shortcut.id == "models" -> {
                shortcut.label
            }

            shortcut.id == "makes" -> {
                shortcut.label
            }

            shortcut.id == "dealersTypes" -> {
                shortcut.label
            }

            shortcut.id == "filters" -> {
                shortcut.label
            }

            shortcut.id == "radius" -> {

                listFiltersSelected.forEach { filter ->
                    if (filter.id == shortcut.id) {
                        if (!filter.options.isNullOrEmpty()) {
                            filter.options.forEach {
                                if (it.selected.value == true) {
                                    return when {
                                        // Labels longer than 6 characters are used as is.
                                        // Otherwise the value builds the text, e.g. value 50 gives
                                        // "raio de 50 km".
                                        it.label.length > 6 -> it.label
                                        else -> "raio de ${it.value} km"
                                    }
                                }
                            }
                        }
                    }
                }
                shortcut.label
            }

            shortcut.id == "conditions" -> {
                var result = ""
                listFiltersSelected.forEach { filter ->
                    if (filter.id == shortcut.id) {
                        if (!filter.options.isNullOrEmpty()) {
                            filter.options.forEach {
                                if (it.selected.value == true) {
                                    // Joins every selected label, e.g. "Novo" and "Usado" give
                                    // "Novo e Usado".
                                    result = when {
                                        result.isEmpty() -> it.label
                                        else -> result + " e " + it.label
                                    }
                                }
                            }
                        }
                    }
                }
                if(result.isNotEmpty()) {
                    result
                }else{
                    shortcut.label
                }
            }
            else -> {
                listFiltersSelected.forEach { filter ->
                    if (filter.id == shortcut.id) {
                        // Options take precedence: the first selected label is returned. Range
                        // inputs use listFiltersViewModel.setSubTitleFilterShortcut, prefixed with
                        // "mínimo de" or "máximo de" when only one bound is set.
                        when {
                            !filter.options.isNullOrEmpty() -> {
                                filter.options.forEach {
                                    if (it.selected.value == true) {
                                        return it.label
                                    }
                                }
                            }

                            filter.inputs != null -> {
                                when {
                                    !filter.inputs?.minValueSelected?.value.isNullOrEmpty() && !filter.inputs?.maxValueSelected?.value.isNullOrEmpty() -> {
                                        return listFiltersViewModel.setSubTitleFilterShortcut(
                                            shortcut.id
                                        )
                                    }

                                    !filter.inputs?.minValueSelected?.value.isNullOrEmpty() -> {
                                        return "mínimo de ${
                                            listFiltersViewModel.setSubTitleFilterShortcut(
                                                shortcut.id
                                            )
                                        }"
                                    }

                                    !filter.inputs?.maxValueSelected?.value.isNullOrEmpty() -> {
                                        return "máximo de ${
                                            listFiltersViewModel.setSubTitleFilterShortcut(
                                                shortcut.id
                                            )
                                        }"

                                    }

                                    else -> {}
                                }
                            }
                        }

                    }
                }
                // Reached when no matching filter has a selection.
                shortcut.label
            }
        }

    }

    /**
     * Entries are compared with equals, not by index, so any entry equal to entry 0 also gets the
     * total count of selected filters.
     */
    fun getCountCarousel(shortcut: NewFilterShortcut, index: Int, listFiltersSelected: List<NewFilter>): Int {
        return when {
            listShortcutCarousel[index] == listShortcutCarousel[0] -> {
                getCountFiltersSelect(listFiltersSelected)
            }
            // Only these three ids get a per-shortcut count; every other shortcut gets 0.
            shortcut.id == "makes" || shortcut.id == "models" || shortcut.id == "dealersTypes" -> {
                getSelectedCountByShortcut(shortcut, listFiltersSelected)
            }
            else -> {
                0
            }
        }
    }

    /**
     * Each selected option counts once, and a set range counts once. Example: three selected makes
     * give 3.
     */
    private fun getSelectedCountByShortcut(shortcut: NewFilterShortcut, listFiltersSelected: List<NewFilter>): Int {
        var countSelected = 0
        listFiltersSelected.forEach { filter ->
            if (filter.id == shortcut.id) {
                when {
                    !filter.options.isNullOrEmpty() -> {
                        filter.options.forEach {
                            if (it.selected.value == true) {
                                countSelected++
                            }
                        }
                    }
                    filter.inputs != null -> {
                        if (!filter.inputs?.minValueSelected?.value.isNullOrEmpty() || !filter.inputs?.maxValueSelected?.value.isNullOrEmpty()) {
                            countSelected++
                        }
                    }
                }
            }
        }
        return countSelected
    }


    /**
     * The count check runs first, so any shortcut with a non-zero count gets no icon. Otherwise
     * position 0, position 1 and the open filter sheet pick fixed icons.
     */
    fun getIconCarousel(shortcut: NewFilterShortcut, index: Int, isShowSheet:Boolean, isShowSheetOrdination:Boolean, listFiltersViewModel: ListFiltersViewModel, listFiltersSelected: List<NewFilter>): String? {
        return when {
            getCountCarousel(shortcut, index, listFiltersSelected) > 0 -> {
                null
            }

            listShortcutCarousel[index] == listShortcutCarousel[0] -> "\ue957"

            listShortcutCarousel[index] == listShortcutCarousel[1] -> {
                when {
                    isShowSheetOrdination -> "\ue9cc"
                    else -> "\uea99"
                }
            }
            listFiltersViewModel.localFilterIsInitialized() -> {
                when {
                    listFiltersViewModel.localFilter.value.id == listShortcutCarousel[index].id && isShowSheet -> "\ue9ce"
                    else -> "\ue9cc"
                }
            }
            else -> {
                "\ue9cc"
            }
        }

    }

    /**
     * Clears the selection states in place, so anything observing them updates, while the list
     * itself is unchanged.
     */
    fun cleanOrdinationCopy(list: List<Ordination>) {
        list.forEach {
            it.selected.value = false
        }
    }

    /**
     * The && short-circuits, so ordinationLocalCopy is read only when ordinationLocal has entries.
     * The rebuilt list is mapped to the network form and compared by equals with the stored
     * ordination.
     */
    fun isSaveNewOrdination(context: Context): Boolean {
        if (ordinationLocal.isNotEmpty() && ToOrdinationListNetwork(
                OrdinationList(
                    id = ordinationLocalCopy.value.id,
                    label = ordinationLocalCopy.value.label,
                    ordination = ordinationLocal
                )
            ) != ConnectionUtilsSearchModule().getOrdination(context)
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Position 1 is ACTIVE only while the ordination sheet shows. Any other shortcut is ACTIVE
     * only when it matches the initialized local filter and the sheet shows.
     */
    fun getStateFilterTagCarousel(index: Int, isShowSheet:Boolean, isShowSheetOrdination:Boolean, listFiltersViewModel: ListFiltersViewModel): IdsFilterTagStateType {
        return when {
            listShortcutCarousel[index] == listShortcutCarousel[1] && isShowSheetOrdination -> IdsFilterTagStateType.ACTIVE
            listShortcutCarousel[index] == listShortcutCarousel[1] -> IdsFilterTagStateType.ENABLED

            listFiltersViewModel.localFilterIsInitialized() -> {
                when {
                    listFiltersViewModel.localFilter.value.id == listShortcutCarousel[index].id && isShowSheet -> IdsFilterTagStateType.ACTIVE
                    else -> IdsFilterTagStateType.ENABLED
                }
            }
            else -> IdsFilterTagStateType.ENABLED
        }
    }

    /**
     * Turns a first-page result into a state. Both an error and a missing response without an
     * error give ErrorScreen with the retry lambda.
     */
    private fun reduce(context: Context, result: RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>, onClickReload: () -> Unit) {
        if (result.hasError) {
            emit(
                ListDealsScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        title = result.title,
                        message = result.message,
                        status = result.status,
                        onClickReload = onClickReload
                    )
                )
            )
        } else if (result.response != null) {
            val response = result.response
            // Saving searchOptions before the snapshot below makes fullSopCurrent match the sop
            // later reads return, so an identical getDeals call is skipped.
            if (getOpenSearch().isNotEmpty()) {
                saveSop(response.searchOptions)
            }
            fullSopCurrent.value = getFullSop(context)
            openSearchCurrent.value = getOpenSearch()
            // Only the empty case clears listDeals here; the success state carries the response
            // and leaves listDeals untouched.
            if (response.deals.isNullOrEmpty()) {
                title.value = "nenhuma oferta encontrada para"
                subTitle.value = response.searchSummary
                listDeals.clear()
                emit(ListDealsScreenState.EmptyListDeals)
            } else {
                emit(ListDealsScreenState.SuccessListDeals(response))
            }
        } else {
            emit(
                ListDealsScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        title = result.title,
                        message = result.message,
                        status = result.status,
                        onClickReload = onClickReload
                    )
                )
            )
        }
    }
    /**
     * Handles a later page without touching title, subTitle or the snapshots; a success emits only
     * the new page's deals.
     */
    private fun reduceLoadDeals(result: RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>, onClickReload: () -> Unit) {
        if (result.hasError) {
            emit(
                ListDealsScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        title = result.title,
                        message = result.message,
                        status = result.status,
                        onClickReload = onClickReload
                    )
                )
            )
        } else if (result.response != null) {
            val response = result.response
            emit(ListDealsScreenState.SuccessLoadDeals(response.deals))
        } else {
            emit(
                ListDealsScreenState.ErrorScreen(
                    ErrorDefaultScreen(
                        title = result.title,
                        message = result.message,
                        status = result.status,
                        onClickReload = onClickReload
                    )
                )
            )
        }
    }
}
