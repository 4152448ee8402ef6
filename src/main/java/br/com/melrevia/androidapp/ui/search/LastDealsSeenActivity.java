/*
 * Hosts the last-deals-seen list screen: it titles the toolbar, hides the shared filters frame,
 * then attaches a LastDealsSeenFragment to the content area or reuses the one already there. The
 * fragment drives the delete menu through setMenuShown followed by invalidateOptionsMenu, which
 * re-runs onPrepareOptionsMenu. Every activity result is forwarded to that fragment.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class LastDealsSeenActivity extends BaseActivity {

	private LastDealsSeenFragment lastDealsSeenFragment;
	private boolean isMenuShown = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();
		setupFragment();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relies on lastDealsSeenFragment having been set by setupFragment during onCreate.
		lastDealsSeenFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_deals;
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Clearing first keeps repeated prepares from stacking a second copy of the delete items.
		menu.clear();

		if (isMenuShown) {
			getMenuInflater().inflate(R.menu.delete_menu, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	public void setMenuShown(boolean value) {
		isMenuShown = value;
	}

	private void setupViews() {

		setupToolbar();
		setupFilters();
	}

	private void setupToolbar() {

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(getString(R.string.last_deals_seen));
		}
	}

	private void setupFilters() {

		final FrameLayout layoutFilters = (FrameLayout) findViewById(R.id.filters);
		layoutFilters.setVisibility(View.GONE);

	}

	private void setupFragment() {

		// After recreation the fragment manager has already restored the fragment, so adding
		// another would stack a duplicate. The else branch picks up the restored instance instead,
		// so results still reach the fragment on screen.
		if(getSupportFragmentManager().findFragmentById(R.id.contentLayout) == null) {

			lastDealsSeenFragment = LastDealsSeenFragment.newInstance();
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.contentLayout, lastDealsSeenFragment)
					.commit();
		} else {
			lastDealsSeenFragment =
					(LastDealsSeenFragment) getSupportFragmentManager().findFragmentById(R.id.contentLayout);
		}
	}
}
