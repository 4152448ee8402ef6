/*
 * Shows the model years of one make and model, fetched from the search service, and hands the
 * picked year to a callback given by the caller. onViewCreated binds the views and reads the title
 * and FipeKbbData from the arguments, then starts the request. The request callbacks switch
 * between the loading, empty, error and list states, and each of these states toggles scrollView.
 * Tapping a year writes it into the same FipeKbbData object and passes it on with a longer title.
 * Separately, an AsyncTask builds a banner request off the main thread and attaches the ad view to
 * frameAdView, and onDestroyView destroys that view.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.model.SimpleListItem
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeSimpleItemAdapter
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.PublisherAdUtil

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.lang.ref.WeakReference

import retrofit2.Response

/**
 * Tela que rendereza uma lista de anos.
 */
class FipeYearsKotlinFragment : BaseFragment() {
    /**
     * Nullable, unlike the views below, because onDestroyView clears it while the fragment object
     * lives on.
     */
    private var adView: AdManagerAdView? = null
    /**
     * These lateinit views are bound in setupViews and setupMakesRecycler, so any method that
     * reads them must run after onViewCreated.
     */
    private lateinit var errorLayout: View
    private lateinit var progressBar: ProgressBar
    private lateinit var scrollView: View
    private lateinit var frameAdView: FrameLayout
    private lateinit var noItemsFoundText: TextView
    private lateinit var itemsRecycler: RecyclerView
    private lateinit var adapter: FipeSimpleItemAdapter

    private lateinit var title: String

    /**
     * Shared search state: the year click handler changes it in place, and that same object goes
     * to onNextStep.
     */
    private lateinit var fipeKbbData: FipeKbbData

