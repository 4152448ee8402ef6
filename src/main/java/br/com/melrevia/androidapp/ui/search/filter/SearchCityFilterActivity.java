/*
 * Hosts a SearchCityFilterFragment set up from intent extras (hint, search type, my-location flag,
 * title and sop) and passes the user's pick on to the rest of the app. When a result is chosen, it
 * is sent in a local broadcast under the "search_result" key and the activity finishes. Permission
 * and activity results are passed on to the fragment.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.SearchType;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class SearchCityFilterActivity extends BaseActivity {

    private SearchCityFilterFragment searchCityFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String hintText = getIntent().getStringExtra("search_city_hint");
        // The search type decides in the fragment whether cities or states are queried.
        final SearchType searchType = (SearchType) getIntent().getSerializableExtra("key_search_extra");
        final boolean enableMyLocationButton = getIntent().getBooleanExtra("show_my_location_button", false);

        getSupportActionBar().setTitle(getIntent().getStringExtra("search_city_title"));
        final String sop = getIntent().getStringExtra("sop");
        
        // Called before the fragment is created or looked up, and after the action bar title is
        // set.
        configMelreViaFeiraoContext();

        // The fragment is created only on first launch. After recreation the fragment manager
        // restores it, and the field below is taken from the fragment manager.
        searchCityFilterFragment = (SearchCityFilterFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (searchCityFilterFragment == null) {
            searchCityFilterFragment = SearchCityFilterFragment.newInstance(sop, hintText, searchType, enableMyLocationButton);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, searchCityFilterFragment).commit();
        }
        // The fragment does not keep its listener across recreation, so the listener is attached
        // on every onCreate, for both a new and a restored fragment.
        searchCityFilterFragment.setOnCitySelectedListener(new SearchCityFilterFragment.OnCitySelectedListener() {
            @Override
            public void onCitySelected(SearchResult searchResult) {
                Intent broadCastIntent = new Intent("br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG");
                broadCastIntent.putExtra("search_result", searchResult);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCastIntent);
                // Finishing after the broadcast returns the user to the previous screen, which
                // gets the result only through the broadcast and not through setResult.
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the hosted fragment.
        if (searchCityFilterFragment != null) {
            // Passed on so that the fragment can handle the permission requests it started.
            searchCityFilterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (searchCityFilterFragment != null) {
            // Results are handed straight to the fragment that started the request.
            searchCityFilterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
