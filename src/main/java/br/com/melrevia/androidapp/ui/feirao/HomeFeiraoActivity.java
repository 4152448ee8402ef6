/*
 * Hosts the fair home screen: a header showing the selected city, a search list layout and a
 * content fragment that is added to contentLayout only once. Tapping the header opens
 * CityListActivity with the application's city list. Its result updates the header text, sends a
 * tracker event and asks the content fragment to reload its dealers. Voice recognition results go
 * to the search fragment exposed by the content fragment. Back first closes the search list while
 * it is fully opaque, and only otherwise turns off the fair context and leaves.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.helper.OpenSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;

import java.util.ArrayList;
import java.util.List;

public class HomeFeiraoActivity extends BaseActivity {

    /**
     * Bundle key that keeps whether the search list was visible across recreation;
     * onSaveInstanceState writes it and onCreate reads it.
     */
    private static final String KEY_SAVED_SEARCH_LIST_VISIBILITY = "saved_search_list_visibility";

    /**
     * Request codes that let onActivityResult tell a voice recognition result from a city choice;
     * showCityListFragment passes CITY_REQUEST_CODE.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 9002;
    private static final int CITY_REQUEST_CODE = 23;

    private TextView dealsResultText;
    private View headerView;
    private View search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.feirao_melrevia);
        }

        headerView = findViewById(R.id.headerView);
        dealsResultText = headerView.findViewById(R.id.dealsResultText);

        search = findViewById(R.id.searchListLayout);
        // Alpha is restored as well as visibility because onBackPressed treats alpha 1 as the sign
        // that the list is open. Without it, back after a rotation would leave the activity
        // instead of closing the list.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_SAVED_SEARCH_LIST_VISIBILITY)) {
            search.setVisibility(View.VISIBLE);
            search.setAlpha(1f);
        }

        // Paired with enableMelreViaFeiraoContext(false) in onBackPressed, just before the activity
        // is left.
        enableMelreViaFeiraoContext(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.contentLayout);

        // After recreation the fragment manager restores the existing fragment, so a new
        // HomeFeiraoFragment is added only on first creation. Replacing it every time would drop
        // the restored fragment and its state.
        if (fragment == null) {
            fragment = HomeFeiraoFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.contentLayout, fragment).commit();
        }

        // The header starts with the city name held by the application; a city result replaces it
        // later.
        setSelectedCityName();

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCityListFragment();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SAVED_SEARCH_LIST_VISIBILITY, search.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Only the first result, the recognizer's best match, is searched, and only when the
            // search view's fragment is an OpenSearchVehicleFragment. An empty result list does
            // nothing.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (getSearchView() != null && getSearchView().getBaseSearchFragment() != null) {
                if (result.size() > 0 && getSearchView().getBaseSearchFragment() instanceof OpenSearchVehicleFragment) {
                    ((OpenSearchVehicleFragment) getSearchView().getBaseSearchFragment()).search(result.get(0));
                }
            }
        } else if (requestCode == CITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The chosen city comes back as a SimpleListItem parcelable under key_city_selected. A
            // null extra leaves the header, the tracker and the dealer list untouched.
            SimpleListItem city = data.getParcelableExtra("key_city_selected");

            if (city != null) {
                dealsResultText.setText(getString(R.string.city_feirao, city.getName()));

                sendEvent(city.getName());

                updateCityDealers();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The list counts as open only at an exact alpha of 1.0f. Any lower alpha, including a
        // partly faded list, counts as closed, and back then leaves the activity.
        if (search.getAlpha() == 1.0f) {

            if (getSearchView() != null) {
                getSearchView().hideSearchList();
            }

        } else {
            enableMelreViaFeiraoContext(false);

            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu selection is passed on to the superclass.
        item.getItemId();

        return true;
    }

    private void setSelectedCityName() {
        MelreViaBaseApplication application = (MelreViaBaseApplication) getApplication();

        dealsResultText.setText(getString(R.string.city_feirao, application.getSelectedCityName()));
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Returns null when contentLayout holds anything other than a HomeFeiraoFragment, so callers
     * check for null first, as onActivityResult and onBackPressed do.
     */
    public SearchVehicleView getSearchView() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentLayout);

        if (fragment instanceof HomeFeiraoFragment) {
            HomeFeiraoFragment homeFeiraoFragment = (HomeFeiraoFragment) fragment;

            return homeFeiraoFragment.getSearchView();
        }

        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_home_feirao;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void showCityListFragment() {
        MelreViaBaseApplication application = (MelreViaBaseApplication) getApplication();
        // A null list shows a toast instead of opening the picker. The list is copied into an
        // ArrayList because putParcelableArrayListExtra takes that type.
        final List<SimpleListItem> cities = application.getCitiesFeirao();

        if (cities != null) {
            Intent citiesActivity = new Intent(HomeFeiraoActivity.this, CityListActivity.class);
            citiesActivity.putParcelableArrayListExtra("key_cities", new ArrayList<>(cities));
            startActivityForResult(citiesActivity, CITY_REQUEST_CODE);
        } else {
            Toast.makeText(HomeFeiraoActivity.this, R.string.could_not_load_cities, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the content fragment fetch dealers again after a city change; nothing happens when
     * contentLayout holds another fragment or none.
     */
    private void updateCityDealers() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentLayout);

        if (fragment != null && fragment instanceof HomeFeiraoFragment) {
            HomeFeiraoFragment homeFeiraoFragment = (HomeFeiraoFragment) fragment;
            homeFeiraoFragment.getFeiraoDealers();
        }
    }

    /**
     * Sends the city filter event to the tracker.
     * @param params parameters about the event
     */
    private void sendEvent(String... params) {
        MelreViaTracker.sendEvent(this, MelreViaTracker.Event.FEIRAO_HOME_FILTER_CITY, params);
    }

}
