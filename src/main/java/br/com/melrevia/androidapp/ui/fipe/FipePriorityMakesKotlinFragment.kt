/*
 * Shows the car makes for one category in a staggered grid and hands the chosen make to the next
 * step of the flow. onViewCreated runs setupViews first, because the network callbacks in getMakes
 * use the lateinit views and the adapter that it sets up. A successful load refills allMakes with
 * every make and gives only the high-priority makes to the adapter. The "see all" view passes
 * allMakes to FipeFlowActivity, and a grid click builds a FipeKbbData for the onNextStep callback.
 * A banner ad is built in BannerLoaderAsyncTask and attached to frameAdView when the task posts
 * its result.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.model.Make
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeMakeAdapter
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.PublisherAdUtil

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.lang.ref.WeakReference

import retrofit2.Response

class FipePriorityMakesKotlinFragment : BaseFragment() {

    /**
     * Set in setupViews from the arguments: -1 (ALL_CATEGORIES) when the key is missing, and 0
     * when there is no arguments bundle at all.
     */
    private var categoryId: Long = 0
    private lateinit var progressBar: ProgressBar
    private lateinit var frameAdView: FrameLayout
    private var adView: AdManagerAdView? = null
    /**
     * Holds every make from the last non-empty load, including the non-priority ones the grid
     * leaves out; it is cleared and refilled on each such load.
     */
    private val allMakes = mutableListOf<Make>()
    private lateinit var noMakesFoundLayout: View
    private lateinit var scrollView: View
    private lateinit var makesRecycler: RecyclerView
    private lateinit var adapter: FipeMakeAdapter
    private lateinit var layoutManager: StaggeredGridLayoutManager
    /**
     * Set only by newInstance and never stored in the arguments, so a fragment that is recreated
     * without newInstance has it uninitialized; the click handler checks for this.
     */
    private lateinit var onNextStep: (carInfo: FipeKbbData) -> Unit

    override fun hasTrackScreenName(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fipe_makes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        getMakes()
        runAdAsync()
    }

    /**
     * Adjusts the column count while the view stays alive: 3 in landscape, 2 in portrait; any
     * other orientation value leaves the current count unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> layoutManager.spanCount = MAKES_PER_LINE_IN_LANDSCAPE

            Configuration.ORIENTATION_PORTRAIT -> layoutManager.spanCount = MAKES_PER_LINE_IN_PORTRAINT
        }
    }

    private fun setupViews(view: View) {
        categoryId = arguments?.getLong("key_category_id", ALL_CATEGORIES.toLong()) ?: 0L
        progressBar = view.findViewById(R.id.progressBar)
        frameAdView = view.findViewById(R.id.frameAdView)
        noMakesFoundLayout = view.findViewById(R.id.noMakesFoundLayout)
        scrollView = view.findViewById(R.id.scrollView)
        setupMakesRecycler(view)
        setupTryAgainButton(view)
        setupMakesSpinner(view)
        setupListener()
    }

    private fun setupMakesSpinner(view: View) {
        view.findViewById<View>(R.id.makesSpinnerView).setOnClickListener {
            // Any exception here, including a failed cast when the host is not a FipeFlowActivity,
            // is printed and otherwise ignored.
            try {
                activity?.let { activity ->
                    MelreViaTracker.sendEvent(
                        activity,
                        MelreViaTracker.Event.KBB_SEE_ALL_MAKES_PRICING_RESULT,
                        LABEL_BUTTON_SEE_ALL
                    )
                    (activity as FipeFlowActivity).navigateToAllMakes(allMakes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupTryAgainButton(view: View) {
        view.findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            // Hides the error layout before reloading; getMakes then shows the progress bar in its
            // place.
            showErrorLayout(false)
            getMakes()
        }
    }

    private fun setupMakesRecycler(view: View) {
        // The starting column count comes from the orientation at creation time, for example 2 in
        // portrait, and onConfigurationChanged updates it later.
        val makesPerLine = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MAKES_PER_LINE_IN_LANDSCAPE
        } else {
            MAKES_PER_LINE_IN_PORTRAINT
        }
        makesRecycler = view.findViewById(R.id.makesRecycler)
        layoutManager = StaggeredGridLayoutManager(makesPerLine, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        adapter = FipeMakeAdapter(activity)
        makesRecycler.layoutManager = layoutManager
        makesRecycler.adapter = adapter
    }

    private fun setupListener() {
        ItemClickSupport.addTo(makesRecycler).setOnItemClickListener { _, position, _ ->
            val make = adapter.getMake(position)
            // Clicks are ignored when the fragment is detached, when the adapter has no make at
            // that position, or when no callback was set through newInstance.
            if (activity != null && make != null && ::onNextStep.isInitialized) {
                FipeKbbData().apply {
                    makeId = make.id
                    makeName = make.name
                    // The qualified this is needed because inside apply a plain categoryId would
                    // refer to the FipeKbbData property itself.
                    categoryId = this@FipePriorityMakesKotlinFragment.categoryId
                    onNextStep(this)
                }
            }
        }
    }

    private fun showLoading(showLoading: Boolean) {
        progressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
        scrollView.visibility = if (showLoading) View.GONE else View.VISIBLE
    }

    /**
     * scrollView is hidden even when showError is false; it becomes visible again only through
     * showLoading(false).
     */
    private fun showErrorLayout(showError: Boolean) {
        noMakesFoundLayout.visibility = if (showError) View.VISIBLE else View.GONE
        scrollView.visibility = View.GONE
    }

    /**
     * Shows the spinner and then enqueues an asynchronous request for the CARRO segment ordinal
     * and categoryId. Each callback checks isAdded, because the reply can arrive after the
     * fragment has been detached.
     */
    private fun getMakes() {
        showLoading(true)
        try {
            RestServices.setupServices(requireContext())
            RestServices.getSearchServices().getMakes(Segment.CARRO.ordinal, categoryId).enqueue(object : CustomCallback<List<Make>?>() {
                override fun onError(errorResponse: ErrorResponse) {
                    (activity)?.let {
                        if (isAdded) {
                            showErrorLayout(true)
                            Toast.makeText(it, errorResponse.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onSuccess(makes: List<Make>?, response: Response<*>) {
                    if (isAdded && activity != null) {
                        if (!makes.isNullOrEmpty()) {
                            splitPriorityMakesAndAddMakesToAdapter(makes)
                        } else if (adapter.itemCount == 0) {
                            showErrorLayout(true)
                        }
                    }
                }

                // Hides the progress bar and shows the grid area again whenever CustomCallback
                // invokes this method.
                override fun switchVisibility() {
                    if (isAdded) showLoading(false)
                }
            })
        } catch (e: Exception) {
            // Covers failures while setting up or enqueuing the request, which happen before any
            // callback can reset the loading state.
            showErrorLayout(true)
            showLoading(false)
            e.printStackTrace()
        }
    }

    /**
     * For example, makes with priorities [1, 0, 1] give two makes to the adapter and put all three
     * into allMakes.
     */
    private fun splitPriorityMakesAndAddMakesToAdapter(makes: List<Make>) {
        val priorityMakes = mutableListOf<Make>()
        allMakes.clear()
        makes.forEach { make ->
            if (make.priority == MAKE_HIGH_PRIORITY) {
                priorityMakes.add(make)
            }
            allMakes.add(make)
        }
        adapter.addAll(priorityMakes)
    }

    private fun runAdAsync() {
        BannerLoaderAsyncTask(activity, adView, frameAdView).execute()
    }

    /**
     * Destroys the banner only if the first child of frameAdView is an AdManagerAdView.
     */
    override fun onDestroyView() {
        (frameAdView.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroyView()
    }

    /**
     * Holds the activity and the container through weak references, so a task still running does
     * not keep them in memory.
     */
    private class BannerLoaderAsyncTask(
        activity: FragmentActivity?,
        adView: AdManagerAdView?,
        frameAdView: FrameLayout?
    ) : AsyncTask<Void, Void, AdManagerAdRequest?>() {

        private val activity: WeakReference<FragmentActivity?> = WeakReference(activity)
        private val frameAdView: WeakReference<FrameLayout?> = WeakReference(frameAdView)

        override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
            // Returns null when the activity is gone, so onPostExecute does nothing.
            activity.get()?.let {
                return AdManagerAdRequest.Builder().build()
            }
            return null
        }

        override fun onPostExecute(publisherAdRequest: AdManagerAdRequest?) {
            publisherAdRequest?.let {
                activity.get()?.let { activity ->
                    frameAdView.get()?.let { frameAdView ->
                        // A newly created ad view is used instead of the one passed in, built here
                        // on the main thread.
                        val adView = PublisherAdUtil.createAdView(
                            activity,
                            PublisherAdUtil.AdType.FIPE_MAKES,
                            PublisherAdUtil.AdDivIdType.MINI_1,
                            PublisherAdUtil.getAdaptiveBanner(activity)
                        )
                        adView.loadAd(publisherAdRequest)
                        // addView throws for a child that already has a parent, so the view is
                        // detached from frameAdView first.
                        if (adView.parent != null) {
                            frameAdView.removeView(adView)
                        }
                        frameAdView.addView(adView)
                    }
                }
            }
        }
    }

    companion object {
        private const val MAKES_PER_LINE_IN_PORTRAINT = 2
        private const val MAKES_PER_LINE_IN_LANDSCAPE = 3
        /**
         * Makes whose priority equals this value are the only ones shown in the grid.
         */
        private const val MAKE_HIGH_PRIORITY = 1
        const val ALL_CATEGORIES = -1
        private const val SCREEN_NAME = "FIPE - Marca"
        private const val LABEL_BUTTON_SEE_ALL = "Botão ver todas"

        /**
         * categoryId goes into the arguments bundle, while the callback is kept only in a field.
         */
        fun newInstance(
            onNextStep: (carInfo: FipeKbbData) -> Unit,
            categoryId: Long
        ) = FipePriorityMakesKotlinFragment().apply {
            arguments = Bundle().apply {
                putLong("key_category_id", categoryId)
            }
            this.onNextStep = onNextStep
        }
    }

    override fun getScreenName(): String = SCREEN_NAME
}
