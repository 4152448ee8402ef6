/*
 * Hosts the wishlist screen: it titles the toolbar, hides the shared filters frame and attaches a
 * WishlistFragment to the content area, or reuses the one the fragment manager restored after
 * recreation. The fragment shows or hides the delete menu through setMenuShown plus
 * invalidateOptionsMenu, and onPrepareOptionsMenu rebuilds the menu from that flag.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class WishlistActivity extends BaseActivity {

	private WishlistFragment wishlistFragment;
	private boolean isMenuShown = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(getString(R.string.wishlist));

		final FrameLayout layoutFilters = (FrameLayout) findViewById(R.id.filters);
		layoutFilters.setVisibility(View.GONE);

		// A null lookup means a first launch. Otherwise the restored fragment is reused, so
		// results are forwarded to the instance on screen.
		if(getSupportFragmentManager().findFragmentById(R.id.contentLayout) == null) {

			wishlistFragment = WishlistFragment.newInstance();
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.contentLayout, wishlistFragment)
					.commit();
		} else {
			wishlistFragment =
					(WishlistFragment) getSupportFragmentManager().findFragmentById(R.id.contentLayout);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the fragment, which resyncs its list when the request code is
		// DEAL_REQ.
		wishlistFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_deals;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Clearing first avoids duplicate delete items when the menu is prepared again.
		menu.clear();

		if (isMenuShown) {
			getMenuInflater().inflate(R.menu.delete_menu, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	public void setMenuShown(boolean value) {
		isMenuShown = value;
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}
}
