/*
 * Shows the dealer search screen. onCreate installs the layout's toolbar as the support action bar
 * with the dealership title, then places a SearchDealersFragment into the content layout. The
 * layout resource and the disabled drawer menu are given to BaseActivity through its overrides.
 */
package br.com.melrevia.androidapp.ui.search.dealer;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

/**
 * The dealers search activity.
 */
public class SearchDealersActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupSearchDealersFragment();
    }

    /**
     * Inject the toolbar into the screen.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title is set only when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.dealership_title);
        }
    }

    /**
     * Inject the search dealers fragment into the screen.
     */
    private void setupSearchDealersFragment() {
        SearchDealersFragment searchDealersFragment = SearchDealersFragment.newInstance();
        // replace swaps out whatever fragment already sits in contentLayout, so running onCreate
        // again does not stack a second search fragment on top of the first.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, searchDealersFragment, SearchDealersFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_search_dealers;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
