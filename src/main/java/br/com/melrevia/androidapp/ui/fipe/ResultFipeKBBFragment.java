/*
 * Shows a price evaluation for the vehicle trim, year and state held in the FipeKbbData argument.
 * onViewCreated binds the views, starts the price request and adds an ad banner. A successful
 * response fills the prices, the picture and the price-change section, saves the lookup to the
 * recent list and lists the model's other versions. Each onResume asks for the current campaign,
 * which decides whether a banner (the login path to the sale form) or the sell shortcut shows.
 * fipeKbbData is read once in setupViews, and nearly every later step depends on it.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.app.database.helper.LastFipeSeenHelper;
import br.com.melrevia.androidapp.app.database.mapper.ToLastFipeSeen;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.PriceHistory;
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.model.enums.KbbState;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.PricingServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeOtherTrimsAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity;
import br.com.melrevia.androidapp.ui.search.v2.BaseDealsActivity;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ResultFipeKBBFragment extends BaseFragment implements View.OnClickListener {

    private static final String BLANK_PAGE = "about:blank";
    private static final String LABEL_BUTTON_DETAILED = "Botão Detalhado";
    private static final String LABEL_BUTTON_BRAND_NEW = "Botão 0km";
    private static final String LABEL_PRICE_ELEMENT = "Elemento Preço";

    /**
     * Read from the arguments in setupViews and null before then. The price request, the sale
     * form, the offers search and the other-version copies all read its trim id and model year.
     */
    private FipeKbbData fipeKbbData;
    /**
     * Replaced by a new instance on every successful price load, so a retry or reload rebuilds the
     * shortcut.
     */
    private FipeSellShortcutFragment fipeSellShortcutFragment;
    /**
     * Filled with the other versions after the current trim is removed; row positions from clicks
     * index into it.
     */
    private FipeOtherTrimsAdapter adapter;
    private static final String SCREEN_NAME = "Avaliação";

    private TextView melreViaPriceText;
    private TextView fipePriceText;
    private TextView modelText;
    private TextView trimText;
    private TextView noOtherVersionsText;

    private TextView melreViaPreviousPriceText;
    private TextView fipePreviousPriceText;

    private View noFipeFoundLayout;
    private View buttonsLayout;
    private View fipeSellShortcutLayout;
    private ProgressBar progressBar;
    private ImageView fipePriceVariationImage;
    private ImageView melreViaPriceVariationImage;

    private ScrollView scrollView;
    private ImageView modelImage;

    private ImageView bannerCampaignImage;
    private RecyclerView otherTrimsRecycler;

    private View priceVariationLayout;
    private TextView priceVariationTitle;
    private TextView priceVariationDisclaimer;

    /**
     * The most recent price request, kept so onDestroy can cancel it; each call of getPriceStats
     * overwrites it.
     */
    private Call<PriceStats> priceStatsCall;

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    /**
     * The argument key must match the one read back in setupViews; another version picked is
     * opened with a copy, so this FipeKbbData keeps its trim.
     */
    public static ResultFipeKBBFragment newInstance(FipeKbbData fipeKbbData) {
        ResultFipeKBBFragment resultFipeKBBFragment = new ResultFipeKBBFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_fipe_kbb_data", fipeKbbData);
        resultFipeKBBFragment.setArguments(bundle);
        return resultFipeKBBFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_fipe_kbb, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        setupAdView(view);
    }

    /**
     * The campaign is checked again on every resume, so banner and shortcut visibility refresh
     * after coming back from login or the sale form.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCampaign();
    }

    /**
     * Cancels the pending price request when the fragment goes away; the callbacks also return
     * early once the fragment is detached.
     */
    @Override
    public void onDestroy() {
        cancelAndDisposePriceStatsCall();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only TOKEN_REQ with RESULT_OK, the banner's login, opens the sale form for this trim, as
        // the banner does for a signed-in user.
        if (requestCode == ReqCode.TOKEN_REQ && resultCode == Activity.RESULT_OK) {
            startSaleCar();
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onClick(View v) {
        // Every button here and the banner image route through this one listener, registered in
        // setupButtons and setupListener.
        switch (v.getId()) {
            case R.id.tryAgainButton:
                getPriceStats();
                break;
            case R.id.changeTrimButton:
                scrollToBottom();
                break;
            case R.id.newSearchButton:
                nagivateBackToHomeFipeKbb();
                break;
            case R.id.bannerCampaignImage:
                checkLogin();
                break;
            case R.id.seeOffersButton:
                // Uses this screen's trim id; another version picked opens its own screen.
                navigateToTrims(fipeKbbData.getTrimId());
                break;
        }
    }

    /**
     * Saves this lookup, with today's formatted date and the response's names and prices, and
     * tells listeners about it only the first time.
     */
    private void addToLastFipeSeen(PriceStats priceStats) {
        Context context = getContext();

        LastFipeSeen lastFipeSeen = ToLastFipeSeen.convert(fipeKbbData, priceStats.getFipePrice(),
                priceStats.getMeanPrice(), priceStats.getModelName(), FormatHelper.getCurrentDateFormatted(), priceStats.getTrimName());
        // Existence is checked before add, so the broadcast below fires only for an entry that was
        // not already stored. A repeat lookup is still passed to add.
        boolean isNewEntry = !LastFipeSeenHelper.existsInDB(lastFipeSeen);
        LastFipeSeenHelper.add(lastFipeSeen);

        // Without a context no broadcast is sent, though the entry is still saved.
        if (context != null && isNewEntry) {
            Intent intent = new Intent("br.com.melrevia.androidapp.ADD_LAST_FIPE_SEEN_TAG");
            intent.putExtra("key_last_fipe_seen", lastFipeSeen);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Waits 300 ms on a worker thread and then scrolls the scroll view fully down on the thread
     * that created the Handler.
     */
    private void scrollToBottom() {
        // A no-argument Handler binds to the calling thread's Looper; this is reached from
        // onClick, which runs on the main thread, so the scroll posted below runs on the UI
        // thread.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }

                // An interrupted sleep is ignored, so the scroll is then posted early rather than
                // skipped.
                handler.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }).start();
    }

    /**
     * Assumes the arguments were set by newInstance; getArguments() is not null-checked.
     */
    private void setupViews(View view) {
        fipeKbbData = getArguments().getParcelable("key_fipe_kbb_data");

        melreViaPriceText = view.findViewById(R.id.melreViaPriceText);
        fipePriceText = view.findViewById(R.id.fipePriceText);
        modelText = view.findViewById(R.id.modelText);
        trimText = view.findViewById(R.id.trimText);
        noOtherVersionsText = view.findViewById(R.id.noOtherVersionsText);

        melreViaPreviousPriceText = view.findViewById(R.id.melreViaPreviousPriceText);
        fipePreviousPriceText = view.findViewById(R.id.fipePreviousPriceText);

        noFipeFoundLayout = view.findViewById(R.id.noFipeFoundLayout);
        buttonsLayout = view.findViewById(R.id.buttonsLayout);
        fipeSellShortcutLayout = view.findViewById(R.id.fipeSellShortcutLayout);
        progressBar = view.findViewById(R.id.progressBar);
        scrollView = view.findViewById(R.id.scrollView);
        modelImage = view.findViewById(R.id.modelImage);
        bannerCampaignImage = view.findViewById(R.id.bannerCampaignImage);
        fipePriceVariationImage = view.findViewById(R.id.fipePriceVariationImage);
        melreViaPriceVariationImage = view.findViewById(R.id.melreViaPriceVariationImage);
        otherTrimsRecycler = view.findViewById(R.id.otherTrimsRecycler);

        priceVariationLayout = view.findViewById(R.id.priceVariationLayout);
        priceVariationTitle = view.findViewById(R.id.priceVariationTitle);
        priceVariationDisclaimer = view.findViewById(R.id.priceVariationDisclaimer);

        // Every view field must be bound before getPriceStats, since it changes their visibility
        // at once and its callbacks fill them.
        setupTitle();
        setupOtherTrimsRecycler();
        getPriceStats();
        setupButtons(view);
        setupListener();
    }

    /**
     * Hosts the sell shortcut as a child fragment inside fipeSellShortcutLayout; getCampaign
     * separately decides whether that layout is visible.
     */
    private void setupFipeSellShortcutFragment(String modelName, long trimId, int modelYear) {
        try {
            fipeSellShortcutFragment = FipeSellShortcutFragment.newInstance(modelName, trimId, modelYear);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fipeSellShortcutLayout, fipeSellShortcutFragment)
                    .commit();
        } catch (IllegalStateException e) {
            // A commit refused with IllegalStateException is only logged, so the shortcut keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    /**
     * The ad is created and loaded only when an activity is attached; without one the ad slot
     * stays empty.
     */
    private void setupAdView(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AdManagerAdView adView = PublisherAdUtil.createAdView(
                    activity,
                    PublisherAdUtil.AdType.FIPE_RESULT,
                    PublisherAdUtil.AdDivIdType.MINI_1,
                    PublisherAdUtil.getAdaptiveBanner(activity));

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adView.loadAd(adRequest);

            FrameLayout adViewLayout = view.findViewById(R.id.adViewLayout);
            adViewLayout.addView(adView);
        }
    }

    @Override
    public void onDestroyView() {
        // Only the first child of the ad slot is checked, which is where setupAdView puts the ad
        // view; it is destroyed before the view hierarchy is released.
        FrameLayout adViewLayout = getView() != null ? (FrameLayout) getView().findViewById(R.id.adViewLayout) : null;
        if (adViewLayout != null && adViewLayout.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewLayout.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    private void setupOtherTrimsRecycler() {
        adapter = new FipeOtherTrimsAdapter(getActivity());
        otherTrimsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        otherTrimsRecycler.setAdapter(adapter);
    }

    /**
     * Loading hides the scroll view and the buttons; ending it shows them again.
     */
    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        buttonsLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the scroll view even when show is false, so results only appear again through
     * showLoading(false).
     */
    private void showErrorLayout(boolean show) {
        noFipeFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Also run by the try-again button. It resets the screen to loading with no error layout, then
     * asks for the prices of this trim, year, state and an estimated mileage.
     */
    public void getPriceStats() {
        showLoading(true);
        showErrorLayout(false);
        // The mileage passed to the service comes from CommonUtils using only the model year,
        // narrowed to int.
        int fipeKM = CommonUtils.getFipeKM((int) fipeKbbData.getModelYear());
        PricingServices services = RestServices.getPricingServices();
        // When no pricing service is available no request is made.
        if (services != null) {
            priceStatsCall = services.getPriceStats(KbbState.getShortNameByID(fipeKbbData.getStateId()),
                    fipeKbbData.getTrimId(), fipeKbbData.getModelYear(), fipeKM);
            priceStatsCall.enqueue(new CustomCallback<PriceStats>() {
                // Errors are logged and the error layout shown, but only while the fragment is
                // still attached to an activity.
                @Override
                public void onError(ErrorResponse error) {
                    //noinspection ConstantConditions
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    LogUtil.logError(getActivity(), error.getMessage());
                    showErrorLayout(true);
                }

                @Override
                public void onSuccess(PriceStats response, Response httpResponse) {
                    //noinspection ConstantConditions
                    if (!isAdded() || getActivity() == null || response == null) {
                        return;
                    }
                    // A null body or a detached fragment returns above. Otherwise the lookup is
                    // saved and tracked before the other versions are listed, and the current trim
                    // is removed first so it is not offered as an alternative to itself.
                    addToLastFipeSeen(response);
                    setPriceStats(response);
                    sendEvent(response);
                    setProfileProperties(response);
                    setupVariationPrice(response);
                    showOtherVersions(removeTrimFromOtherVersions(response.getOtherVersions()));
                }

                // Ends the loading state through the callback's own hook, which shows the scroll
                // view and buttons again.
                @Override
                public void switchVisibility() {
                    showLoading(false);
                }
            });
        }
    }

    /**
     * Clearing the field after cancel keeps a second call from cancelling the same request again.
     */
    private void cancelAndDisposePriceStatsCall() {
        if (priceStatsCall != null) {
            priceStatsCall.cancel();
            priceStatsCall = null;
        }
    }

    /**
     * Fills the header from the response but takes the model year from fipeKbbData, so "Trim 2015"
     * pairs the response's trim name with the requested year.
     */
    private void setPriceStats(PriceStats priceStats) {
        modelText.setText(priceStats.getModelName());
        trimText.setText(priceStats.getTrimName() + " " + fipeKbbData.getModelYear());

        // A missing FIPE or mean price shows the dash placeholder instead of a formatted value.
        fipePriceText.setText(priceStats.getFipePrice() != null ? FormatHelper.formatPrice(priceStats.getFipePrice().floatValue()) : "R$ - ");
        melreViaPriceText.setText(priceStats.getMeanPrice() != null ? FormatHelper.formatPrice(priceStats.getMeanPrice().floatValue()) : "R$ - ");

        // Each successful load rebuilds the sell shortcut with this model name, trim and year.
        setupFipeSellShortcutFragment(priceStats.getModelName(), fipeKbbData.getTrimId(), (int) fipeKbbData.getModelYear());

        // The picture address is built from the response's model id alone.
        String modelImageUrl = "https://img0.carsite.example/dbimg/imgmodelo/2/" + priceStats.getModelId() + ".png";
        // Loaded as a bitmap decoded in ARGB_8888, with the no-picture drawable shown until it
        // arrives.
        Glide.with(getActivity()).load(modelImageUrl).asBitmap()
                .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture).into(new BitmapImageViewTarget(modelImage));
    }

    /**
     * Assumes the host is a BaseActivity; the subtitle is set empty so any left by an earlier
     * screen is cleared.
     */
    private void setupTitle() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.setTitle(getString(R.string.evaluation));
            baseActivity.setSubtitle("");
        }
    }

    private void setupButtons(View view) {
        Button changeTrimButton = view.findViewById(R.id.changeTrimButton);
        changeTrimButton.setOnClickListener(this);

        Button newSearchButton = view.findViewById(R.id.newSearchButton);
        newSearchButton.setOnClickListener(this);

        Button seeOffersButton = view.findViewById(R.id.seeOffersButton);
        seeOffersButton.setOnClickListener(this);

        Button tryAgainButton = view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(this);
    }

    /**
     * Uses the last entry of the price history as the previous prices. With no history the whole
     * price-change section is hidden.
     */
    private void setupVariationPrice(PriceStats response) {
        List<PriceHistory> priceHistoryList = response.getPriceHistory();
        if (priceHistoryList != null && !priceHistoryList.isEmpty()) {
            // For a history of three entries lastIndex is 2, so the FIPE arrow comes from
            // getVariationPrice(0, 2) and the other arrow from getVariationPrice(1, 2).
            int lastIndex = priceHistoryList.size() - 1;

            int fipeVariationIndex = response.getVariationPrice(0, lastIndex);
            setupVariationPriceImage(fipePriceVariationImage, fipeVariationIndex);

            int melreViaVariationIndex = response.getVariationPrice(1, lastIndex);
            setupVariationPriceImage(melreViaPriceVariationImage, melreViaVariationIndex);

            float melreViaPreviousPrice = priceHistoryList.get(lastIndex).getMeanPrice();
            float fipePreviousPrice = priceHistoryList.get(lastIndex).getFipePrice();

            // Both previous prices must be positive, or the whole section is hidden; the arrows
            // set above stay on the hidden images.
            if (melreViaPreviousPrice > 0 && fipePreviousPrice > 0) {
                melreViaPreviousPriceText.setText(FormatHelper.formatPrice(melreViaPreviousPrice));
                fipePreviousPriceText.setText(FormatHelper.formatPrice(fipePreviousPrice));
                showPriceVariation();
            } else {
                hidePriceVariation();
            }
        } else {
            hidePriceVariation();
        }
    }

    private void showPriceVariation() {
        priceVariationLayout.setVisibility(View.VISIBLE);
        priceVariationTitle.setVisibility(View.VISIBLE);
        priceVariationDisclaimer.setVisibility(View.VISIBLE);
    }

    private void hidePriceVariation() {
        priceVariationLayout.setVisibility(View.GONE);
        priceVariationTitle.setVisibility(View.GONE);
        priceVariationDisclaimer.setVisibility(View.GONE);
    }

    /**
     * 0 shows the up arrow, 1 the down arrow and 2 the equal sign; any other value leaves the
     * image as it was.
     */
    private void setupVariationPriceImage(ImageView imageView, int variationIndex) {
        switch (variationIndex) {
            case 0:
                imageView.setImageResource(R.drawable.price_up);
                break;
            case 1:
                imageView.setImageResource(R.drawable.price_down);
                break;
            case 2:
                imageView.setImageResource(R.drawable.price_equal);
                break;
        }
    }

    /**
     * Tapping a row opens a new result screen for that version's trim and year; the banner image
     * goes to onClick.
     */
    private void setupListener() {
        bannerCampaignImage.setOnClickListener(this);
        ItemClickSupport.addTo(otherTrimsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                PriceStats priceStats = adapter.getItem(position);
                // Opens a new result for a copy of this screen's FipeKbbData, its argument, so the
                // user who comes back here sees this trim again. The host must be a FipeFlowActivity.
                Parcel parcel = Parcel.obtain();
                fipeKbbData.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                FipeKbbData otherVersion = FipeKbbData.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // Only the trim id and year change, so the state and other fields carry over from
                // this screen's data.
                otherVersion.setTrimId(priceStats.getTrimId());
                otherVersion.setModelYear(priceStats.getYear().intValue());
                ((FipeFlowActivity) getActivity()).navigateToResultFipeKbb(otherVersion);
                // The click is tracked after the navigation has been requested.
                MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.KBB_FIPE_RESULT, ResultFipeKBBFragment.SCREEN_NAME);
            }
        });
    }

    /**
     * Removes the entry whose trim id equals the current trim from the response's own list, in
     * place. For example, trim ids [10, 12, 15] with current trim 12 become [10, 15]. A null or
     * empty list is returned unchanged.
     */
    private List<PriceStats> removeTrimFromOtherVersions(List<PriceStats> priceStatsList) {
        if (priceStatsList != null && !priceStatsList.isEmpty()) {
            for (PriceStats priceStats : priceStatsList) {
                if (priceStats.getTrimId() == fipeKbbData.getTrimId()) {
                    priceStatsList.remove(priceStats);
                    // Leaving the for-each right after remove keeps the iterator from throwing
                    // ConcurrentModificationException; only the first match is removed.
                    break;
                }
            }
            return priceStatsList;
        }
        return priceStatsList;
    }

    /**
     * Opens the offers for a trim through one of three search flows chosen by the app
     * configuration; with no activity or no configuration loaded nothing happens.
     */
    private void navigateToTrims(long trimId) {
        if (getActivity() == null || AppSingleton.getInstance(getActivity()).getConfiguration() == null) {
            return;
        }
        Configuration config = AppSingleton.getInstance(getActivity()).getConfiguration();

        Bundle bundle = new Bundle();
        bundle.putLong("trim_id", trimId);

        // The new search flow takes the trim as the "ver" option plus the user's location; the
        // bundle below is used only by the other two flows.
        if (config.isShowNewFlowSearch()) {
            SearchOptionBuilder builder = new SearchOptionBuilder()
                    .add("ver", String.valueOf(trimId));

            builder.addLocation(getActivity());
            br.com.melrevia.androidapp.util.Module.goToSearchModule(builder.build(), "", requireContext());
        } else if (config.isNewDealFlow()) {
            BaseDealsActivity.searchDeals(getActivity(), br.com.melrevia.androidapp.ui.search.v2.TrimDealsActivity.class, bundle);
        } else {
            br.com.melrevia.androidapp.ui.search.BaseDealsActivity.searchDeals(getActivity(), TrimDealsActivity.class, bundle);
        }
    }

    /**
     * Pops the parent manager's back stack, returning to whatever screen pushed this result.
     */
    private void nagivateBackToHomeFipeKbb() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * A null or empty list shows the "no other versions" text instead of the recycler.
     */
    private void showOtherVersions(List<PriceStats> otherVersions) {
        if (otherVersions == null || otherVersions.isEmpty()) {
            noOtherVersionsText.setVisibility(View.VISIBLE);
            otherTrimsRecycler.setVisibility(View.GONE);
        } else {
            noOtherVersionsText.setVisibility(View.GONE);
            otherTrimsRecycler.setVisibility(View.VISIBLE);
            adapter.addAll(otherVersions);
        }
    }

    /**
     * Decides between the campaign banner and the sell shortcut. On an error the shortcut shows;
     * with no enabled campaign neither visibility is changed.
     */
    private void getCampaign() {
        SearchServices services = RestServices.getSearchServices();
        if (services != null) {
            services.checkCampaign().enqueue(new FragmentCustomCallback<Campaign>(this) {
                @Override
                public void onError(ErrorResponse error) {
                    // After a request error the banner is hidden and the sell shortcut shown, so
                    // the shortcut is the fallback.
                    if (!isAdded()) {
                        return;
                    }
                    bannerCampaignImage.setVisibility(View.GONE);
                    fipeSellShortcutLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(Campaign response, Response httpResponse) {
                    // hasCampaignEnabled needs a Christmas or New Year status and a non-empty
                    // banner address, so past this line both conditions below hold and the banner
                    // always loads.
                    if (!isAdded() || !hasCampaignEnabled(response)) {
                        return;
                    }

                    Context context = getContext();
                    String fipeBannerImageUrl = response.getFipeBannerImageUrl();
                    boolean hasCampaignActive = (response.isActive() == Campaign.Status.NEW_YEAR)
                            || (response.isActive() == Campaign.Status.CHRISTMAS);

                    if (hasCampaignActive && !TextUtils.isEmpty(fipeBannerImageUrl)) {
                        // The banner address from the response is a path, joined to the site host
                        // before loading; the source is cached on disk and fitted to the view.
                        Glide.with(context)
                                .load("https://www.carsite.example" + fipeBannerImageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.drawable.no_picture)
                                .transform(new FitCenter(context))
                                .into(bannerCampaignImage);
                    }

                    // The banner and the sell shortcut are shown one at a time, never both.
                    bannerCampaignImage.setVisibility(hasCampaignActive ? View.VISIBLE : View.GONE);
                    fipeSellShortcutLayout.setVisibility(hasCampaignActive ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    /**
     * False for a null campaign, for any other status, or for an empty banner address.
     */
    private boolean hasCampaignEnabled(Campaign campaign) {
        return campaign != null
                && (campaign.isActive() == Campaign.Status.CHRISTMAS
                || campaign.isActive() == Campaign.Status.NEW_YEAR)
                && !TextUtils.isEmpty(campaign.getFipeBannerImageUrl());
    }

    /**
     * With a valid token the sale form opens at once; otherwise login runs and onActivityResult
     * opens the form.
     */
    private void checkLogin() {
        TokenManager.verifyToken(this, true, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                startSaleCar();
            }

            // Service errors and a cancelled login do nothing, leaving the user on this screen.
            @Override
            public void onServiceError(TokenResponse tokenResponse) {}

            @Override
            public void onLoginCanceled() {}
        });
    }

    /**
     * Passes this screen's year, narrowed to int, and trim id to the sale form as the "year" and
     * "trim_id" extras.
     */
    private void startSaleCar() {
        Intent saleCarIntent = new Intent(getActivity(), SaleCarInformationActivity.class);
        saleCarIntent.putExtra("year", (int) fipeKbbData.getModelYear());
        saleCarIntent.putExtra("trim_id", fipeKbbData.getTrimId());
        startActivity(saleCarIntent);
    }

    /**
     * The trim id is boxed to Long for the tracker, and the year and trim name come from the
     * response.
     */
    private void sendEvent(PriceStats priceStats) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.VIEW_PRICING_PRICING_DETAIL,
                Long.valueOf(priceStats.getTrimId()), priceStats.getYear(), priceStats.getTrimName());
    }

    /**
     * Stores the model, year and the current time as profile properties on every successful load.
     */
    private void setProfileProperties(PriceStats priceStats) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("fipe_model", priceStats.getModelName());
        properties.put("fipe_year", priceStats.getYear());
        properties.put("fipe_date", new Date());
        MelreViaTracker.setProfileProperties(getActivity(), properties);
    }
}
