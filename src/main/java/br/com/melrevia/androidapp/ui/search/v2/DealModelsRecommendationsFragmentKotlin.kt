/*
 * Shows a horizontal list of recommended models for the model id passed in its arguments, and
 * opens search filtered by whichever model the user taps. newInstance stores the id in the
 * arguments and sets the NavController. onViewCreated then builds the snapping list and adapter,
 * starts the recommendations request, and registers the tap listener. A successful request fills
 * the shared adapter. A tap reads back from that same adapter, saves a search option string
 * through ConnectionUtilsSearchModule, and replaces this screen with the Search root.
 */
package br.com.melrevia.androidapp.ui.search.v2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.SnapHelper
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.databinding.FragmentDealRecommendationsModelsBinding
import br.com.melrevia.androidapp.model.Model
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.FragmentCustomCallback
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter
import br.com.melrevia.androidapp.ui.home.compose.navigateToRootScreen
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.LogUtil
import br.com.melrevia.home.RootScreen
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import retrofit2.Response

class DealModelsRecommendationsFragmentKotlin : BaseFragment() {

    lateinit var binding: FragmentDealRecommendationsModelsBinding

    lateinit var modelsAdapter: ModelsAdapter

    /**
     * Set only by newInstance, so the fragment must be built through it before a tap reaches
     * showDealsWithFilter.
     */
    lateinit var navController: NavController

    override fun hasTrackScreenName(): Boolean {
        return false;
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDealRecommendationsModelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must run first because it assigns modelsAdapter, which the click listener
        // reads.
        setupViews()
        setupListener()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews() {
        // Without arguments nothing here runs, so no adapter is created and no request is made.
        if(arguments != null) {

            // A bundle that lacks the key yields -1, which is passed to the request unchanged.
            val modelId = arguments?.getLong(
                "model_id",
                -1
            ) ?: 2428

            // Makes the scrolled list settle with an item aligned to the start edge.
            val snapHelper: SnapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.attachToRecyclerView(binding.modelsRecommendationsRecycler)

            modelsAdapter = ModelsAdapter(R.layout.item_model_image)
            binding.modelsRecommendationsRecycler.adapter = modelsAdapter

            getModelsRecommendations(modelId)
        }
    }

    private fun getModelsRecommendations(modelId: Long) {
        try {
            // Progress is shown before the call, and each callback branch hides it again.
            binding.progressBar.visibility = View.VISIBLE
            RestServices.setupServices(requireContext())
            RestServices.getResearchServices()
                .getModelsRecommendations("YOUR_API_KEY", modelId, 5)
                .enqueue(object : FragmentCustomCallback<Array<Model>>(this) {
                    override fun onError(errorResponse: ErrorResponse) {
                        LogUtil.logError(this@DealModelsRecommendationsFragmentKotlin.activity, errorResponse.message)
                        binding.recommendationsLabel.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }

                    // A null body is treated as an empty list, so the label still shows even when
                    // there are no items.
                    override fun onSuccess(result: Array<Model>?, response: Response<*>?) {
                        binding.progressBar.visibility = View.GONE
                        binding.recommendationsLabel.visibility = View.VISIBLE
                        modelsAdapter.addModels(result?.toList() ?: listOf())
                    }
                })

        } catch (e: Exception) {
            // Reached only if setup or enqueue throws synchronously; failures reported by the
            // callback go to onError instead.
            binding.recommendationsLabel.visibility = View.GONE
            e.printStackTrace()
        }
    }

    private fun setupListener() {
        ItemClickSupport.addTo(binding.modelsRecommendationsRecycler)
            .setOnItemClickListener { recyclerView, position, _ ->
                val activity = this@DealModelsRecommendationsFragmentKotlin.activity
                val model = modelsAdapter.getItem(position)

                // Ignores the tap if the fragment is detached, has no activity, or the adapter
                // lookup returned null.
                if (isAdded && activity != null && model != null) {
                    val modelId = model.id
                    // The filter uses the key "mod" with the model id; for example, a model with
                    // id 42 adds the pair mod/42 before build turns the builder into the string
                    // handed on.
                    var searchOptionBuilder = SearchOptionBuilder().add("mod", modelId.toString())
                    MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_TOP_MODELS, model.name)
                    val sop = searchOptionBuilder.build()

                    showDealsWithFilter(sop)
                }
            }
    }

    private fun showDealsWithFilter(sop: String) {
        // The filter is stored rather than passed in the navigation call, so it must be saved
        // before navigating.
        ConnectionUtilsSearchModule().saveSopArgument(requireContext(), sop)

        // Pops this destination first, so navigating to Search does not leave the recommendations
        // entry beneath it.
        navController.popBackStack()
        navController.navigateToRootScreen(RootScreen.Search)
    }

    companion object {

        /**
         * Puts the id into the arguments under "model_id", the key setupViews reads.
         */
        fun newInstance(modelId: Long, navController: NavController) : DealModelsRecommendationsFragmentKotlin {

            val fragment = DealModelsRecommendationsFragmentKotlin()
            fragment.navController = navController

            val bundle = Bundle()
            bundle.putLong("model_id", modelId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
