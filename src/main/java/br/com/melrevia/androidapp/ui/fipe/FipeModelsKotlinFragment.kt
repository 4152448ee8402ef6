/*
 * Shows the vehicle models for the make and category carried in a FipeKbbData argument, and lets
 * the user filter them by typing and pick one to go on. onViewCreated wires the views first, then
 * starts a network fetch whose callback either fills the adapter or shows the error layout; the
 * retry button hides that layout and fetches again. Typing in the search field drives the
 * adapter's filter through the TextWatcher methods. A click writes the chosen model id into the
 * shared fipeKbbData and passes it to onNextStep. A banner is built by a small AsyncTask that
 * holds only weak references, and the ad view is destroyed along with the fragment's view.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.model.Model
import br.com.melrevia.androidapp.model.enums.Segment
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeModelAdapter
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration
import br.com.melrevia.androidapp.ui.widgets.helper.WrapContentLinearLayoutManager
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.PublisherAdUtil

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.lang.ref.WeakReference

import retrofit2.Response

/**
 * Modelo do veículo exibidos na FIPE.
 */
class FipeModelsKotlinFragment : BaseFragment(), TextWatcher {
    private lateinit var searchEdit: EditText
    private lateinit var adapter: FipeModelAdapter
    private lateinit var itemsRecycler: RecyclerView
    private lateinit var fipeKbbData: FipeKbbData
    private lateinit var progressBar: ProgressBar
    private lateinit var noItemsFoundLayout: View
    private lateinit var frameAdView: FrameLayout
    private lateinit var noFilteredItemsFoundText: View
    private lateinit var scrollView: NestedScrollView
    /**
     * Receives the make name and the same fipeKbbData instance after the model id has been written
     * into it; it is checked with isInitialized before each call.
     */
    private lateinit var onNextStep: (String, FipeKbbData) -> Unit
    private val SCREEN_NAME = "FIPE - Modelo"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        // Runs after setupViews because it reads fipeKbbData and uses progressBar and adapter,
        // which are all lateinit fields assigned there.
        getModels()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes that arrive while the fragment is not both added and resumed are ignored,
        // so the filter never runs against a screen the user cannot see.
        if (isAdded && isResumed) {
            // The lambda runs once filtering finishes: it scrolls back to the top and swaps the
            // list for the no-results text when zero items remain.
            adapter.filter(s.toString()) {
                scrollView.smoothScrollTo(0, 0)
                showNoFilteredItemsResult(adapter.itemCount == 0)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun setupViews(view: View) {
        // Recupera os dados passados por parâmetro, caso não exista, cria um novo objeto
        fipeKbbData = arguments?.getParcelable<FipeKbbData>("key_fipe_kbb_data") ?: FipeKbbData()

        // Referencia as views.
        val errorText = view.findViewById<TextView>(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)
        noItemsFoundLayout = view.findViewById(R.id.errorLayout)
        frameAdView = view.findViewById(R.id.frameAdView)
        noFilteredItemsFoundText = view.findViewById(R.id.noFilteredItemsFoundText)
        scrollView = view.findViewById(R.id.scrollView)
        // The error layout is shared with other screens, so its message is set here to the
        // models-specific string.
        errorText.setText(R.string.can_not_load_models)
        // Order matters: setupListener reads itemsRecycler and searchEdit, so the recycler and the
        // search field must be set up first, and runAdAsync needs frameAdView already assigned.
        setupMakesRecycler(view)
        setupSearchModels(view)
        setupTryAgainButton(view)
        setupListener()
        runAdAsync()
    }

    private fun setupTryAgainButton(view: View) {
        view.findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            // Hides the error layout before refetching; getModels then shows the progress bar
            // itself.
            showErrorLayout(false)
            getModels()
        }
    }

    private fun setupMakesRecycler(view: View) {
        itemsRecycler = view.findViewById(R.id.itemsRecycler)
        // The cast of activity fails if the fragment is detached, so this must only run while it
        // is attached, as it is in onViewCreated.
        adapter = FipeModelAdapter(activity as Context)
        itemsRecycler.layoutManager = WrapContentLinearLayoutManager(activity as Context)
        itemsRecycler.addItemDecoration(DividerItemDecoration(activity as Context, LinearLayout.VERTICAL))
        itemsRecycler.adapter = adapter
    }

    private fun setupSearchModels(view: View) {
        // Referencia o campo de texto, a divisória e o ícone para limpar.
        searchEdit = view.findViewById(R.id.searchEdit)
        val searchLayout = view.findViewById<View>(R.id.searchLayout)
        val clearImage = view.findViewById<ImageView>(R.id.clearImage)
        searchEdit.visibility = View.VISIBLE
        searchLayout.visibility = View.VISIBLE
        clearImage.visibility = View.VISIBLE
        // The field is cleared before the watcher is registered, so this reset does not trigger a
        // filter pass.
        searchEdit.setText("")

        // Observa o texto digitado e limpa o campo de busca ao clicar no ícone de limpar.
        searchEdit.addTextChangedListener(this)
        // Because the watcher is already registered, clearing the text here calls onTextChanged
        // with an empty query.
        clearImage.setOnClickListener { searchEdit.setText("") }

        // Configura a divisória do campo de texto.
        view.findViewById<View>(R.id.viewSearchDivider).visibility = View.VISIBLE
    }

    private fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showErrorLayout(show: Boolean) {
        noItemsFoundLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showNoFilteredItemsResult(show: Boolean) {
        noFilteredItemsFoundText.visibility = if (show) View.VISIBLE else View.GONE
        // The no-results text and the scroll view are mutually exclusive: one is always GONE while
        // the other is VISIBLE.
        scrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun setupListener() {
        ItemClickSupport.addTo(itemsRecycler).setOnItemClickListener { _: RecyclerView, position: Int, _: View ->
            searchEdit.removeTextChangedListener(this@FipeModelsKotlinFragment)
            searchEdit.setText("")
            // Skips invalid positions, such as -1, as well as indexes past the filtered count, and
            // it also skips the click when no callback was provided.
            if (position > -1 && position < adapter.itemCount && ::onNextStep.isInitialized) {
                val item = adapter.getListItem(position)
                // This mutates the fipeKbbData object held by the fragment, and that same object
                // is handed to the next step.
                fipeKbbData.modelId = item.id
                onNextStep(fipeKbbData.makeName, fipeKbbData)
            }
        }
    }

    private fun getModels() {
        showLoading(true)

        // Busca os veículos de acordo com os parâmetros passados.
        RestServices.getSearchServices().getMakeModels(Segment.CARRO.ordinal, fipeKbbData.makeId, fipeKbbData.categoryId).enqueue(object : CustomCallback<List<Model>>() {
            override fun onError(errorResponse: ErrorResponse) {
                // The activity is read once into a local, so the null check and the Toast use the
                // same value.
                val activity: Activity? = activity
                // The response can arrive after the fragment has left its activity; returning
                // early keeps the callback from touching views that belong to a destroyed screen.
                if (!isAdded || activity == null) {
                    return
                }
                showLoading(false)
                showErrorLayout(true)
                Toast.makeText(activity, errorResponse.message, Toast.LENGTH_LONG).show()
            }

            override fun onSuccess(models: List<Model>?, response: Response<*>) {
                // Verifica se a activity foi finalizada.
                if (!isAdded || activity == null) {
                    return
                }
                showLoading(false)
                // A null list and an empty list are handled the same way: both show the error
                // layout instead of the list.
                if (models?.isNotEmpty() == true) {
                    adapter.addAll(models)
                } else {
                    showErrorLayout(true)
                }
            }
        })
    }

    private fun runAdAsync() {
        // Inicia a rotina de carregar o banner.
        BannerLoaderAsyncTask(activity, frameAdView).execute()
    }

    override fun onDestroyView() {
        (frameAdView.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroyView()
    }

    /**
     * Returning true makes getScreenName's constant the name used for screen tracking.
     */
    override fun hasTrackScreenName() = true

    override fun getScreenName() = SCREEN_NAME

    /**
     * The request is built in doInBackground, while the ad view is built in onPostExecute on the
     * main thread. Weak references keep a pending task from holding the activity or the frame
     * alive.
     */
    private class BannerLoaderAsyncTask(fragmentActivity: FragmentActivity?, frameLayout: FrameLayout) : AsyncTask<Void?, Void?, AdManagerAdRequest?>() {
        private val activityReference: WeakReference<FragmentActivity?> = WeakReference(fragmentActivity)
        private val frameAdViewReference: WeakReference<FrameLayout> = WeakReference(frameLayout)

        override fun doInBackground(vararg params: Void?): AdManagerAdRequest? {
            // Verifica se a activity não é nula.
            val activity = activityReference.get()
            // Returning null when the activity is gone makes onPostExecute skip creating any ad.
            return if (activity != null) {
                AdManagerAdRequest.Builder().build()
            } else null
        }

        override fun onPostExecute(adRequest: AdManagerAdRequest?) {
            val activity = activityReference.get()
            val frameAdView = frameAdViewReference.get()

            // Verifica se a requisição, a activity e o container ainda existem.
            if (adRequest != null && activity != null && frameAdView != null) {
                // The ad view is created here, on the main thread.
                val adView = PublisherAdUtil.createAdView(activity, PublisherAdUtil.AdType.FIPE_SEARCH_MODELS,
                        PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity))
                // Exibe o anúncio na activity.
                adView.loadAd(adRequest)
                if (adView.parent != null) {
                    frameAdView.removeView(adView)
                }
                frameAdView.addView(adView)
            }
        }
    }

    companion object {
        /**
         * fipeKbbData may be null; in that case null is stored, and setupViews falls back to a new
         * FipeKbbData.
         */
        fun newInstance(onNextStep: (String, FipeKbbData) -> Unit, fipeKbbData: FipeKbbData?) =
                FipeModelsKotlinFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("key_fipe_kbb_data", fipeKbbData)
                    }
                    // The callback is not stored in the arguments bundle, so this factory is the
                    // only place that sets it. An instance built any other way leaves it
                    // uninitialized, and an item click then does nothing.
                    this.onNextStep = onNextStep
                }
    }
}
