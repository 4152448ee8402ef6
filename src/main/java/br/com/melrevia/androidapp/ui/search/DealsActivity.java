/*
 * Runs a deal search built from the "sop" and "open_search" intent extras, extended with location
 * and application context, and shows the result count. Back and the home button close the
 * new-search panel when it is open and leave the screen only when it is not.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.util.FormatHelper;

public class DealsActivity extends BaseDealsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSOP() {
        // Starts from the options string passed in the intent, then adds location from this
        // activity and the context held by the application before building the final string.
        return new SearchOptionBuilder(getIntent().getStringExtra("sop"))
                .addLocation(this)
                .addFeiraoContext((MelreViaBaseApplication) getApplication())
                .build();
    }

    @Override
    public String getOpenSearch() {
        return getIntent().getStringExtra("open_search");
    }

    @Override
    public void updateCount(int count, String dealsCountText) {
        super.updateCount(count, dealsCountText);

        // Text passed in wins when it is non-empty; otherwise the plural resource is chosen by
        // count and filled with the formatted number.
        if (dealsCountText != null && dealsCountText.length() >  0) {
            dealsResultText.setText(dealsCountText);
        } else {
            dealsResultText.setText(getResources().getQuantityString(R.plurals.deals_count, count, FormatHelper.formatNumber(count)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                checkToHideNewSearchDealsLayout();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super directly; checkToHideNewSearchDealsLayout decides whether to close
        // the panel or leave.
        checkToHideNewSearchDealsLayout();
    }

    private void checkToHideNewSearchDealsLayout() {
        if (isNewSearchDealsShown) {
            removeNewSearchDealsLayout();
        } else {
            // This is the activity superclass's onBackPressed, not the override above, so leaving
            // the screen does not loop back into this method.
            super.onBackPressed();
        }
    }

    /**
     * Resets the flag first, so the next back press leaves the screen. After the views are
     * cleared, invalidateOptionsMenu rebuilds the menu for the closed state, and any fragment
     * still in the panel is removed while dealsFragment is shown again.
     */
    private void removeNewSearchDealsLayout() {
        isNewSearchDealsShown = false;
        newSearchDealsLayout.setVisibility(View.GONE);
        newSearchDealsLayout.removeAllViewsInLayout();
        showNewSearchDealsButton();
        invalidateOptionsMenu();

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
    public int getLayoutResource() {
        return R.layout.activity_deals;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }
}
