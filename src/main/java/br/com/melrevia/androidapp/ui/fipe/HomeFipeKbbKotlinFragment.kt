/*
 * Runs a FIPE price lookup screen: a home view with a vehicle search box, browse buttons, an ad
 * banner and a recently viewed panel, plus a flow of child fragments shown in the main layout.
 * Each step (categories, makes, models, years, trims, result, or free search) replaces the
 * previous child fragment and is pushed onto the child back stack. Callbacks handed to each child
 * open the next step. Moving between home and flow toggles the vehicle layout, the content layout
 * and the help button, and the back button reads the child back stack depth to decide whether to
 * leave the screen, return home or step back.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.helper.FipeSearchVehicleView
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView
import br.com.melrevia.androidapp.ui.listener.FragmentSearchView
import br.com.melrevia.androidapp.util.ImageHelper
import br.com.melrevia.androidapp.util.PublisherAdUtil
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class HomeFipeKbbKotlinFragment : BaseFragment(), View.OnClickListener, FragmentSearchView {

    companion object {
        private const val SCREEN_NAME = "FIPE"
        /**
         * The NavController and help callback are set only here, so a fragment rebuilt by the
         * system through its no-argument constructor leaves both lateinit fields unset; that is
         * why the code checks isInitialized before using them.
         */
        fun newInstance(navController: NavController, onZenDeskFlow: () -> Unit) =
            HomeFipeKbbKotlinFragment().apply {
                this.navController = navController
                this.onZenDeskFlow = onZenDeskFlow
            }
    }

    private lateinit var navController: NavController
    private lateinit var onZenDeskFlow: () -> Unit

    private lateinit var fipeFilterView: FipeSearchVehicleView
    private lateinit var backButton: ImageButton
    private lateinit var helpButton: ImageView
    private lateinit var searchVehicleContainer: FrameLayout
    /**
     * Container for the child flow fragments; every place below that shows or hides it sets
     * vehicleLayout to the opposite state.
     */
    private lateinit var contentLayout: FrameLayout
    private lateinit var vehicleLayout: ScrollView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_fipe_kbb, container, false)
    }

    /**
     * The view lookups must come first, since setupFilterView uses searchVehicleContainer and
     * setupListeners uses both buttons; setupFilterView must run before setSearchYear, which reads
     * fipeFilterView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchVehicleContainer = view.findViewById(R.id.searchVehicleContainer)
        contentLayout = view.findViewById(R.id.mainLayout)
        vehicleLayout = view.findViewById(R.id.vehicleLayout)
        backButton = view.findViewById(R.id.btnBack)
        helpButton = view.findViewById(R.id.btnHelp)

        setupFilterView()
        setupBackground(view)
        setupAdView(view)
        setupListeners(view)
        setSearchYear()
        setupLastFipeSeen()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.searchByMakeLayout -> navigateToFipeMakes()
            R.id.searchByCategoryLayout -> navigateToFipeCategories()
            R.id.btnBack -> handleBackButton()
            R.id.btnHelp -> if (::onZenDeskFlow.isInitialized) onZenDeskFlow()
        }
    }

    /**
     * Valid only after onViewCreated; before that the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun getSearchView(): SearchVehicleView? = fipeFilterView

    override fun getScreenName(): String = SCREEN_NAME

    override fun hasTrackScreenName(): Boolean = true

    private fun setupLastFipeSeen() {
        // Only shown when the fragment was created with a NavController
        if (::navController.isInitialized) {
            // Pushing the recently viewed panel onto the back stack means the home view already
            // holds one child entry, and handleBackButton counts on that.
            childFragmentManager.beginTransaction().replace(
                R.id.lastFipeSeenLayout,
                FipeContentLastSeenKotlinFragment.newInstance(
                    navController
                ) { fipeKbbData -> navigateToResultFipeKbbFromLastFipes(fipeKbbData) }
            ).addToBackStack(FipeContentLastSeenKotlinFragment.javaClass.name)
                .commit()
        }
    }

    /**
     * Sends the recently viewed analytics event, then opens the same result screen as the trims
     * path.
     */
    private fun navigateToResultFipeKbbFromLastFipes(fipe: FipeKbbData) {
        vehicleLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.FIPE_LAST_FIPES_SEEN)
        navigateToResultFipeKbb(fipe)
    }

    /**
     * The first callback lets the result screen open another result on top of itself; the second
     * returns to the home view.
     */
    private fun navigateToResultFipeKbb(fipe: FipeKbbData) {
        helpButton.visibility = View.GONE
        vehicleLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        val resultFipeKBBKotlinFragment = ResultFipeKBBKotlinFragment.newInstance(
            fipe,
            { fipeKbbData -> navigateToResultFipeKbb(fipeKbbData) },
            {
                // Clicks back once for each entry beyond the first, and each click goes through
                // handleBackButton; starting from 4 entries, size goes 4, 3, 2 and three clicks
                // are made.
                var size = childFragmentManager.backStackEntryCount
                while (size >= 2) {
                    backButton.performClick()
                    size--
                }
                // Restores the home view the same way handleBackButton does for two entries, and
                // puts the search container back at a fixed y of 256 pixels.
                helpButton.visibility = View.VISIBLE
                vehicleLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                searchVehicleContainer.y = 256F
            },
            navController
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.mainLayout, resultFipeKBBKotlinFragment)
            .addToBackStack(ResultFipeKBBKotlinFragment.javaClass.name).commit()
    }

    /**
     * Every listener is this fragment, so onClick dispatches on the view id.
     */
    private fun setupListeners(view: View) {
        view.findViewById<View>(R.id.searchByMakeLayout)
            .setOnClickListener(this)
        view.findViewById<View>(R.id.searchByCategoryLayout)
            .setOnClickListener(this)
        view.findViewById<View>(R.id.fipeTableLayout)
            .setOnClickListener(this)
        view.findViewById<View>(R.id.melreviaLayout)
            .setOnClickListener(this)
        backButton.setOnClickListener(this)
        helpButton.setOnClickListener(this)
    }


    /**
     * A count of 1 means only the recently viewed entry remains, so the whole screen is left
     * through navController. A count of 2 means one flow step sits over home, so popping it
     * returns home and the home views come back. Deeper counts step back inside the flow.
     */
    private fun handleBackButton() {
        when (childFragmentManager.backStackEntryCount) {
            1 -> navController.popBackStack()
            2 -> {
                childFragmentManager.popBackStack()
                helpButton.visibility = View.VISIBLE
                vehicleLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                searchVehicleContainer.y = 256F
            }
            else -> childFragmentManager.popBackStack()
        }
    }


    private fun setupBackground(view: View) {
        ImageHelper.setBackground(
            activity, view.findViewById<ImageView>(R.id.backgroundImage),
            R.drawable.bg_catalogo
        )
    }

    private fun setupFilterView() {
        fipeFilterView = addVehicleFilter()
    }


    private fun setupAdView(view: View) {
        // Skipped when the fragment has no activity, so no banner is created.
        activity?.let {
            val adView = PublisherAdUtil.createAdView(
                it, PublisherAdUtil.AdType.FIPE_HOME, PublisherAdUtil.AdDivIdType.MINI_1,
                PublisherAdUtil.getAdaptiveBanner(it)
            )
            adView.loadAd(AdManagerAdRequest.Builder().build())
            // Ties the banner to the view lifecycle, so it resumes, pauses and is destroyed with
            // the view.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    adView.resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    adView.pause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    adView.destroy()
                }
            })
            val adContainer = view.findViewById<View>(R.id.adViewLayout) as FrameLayout
            adContainer.addView(adView)
        }
    }

    private fun navigateToFipeMakes() {
        helpButton.visibility = View.GONE
        vehicleLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE

        // Opens makes with -1L in place of the category id that the categories path passes.
        val fipePriorityMakesKotlinFragment = FipePriorityMakesKotlinFragment.newInstance(
            { fipeKbbData -> navigateToModels(fipeKbbData) }, -1L
        )
        childFragmentManager.beginTransaction().replace(
            R.id.mainLayout,
            fipePriorityMakesKotlinFragment
        ).addToBackStack(FipePriorityMakesKotlinFragment.javaClass.name).commit()
    }

    /**
     * Models step; choosing a model hands its title and data on to the years step.
     */
    fun navigateToModels(fipeKbbData: FipeKbbData) {
        val fipeModelsKotlinFragment = FipeModelsKotlinFragment.newInstance( { title, fipe ->
            navigateToYears(
                title,
                fipe
            )
        }, fipeKbbData)

        childFragmentManager.beginTransaction().replace(
            R.id.mainLayout,
            fipeModelsKotlinFragment
        ).addToBackStack(FipeModelsKotlinFragment.javaClass.name).commit()
    }

    private fun navigateToFipeCategories() {
        helpButton.visibility = View.GONE
        vehicleLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        val fragmentManager = childFragmentManager
        // Categories come first; picking one pushes a makes list for that category id on top. Both
        // entries stay on the back stack, so back goes from makes to categories.
        fragmentManager.beginTransaction().replace(
            R.id.mainLayout,
            FipeCategoriesKotlinFragment.newInstance { categoryId ->
                val fipePriorityMakesKotlinFragment = FipePriorityMakesKotlinFragment.newInstance(
                    { fipeKbbData -> navigateToModels(fipeKbbData) }, categoryId
                )
                fragmentManager.beginTransaction().replace(
                    R.id.mainLayout,
                    fipePriorityMakesKotlinFragment
                ).addToBackStack(FipePriorityMakesKotlinFragment.javaClass.name)
                    .commit()
            }).addToBackStack(FipeCategoriesKotlinFragment.javaClass.name)
            .commit()
    }

    /**
     * The years callback delivers (fipe, yearTitle), which is passed on as (title, data) to the
     * trims step.
     */
    fun navigateToYears(title: String, fipeKbbData: FipeKbbData) {
        val fipeKotlinFragment =
            FipeYearsKotlinFragment.newInstance(title, fipeKbbData) { fipe, yearTitle ->
                navigateToTrims(
                    yearTitle, fipe
                )
            }
        childFragmentManager.beginTransaction().replace(
            R.id.mainLayout, fipeKotlinFragment
        ).addToBackStack(FipeYearsKotlinFragment.javaClass.name).commit()
    }


    /**
     * Trims is the last step before the result; selecting a trim opens the result screen.
     */
    private fun navigateToTrims(title: String, fipeKbbData: FipeKbbData) {
        childFragmentManager.beginTransaction().replace(
            R.id.mainLayout,
            FipeYearTrimsKotlinFragment.newInstance(
                navController,
                { fipe -> navigateToResultFipeKbb(fipe) },
                title, fipeKbbData
            )
        ).addToBackStack(FipeYearTrimsKotlinFragment.javaClass.name).commit()
    }


    private fun setSearchYear() {
        (fipeFilterView.baseSearchFragment as FipeSearchVehicleFragment).setYear(-1)
    }

    /**
     * Builds the search box: starting a search switches to the flow and opens the free search
     * screen, and cancelling shows the home content again.
     */
    private fun addVehicleFilter(): FipeSearchVehicleView {
        val searchVehicleView: FipeSearchVehicleView = FipeSearchVehicleView(activity)
        searchVehicleView.setOnSearchListener(object : SearchVehicleView.OnSearchListener {
            override fun onStartSearch() {
                helpButton.visibility = View.GONE
                vehicleLayout.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                openVehicleSearch(
                    { } ,
                    { title, makeId, modelId ->
                        val kbbData = FipeKbbData().apply {
                            // Blank ids become 0; otherwise the text must be numeric, for example
                            // "12" gives 12, or toLong throws NumberFormatException.
                            this.makeId = if (makeId.isBlank()) 0L else makeId.toLong()
                            this.modelId = if (modelId.isBlank())0L else modelId.toLong()
                        }
                        navigateToYears(title, kbbData)
                    }
                )
            }

            override fun onCancelSearch() {
                vehicleLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            }
        })
        // Clearing the container first keeps a rebuilt view from stacking a second search box.
        searchVehicleContainer.removeAllViews()
        searchVehicleContainer.addView(searchVehicleView.view)
        return searchVehicleView
    }

    /**
     * Pushes the free search screen, which reports a chosen title, make and model through
     * onFipeFlow; the dismiss callback passed from addVehicleFilter does nothing.
     */
    private fun openVehicleSearch (
        onDismiss: () -> Unit,
        onFipeFlow: (title: String, makeId: String, modelId: String) -> Unit
    ) {
        childFragmentManager.beginTransaction().replace(
            R.id.mainLayout,
            FipeSearchVehicleKotlinFragment.newInstance(onFipeFlow, onDismiss)
        ).addToBackStack(FipeSearchVehicleKotlinFragment.javaClass.name).commit()
    }
}
