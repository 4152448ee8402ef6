/*
 * Robolectric tests of search rules: the range check of ListFiltersViewModel, the default sort
 * options, how GetDealsUseCaseImpl builds the query it hands its repository, and the CEP lookup of
 * ZipCodeViewModel against the local backend. Both view models are resolved from Koin's global
 * context, so each test that needs one loads searchModule first. The deals test replaces the
 * repository with an in-memory object that records each call as a "sop|second|order" string. Its
 * assertion therefore compares exactly what the use case sent, in call order.
 */
package br.com.melrevia.searchpfandroid

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.melrevia.searchpfandroid.core.data.models.FilterInputType
import br.com.melrevia.searchpfandroid.core.data.models.NewFilter
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterInputsDetail
import br.com.melrevia.searchpfandroid.core.data.models.NewFilterType
import br.com.melrevia.searchpfandroid.core.data.models.SearchDealsResponse
import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepository
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.GetDealsUseCaseImpl
import br.com.melrevia.searchpfandroid.core.di.searchModule
import br.com.melrevia.searchpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.searchpfandroid.core.utils.defaultOrdination
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeViewModel
import br.com.melrevia.searchpfandroid.ui.screens.filters.location.zipcode.ZipCodeScreenState
import br.com.melrevia.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SearchRulesTest {

    /** Range check: a minimum above the maximum, or a maximum past the filter's bound, is refused. */
    @Test
    fun rangeInputsOutsideTheBoundsOrCrossedAreErrors() {
        // Adds searchModule to the global Koin context; the view model below is resolved from that
        // context.
        loadKoinModules(searchModule)
        val viewModel = GlobalContext.get().get<ListFiltersViewModel>()
        // Replaces the whole localFilter state with a RANGE price filter bounded 0 to 500000,
        // holding the given min and max strings. Each check below therefore reads a fresh filter,
        // not an edited one.
        fun typed(min: String, max: String) {
            viewModel.localFilter = mutableStateOf(
                NewFilter(
                    "prices", "preço", "minPrice, maxPrice", null, NewFilterType.RANGE, "faixa de preço", null, null,
                    NewFilterInputsDetail("0", "500000", mutableStateOf(min), mutableStateOf(max), FilterInputType.DECIMAL)
                )
            )
        }
        // 300000 over 200000: min exceeds max, so the min check reports true with that exact
        // message.
        typed("300000", "200000")
        assertEquals(Pair(true, "mínimo está maior que o máximo"), viewModel.isErrorMinValue())
        // 600000 lies past the filter's 500000 bound, so the max check flags it even though min is
        // below max.
        typed("300000", "600000")
        assertEquals(true, viewModel.isErrorMaxValue().first)
        // Both values lie inside 0..500000 and min is under max, so neither check may flag.
        typed("300000", "400000")
        assertEquals(false, viewModel.isErrorMinValue().first)
        assertEquals(false, viewModel.isErrorMaxValue().first)
        // lets Compose's snapshot manager apply these writes before the next test resets the looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Six orders with "mais relevantes" chosen; "mais próximos" (19) only for a ZIPCODE/GPS location. */
    @Test
    fun defaultOrdinationAddsNearestOnlyWithALocation() {
        // Without a location the list holds six values in this fixed order, and only "0" is
        // selected.
        val plain = defaultOrdination(isLocation = false)
        assertEquals(listOf("27", "32", "25", "0", "33", "26"), plain.ordination.map { it.value })
        assertEquals(listOf("0"), plain.ordination.filter { it.selected }.map { it.value })
        // With a location one more value is appended, so it is read from the end of the list.
        assertEquals("19", defaultOrdination(isLocation = true).ordination.last().value)
    }

    /** The search sent joins the stored sop and the location's sop, unless the sop carries its own scope. */
    @Test
    fun dealsSearchJoinsTheSopAndTheLocation() = runBlocking {
        // Every repository call appends one string here, in call order.
        val sent = mutableListOf<String>()
        // getDeals records sop, open search and order; loadDeals records sop, page and order; each
        // string is joined by "|".
        val repository = object : DealsRepository {
            override suspend fun getDeals(sop: String, openSearch: String, order: Int) =
                RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>().also { sent += "$sop|$openSearch|$order" }

            override suspend fun loadDeals(sop: String, page: Int, order: Int) =
                RetrofitRequest.RetrofitTreatedRequest<SearchDealsResponse>().also { sent += "$sop|$page|$order" }
        }
        val useCase = GetDealsUseCaseImpl(repository)
        // Stored sop "mar_1.1_" followed by the location's sop, with the null open search recorded
        // as empty: "mar_1.1_est_SP.1-esc_3.1_||27".
        useCase.getDeals("mar_1.1_", "est_SP.1-esc_3.1_", null, 27)
        // This sop already holds its own est_ and esc_ scope, so the location's "esc_4.1" is not
        // added and the sop goes as is.
        useCase.getDeals("est_RJ.1-esc_3.1_", "esc_4.1", "gol", 0)
        // Page 2 with a null stored sop: only the location's sop is sent.
        useCase.loadDeals(2, null, "esc_4.1", 26)
        assertEquals(listOf("mar_1.1_est_SP.1-esc_3.1_||27", "est_RJ.1-esc_3.1_|gol|0", "esc_4.1|2|26"), sent)
    }

    /** A CEP the lookup knows gives its address; an unknown one ends in the error the CEP field shows. */
    @Test
    fun zipCodeLookupGivesTheAddressOrAnError() {
        // Starts the local backend that the CEP lookup calls.
        BackendServer.start()
        loadKoinModules(searchModule)
        val viewModel = GlobalContext.get().get<ZipCodeViewModel>()
        // Fires the lookup, then polls for up to 20 seconds. Each pass runs the main looper so
        // posted results land, and it returns the first state that is no longer Loading. On
        // timeout it returns whatever state is current.
        fun lookUp(cep: String): ZipCodeScreenState? {
            viewModel.getLocationZipCode(cep)
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                val state = viewModel.state.value
                if (state !is ZipCodeScreenState.Loading) return state
                Thread.sleep(50)
            }
            return viewModel.state.value
        }
        // A known CEP must end in the success state carrying this district text.
        val found = lookUp("01310100") as ZipCodeScreenState.SuccessLocationZipCode
        assertEquals("Centro, São Paulo - SP", found.response.districtInfo)
        // An unknown CEP must end in ErrorScreen instead.
        assertEquals(true, lookUp("99999999") is ZipCodeScreenState.ErrorScreen)
    }
}
