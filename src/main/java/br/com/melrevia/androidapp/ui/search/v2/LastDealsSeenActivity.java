/*
 * Shows the recently viewed deals screen. onCreate titles the toolbar, hides the shared layout's
 * filter panel and buttons bar, and then attaches or reattaches the list fragment in the content
 * container. The fragment controls the toolbar's delete menu through setMenuShown. Results from
 * launched activities are passed on to it.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class LastDealsSeenActivity extends BaseActivity {

    /**
     * Both branches of setupFragment assign this field, so it is non-null once onCreate returns;
     * onActivityResult relies on that.
     */
    private LastDealsSeenFragment lastDealsSeenFragment;

    /**
     * Starts true, so the delete action shows until the fragment reports an empty list. The
     * fragment then calls invalidateOptionsMenu so that onPrepareOptionsMenu runs again with the
     * new value.
     */
    private boolean isMenuShown = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        setupFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        lastDealsSeenFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from adding a second copy of the delete
        // item.
        menu.clear();

        if (isMenuShown) {
            getMenuInflater().inflate(R.menu.delete_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    public void setMenuShown(boolean isMenuShown) {
        this.isMenuShown = isMenuShown;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void setupViews() {
        setupToolbar();
        setupFilters();

        findViewById(R.id.buttonsLayout).setVisibility(View.GONE);
    }

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(getString(R.string.last_deals_seen));
    }

    private void setupFilters() {
        FrameLayout frameLayoutFilters = findViewById(R.id.filters);
        frameLayoutFilters.setVisibility(View.GONE);
    }

    private void setupFragment() {
        // After a recreation such as a rotation, the fragment manager has already restored the
        // fragment. It is looked up here instead of being replaced, so no duplicate is created and
        // its state is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.contentLayout) == null) {
            lastDealsSeenFragment = LastDealsSeenFragment.newInstance();

            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentLayout, lastDealsSeenFragment)
                .commit();

        } else {
            lastDealsSeenFragment = (LastDealsSeenFragment) getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        }
    }
}
