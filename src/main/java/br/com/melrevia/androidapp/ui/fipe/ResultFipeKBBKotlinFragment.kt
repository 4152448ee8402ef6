/*
 * Shows the price result for one trim, model year and state, and lets the user move on to other
 * trims, a new search, offers or a sale form. When the view is created it reads the FipeKbbData
 * argument, binds the views and sends the price request. A successful reply saves a last-seen
 * entry, fills in the prices and image, sends tracking data, and shows the price variation and the
 * other trims. A failed reply shows the no-result layout instead. Each onResume asks for the
 * current campaign, which decides whether the campaign banner or the sell-shortcut child fragment
 * is visible.
 */
package br.com.melrevia.androidapp.ui.fipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.melrevia.androidapp.R
import br.com.melrevia.androidapp.analytics.MelreViaTracker
import br.com.melrevia.androidapp.app.database.helper.LastFipeSeenHelper
import br.com.melrevia.androidapp.app.database.mapper.ToLastFipeSeen
import br.com.melrevia.androidapp.model.Campaign
import br.com.melrevia.androidapp.model.FipeKbbData
import br.com.melrevia.androidapp.model.PriceHistory
import br.com.melrevia.androidapp.model.PriceStats
import br.com.melrevia.androidapp.model.enums.KbbState
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder
import br.com.melrevia.androidapp.net.CustomCallback
import br.com.melrevia.androidapp.net.ErrorResponse
import br.com.melrevia.androidapp.net.FragmentCustomCallback
import br.com.melrevia.androidapp.net.RestServices
import br.com.melrevia.androidapp.net.services.PricingServices
import br.com.melrevia.androidapp.net.services.SearchServices
import br.com.melrevia.androidapp.oauth.TokenManager
import br.com.melrevia.androidapp.oauth.model.TokenResponse
import br.com.melrevia.androidapp.ui.BaseFragment
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeOtherTrimsAdapter
import br.com.melrevia.androidapp.ui.helper.ReqCode
import br.com.melrevia.androidapp.ui.home.compose.navigateToRootScreen
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity
import br.com.melrevia.androidapp.util.CommonUtils
import br.com.melrevia.androidapp.util.FormatHelper
import br.com.melrevia.androidapp.util.ItemClickSupport
import br.com.melrevia.androidapp.util.LogUtil
import br.com.melrevia.androidapp.util.PublisherAdUtil
import br.com.melrevia.home.RootScreen
import br.com.melrevia.searchpfandroid.core.utils.ConnectionUtilsSearchModule

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.util.Date
import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

class ResultFipeKBBKotlinFragment : BaseFragment(), View.OnClickListener {
    /**
     * The trim, year and state being priced. setupViews reads it from the arguments, or uses an
     * empty FipeKbbData when the argument is missing. Every later use expects setupViews to have
     * run first.
     */
    private lateinit var fipeKbbData: FipeKbbData
    /**
     * Holds the price request sent most recently by getPriceStats. It is cancelled and cleared in
     * onDestroy.
     */
    private var priceStatsCall: Call<PriceStats>? = null
    private lateinit var melreViaPriceText: TextView
    private lateinit var fipePriceText: TextView
    private lateinit var modelText: TextView
    private lateinit var trimText: TextView
    private lateinit var noOtherVersionsText: TextView
    private lateinit var melreViaPreviousPriceText: TextView
    private lateinit var fipePreviousPriceText: TextView
    private lateinit var modelImage: ImageView
    private lateinit var bannerCampaignImage: ImageView
    private lateinit var fipePriceVariationImage: ImageView
    private lateinit var melreViaPriceVariationImage: ImageView
    private lateinit var otherTrimsRecycler: RecyclerView
    private lateinit var adapter: FipeOtherTrimsAdapter
    private lateinit var progressBar: ProgressBar
    private lateinit var scrollView: ScrollView
    private lateinit var noFipeFoundLayout: View
    private lateinit var buttonsLayout: View
    private lateinit var priceVariationLayout: View
    private lateinit var priceVariationTitle: TextView
    private lateinit var priceVariationDisclaimer: TextView
    private lateinit var fipeSellShortcutLayout: View
    private lateinit var fipeSellShortcutFragment: FipeSellShortcutKotlinFragment
    /**
     * The NavController and both callbacks below are lateinit and set only by newInstance, not
     * kept in the arguments. Any path that reads them needs an instance built through newInstance.
     */
    private lateinit var navController: NavController
    private lateinit var onNextStep: (FipeKbbData) -> Unit
    private lateinit var onBackToHomeFipe: () -> Unit

