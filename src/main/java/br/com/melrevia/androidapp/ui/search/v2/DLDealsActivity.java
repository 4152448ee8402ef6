/*
 * Deals screen variant that has the new-search button and no open-search or SOP values. It sends
 * both Up and Back through one check, so an open new-search overlay is closed instead of the
 * screen being left.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;

public class DLDealsActivity extends BaseDealsActivity {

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
        checkToHideNewSearchDealsLayout();
    }

    /**
     * Back leaves the screen only when no new-search overlay is open.
     */
    private void checkToHideNewSearchDealsLayout() {
        if (isNewSearchDealsShown) {
            removeNewSearchDealsLayout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides and empties the overlay container and refreshes the menu. If a fragment still sits in
     * that container, one transaction removes it and shows the main deals fragment again; the
     * local variable is the overlay fragment, while this.dealsFragment is the main list.
     */
    private void removeNewSearchDealsLayout() {
        isNewSearchDealsShown = false;
        newSearchDealsLayout.setVisibility(View.GONE);
        newSearchDealsLayout.removeAllViewsInLayout();
        invalidateOptionsMenu();
        final Fragment dealsFragment = getSupportFragmentManager().findFragmentById(R.id.newSearchDealsLayout);
        if(dealsFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(dealsFragment)
                    .show(this.dealsFragment)
                    .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public String getSOP() {
        return null;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }

}
