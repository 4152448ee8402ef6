/*
 * Shows deals in a swipeable pager with one DealFragment per deal. The list comes from
 * AppSingleton, from a deal handed over as AppSingleton's current deal, or from a single deal
 * fetched by a deep-link id. Selecting a page records the current deal, sends analytics events and
 * profile properties, and adds the deal to the last-seen list unless the screen was opened from
 * that list. The image index per deal id lives in mapDealFragments, which the adapter fills, a
 * local broadcast updates, and the saved state carries across recreation with the pager position,
 * page number and request flag. Back press either returns scroll, image and pager positions to the
 * caller and writes the pager's list back to AppSingleton, or, when AppSingleton holds no list,
 * opens a search for the first deal's model and finishes.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.ShareHelper;
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.OptionsSort;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DealActivity extends BaseActivity implements DealFragment.OnScrollChangedListener {

    /**
     * Deal id to image index shown for that deal. The activity and the adapter read and write this
     * same map, and onSaveInstanceState stores it.
     */
    private HashMap<Long, Integer> mapDealFragments;
    private Deal currentDeal;
    private static final String MAP_DEAL_FRAGMENTS = "map_deal_fragments";
    private static final String CURRENT_POSITION = "current_position";
    private static final String CAN_REQUEST_DEALS = "can_request_deals";
    private static final String KEY_CURRENT_DEAL = "key_current_deal";
    /**
     * Orientation given by the caller; onSaveInstanceState compares it with the current
     * orientation to decide the "rotate" flag.
     */
    private int initialOrientation;
    private int currentPosition;
    private int widthImage;
    private int heightImage;
    /**
     * Image index given by the caller, applied only to the page at dealClickedPosition.
     */
    private int imagePosition;
    /**
     * Image index of the selected page, returned to the caller by finishAnimated.
     */
    private int currentImagePosition;
    /**
     * Restored from saved state; when true, finishAnimated skips the fade transition.
     */
    private boolean rotate = false;
    private ProgressBar progress;
    private TextView messageErrorText;
    /**
     * Last vertical scroll reported by a DealFragment, returned as "scroll_y".
     */
    private int scrollY = 0;
    private boolean fromLastDealsSeen = false;
    /**
     * Cleared by getDeals when a page comes back empty and set again on every response.
     */
    private boolean canRequestDeals = true;

    private DealsPagerAdapter dealsPagerAdapter;
    private ViewPager pager;

    private int dealClickedPosition;

    /**
     * Query for getDeals: page is the last loaded page, so the next request asks for page + 1.
     */
    private int page;
    private String sop;
    private int order;
    private int dealsPerPage;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pager_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            rotate = savedInstanceState.getBoolean("rotate", false);
        }

        PreferencesHelper preferences = new PreferencesHelper(this);
        // Written on every creation of this screen, saved or not.
        preferences.getEditPrefs().putBoolean("show_rate_notification", true).apply();

        Intent intent = getIntent();
        // 0 means "no id"; onCreate only fetches a deal when this stays non-zero.
        long dealId = intent.getLongExtra("deal_id", 0);

        // validate deep link
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String url = intent.getDataString();

            // With "...?id=42&src=x", idxOfId points just past "id=", idxOfAmp at the "&", and the
            // substring is "42"; without "&" the rest of the string is taken.
            int idxOfId  = url.indexOf("id=") + "id=".length();
            int idxOfAmp = url.indexOf("&", idxOfId);

            // idxOfId is computed before this check, so when "id=" is absent it holds 2 and must
            // not be used.
            if (url.indexOf("id=") > -1) {
                try {
                    String id;
                    if (idxOfAmp > -1) {
                        id = url.substring(idxOfId, idxOfAmp);
                    } else {
                        id = url.substring(idxOfId);
                    }
                    dealId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    // A non-numeric id falls back to 0, so without a list the screen finishes.
                    dealId = 0;
                }
            }

            // Passes the deep-link URI to AppSingleton before any deal is loaded.
            AppSingleton.getInstance(this).setDeduplication(intent.getData());
        }

        imagePosition = intent.getIntExtra("image_position", 0);
        initialOrientation = intent.getIntExtra("initial_orientation", 0);
        widthImage = intent.getIntExtra("width_image", 0);
        heightImage = intent.getIntExtra("height_image", 0);
        dealClickedPosition = intent.getIntExtra("deal_position", 0);

        sop = intent.getStringExtra("sop");
        page = intent.getIntExtra("current_page", 0);

        dealsPerPage = intent.getIntExtra("deals_per_page", 0);
        fromLastDealsSeen = intent.getBooleanExtra("key_from_last_deals_seen", false);
        order = OptionsSort.getOrder(OptionsSort.selectedValueFeature);

        // Keep position of swiped deal.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(CURRENT_POSITION);
            page = savedInstanceState.getInt("current_page");
            canRequestDeals = savedInstanceState.getBoolean(CAN_REQUEST_DEALS);
            // A saved map replaces the fresh one; it is null when the adapter did not exist at
            // save time, hence the fallback below.
            mapDealFragments = (HashMap) savedInstanceState.getSerializable(MAP_DEAL_FRAGMENTS);

            currentDeal = savedInstanceState.getParcelable(KEY_CURRENT_DEAL);

            if (mapDealFragments == null) mapDealFragments = new HashMap<>();
        } else {
            // Fresh start opens the pager at the tapped deal.
            currentPosition = dealClickedPosition;
            mapDealFragments = new HashMap<>();
        }

        messageErrorText = (TextView) findViewById(R.id.messageErrorText);
        progress = (ProgressBar) findViewById(R.id.progress);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(onPageChangeListener);

        ArrayList<Deal> deals = (ArrayList<Deal>) AppSingleton.getInstance(this).getDeals();
        // The v2 list hands the tapped deal over as the current deal, which is read once.
        Deal handedDeal = AppSingleton.getInstance(this).getCurrentDeal();
        if (handedDeal != null) {
            AppSingleton.getInstance(this).setCurrentDeal(null);
            // The single handed deal replaces the shared list, so the pager shows only that deal.
            deals = new ArrayList<>(java.util.Collections.singletonList(handedDeal));
        }

        // Priority is list first, then a fetch by id; with neither there is nothing to show and
        // the screen closes.
        if (deals != null) {
            setDeals(deals);
        } else if (dealId != 0) {
            runDealWorker(dealId);
        } else {
            finish();
        }

        configMelreViaFeiraoContext();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps the share item from being added again on each prepare.
        menu.clear();
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_share:
                // Shares currentDeal, which is only set once a page has been selected.
                Intent i = ShareHelper.shareIntent(currentDeal);
                startActivity(Intent.createChooser(i, "Escolha"));
                break;
        }
        // The base class is still called for every item, including share.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Unregistering first keeps repeated resumes from registering the receiver twice; it stays
        // registered until onDestroy.
        unregisterBroadcastReceiver();

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(changeViewPagerBroadcastReceiver, new IntentFilter("br.com.melrevia.androidapp.CHANGE_ANIMATE_IMAGE_TAG"));

        super.onResume();
    }

    @Override
    protected void onDestroy() {

        unregisterBroadcastReceiver();

        super.onDestroy();
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(this, messageErrorText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public void onBackPressed() {
        // super is not called; checkDealFromDeepLink chooses how to finish.
        checkDealFromDeepLink();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled result for PLAY_SERVICES_RESOLUTION_REQUEST shows the message and closes the
        // screen. Other request codes go to the base class.
        if (requestCode == ReqCode.PLAY_SERVICES_RESOLUTION_REQUEST){
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.google_play_services_message), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_POSITION, currentPosition);
        // The map is saved only once the adapter exists; otherwise onCreate starts with an empty
        // map.
        if (dealsPagerAdapter != null) outState.putSerializable(MAP_DEAL_FRAGMENTS, dealsPagerAdapter.getMapDealFragments());
        outState.putInt("current_page", page);
        outState.putBoolean(CAN_REQUEST_DEALS, canRequestDeals);
        // The flag is only ever written as true here and read back in onCreate.
        if (getResources().getConfiguration().orientation != initialOrientation) {
            outState.putBoolean("rotate", true);
        }
        if (currentDeal != null) {
            outState.putParcelable(KEY_CURRENT_DEAL, currentDeal);
        }
    }

    /*-------------------------------------------
             *
             * Interfaces
             *
             *-------------------------------------------
              */
    @Override
    public void onScrollChanged(int y) {
        scrollY = y;
    }

    /*-------------------------------------------
     *
     * ViewPager setup
     *
     *-------------------------------------------
      */

    private ViewPager.OnPageChangeListener onPageChangeListener
            = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // currentPosition is updated first; any exception from the lookups below is swallowed,
            // leaving currentImagePosition and currentDeal unchanged.
            try {
                currentPosition = position;
                currentImagePosition = dealsPagerAdapter.getActualImagePosition(dealsPagerAdapter.getDeals().get(position));

                setCurrentDeal(position);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageScrollStateChanged(int state) { }
    };

    /**
     * BroadcastReceiver to update the image position on DealFragment
     */
    public BroadcastReceiver changeViewPagerBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {

            final Deal deal = intent.getParcelableExtra("deal");

            // Only a broadcast for the deal on screen changes the stored image index.
            if (currentDeal != null && deal != null &&
                    deal.getDealId().equals(currentDeal.getDealId())) {

                if (dealsPagerAdapter != null) {
                    currentImagePosition = intent.getIntExtra("image_position", 0);
                    // The new index is what finishAnimated returns and what getActualImagePosition
                    // reports later.
                    dealsPagerAdapter.setActualImagePosition(deal, currentImagePosition);
                }
            }
        }
    };

    /**
     * position must be valid in the adapter's list; also called by the posted runnable in
     * setDeals.
     */
    private void setCurrentDeal(int position) {
        PagerAdapter pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            currentDeal = ((DealsPagerAdapter) pagerAdapter).getDeals().get(position);
            if (currentDeal != null) {
                sendEvent();
                setProfileProperty();

                // Deals opened from the last-seen list are not added to it again.
                if (!fromLastDealsSeen) addToLastDealsSeen(currentDeal);
            }
        }
    }

    private void setProfileProperty() {
        // Make, model and the time of viewing go to the tracker as profile properties.
        Map<String, Object> values = new HashMap<>();
        values.put("deal_detail_make", currentDeal.getMakeDescription());
        values.put("deal_detail_model", currentDeal.getModelDescription());
        values.put("deal_detail_date", new Date());
        MelreViaTracker.setProfileProperties(this, values);
    }

    private void sendEvent() {
        // An exception in any call stops the remaining events without a trace.
        try {
            MelreViaTracker.sendEvent(this,
                    MelreViaTracker.Event.VIEW_DEAL_DEAL_DETAILS, currentDeal.getDealId().toString(), currentDeal.getDealerId(), currentDeal.getRegionalGroupId(), currentDeal.getModelId(), currentDeal.getTrimId(), currentDeal.getModelYear(), currentDeal.getPrice(), currentDeal.getSellerCity(), currentDeal.getMakeDescription(), currentDeal.getTrimDescription(), currentDeal.getSellerCityDescription());
            // Enhanced eCommerce analytics
            MelreViaTracker.sendEvent(this, MelreViaTracker.Event.VIEW_ITEM, currentDeal.getDealerId().toString(), currentDeal.getMakeDescription(), currentDeal.getModelDescription(), currentDeal.getPrice().toString(), currentDeal.getModelYear().toString(), "3");

            //Adjust Analytics
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("dealId", currentDeal.getDealId().toString());
            MelreViaTracker.sendAdjustEvent("YOUR_ADJUST_EVENT_TOKEN", map);

        } catch (Exception ignore) {}
    }

    private void checkDealFromDeepLink() {
        // A list in AppSingleton means the screen was opened from a list screen; otherwise it came
        // from a deep link.
        if (AppSingleton.getInstance(this).getDeals() != null) {
            finishAnimated();
        } else {
            finishAndShowDealsList();
        }
    }

    /**
     * Returns scroll, image index, rotation and pager position to the caller, plus the last loaded
     * page.
     */
    protected void finishAnimated() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("scroll_y", scrollY);
        returnIntent.putExtra("image_position", currentImagePosition);
        returnIntent.putExtra("rotate", rotate);
        returnIntent.putExtra("deal_position", currentPosition);

        if (pager != null && pager.getAdapter() != null) {
            // Writes back the adapter's list so deals appended here appear in the caller's list.
            AppSingleton.getInstance(this).setDeals(((DealsPagerAdapter)pager.getAdapter()).getDeals());
        }
        returnIntent.putExtra("current_page", page);

        setResult(RESULT_OK, returnIntent);
        finish();

        // Called after finish so the fade replaces the default exit animation.
        if (!rotate) overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /*-------------------------------------------
     *
     * PagerAdapter
     *
     *-------------------------------------------
      */

    private boolean setDeals(ArrayList<Deal> deals) {
        // Only the first call creates the adapter with its list; later calls ignore the argument
        // and only move to currentPosition. Returns false if anything throws.
        try {
            if (dealsPagerAdapter == null) {
                dealsPagerAdapter = new DealsPagerAdapter(getSupportFragmentManager(),
                        deals);

                pager.setAdapter(dealsPagerAdapter);
            }

            pager.setCurrentItem(currentPosition);

            // When the pager is already on page 0, setCurrentItem fires no page-change callback,
            // so the posted call selects that deal after layout.
            if (currentPosition == 0) {
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pager != null) {
                            onPageChangeListener.onPageSelected(pager.getCurrentItem());
                        }
                    }
                });
            }

            return true;
        } catch (Exception e) {
            LogUtil.logError(this, e, e.getMessage());
            return false;
        }
    }

    /**
     * Builds pages from its list and shares the activity's mapDealFragments for image indices.
     */
    public class DealsPagerAdapter extends FragmentStatePagerAdapter {

        private List<Deal> deals;

        DealsPagerAdapter(FragmentManager fm, List<Deal> deals) {
            super(fm);
            this.deals = deals;
        }

        @Override
        public Fragment getItem(int position) {

            Deal deal = deals.get(position);

            DealFragment dealFragment = null;

            // A null entry yields a null fragment for that page.
            if (deal != null) {
                int actualImagePosition = checkDealClickedPosition(position);
                dealFragment = DealFragment.newInstance(deal, actualImagePosition, widthImage, heightImage);
                dealFragment.setOnScrollChangedListener(DealActivity.this);
                // Each page creation overwrites the stored index with the initial one, replacing
                // any value set earlier by the broadcast.
                mapDealFragments.put(deal.getDealId(), actualImagePosition);
            }

            return dealFragment;
        }

        @Override
        public Parcelable saveState() {
            // Do not save the state of fragments.
            Bundle bundle = (Bundle) super.saveState();
            // Drops fragment states, so pages recreated by the pager start from newInstance
            // arguments.
            if (bundle != null) bundle.putParcelableArray("states", null);
            return bundle;
        }

        /**
         * With dealClickedPosition 3 and imagePosition 2, page 3 opens at image 2 and every other
         * page at image 0.
         */
        private int checkDealClickedPosition(int position) {
            int imagePosition;
            if (dealClickedPosition == position) {
                imagePosition = DealActivity.this.imagePosition;
            } else {
                imagePosition = 0;
            }
            return imagePosition;
        }

        @Override
        public int getCount() {
            return deals.size();
        }

        public List<Deal> getDeals() {
            return deals;
        }

        public int getActualImagePosition(Deal deal) {
            // An empty map means no page was built yet, so 0 is returned instead of a lookup.
            if (mapDealFragments.isEmpty()) {
                return 0;
            } else {
                return mapDealFragments.get(deal.getDealId());
            }
        }

        public void setActualImagePosition(Deal deal,
                                           int imagePosition) {

            mapDealFragments.put(deal.getDealId(), imagePosition);
        }

        public HashMap<Long, Integer> getMapDealFragments() {
            return mapDealFragments;
        }
    }

    /**
     * Shows progress while one deal is fetched; if no service is returned, progress stays visible
     * and nothing else happens.
     */
    private void runDealWorker(long id) {

        pager.setVisibility(View.GONE);
        messageErrorText.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        SearchServices searchServices = RestServices.getSearchServices();
        if (searchServices != null) {
            searchServices.getDeal(id).enqueue(new CustomCallback<Deal>() {
                @Override
                public void onError(ErrorResponse response) {
                    progress.setVisibility(View.GONE);
                    LogUtil.logError(getApplicationContext(), response.getMessage());
                    messageErrorText.setVisibility(View.VISIBLE);
                    // The server message is shown in place of the pager, which stays hidden.
                    messageErrorText.setText(response.getMessage());
                }

                @Override
                public void onSuccess(Deal deal, Response response) {
                    // The deal becomes a one-item list at position 0. A null deal gives an
                    // empty pager.
                    if (!isFinishing()) {
                        progress.setVisibility(View.GONE);
                        pager.setVisibility(View.VISIBLE);

                        currentPosition = 0;

                        ArrayList<Deal> deals = new ArrayList<>();

                        if (deal != null) deals.add(deal);

                        setDeals(deals);
                    }
                }
            });
        }
    }

    private void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(changeViewPagerBroadcastReceiver);
    }

    /**
     * Asks for the next page and appends its deals to the adapter's list in place.
     */
    private void getDeals() {

        SearchServices searchServices = RestServices.getSearchServices();

        if (searchServices != null) {
            searchServices.getDeals(sop, order, dealsPerPage, page + 1).enqueue(new CustomCallback<SearchResults>() {
                @Override
                public void onError(ErrorResponse response) {

                    // The flag is set again on both outcomes before any other step.
                    canRequestDeals = true;

                    LogUtil.logError(DealActivity.this, response.getMessage());
                }

                @Override
                public void onSuccess(SearchResults searchResults, Response response) {

                    canRequestDeals = true;

                    if (!isFinishing()) {

                        if (searchResults.getDeals().size() > 0) {

                            DealsPagerAdapter mAdapter = (DealsPagerAdapter)pager.getAdapter();
                            if (mAdapter != null) {
                                List<Deal> mDeals = mAdapter.getDeals();
                                // Appends to the adapter's own list; notifyDataSetChanged makes
                                // the pager see the new count.
                                mDeals.addAll(searchResults.getDeals());

                                mAdapter.notifyDataSetChanged();

                                // page advances only when setDeals succeeds, so a failed pass
                                // re-requests the same page next time.
                                if (setDeals(new ArrayList<>(mDeals))) page++;
                            }
                        } else {
                            // An empty page marks the end of results.
                            canRequestDeals = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens a deals search by the first deal's model description; any exception is ignored and the
     * screen finishes in every case.
     */
    private void finishAndShowDealsList() {
        try {
            DealsPagerAdapter mAdapter = (DealsPagerAdapter)pager.getAdapter();
            if (mAdapter != null) {
                List<Deal> mDeals = mAdapter.getDeals();

                if (mDeals != null && !mDeals.isEmpty()) {
                    Deal deal = mDeals.get(0);
                    if (deal != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("open_search", deal.getModelDescription());
                        BaseDealsActivity.searchDeals(this, DealsActivity.class, bundle);
                    }
                }
            }
        } catch (Exception ignore) {}
        finish();
    }

    private void addToLastDealsSeen(Deal deal) {
        // Stores the deal, then broadcasts it so listening screens can add it too.
        LastDealsSeenHelper.add(deal);
        Intent intent = new Intent("br.com.melrevia.androidapp.ADD_LAST_DEAL_SEEN_TAG");
        intent.putExtra("deal", deal);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