    /**
     * Set only by newInstance and never saved to a Bundle, so a fragment rebuilt by the system
     * through the empty constructor has it uninitialized, and the first read throws
     * UninitializedPropertyAccessException. The title and the data come from the arguments.
     */
    private lateinit var onNextStep: (FipeKbbData, String) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before getYears, which reads progressBar and scrollView through showLoading.
        setupViews(view)
        getYears()
    }

    private fun setupViews(view: View) {
        // A missing argument gives an empty title, so a picked year yields a path such as "/2015".
        title = arguments?.getString("title_name") ?: ""
        // Without the argument, an empty FipeKbbData is used, so the year request and the banner
        // use its default makeId and modelId.
        fipeKbbData = arguments?.getParcelable<FipeKbbData>("key_fipe_kbb_data") ?: FipeKbbData()
        val errorText = view.findViewById<TextView>(R.id.errorText)
        noItemsFoundText = view.findViewById(R.id.noItemsFoundText)
        progressBar = view.findViewById(R.id.progressBar)
        errorLayout = view.findViewById(R.id.errorLayout)
        scrollView = view.findViewById(R.id.scrollView)
        frameAdView = view.findViewById(R.id.frameAdView)

        // The layout is shared with other lists, so the error and empty texts are set here for
        // years.
        errorText.setText(R.string.can_not_load_years)
        noItemsFoundText.setText(R.string.no_year_found)

        setupMakesRecycler(view)
        setupTryAgainButton(view)
        setupListener()
        runAdAsync()
    }

    private fun setupTryAgainButton(view: View) {
        val btn = view.findViewById<Button>(R.id.tryAgainButton)
        // showErrorLayout(false) makes scrollView visible, and getYears then hides it again
        // through showLoading(true), so the order leaves only the progress bar showing.
        btn.setOnClickListener {
            showErrorLayout(false)
            getYears()
        }
    }

    private fun setupMakesRecycler(view: View) {
        itemsRecycler = view.findViewById(R.id.itemsRecycler)
        adapter = FipeSimpleItemAdapter(requireContext())

        itemsRecycler.layoutManager = LinearLayoutManager(requireContext())
        itemsRecycler.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        itemsRecycler.adapter = adapter
    }

    /**
     * showLoading, showErrorLayout and showNoItemsFound all write scrollView, so the last call
     * made decides whether the list is visible.
     */
    private fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showErrorLayout(show: Boolean) {
        errorLayout.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showNoItemsFound(show: Boolean) {
        noItemsFoundText.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun setupListener() {
        ItemClickSupport.addTo(itemsRecycler).setOnItemClickListener { _, position, _ ->
            if (position > -1 && position < adapter.itemCount) {
                val item: SimpleListItem = adapter.getListItem(position)
                // The year is written into the shared object before the callback, so the next step
                // gets it in modelYear and through setNewVehicle.
                fipeKbbData.modelYear = item.id
                fipeKbbData.setNewVehicle(item.id.toInt())
                // The title grows as a path: with title "Fiat/Uno" and item name "2015", the next
                // step receives "Fiat/Uno/2015".
                onNextStep.invoke(fipeKbbData, "$title/${item.name}")
            }
        }
    }
    private fun getYears() {
        showLoading(true)

        val service = RestServices.getSearchServices()
        // The enum ordinal of Segment.CARRO is sent as the segment value, so reordering that enum
        // changes the request.
        service.getMakeModelYears(Segment.CARRO.ordinal, fipeKbbData.makeId, fipeKbbData.modelId)
                .enqueue(object : CustomCallback<List<Int>>() {

                    override fun onSuccess(years: List<Int>?, response: Response<*>) {
                        // The response can arrive after the fragment is detached, and the views
                        // must not be touched then.
                        if (!isAdded || activity == null) return

                        showLoading(false)

                        // A null list and an empty list both lead to the no-items message. The
                        // progress bar is already hidden at this point.
                        if (!years.isNullOrEmpty()) {
                            adapter.addAll(buildSimpleListItems(years))
                        } else {
                            showNoItemsFound(true)
                        }
                    }

                    override fun onError(response: ErrorResponse) {
                        // Reads activity into a local once, so the null check and the Toast use
                        // the same value.
                        val activity = activity

                        if (!isAdded || activity == null) return

                        showLoading(false)
                        showErrorLayout(true)
                        Toast.makeText(activity, response.message, Toast.LENGTH_LONG).show()
                    }
                })
    }


    /**
     * Each year becomes both the id and the label: 2015 gives id 2015L and name "2015".
     */
    private fun buildSimpleListItems(items: List<Int>): List<SimpleListItem> {
        return items.map { year ->
            SimpleListItem().apply {
                id = year.toLong()
                name = year.toString()
            }
        }
    }

    /**
     * Realiza o carregamento de banners no background
     */
    private fun runAdAsync() {
        // Reads fipeKbbData, so setupViews sets it first.
        val activity = requireActivity()
        adView = PublisherAdUtil.createAdView(
                activity,
                PublisherAdUtil.AdType.FIPE_SEARCH_YEARS,
                PublisherAdUtil.AdDivIdType.MINI_1,
                PublisherAdUtil.getAdaptiveBanner(activity)
        )
        // The task keeps only weak references, so a destroyed activity or a destroyed view is not
        // held alive while the request is being built.
        BannerLoaderAsyncTask(activity, adView, frameAdView, fipeKbbData.modelId).execute()
    }

    override fun onDestroyView() {
        // Releases the ad view along with the fragment's views, and the field is cleared so it is
        // not reused.
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    override fun hasTrackScreenName(): Boolean {
        return true
    }

    companion object {
        /**
         * Returned by getScreenName, and hasTrackScreenName returns true.
         */
        private const val SCREEN_NAME = "FIPE - Ano"

        /**
         * Retorna uma nova instancia do fragment {@see FipeYearsKotlinFragment}
         *
         * @param title       Título initial
         * @param fipeKbbData dados de busca da fipe kbb
         * @param onNextStep  Delegate que será chamado ao selecionar um ano
         * @return Uma nova instancia de {@see FipeYearsKotlinFragment}
         */
        fun newInstance(title: String, fipeKbbData: FipeKbbData, onNextStep: (FipeKbbData, String) -> Unit): FipeYearsKotlinFragment {
            return FipeYearsKotlinFragment().apply {
                this.onNextStep = onNextStep
                // The title and the data go into the arguments, which are kept when the system
                // rebuilds the fragment.
                arguments = Bundle().apply {
                    putString("title_name", title)
                    putParcelable("key_fipe_kbb_data", fipeKbbData)
                }
            }
        }
    }

    private class BannerLoaderAsyncTask internal constructor(
            activity: FragmentActivity,
            adView: AdManagerAdView?,
            frameAdView: FrameLayout,
            private val modelId: Long) : AsyncTask<Void, Void, AdManagerAdRequest?>() {

        private val activityReference: WeakReference<FragmentActivity> = WeakReference(activity)
        private val frameAdViewReference: WeakReference<FrameLayout> = WeakReference(frameAdView)
        private var adViewReference: WeakReference<AdManagerAdView?> = WeakReference(adView)

        override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
            // If the activity is gone, no request is built and null is returned, which makes
            // onPostExecute skip the ad.
            val activity = activityReference.get()
            var publisherAdRequest: AdManagerAdRequest? = null

            if (activity != null) {
                // The Deal carries only the modelId, which is used for ad segmentation.
                publisherAdRequest = PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, Deal().apply {
                    this.modelId = this@BannerLoaderAsyncTask.modelId
                })
            }

            return publisherAdRequest
        }

        override fun onPostExecute(publisherAdRequest: AdManagerAdRequest?) {
            val adView = adViewReference.get()
            val frameAdView = frameAdViewReference.get()

            // Loading stops if the request could not be built or if either view has already been
            // collected.
            if (publisherAdRequest == null || adView == null || frameAdView == null) return

            adView.loadAd(publisherAdRequest)

            // addView throws when the child already has a parent, so an adView that already sits
            // in frameAdView is removed from it first.
            if (adView.parent != null) {
                frameAdView.removeView(adView)
            }

            frameAdView.addView(adView)
        }
    }
}
