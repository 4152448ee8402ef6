/*
 * Shows the car categories from the search service as a staggered grid and passes the id of a
 * tapped category to the callback given to newInstance. onViewCreated binds the views, starts the
 * request and starts loading the banner. The request callbacks switch between the progress bar,
 * the scroll view holding the grid, and the error layout, whose retry button sends the request
 * again. The column count follows the orientation, both at setup and on configuration changes. The
 * banner request is built on a background thread; the ad view is then created and added to the
 * frame on the main thread, and the frame's first child is destroyed along with the view.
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
import br.com.melrevia.androidapp.model.Category
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeCategoriesAdapter
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.PublisherAdUtil
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.lang.ref.WeakReference
import retrofit2.Response

class FipeCategoriesKotlinFragment : BaseFragment() {
    private lateinit var categoriesRecycler: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var frameAdView: FrameLayout
    private lateinit var noCategoriesFoundLayout: View
    private lateinit var scrollView: View
    private lateinit var layoutManager: StaggeredGridLayoutManager
    private lateinit var adapter: FipeCategoriesAdapter
    private var adView: AdManagerAdView? = null

    private val CATEGORIES_PER_LINE_IN_PORTRAINT = 2
    private val CATEGORIES_PER_LINE_IN_LANDSCAPE = 3
    private val SCREEN_NAME = "FIPE - Categoria"

    /**
     * Set only by newInstance; a fragment built through any other path has no callback and a
     * category click does nothing.
     */
    private lateinit var onNextStep: (categoryId: Long) -> Unit

    companion object {

        fun newInstance(onNextStep: (categoryId: Long) -> Unit): FipeCategoriesKotlinFragment {
            val fragment = FipeCategoriesKotlinFragment()
            fragment.onNextStep = onNextStep
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fipe_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        getCategories()
        runAdAsync()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait change the span count, and any other orientation value keeps
        // the current one. For example, rotating a two-column portrait grid to landscape makes it
        // three columns.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.spanCount = CATEGORIES_PER_LINE_IN_LANDSCAPE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.spanCount = CATEGORIES_PER_LINE_IN_PORTRAINT
        }
    }

    private fun setupViews(view: View) {
        progressBar = view.findViewById(R.id.progressBar)
        frameAdView = view.findViewById(R.id.frameAdView)
        noCategoriesFoundLayout = view.findViewById(R.id.noCategoriesFoundLayout)
        scrollView = view.findViewById(R.id.scrollView)
        // The recycler must be set up before setupListener, because the listener attaches to
        // categoriesRecycler and reads adapter; both are lateinit and would throw if not yet
        // assigned.
        setupMakesRecycler(view)
        setupTryAgainButton(view)
        setupListener()
    }

    private fun setupTryAgainButton(view: View) {
        view.findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            // Hides the error layout before retrying. getCategories then shows the progress bar
            // until a callback arrives.
            showErrorLayout(false)
            getCategories()
        }
    }

    private fun setupMakesRecycler(view: View) {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The starting column count comes from the orientation when the view is created: portrait
        // gives 2 and landscape gives 3. Later rotations are handled in onConfigurationChanged.
        val categoriesPerLine = if (isLandscape) {
            CATEGORIES_PER_LINE_IN_LANDSCAPE
        } else {
            CATEGORIES_PER_LINE_IN_PORTRAINT
        }
        categoriesRecycler = view.findViewById(R.id.categoriesRecycler)
        layoutManager =
            StaggeredGridLayoutManager(categoriesPerLine, StaggeredGridLayoutManager.VERTICAL)
        // This strategy lets the layout manager move items between spans to close gaps left by
        // items of different heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        adapter = FipeCategoriesAdapter(activity)
        categoriesRecycler.layoutManager = layoutManager
        categoriesRecycler.adapter = adapter
    }

    private fun setupListener() {
        ItemClickSupport.addTo(categoriesRecycler).setOnItemClickListener { recyclerView, position, v ->
            val category = adapter.getItem(position)
            if (::onNextStep.isInitialized) {
                onNextStep(category.id)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Callbacks can arrive after the fragment is detached, so the views are only touched while
        // it is still added.
        if (isAdded) {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
            scrollView.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun showErrorLayout(show: Boolean) {
        if (isAdded) {
            noCategoriesFoundLayout.visibility = if (show) View.VISIBLE else View.GONE
            // The scroll view is hidden whether show is true or false. The grid becomes visible
            // again only through showLoading(false).
            scrollView.visibility = View.GONE
        }
    }

    private fun getCategories() {
        showLoading(true)
        // The segment is sent as the enum's ordinal, so reordering the Segment constants would
        // change the value sent to the service.
        RestServices.getSearchServices().getCategories(Segment.CARRO.ordinal).enqueue(object : CustomCallback<List<Category>>() {
            override fun switchVisibility() {
                if (isAdded) {
                    showLoading(false)
                }
            }

            override fun onSuccess(categories: List<Category>?, response: Response<*>?) {
                if (isAdded && activity != null) {
                    showLoading(false)
                    // A null or empty list is treated like a failure: the error layout with its
                    // retry button is shown instead of an empty grid.
                    if (!categories.isNullOrEmpty()) {
                        adapter.addAll(categories)
                    } else {
                        showErrorLayout(true)
                    }
                }
            }

            override fun onError(response: ErrorResponse) {
                // The activity is copied into a local value so the null check and the Toast use
                // the same instance.
                val activity = activity
                if (isAdded && activity != null) {
                    showErrorLayout(true)
                    Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun runAdAsync() {
        // The task holds only weak references to the activity and the frame, so a slow background
        // step does not keep them alive.
        BannerLoaderAsyncTask(activity, adView, frameAdView).execute()
    }

    /**
     * Destroys the banner that the task added as the frame's first child. If the task has not
     * added it yet, nothing is destroyed.
     */
    override fun onDestroyView() {
        (frameAdView.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    override fun hasTrackScreenName(): Boolean {
        return true
    }

    private class BannerLoaderAsyncTask(
        activity: FragmentActivity?,
        adView: AdManagerAdView?,
        frameAdView: FrameLayout
    ) : AsyncTask<Void?, Void?, AdManagerAdRequest?>() {
        private val activityReference: WeakReference<FragmentActivity?> = WeakReference(activity)
        private val frameAdViewReference: WeakReference<FrameLayout> = WeakReference(frameAdView)

        override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
            val activity = activityReference.get()
            // A null request marks the activity as already gone, and onPostExecute then skips the
            // ad.
            if (activity != null) {
                return AdManagerAdRequest.Builder().build()
            }
            return null
        }

        override fun onPostExecute(publisherAdRequest: AdManagerAdRequest?) {
            val activity = activityReference.get()
            val frameAdView = frameAdViewReference.get()
            // The ad is created only if the activity is still present and not finishing, the
            // request was built, and the frame has not been collected. If any check fails, no ad
            // is shown.
            if (activity != null && !activity.isFinishing && publisherAdRequest != null && frameAdView != null) {
                // The ad view is created here, on the main thread; the one passed in is not used.
                val adView = PublisherAdUtil.createAdView(
                    activity,
                    PublisherAdUtil.AdType.FIPE_CATEGORIES,
                    PublisherAdUtil.AdDivIdType.MINI_1,
                    PublisherAdUtil.getAdaptiveBanner(activity)
                )
                adView.loadAd(publisherAdRequest)
                if (adView.parent != null) {
                    frameAdView.removeView(adView)
                }
                // The view is added after loadAd has been called, and it becomes the child that
                // onDestroyView later destroys.
                frameAdView.addView(adView)
            }
        }
    }
}
