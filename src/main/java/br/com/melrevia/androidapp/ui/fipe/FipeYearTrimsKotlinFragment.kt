/*
 * Shows the trims for the make, model and year carried in the fragment's arguments, lets the user
 * pick a state, and hands the chosen trim and state to a callback. onViewCreated calls setupViews,
 * which reads the arguments, wires the views, the state spinner and the click listener, and starts
 * the banner task. It then calls getTrims, whose response fills the adapter or shows the empty or
 * error layout. A click writes stateId and trimId into the shared fipeKbbData and passes that
 * object to onNextStep. newInstance is the only place navController and onNextStep are set.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.model.Deal
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.model.SimpleListItem
import br.com.melrevia.androidapp.model.enums.KbbState
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeSimpleItemAdapter
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.PublisherAdUtil
import br.com.melrevia.data.local.PreferencesHelper

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

import retrofit2.Response

class FipeYearTrimsKotlinFragment : BaseFragment() {

    private lateinit var navController: NavController

    private lateinit var errorLayout: View

    private lateinit var progressBar: ProgressBar

    /**
     * Receives fipeKbbData once a trim is clicked with a state chosen; assigned only in
     * newInstance.
     */
    private lateinit var onNextStep: (FipeKbbData) -> Unit

    /**
     * Read from the arguments in setupViews; the click handler writes stateId and trimId into this
     * same object, so each later click overwrites the values of the earlier one.
     */
    private lateinit var fipeKbbData: FipeKbbData

    private lateinit var noItemsFoundText: TextView

    /**
     * Holds the name of the spinner's current state; the click handler turns this text back into a
     * state id, so it must track every spinner selection.
     */
    lateinit var kbbStateText: TextView

    private lateinit var scrollView: View

    private lateinit var title: String

    private lateinit var adapter: FipeSimpleItemAdapter

    private lateinit var itemsRecycler: RecyclerView

    private lateinit var frameAdView: FrameLayout

    private var adView: AdManagerAdView? = null

    private lateinit var kbbStateSpinner: Spinner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and fipeKbbData must be set before getTrims, which reads both.
        setupViews(view)
        getTrims()
    }

    /**
     * Builds the ad request off the main thread from a Deal carrying the model id and year, then
     * creates and attaches the banner on the main thread. The activity and frame are held weakly
     * so the task does not keep them alive; if either has been cleared, nothing is attached.
     */
    private class BannerLoaderAsyncTask(
        activity: FragmentActivity?,
        adView: AdManagerAdView?,
        frameAdView: FrameLayout?,
        private val modelId: Long,
        private val modelYear: Int
    ) : AsyncTask<Void, Void, AdManagerAdRequest?>() {
        private val activityReference: WeakReference<FragmentActivity?> = WeakReference(activity)
        private val frameAdViewReference: WeakReference<FrameLayout?> = WeakReference(frameAdView)

        /**
         * Returns null when the activity is gone, which onPostExecute treats as nothing to show.
         */
        override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
            val activity = activityReference.get()
            activity?.let {
                val deal = Deal().apply {
                    this.modelId = this@BannerLoaderAsyncTask.modelId
                    this.modelYear = this@BannerLoaderAsyncTask.modelYear
                }

                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(it, deal)
            }
            return null
        }

        override fun onPostExecute(publisherAdRequest: AdManagerAdRequest?) {
            val activity = activityReference.get()
            val frameAdView = frameAdViewReference.get()
            // All three must be present; a null request means doInBackground found no activity.
            if (publisherAdRequest != null && activity != null && frameAdView != null) {
                // A newly created ad view is used rather than the adView passed in, built here on
                // the main thread.
                val adView = PublisherAdUtil.createAdView(
                    activity,
                    PublisherAdUtil.AdType.FIPE_SEARCH_TRIMS,
                    PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity)
                )
                adView.loadAd(publisherAdRequest)

                // A view that already has a parent cannot be added again, so it is detached from
                // the frame first.
                if (adView.parent != null) {
                    frameAdView.removeView(adView)
                }
                frameAdView.addView(adView)
            }
        }
    }

    private fun setupViews(view: View) {
        // Missing arguments fall back to an empty title and a fresh FipeKbbData, so the request
        // and the banner then use that object's default ids.
        title = arguments?.getString("title_name") ?: ""
        fipeKbbData = arguments?.getParcelable<FipeKbbData>("key_fipe_kbb_data") ?: FipeKbbData()

        val errorText = view.findViewById<TextView>(R.id.errorText)

        noItemsFoundText = view.findViewById(R.id.noItemsFoundText)

        kbbStateText = view.findViewById(R.id.kbbStateText)

        progressBar = view.findViewById(R.id.progressBar)

        errorLayout = view.findViewById(R.id.errorLayout)

        scrollView = view.findViewById(R.id.scrollView)

        frameAdView = view.findViewById(R.id.frameAdView)

        kbbStateSpinner = view.findViewById(R.id.kbbStateSpinner)

        errorText.setText(R.string.can_not_load_trims)

        noItemsFoundText.setText(R.string.no_trim_found)

        // The recycler is set up before setupListener, which attaches to itemsRecycler. runAdAsync
        // comes last and reads fipeKbbData, which is assigned above.
        setupTrimsRecycler(view)

        setupTryAgainButton(view)

        setupKbbStateSpinner(view)

        setupListener()

        runAdAsync()
    }

    private fun setupTryAgainButton(view: View) {
        view.findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            // Brings back the scroll view, which the showLoading call in getTrims hides again
            // while loading.
            showErrorLayout(false)
            getTrims()
        }
    }

    private fun setupTrimsRecycler(view: View) {
        itemsRecycler = view.findViewById(R.id.itemsRecycler)
        adapter = FipeSimpleItemAdapter(activity)
        itemsRecycler.layoutManager = LinearLayoutManager(activity)
        itemsRecycler.addItemDecoration(
            DividerItemDecoration(
                activity,
                LinearLayoutManager.VERTICAL
            )
        )
        itemsRecycler.adapter = adapter
    }

    private fun setupKbbStateSpinner(view: View) {
        val kbbStateLayout = view.findViewById<View>(R.id.kbbStateLayout)

        kbbStateLayout.visibility = View.VISIBLE

        // The first entry is a non-selectable prompt, shown in gray
        val arrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            requireContext(), R.layout.item_kbb_state, KbbState.getStatesByName()
        ) {

            // Position 0 is the prompt, so it cannot be picked from the dropdown.
            override fun isEnabled(position: Int) = position != 0

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val spinnerItem = super.getDropDownView(position, convertView, parent)

                (spinnerItem as TextView).setTextColor(
                    resources
                        .getColor(if (position == 0) R.color.gray else R.color.black)
                )

                return spinnerItem
            }
        }

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        kbbStateSpinner.adapter = arrayAdapter

        // Restores the last saved position. When nothing is saved it is 0, which leaves the prompt
        // selected and makes trim clicks show the select-state message.
        kbbStateSpinner.setSelection(getStateSelectionOnPreferences())

        kbbStateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val stateSelected = arrayAdapter.getItem(position)
                // At position 0 this text becomes the prompt label, which the click handler never
                // reads because isKbbStateNotSelected stops it first.
                kbbStateText.text = stateSelected

                // Stores the index, not the name, so the restored selection depends on
                // KbbState.getStatesByName keeping the same order.
                saveStateSelectionOnPreferences(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Same key as getStateSelectionOnPreferences; written asynchronously with apply.
     */
    private fun saveStateSelectionOnPreferences(statePosition: Int) {
        PreferencesHelper(requireContext()).editPrefs
            .putInt("key_fipe_state_position", statePosition)
            .apply()
    }

    private fun getStateSelectionOnPreferences(): Int {
        return PreferencesHelper(requireContext())
            .prefs.getInt("key_fipe_state_position", 0)
    }

    /**
     * Each of these three toggles also sets scrollView, so the last call decides. For example, on
     * error showLoading(false) shows the scroll view and showErrorLayout(true) then hides it
     * again.
     */
    private fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (!show) View.VISIBLE else View.GONE
    }

    private fun showErrorLayout(show: Boolean) {
        errorLayout.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (!show) View.VISIBLE else View.GONE
    }

    private fun showNoItemsFound(show: Boolean) {
        noItemsFoundText.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = if (!show) View.VISIBLE else View.GONE
    }

    private fun setupListener() {
        ItemClickSupport.addTo(itemsRecycler)
            .setOnItemClickListener { _, position, _ ->
                try {
                    // The state check comes first: with the prompt selected, only the Snackbar is
                    // shown and fipeKbbData is left untouched.
                    if (isKbbStateNotSelected()) {
                        Snackbar.make(
                            itemsRecycler,
                            R.string.select_state,
                            Snackbar.LENGTH_LONG
                        ).show()
                    } else if (position > -1 && position < adapter.itemCount) {
                        val kbbState = kbbStateText.text.toString()

                        // Maps the displayed state name back to its id.
                        fipeKbbData.stateId = KbbState.getIdByName(kbbState)

                        val item = adapter.getListItem(position)

                        fipeKbbData.trimId = item.id

                        // Taken before onNextStep runs, so the tracker gets the activity reference
                        // from before the callback.
                        val currentActivity: Activity? = activity

                        onNextStep.invoke(fipeKbbData)

                        MelreViaTracker.sendEvent(
                            currentActivity,
                            MelreViaTracker.Event.KBB_FIPE_RESULT,
                            screenName
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
    }

    private fun getTrims() {
        // Hides the scroll view until one of the callbacks below runs.
        showLoading(true)

        // The segment is sent as the ordinal of Segment.CARRO; the make, model and year come from
        // fipeKbbData.
        RestServices.getSearchServices()
            .getMakeModelTrimsByYear(
                Segment.CARRO.ordinal,
                fipeKbbData.makeId,
                fipeKbbData.modelId,
                fipeKbbData.modelYear
            ).enqueue(object : CustomCallback<List<SimpleListItem>>() {
                override fun onError(errorResponse: ErrorResponse) {
                    // The response can arrive after the fragment is detached, when requireContext
                    // would throw, so the UI is touched only while it is added.
                    if (isAdded) {
                        showLoading(false)
                        showErrorLayout(true)
                        Toast.makeText(
                            requireContext(),
                            errorResponse.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onSuccess(data: List<SimpleListItem>?, response: Response<*>?) {
                    if (isAdded) {
                        showLoading(false)
                        // A null or empty list shows the no-items text and hides the scroll view;
                        // the adapter is left as it was.
                        if (data.isNullOrEmpty()) {
                            showNoItemsFound(true)
                        } else {
                            adapter.addAll(data)
                        }
                    }
                }
            })
    }

    private fun runAdAsync() {
        // modelYear is converted with toInt to match the task's Int parameter.
        BannerLoaderAsyncTask(activity, adView, frameAdView, fipeKbbData.modelId,
            fipeKbbData.modelYear.toInt()).execute()
    }

    override fun onDestroyView() {
        (frameAdView.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroyView()
    }

    /**
     * Position 0 is the gray prompt entry added by the spinner adapter.
     */
    private fun isKbbStateNotSelected() = kbbStateSpinner.selectedItemPosition == 0

    /**
     * Also passed as the screen name with the tracker event sent on a trim click.
     */
    override fun getScreenName() = "FIPE - Versao"

    override fun hasTrackScreenName() = true

    companion object {
        /**
         * Sets the two lateinit members that are not read from arguments, then stores the title
         * and fipeKbbData in the arguments bundle, where setupViews reads them under the same
         * keys.
         */
        fun newInstance(
            navController: NavController,
            onNextStep: (FipeKbbData) -> Unit,
            title: String?,
            fipeKbbData: FipeKbbData?
        ): FipeYearTrimsKotlinFragment {
            val fragment = FipeYearTrimsKotlinFragment()
            fragment.navController = navController
            fragment.onNextStep = onNextStep

            val args = Bundle()
            args.putString("title_name", title)
            args.putParcelable("key_fipe_kbb_data", fipeKbbData)
            fragment.arguments = args

            return fragment
        }
    }
}
