/*
 * Runs a car-model search inside the catalog through BaseSearchFragment hooks. filterItems queries
 * the search service synchronously, getAdapter turns results of type mod into Model rows, and
 * tapping a row opens ModelCatalogActivity with that model's id. newInstance stores the dismiss
 * callback that the clear button invokes on an empty field. onResume rewires that button and
 * focuses the search field after a delay.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import br.com.melrevia.androidapp.model.Model
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.model.helper.SearchResult
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.net.services.SearchServices
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter
import br.com.melrevia.androidapp.ui.catalog.adapter.InLineModelAdapter
import br.com.melrevia.androidapp.ui.search.BaseSearchFragment

open class CatalogSearchVehicleKotlinFragment : BaseSearchFragment() {
    /**
     * Set only by newInstance. A fragment recreated through its no-argument constructor leaves
     * this uninitialized, which is why the click handler checks isInitialized.
     */
    lateinit var onDismiss: () -> Unit

    companion object {
        fun newInstance(onDismiss: () -> Unit): CatalogSearchVehicleKotlinFragment {
            val fragment = CatalogSearchVehicleKotlinFragment()
            fragment.onDismiss = onDismiss

            return fragment
        }
    }

    override fun hasTrackScreenName(): Boolean {
        return false
    }

    override fun hasDefaultList(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun onResume() {
        super.onResume()

        handleCloseButton()
        requestFocusOnSearch()
    }

    override fun getAdapter(activity: Activity, searchResults: List<SearchResult>): BaseClearAdapter {

        var items: MutableList<Model> = mutableListOf()

        for (item in searchResults) {
            if ("mod" == item.type) {
                // Only results whose type equals mod are kept. For example, results typed mod,
                // brand and mod produce two rows.
                items.add(Model(item.id.toLong(), item.toString(), item.toString(), item.imageVersion.toString(), 25000f, 0))
            }

        }

        return InLineModelAdapter(activity, items)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // The cast relies on getAdapter having filled the adapter with Model items only.
        val model = getItem(position) as Model
        val intent = Intent(activity, ModelCatalogActivity::class.java)
        intent.putExtra("model_id", model.id)
        startActivity(intent)
    }


    /**
     * execute() blocks the calling thread until the response arrives. Null is returned when there
     * is no service or the response is unsuccessful. Network failures propagate as exceptions.
     */
    @Throws(Exception::class)
    override fun filterItems(text: String): SearchResult? {
        val serviceSearch: SearchServices? = RestServices.getSearchServices()

        if (serviceSearch != null) {
            val response = serviceSearch.searchModel(Segment.CARRO.ordinal, text, true, true).execute()

            if (response.isSuccessful) {
                return response.body()
            }
        }

        return null
    }

    override fun canShowRecentlySearch(): Boolean {
        return false
    }

    private fun handleCloseButton() {
        clearTextButton.setOnClickListener {
            // A tap with text only clears it. A tap on an empty field closes the keyboard and
            // dismisses when a callback was set, and clear() runs in both cases.
            if (searchText.text.toString().length == 0) {
                closeKeyboard()
                if (::onDismiss.isInitialized) onDismiss()
            }
            clear()
        }
    }

    private fun requestFocusOnSearch() {
        val handler = Handler(Looper.getMainLooper())
        // The 500 ms delay defers focus until after the resume has finished.
        handler.postDelayed({  searchText.requestFocus() }, 500)
    }
}
