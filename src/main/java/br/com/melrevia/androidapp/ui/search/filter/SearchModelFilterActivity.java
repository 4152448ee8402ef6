/*
 * Hosts a SearchModelFilterFragment for the advanced car search and passes it the sop from the
 * intent. When a model is picked, the result is sent in a local broadcast under "search_result"
 * with the same action the city picker uses, and the activity finishes.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class SearchModelFilterActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.advanced_car_search));

        final String sop = getIntent().getStringExtra("sop");

        configMelreViaFeiraoContext();

        // Built before the fragment lookup so that a new fragment and a restored one get the same
        // listener.
        SearchModelFilterFragment.OnModelSelectedListener listener = new SearchModelFilterFragment.OnModelSelectedListener() {
            @Override
            public void onModelSelected(SearchResult searchResult) {
                Intent broadCastIntent = new Intent("br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG");
                broadCastIntent.putExtra("search_result", searchResult);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCastIntent);
                // Finishing returns the user to the caller, which learns the pick only from the
                // broadcast.
                finish();
            }
        };

        // Added only on first creation, so a restored fragment is not duplicated. A restored
        // fragment gets the listener set again here.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            SearchModelFilterFragment searchModelFragment = SearchModelFilterFragment.newInstance(sop);
            searchModelFragment.setOnModelSelectedListener(listener);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, searchModelFragment).commit();
        } else {
            ((SearchModelFilterFragment) getSupportFragmentManager().findFragmentById(R.id.content)).setOnModelSelectedListener(listener);
        }
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
