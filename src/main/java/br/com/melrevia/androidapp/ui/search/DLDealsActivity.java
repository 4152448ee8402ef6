/*
 * Deals screen whose back and home actions first close the new-search-deals layout when it is open
 * and only then fall back to the usual back handling; it also writes the deals count line,
 * preferring a message passed in over a plural count string.
 */
package br.com.melrevia.androidapp.ui.search;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.FormatHelper;

public class DLDealsActivity extends BaseDealsActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals;
    }

    @Override
    public String getSOP() {
        return null;
    }

    @Override
    public String getOpenSearch() {
        return null;
    }

    @Override
    public boolean hasNewSearchDealsButton() {
        return true;
    }

    /**
     * A non-empty message replaces the count text; otherwise the deals_count plural is picked by
     * count, so a count of 1 gets the singular form, with the number formatted by FormatHelper.
     */
    @Override
    public void updateCount(int count, String message) {
        super.updateCount(count, message);

        if (message != null && message.length() > 0) {
            dealsResultText.setText(message);
        } else {
            String msg = getResources().getQuantityString(R.plurals.deals_count, count, FormatHelper.formatNumber(count));
            dealsResultText.setText(msg);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts like back, so it also closes an open new-search layout first.
        if (item.getItemId() == android.R.id.home) {
            checkToHideNewSearchDealsLayout();

            return true;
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
            super.onBackPressed();
        }
    }

    /**
     * Resets the flag and restores the new-search button and menu, then swaps any fragment in the
     * new-search container out for dealsFragment.
     */
    private void removeNewSearchDealsLayout() {
        isNewSearchDealsShown = false;
        newSearchDealsLayout.setVisibility(View.GONE);
        newSearchDealsLayout.removeAllViewsInLayout();

        showNewSearchDealsButton();
        invalidateOptionsMenu();

        Fragment currentFragment =
                getSupportFragmentManager().findFragmentById(R.id.newSearchDealsLayout);

        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(currentFragment)
                    .show(dealsFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commit();
        }
    }
}