    companion object {
        private const val SCREEN_NAME = "Avaliação"

        /**
         * Only fipeKbbData goes into the arguments Bundle. The NavController and the two callbacks
         * are assigned straight to the new instance's fields.
         */
        fun newInstance(
            fipeKbbData: FipeKbbData,
            onNextStep: (FipeKbbData) -> Unit,
            onBackToHomeFipe: () -> Unit,
            navController: NavController
        ) = ResultFipeKBBKotlinFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_fipe_kbb_data", fipeKbbData)
            }
            this.navController = navController
            this.onNextStep = onNextStep
            this.onBackToHomeFipe = onBackToHomeFipe
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_result_fipe_kbb, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews also starts the price request, so the views and the adapter are bound before
        // any reply can reach them.
        setupViews(view)
        setupAdView(view)
    }

    override fun onResume() {
        super.onResume()
        // The campaign is requested again on every resume, so the banner and shortcut visibility
        // follow the latest server state after returning from another screen.
        getCampaign()
    }

    override fun onDestroy() {
        // Cancels the price request before teardown. A reply that still arrives is dropped by the
        // isAdded check in its callback.
        cancelAndDisposePriceStatsCall()
        super.onDestroy()
    }

    /**
     * Only TOKEN_REQ with RESULT_OK, the banner's login, opens the sale form for this trim, as the
     * banner does for a signed-in user; every other result is dropped here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ReqCode.TOKEN_REQ && resultCode == Activity.RESULT_OK) {
            startSaleCar()
        }
    }

    /**
     * Try again sends the price request again. The banner goes through login before the sale form.
     * See offers opens search filtered to this trim. Change trim scrolls down to the list of other
     * trims.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tryAgainButton -> getPriceStats()
            R.id.bannerCampaignImage -> checkLogin()
            R.id.newSearchButton -> {
                onBackToHomeFipe()
            }
            R.id.seeOffersButton -> navigateToSearch(fipeKbbData.trimId)
            R.id.changeTrimButton -> scrollToBottom()
        }
    }

    /**
     * Saves this result as a last-seen entry with today's formatted date and the prices from the
     * reply. The existence check runs before add, so only an entry that was new sends the local
     * broadcast; seeing the same entry again stores it but sends nothing. The broadcast is skipped
     * when the fragment has no context.
     */
    private fun addToLastFipeSeen(priceStats: PriceStats) {
        val context = context
        val lastFipeSeen = ToLastFipeSeen.convert(
            fipeKbbData,
            priceStats.fipePrice,
            priceStats.meanPrice,
            priceStats.modelName,
            FormatHelper.getCurrentDateFormatted(),
            priceStats.trimName
        )
        val isNewEntry = !LastFipeSeenHelper.existsInDB(lastFipeSeen)
        LastFipeSeenHelper.add(lastFipeSeen)
        if (context != null && isNewEntry) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("br.com.melrevia.androidapp.ADD_LAST_FIPE_SEEN_TAG").apply {
                    putExtra("key_last_fipe_seen", lastFipeSeen)
                })
        }
    }

    private fun scrollToBottom() {
        // The Handler is created on the calling main thread. The worker thread waits 300 ms and
        // then posts the scroll back to it. An interrupted sleep is ignored, so the scroll is
        // still posted.
        val handler = Handler()
        Thread {
            try {
                Thread.sleep(300)
            } catch (e: InterruptedException) {
            }
            handler.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }.start()
    }

    private fun setupViews(view: View) {
        // The argument key must match the one newInstance writes.
        fipeKbbData = arguments?.getParcelable("key_fipe_kbb_data") ?: FipeKbbData()
        melreViaPriceText = view.findViewById(R.id.melreViaPriceText)
        fipePriceText = view.findViewById(R.id.fipePriceText)
        modelText = view.findViewById(R.id.modelText)
        trimText = view.findViewById(R.id.trimText)
        noOtherVersionsText = view.findViewById(R.id.noOtherVersionsText)
        melreViaPreviousPriceText = view.findViewById(R.id.melreViaPreviousPriceText)
        fipePreviousPriceText = view.findViewById(R.id.fipePreviousPriceText)
        noFipeFoundLayout = view.findViewById(R.id.noFipeFoundLayout)
        buttonsLayout = view.findViewById(R.id.buttonsLayout)
        fipeSellShortcutLayout = view.findViewById(R.id.fipeSellShortcutLayout)
        progressBar = view.findViewById(R.id.progressBar)
        scrollView = view.findViewById(R.id.scrollView)
        modelImage = view.findViewById(R.id.modelImage)
        bannerCampaignImage = view.findViewById(R.id.bannerCampaignImage)
        fipePriceVariationImage = view.findViewById(R.id.fipePriceVariationImage)
        melreViaPriceVariationImage = view.findViewById(R.id.melreViaPriceVariationImage)
        otherTrimsRecycler = view.findViewById(R.id.otherTrimsRecycler)
        priceVariationLayout = view.findViewById(R.id.priceVariationLayout)
        priceVariationTitle = view.findViewById(R.id.priceVariationTitle)
        priceVariationDisclaimer = view.findViewById(R.id.priceVariationDisclaimer)
        // The adapter must exist before getPriceStats, because its success callback fills the
        // adapter through showOtherVersions.
        setupOtherTrimsRecycler()
        getPriceStats()
        setupButtons(view)
        setupListener()
    }

    private fun setupFipeSellShortcutFragment(modelName: String, trimId: Long, year: Int) {
        // Only built when this fragment was created with a NavController to hand on; one the
        // system rebuilt has none.
        if (!::navController.isInitialized) return
        // A FragmentTransaction commit throws IllegalStateException once the host state has been
        // saved. In that case the exception is printed and the shortcut slot is left empty.
        try {
            fipeSellShortcutFragment =
                FipeSellShortcutKotlinFragment.newInstance(navController, modelName, trimId, year)
            childFragmentManager.beginTransaction()
                .replace(R.id.fipeSellShortcutLayout, fipeSellShortcutFragment)
                .commit()
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }

    }

    private fun setupAdView(view: View) {
        // Without an attached activity no ad is created, and adViewLayout stays empty.
        val context = activity ?: return

        val adView = PublisherAdUtil.createAdView(
            context,
            PublisherAdUtil.AdType.FIPE_RESULT,
            PublisherAdUtil.AdDivIdType.MINI_1,
            PublisherAdUtil.getAdaptiveBanner(context)
        )

        val adRequest = AdManagerAdRequest.Builder().build()
        // The request has no targeting; placement comes from the ad type, the div id and the
        // adaptive banner size given to createAdView.
        adView.loadAd(adRequest)

        val adViewLayout = view.findViewById<FrameLayout>(R.id.adViewLayout)
        adViewLayout.addView(adView)
    }

    override fun onDestroyView() {
        (view?.findViewById<FrameLayout>(R.id.adViewLayout)?.getChildAt(0) as? AdManagerAdView)?.destroy()
        super.onDestroyView()
    }

    private fun setupOtherTrimsRecycler() {
        // The adapter starts empty and is filled only by showOtherVersions after a successful
        // price reply.
        adapter = FipeOtherTrimsAdapter(activity)
        otherTrimsRecycler.layoutManager = LinearLayoutManager(activity)
        otherTrimsRecycler.adapter = adapter
    }

    /**
     * While loading, the content and the bottom buttons are hidden. Hiding the spinner shows both
     * again.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            buttonsLayout.visibility = View.GONE
            return
        }
        progressBar.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        buttonsLayout.visibility = View.VISIBLE
    }

    /**
     * The scroll view is hidden even when show is false. Only showLoading(false) makes it visible
     * again.
     */
    private fun showErrorLayout(show: Boolean) {
        noFipeFoundLayout.visibility = if (show) View.VISIBLE else View.GONE
        scrollView.visibility = View.GONE
    }

    /**
     * The mileage comes from CommonUtils based on the model year, and the state is sent as the
     * short name that KbbState maps from stateId. When no PricingServices is available the method
     * returns with the spinner still visible.
     */
    fun getPriceStats() {
        showLoading(true)
        showErrorLayout(false)
        val km = CommonUtils.getFipeKM(fipeKbbData.modelYear.toInt())
        val pricingServices: PricingServices =
            RestServices.getPricingServices() ?: return
        val state = KbbState.getShortNameByID(fipeKbbData.stateId)
        val trimId = fipeKbbData.trimId
        val modelYear = fipeKbbData.modelYear
        priceStatsCall = pricingServices.getPriceStats(state, trimId, modelYear, km)
        priceStatsCall?.enqueue(object : CustomCallback<PriceStats>() {
            override fun onSuccess(response: PriceStats?, http: Response<*>) {
                // A reply that arrives after the fragment is detached, or with no body, changes
                // nothing.
                if (!isAdded || response == null) {
                    return
                }
                // The entry is saved before the UI is filled, so it is recorded even if a later
                // step fails.
                addToLastFipeSeen(response)
                setPriceStats(response)
                sendEvent(response)
                setProfileProperties(response)
                setupVariationPrice(response)
                // The current trim is taken out of the reply's own list before display, so the
                // list offers only other trims.
                showOtherVersions(removeTrimFromOtherVersions(response.otherVersions))
            }

            override fun onError(errorResponse: ErrorResponse) {
                if (isAdded && activity != null) {
                    LogUtil.logError(getActivity(), errorResponse.message)
                    showErrorLayout(true)
                }
            }

            // Hides the spinner and shows the content. CustomCallback decides when this runs.
            override fun switchVisibility() = showLoading(false)
        })
    }

    private fun cancelAndDisposePriceStatsCall() {
        if (priceStatsCall != null) {
            priceStatsCall?.cancel()
            priceStatsCall = null
        }
    }

    /**
     * A missing FIPE or mean price shows the "R$ - " placeholder. The trim line joins the trim
     * name and the model year, for example a trim name and 2020 become "<trim> 2020". The sell
     * shortcut is built here because it needs the model name from the reply.
     */
    private fun setPriceStats(priceStats: PriceStats) {
        modelText.text = priceStats.modelName
        trimText.text = priceStats.trimName + " " + fipeKbbData.modelYear
        fipePriceText.text = priceStats.fipePrice?.let {
            FormatHelper.formatPrice(it)
        } ?: "R$ - "

        melreViaPriceText.text = priceStats.meanPrice?.let {
            FormatHelper.formatPrice(it)
        } ?: "R$ - "

        setupFipeSellShortcutFragment(
            priceStats.modelName,
            fipeKbbData.trimId, fipeKbbData.modelYear.toInt()
        )

        // Loads the model picture by the reply's modelId and decodes it as ARGB_8888. The
        // no_picture drawable shows until the load finishes.
        Glide
            .with(activity)
            .load("https://img0.carsite.example/dbimg/imgmodelo/2/" + priceStats.modelId + ".png")
            .asBitmap()
            .imageDecoder(StreamBitmapDecoder(activity, DecodeFormat.PREFER_ARGB_8888))
            .placeholder(R.drawable.no_picture)
            .into(BitmapImageViewTarget(modelImage))

    }

    /**
     * All four buttons go to onClick, which tells them apart by view id.
     */
    private fun setupButtons(view: View) {
        val changeTrimButton = view.findViewById<Button>(R.id.changeTrimButton)
        changeTrimButton.setOnClickListener(this)

        val newSearchButton = view.findViewById<Button>(R.id.newSearchButton)
        newSearchButton.setOnClickListener(this)

        val seeOffersButton = view.findViewById<Button>(R.id.seeOffersButton)
        seeOffersButton.setOnClickListener(this)

        val tryAgainButton = view.findViewById<Button>(R.id.tryAgainButton)
        tryAgainButton.setOnClickListener(this)
    }

    /**
     * The section is hidden when there is no history, or when the last history entry has a price
     * that is zero or lower. The arrow images are set before that check, so they may change even
     * when the section ends up hidden.
     */
    private fun setupVariationPrice(response: PriceStats) {
        val priceHistory: List<PriceHistory>? = response.priceHistory
        if (priceHistory.isNullOrEmpty()) {
            hidePriceVariation()
            return
        }

        // For example, a history of three entries gives lastPosition 2, and every comparison uses
        // entry 2.
        val lastPosition = priceHistory.size - 1

        // The first argument picks the series: 0 for the FIPE price and 1 for the melreVia price,
        // each compared against the last history entry.
        val fipePriceVariation = response.getVariationPrice(0, lastPosition)
        setupVariationPriceImage(fipePriceVariationImage, fipePriceVariation)

        val melreViaPriceVariation = response.getVariationPrice(1, lastPosition)
        setupVariationPriceImage(melreViaPriceVariationImage, melreViaPriceVariation)

        val melreViaLastPrice = priceHistory[lastPosition].meanPrice
        val fipeLastPrice = priceHistory[lastPosition].fipePrice

        // Both the mean price and the FIPE price of the last entry must be above zero. If either
        // one is zero, the previous prices are not shown.
        if (melreViaLastPrice <= 0f || fipeLastPrice <= 0f) {
            hidePriceVariation()
            return
        }

        melreViaPreviousPriceText.text = FormatHelper.formatPrice(melreViaLastPrice)
        fipePreviousPriceText.text = FormatHelper.formatPrice(fipeLastPrice)

        showPriceVariation()
    }

    private fun showPriceVariation() {
        priceVariationLayout.visibility = View.VISIBLE
        priceVariationTitle.visibility = View.VISIBLE
        priceVariationDisclaimer.visibility = View.VISIBLE
    }

    private fun hidePriceVariation() {
        priceVariationLayout.visibility = View.GONE
        priceVariationTitle.visibility = View.GONE
        priceVariationDisclaimer.visibility = View.GONE
    }

    // Variation type: 0 = price went up, 1 = price went down, 2 = unchanged
    private fun setupVariationPriceImage(imageView: ImageView, variationType: Int) {
        // Any other value leaves the image as it was.
        when (variationType) {
            2 -> imageView.setImageResource(R.drawable.price_equal)
            1 -> imageView.setImageResource(R.drawable.price_down)
            0 -> imageView.setImageResource(R.drawable.price_up)
        }
    }

    private fun setupListener() {
        // The banner goes through onClick and checkLogin. Taps on list items hand the chosen trim
        // on through onNextStep.
        bannerCampaignImage.setOnClickListener(this)
        ItemClickSupport.addTo(otherTrimsRecycler).setOnItemClickListener { _, position, _ ->
            val priceStats = adapter.getItem(position)
            // The tapped trim and year go into a copy of this screen's FipeKbbData, its argument,
            // so the user who comes back here sees this trim again.
            val parcel = Parcel.obtain().apply { fipeKbbData.writeToParcel(this, 0); setDataPosition(0) }
            // Writing to the Parcel and reading it back builds a separate FipeKbbData, so this
            // screen's own fipeKbbData is not changed.
            val otherVersion = FipeKbbData.CREATOR.createFromParcel(parcel).apply {
                trimId = priceStats.trimId
                modelYear = priceStats.year.toLong()
            }
            parcel.recycle()
            onNextStep.invoke(otherVersion)
            // The tracking event is sent after the next step has already been started.
            MelreViaTracker.sendEvent(
                activity,
                MelreViaTracker.Event.KBB_FIPE_RESULT,
                SCREEN_NAME
            )
        }
    }

    /**
     * Removes only the first entry whose trimId matches the current trim, and changes the list in
     * place. Leaving the loop right after remove means iteration never continues over the changed
     * list. For example, trims [10, 12, 10] with current trim 10 become [12, 10].
     */
    private fun removeTrimFromOtherVersions(otherVersions: MutableList<PriceStats>?): List<PriceStats>? {
        if (otherVersions.isNullOrEmpty()) {
            return otherVersions
        }
        for (priceStats in otherVersions) {
            if (priceStats.trimId != this.fipeKbbData.trimId) {
                continue
            }
            otherVersions.remove(priceStats)
            break
        }
        return otherVersions
    }

    /**
     * Builds search options with "ver" set to the trim id plus the device location. It saves them
     * through ConnectionUtilsSearchModule for the search screen to read, then switches the root
     * screen to Search. requireContext throws when the fragment is detached.
     */
    private fun navigateToSearch(trimId: Long) {
        Bundle().apply {
            putLong("trim_id", trimId)
        }

        val sopBuilder = SearchOptionBuilder().add("ver", trimId.toString())
        sopBuilder.addLocation(activity)
        sopBuilder.build()
            .apply {
                ConnectionUtilsSearchModule().saveSopArgument(
                    requireContext(),
                    this
                )
            }

        navController.navigateToRootScreen(RootScreen.Search)
    }

    /**
     * With a null or empty list, the "no other versions" text replaces the recycler. Otherwise the
     * trims are handed to the adapter.
     */
    private fun showOtherVersions(otherVersions: List<PriceStats>?) {
        if (otherVersions.isNullOrEmpty()) {
            noOtherVersionsText.visibility = View.VISIBLE
            otherTrimsRecycler.visibility = View.GONE
        } else {
            noOtherVersionsText.visibility = View.GONE
            otherTrimsRecycler.visibility = View.VISIBLE
            adapter.addAll(otherVersions)
        }
    }

    /**
     * A failed request hides the banner and shows the sell shortcut. A successful request for a
     * campaign that is not enabled returns without changing either view.
     */
    private fun getCampaign() {
        val searchServices: SearchServices = RestServices.getSearchServices() ?: return
        val campaignCall = searchServices.checkCampaign()
        campaignCall?.enqueue(object : FragmentCustomCallback<Campaign>(this) {
            override fun onError(response: ErrorResponse) {
                if (isAdded) {
                    bannerCampaignImage.visibility = View.GONE
                    fipeSellShortcutLayout.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(response: Campaign?, http: Response<*>) {
                if (!isAdded || !hasCampaignEnabled(response)) {
                    return
                }

                val context = context
                val fipeBannerImageUrl = response?.fipeBannerImageUrl
                val campaignStatus = response?.isActive
                // Past the hasCampaignEnabled guard, the status is NEW_YEAR or CHRISTMAS and the
                // URL is not empty. So the banner loads and the shortcut is hidden.
                val isCampaignActive =
                    campaignStatus == Campaign.Status.NEW_YEAR || campaignStatus == Campaign.Status.CHRISTMAS

                if (isCampaignActive && !TextUtils.isEmpty(fipeBannerImageUrl)) {
                    // The banner path from the reply is appended to a fixed host.
                    // DiskCacheStrategy.SOURCE keeps the downloaded original data on disk, and
                    // FitCenter scales the image into the view.
                    Glide.with(context)
                        .load("https://www.carsite.example" + fipeBannerImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.no_picture)
                        .transform(FitCenter(context))
                        .into(bannerCampaignImage)
                }
                bannerCampaignImage.visibility = if (isCampaignActive) View.VISIBLE else View.GONE
                fipeSellShortcutLayout.visibility =
                    if (isCampaignActive) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Returns true only when the status is CHRISTMAS or NEW_YEAR and the banner URL is not empty.
     * A null campaign or a null status makes the let block produce null, and null == true is
     * false.
     */
    fun hasCampaignEnabled(campaign: Campaign?): Boolean {
        return campaign?.isActive?.let {
            (it === Campaign.Status.CHRISTMAS
                    || it === Campaign.Status.NEW_YEAR) && !TextUtils.isEmpty(
                campaign.fipeBannerImageUrl
            )
        } == true
    }

    private fun checkLogin() {
        // When a valid token is available, the sale form opens at once. A cancelled login or a
        // service error does nothing.
        TokenManager.verifyToken(
            this,
            true,
            object : TokenManager.OnResultTokenResponseListener {
                override fun onResultToken() {
                    startSaleCar()
                }

                override fun onLoginCanceled() {}
                override fun onServiceError(tokenResponse: TokenResponse) {}
            })
    }

    private fun startSaleCar() {
        // The model year is passed as an Int extra and the trim id as a Long extra, both from this
        // screen's fipeKbbData.
        val intent = Intent(activity, SaleCarInformationActivity::class.java).apply {
            putExtra("year", fipeKbbData.modelYear.toInt())
            putExtra("trim_id", fipeKbbData.trimId)
        }
        startActivity(intent)
    }

    private fun sendEvent(response: PriceStats) {
        // Tracks the trim id, year and trim name from the reply, not from the requested
        // fipeKbbData.
        MelreViaTracker.sendEvent(
            activity,
            MelreViaTracker.Event.VIEW_PRICING_PRICING_DETAIL,
            response.trimId,
            response.year,
            response.trimName
        )
    }

    /**
     * Sets the user's profile to the model and year of this reply. fipe_date is the time the reply
     * was handled.
     */
    private fun setProfileProperties(response: PriceStats) {
        val hashMap = HashMap<String, Any>()
        hashMap["fipe_model"] = response.modelName
        hashMap["fipe_year"] = response.year
        hashMap["fipe_date"] = Date()
        MelreViaTracker.setProfileProperties(activity, hashMap)
    }

    /**
     * Reports this fragment to screen tracking under SCREEN_NAME.
     */
    override fun hasTrackScreenName(): Boolean = true
    override fun getScreenName(): String = SCREEN_NAME
}
