/*
 * Loads the fair's dealers, either for this screen itself or on behalf of a fragment. With no
 * listener, getDealersFeirao drives the activity's own progress, error and tab views. On success
 * it builds a two-tab pager: a map fragment given the fetched data, and a list fragment that
 * fetches on its own. With a listener, only the progress bar is touched here, and results or
 * errors go to the caller. feiraoId and cityId are read from the application in onCreate. cityId
 * may later be replaced by the location filter's city. The reload button repeats the default
 * location-based request.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.feirao.adapter.FeiraoPagerAdapter;
import br.com.melrevia.androidapp.ui.feirao.model.LocationFilter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import retrofit2.Response;

public class DealersFeiraoActivity extends BaseActivity {

    /**
     * Defaults for the screen's own request: empty search term, 20 results, first page.
     */
    public static final int MAX_RESULTS = 20;
    public static final String DEFAULT_TEXT = "";
    public static final int PAGE = 1;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progress;
    private TextView errorText;
    private View errorLayout;
    private long feiraoId;
    /**
     * -1 means no city is chosen. getDealersFeirao then takes the city from the location filter
     * and keeps it for later calls.
     */
    private int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.dealers_feirao);
        }

        Button reloadButton = (Button) findViewById(R.id.reloadButton);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        progress = (ProgressBar) findViewById(R.id.progress);
        errorText = (TextView) findViewById(R.id.errorText);
        errorLayout = findViewById(R.id.errorLayout);

        MelreViaBaseApplication application = ((MelreViaBaseApplication) getApplication());
        feiraoId = application.getFeiraoId();
        cityId = application.getSelectedCityFeiraoId();

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry uses the same default request as the first load, with no listener, so
                // the full-screen progress and error handling apply.
                runDefaultGetDealersFeirao();
            }
        });

        configMelreViaFeiraoContext();

        runDefaultGetDealersFeirao();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_feirao_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void runDefaultGetDealersFeirao() {
        getDealersFeirao(DEFAULT_TEXT, MAX_RESULTS, PAGE, true, null);
    }

    /**
     * Tabs are built only for non-null data. Each successful own load sets a new adapter with
     * fresh fragments, replacing any earlier tabs.
     */
    private void configTabLayout(List<GeopointDealer> data) {
        if (data != null) {
            FeiraoPagerAdapter adapter = new FeiraoPagerAdapter(getSupportFragmentManager());
            // The map tab receives the fetched list directly. The second tab gets no data and
            // loads through this activity with a listener.
            adapter.addFragment(DealersMapFeiraoFragment.newInstance(data), "Próximas");
            adapter.addFragment(DealersFeiraoFragment.newInstance(), "Todas");
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * location false swaps the stored location filter for one without values. A non-null listener
     * marks a request made for a fragment, which gets the outcome instead of this activity's
     * views.
     */
    public void getDealersFeirao(String term, int maxPageSize, int currPage, boolean location, final OnDealersFeiraoListener listener) {
        if (listener == null) {
            // Only the activity's own load hides the tabs and shows full-screen progress. Fragment
            // requests leave the screen as it is.
            progress.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }

        LocationFilter locationFilter = LocationFilter.getLocationFilter(this);
        if (!location) {
            // This object is never null, so a request with location false is always sent, even
            // when no stored filter exists.
            locationFilter = new LocationFilter(LocationFilter.LAT_LON_WITHOUT_VALUE, LocationFilter.CITY_WITHOUT_VALUE);
        }

        // Once replaced, cityId is no longer -1, so later calls keep this city even if the
        // location filter changes.
        if (cityId == -1 && locationFilter != null) {
            cityId = locationFilter.getCityId();
        }

        // With no location filter no request is sent. No callback then runs, so the progress bar
        // is hidden here and, with no listener, the error view with its reload button is shown.
        if (locationFilter != null) {
            RestServices.getSearchServices()
                    .getDealersByGeopositionAndPaging(locationFilter.getLatLon(), cityId, feiraoId, maxPageSize, currPage, term, false)
                    .enqueue(new CustomCallback<List<GeopointDealer>>() {

                        @Override
                        public void onError(ErrorResponse response) {
                            // An error goes to exactly one place: the listener if given, otherwise
                            // the error view with the reply's message.
                            if (listener != null) {
                                listener.onError(response.getMessage());
                            } else {
                                errorLayout.setVisibility(View.VISIBLE);
                                errorText.setText(response.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(final List<GeopointDealer> data, Response response) {
                            // A successful reply with null data does nothing here: in either mode
                            // no tabs and no error are shown.
                            if (data != null) {
                                if (listener != null) {
                                    listener.onDealersFeirao(data);
                                } else {
                                    // The tab views are made visible before the adapter is
                                    // attached, in the same pass.
                                    tabLayout.setVisibility(View.VISIBLE);
                                    viewPager.setVisibility(View.VISIBLE);
                                    configTabLayout(data);
                                }
                            }
                        }

                        @Override
                        public void switchVisibility() {
                            // The progress bar is hidden here in both modes, including fragment
                            // requests that never showed it.
                            progress.setVisibility(View.GONE);
                        }

                    });
        } else {
            progress.setVisibility(View.GONE);
            if (listener == null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lets the fragment receive results from getDealersFeirao. Callers that pass a listener handle
     * both outcomes themselves.
     */
    interface OnDealersFeiraoListener {
        void onDealersFeirao(List<GeopointDealer> data);
        void onError(String message);
    }
}
