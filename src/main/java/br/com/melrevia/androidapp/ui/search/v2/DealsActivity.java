/*
 * Hosts the deal search screen with the v2 layout and builds the search option string from the
 * launching intent. It also adds a back step that closes the new-search-deals panel before leaving
 * the screen. The toolbar home button and the back key both go through
 * checkToHideNewSearchDealsLayout. That method either removes the panel and shows the deals
 * fragment again, or falls back to the default back behavior.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;

public class DealsActivity extends BaseDealsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configMelreViaFeiraoContext();
    }

    @Override
    public String getSOP() {
        SearchOptionBuilder sopBuilder = new SearchOptionBuilder(getIntent().getStringExtra("sop"));

        // When the intent says it came from the last filters seen, the stored string is used
        // unchanged; otherwise location and the application's Feirao context are added. A missing
        // "sop" extra hands null to the builder.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("key_from_last_filters_seen", false)) {
            return sopBuilder.build();
        } else {
            return sopBuilder.addLocation(this).addFeiraoContext((MelreViaBaseApplication) getApplication()).build();
        }
    }

    @Override
    public String getOpenSearch() {
        return getIntent().getStringExtra("open_search");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                checkToHideNewSearchDealsLayout();
                return true;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        checkToHideNewSearchDealsLayout();
    }

    private void checkToHideNewSearchDealsLayout() {
        if (isNewSearchDealsShown) {
            removeNewSearchDealsLayout();
        } else {
            // Reached only when no panel is open; it calls the base activity's onBackPressed, not
            // this class's override, so there is no recursion.
            super.onBackPressed();
        }
    }

    private void removeNewSearchDealsLayout() {
        isNewSearchDealsShown = false;

        buttonsLayout.setVisibility(View.VISIBLE);
        newSearchDealsLayout.setVisibility(View.GONE);
        // The panel is hidden and emptied, and invalidateOptionsMenu makes the menu rebuild for
        // the closed state.
        newSearchDealsLayout.removeAllViewsInLayout();

        invalidateOptionsMenu();

        // Removes whatever fragment the panel hosts and shows dealsFragment again in the same
        // transaction, with a close transition; nothing happens if the panel held no fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.newSearchDealsLayout);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment)
                    .show(dealsFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commit();
        }
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
    }
}
