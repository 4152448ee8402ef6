/*
 * Searches car models through BaseSearchFragment and starts the vehicle-price flow for the chosen
 * model. filterItems runs a blocking network search and returns the single SearchResult it gets
 * back. Clicking a "mod" result that has a parent make splits its id and calls onFipeFlow. By
 * default onFipeFlow opens FipeFlowActivity at the YEARS step, and newInstance can replace it. Any
 * other clicked result is copied into the search box instead.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView

import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.model.helper.SearchResult
import br.com.melrevia.androidapp.net.NetworkUtils
import br.com.melrevia.androidapp.net.NoInternetAvailableException
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.net.services.SearchServices
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter
import br.com.melrevia.androidapp.ui.adapter.FipeVehicleAdapter
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment

import retrofit2.Response

class FipeSearchVehicleKotlinFragment : BaseSearchFragment() {
    /**
     * The default opens FipeFlowActivity directly; newInstance replaces it with the caller's
     * callback.
     */
    private var onFipeFlow: (title: String, makeId: String, modelId: String) -> Unit =
        { title, makeId, modelId -> navigateToFipeFlow(title, makeId, modelId) }
    private var onDismiss: () -> Unit = {}
    /**
     * Reading year gives the stored value plus one, so setting 2020 reads back as 2021; every
     * assignment also calls clear().
     */
    var year = 0
        get() {
            return field + 1
        }
        set(value) {
            field = value
            clear()
        }

    override fun getAdapter(activity: Activity, searchResults: List<SearchResult>): BaseClearAdapter {
        return FipeVehicleAdapter(activity, searchResults)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as SearchResult
        // Only model results that have a parent make start the flow.
        if ("mod" == item.type && item.getParent() != null) {
            val vehicleId = item.id
            // The model id is the first "|"-separated part of the result id
            val idParts = vehicleId.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // For example, a result id of "45|x" gives modelId "45".
            val modelId = idParts[0]
            val makeName = item.getParent().name
            val makeId = item.getParent().id
            // Removes every occurrence of the make name followed by a space; for example, make
            // "Fiat" and item "Fiat Uno" give the title "Fiat/Uno".
            val title = "$makeName/" + item.name.replace("$makeName ", "")
            onFipeFlow(title, makeId, modelId)
        } else {
            // Any other result fills the search box, and the cursor is moved to the end of the
            // text.
            searchText.setText(item.toString())
            searchText.setSelection(searchText.length())
        }
    }

    override fun onResume() {
        super.onResume()
        requestFocusOnSearch()
        handleCloseButton()
    }

    private fun navigateToFipeFlow(title: String, makeId: String, modelId: String) {
        val intent = Intent(getActivity(), FipeFlowActivity::class.java)
        intent.putExtra("title_name", title)
        // Integer.parseInt throws NumberFormatException if either id is not numeric.
        intent.putExtra("key_make_id", Integer.parseInt(makeId))
        intent.putExtra("model_id", Integer.parseInt(modelId))
        intent.putExtra("key_fipe_flow", FipeFlowActivity.YEARS)
        startActivity(intent)
    }

    override fun onStartFilter() {
        super.onStartFilter()
        emptyText.setVisibility(View.INVISIBLE)
    }

    override fun onFinishFilter() {
        super.onFinishFilter()
        // When the filter leaves no results, the list is hidden and the empty message is shown.
        if (defaultResults.isEmpty()) {
            autoCompleteList.setVisibility(View.INVISIBLE)
            emptyText.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Throws when there is no network, and returns null when the services are not ready or the
     * response fails. Because execute() blocks, this must run off the main thread, and a
     * successful response with a null body throws at the !! operator.
     */
    @Throws(Exception::class)
    public override fun filterItems(text: String): SearchResult? {
        // The connectivity check runs only while an activity is attached.
        if (activity != null && !NetworkUtils.isNetworkConnectionAvailable(getActivity())) {
            throw NoInternetAvailableException()
        }
        val searchServices: SearchServices = RestServices.getSearchServices() ?: return null
        val response: Response<SearchResult?> = searchServices.searchModel(Segment.CARRO.ordinal, text, true).execute()
        return if (response.isSuccessful) {
            response.body()!!
        } else {
            null
        }
    }

    fun handleCloseButton() {
        // With an empty search box the keyboard is closed and onDismiss runs; clear() runs in both
        // cases.
        clearTextButton.setOnClickListener {
            if (searchText.text.toString().length == 0) {
                closeKeyboard()
                onDismiss()
            }
            clear()
        }
    }

    private fun requestFocusOnSearch() {
        // Focus is requested after a 500 ms delay on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { searchText.requestFocus() }, 500)
    }

    companion object {
        /**
         * Both callbacks are stored only in fields, and the arguments bundle stays empty.
         */
        fun newInstance(
            onFipeFlow: (title: String, makeId: String, modelId: String) -> Unit,
            onDismiss: () -> Unit
        ): FipeSearchVehicleKotlinFragment {
            val args = Bundle()
            val fragment = FipeSearchVehicleKotlinFragment()
            fragment.arguments = args
            fragment.onDismiss = onDismiss
            fragment.onFipeFlow = onFipeFlow
            return fragment
        }
    }

    override fun hasTrackScreenName(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun canShowRecentlySearch(): Boolean {
        return false
    }

    override fun hasDefaultList(): Boolean {
        return true
    }
}
