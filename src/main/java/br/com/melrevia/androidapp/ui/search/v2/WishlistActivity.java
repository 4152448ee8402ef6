/*
 * Hosts the wishlist on the shared v2 deals layout. It hides the filter and button areas and keeps
 * a single WishlistFragment in contentLayout. Activity results go to that fragment, and the
 * fragment switches the delete menu on or off through setMenuShown. After that,
 * invalidateOptionsMenu rebuilds the menu in onPrepareOptionsMenu.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class WishlistActivity extends BaseActivity {

    private WishlistFragment wishlistFragment;
    /**
     * Starts true so the delete menu shows until the fragment reports an empty list.
     */
    private boolean isMenuShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.wishlist));

        FrameLayout layoutFilters = (FrameLayout) findViewById(R.id.filters);
        View layoutButtons = findViewById(R.id.buttonsLayout);
        // The layout is shared with search screens, so their filter and button areas are hidden
        // here.
        layoutFilters.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.GONE);

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than a second one being added.
        if (getSupportFragmentManager().findFragmentById(R.id.contentLayout) == null) {
            wishlistFragment = WishlistFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, wishlistFragment).commit();
        }
        else {
            wishlistFragment = (WishlistFragment) getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // wishlistFragment is assigned in both branches of onCreate, so the fragment always
        // receives the result, including returns from a deal screen.
        wishlistFragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared on every call so it ends up holding the delete menu only while the
        // flag is true.
        menu.clear();
        if (isMenuShown) {
            getMenuInflater().inflate(R.menu.delete_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deals_v2;
    }

    /**
     * Called by WishlistFragment whenever its list becomes empty or non-empty.
     */
    public void setMenuShown(boolean menuShown) {
        this.isMenuShown = menuShown;
    }
}
