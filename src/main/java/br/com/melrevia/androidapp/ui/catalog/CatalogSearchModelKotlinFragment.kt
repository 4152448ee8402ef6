/*
 * Shows a catalog screen with a vehicle search filter above a pager of launched car models fetched
 * from the research service. onViewCreated binds the views, installs the filter, sets the
 * background image and then starts the request. Starting a search hides mainLayout, shows
 * contentLayout and hides the parent's tab bar while a search fragment fills contentLayout. Its
 * dismiss callback reverses all three changes. The pager's switcher shows a progress bar until a
 * successful response is grouped two models per page.
 */
package br.com.melrevia.androidapp.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.Model
import br.com.melrevia.androidapp.model.TwoModels
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.FragmentCustomCallback
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.helper.CatalogSearchVehicleView
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView
import br.com.melrevia.androidapp.util.ImageHelper
import br.com.melrevia.androidapp.util.LogUtil
import com.viewpagerindicator.CirclePageIndicator
import retrofit2.Response

class CatalogSearchModelKotlinFragment : BaseFragment() {

    /**
     * These lateinit views are assigned in onViewCreated, and reading any of them before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainLayout: View
    lateinit var contentLayout: View

    private lateinit var searchVehicleContainer: FrameLayout
    lateinit var launchesPager: ViewPager
    lateinit var indicator: CirclePageIndicator
    lateinit var launchesPagerSwitcher: ViewSwitcher

    companion object {
        fun newInstance(): CatalogSearchModelKotlinFragment {
            return CatalogSearchModelKotlinFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_catalog_model_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainLayout = view.findViewById(R.id.mainLayout)
        contentLayout = view.findViewById(R.id.contentLayout)

        searchVehicleContainer = view.findViewById(R.id.searchVehicleContainer)
        launchesPager = view.findViewById(R.id.launchesPager)
        indicator = view.findViewById(R.id.indicator)
        launchesPagerSwitcher = view.findViewById(R.id.launchesPagerSwitcher)

        // This must follow the searchVehicleContainer lookup, because addVehicleFilter adds its
        // view to that container.
        addVehicleFilter()

        val backgroundImage = view.findViewById<ImageView>(R.id.backgroundImage)
        ImageHelper.setBackground(activity, backgroundImage, R.drawable.bg_catalogo)

        // This runs last because the request callbacks use launchesPagerSwitcher, launchesPager
        // and indicator.
        runLaunchesWorker()
    }

    override fun changeTypeface() {

    }

    /**
     * The onDismiss lambda is handed to the search fragment, which calls it to bring this screen
     * back.
     */
    private fun openVehicleSearch(onDismiss: () -> Unit) {
        val fragment = CatalogSearchVehicleKotlinFragment.newInstance(onDismiss)
        parentFragmentManager.beginTransaction().replace(R.id.contentLayout, fragment).commit()
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun hasTrackScreenName(): Boolean {
        return false
    }

    /**
     * Builds the filter view, wires its search callbacks to the layout swaps, and puts it in
     * searchVehicleContainer.
     */
    private fun addVehicleFilter(): CatalogSearchVehicleView {
        val vehicleFilterView = CatalogSearchVehicleView(activity)
        vehicleFilterView.setOnSearchListener(object : SearchVehicleView.OnSearchListener {
            override fun onStartSearch() {
                mainLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE

                // The cast throws if this fragment is not hosted inside a HomeCatalogFragment.
                val fragment: HomeCatalogFragment = parentFragment as HomeCatalogFragment
                fragment.tabLayout.visibility = View.GONE

                // The lambda captures the parent fragment so dismissing restores both layouts and
                // the tab bar.
                openVehicleSearch {
                    mainLayout.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE

                    fragment.tabLayout.visibility = View.VISIBLE

                }
            }

            // Cancelling restores the two layouts only and does not touch the parent's tab bar.
            override fun onCancelSearch() {
                mainLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            }
        })

        // Clearing first keeps a repeated call from stacking a second filter view in the
        // container.
        searchVehicleContainer.removeAllViews()
        searchVehicleContainer.addView(vehicleFilterView.view)
        return vehicleFilterView
    }

    private fun runLaunchesWorker() {
        // A ViewSwitcher shows one of two children, and showNext toggles between them. Checking
        // nextView first makes the step idempotent, so a second call cannot flip back to the
        // pager.
        if (launchesPagerSwitcher.nextView is ProgressBar)
            launchesPagerSwitcher.showNext()

        // The call is asynchronous, and the segment is passed as the enum's ordinal.
        RestServices.getResearchServices().getLaunches(Segment.CARRO.ordinal).enqueue(object : FragmentCustomCallback<Array<Model>>(this) {
            override fun onError(error: ErrorResponse) {
                // Errors are only logged, and the switcher stays on whichever child it was
                // showing.
                LogUtil.logError(activity, error.message)
            }

            override fun onSuccess(models: Array<Model>?, response: Response<*>) {
                try {
                    val twoModels = ArrayList<TwoModels>()

                    var i = 0

                    // One pager page per pair of models; the last page may hold a single one
                    if (models != null) {
                        while (i < models.size) {
                            // With five models the pages are (0,1), (2,3) and (4,null), giving
                            // three pages. A null or empty array gives no pages.
                            twoModels.add(TwoModels(models[i], if (i + 1 < models.size) models[i + 1] else null))
                            i += 2
                        }
                    }

                    // Flips to the pager only if it is not already showing, mirroring the
                    // progress-bar check.
                    if (launchesPagerSwitcher.nextView is ViewPager)
                        launchesPagerSwitcher.showNext()

                    // childFragmentManager is used because the pages are fragments nested inside
                    // this one. Each response installs a new adapter.
                    launchesPager.adapter = LaunchesAdapter(childFragmentManager, twoModels)
                    indicator.setViewPager(launchesPager)
                } catch (e: Exception) {
                    LogUtil.logError(activity, e.toString())
                }

            }
        })
    }

    /**
     * fm!! throws if no manager is passed. The state adapter can destroy offscreen page fragments
     * and keep only their saved state.
     */
    inner class LaunchesAdapter(fm: FragmentManager?, private val models: List<TwoModels>) : FragmentStatePagerAdapter(fm!!) {

        public override fun getItem(position: Int): Fragment {
            val twoModels = models[position]

            // secondModel is null on the last page when the model count is odd.
            return TwoModelsFragment.newInstance(twoModels.firstModel, twoModels.secondModel)
        }

        public override fun getCount(): Int {
            return models.size
        }

    }
}
