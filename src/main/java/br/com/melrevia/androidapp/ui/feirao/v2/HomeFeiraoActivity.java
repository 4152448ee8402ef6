/*
 * Hosts the fair home screen with HeaderFeiraoFragment in headerLayout and ContentFeiraoFragment
 * in contentLayout, added only on first creation. It keeps the search list's visibility across
 * state saves. It routes back presses to close that list through the header's search view before
 * leaving. The fair context is switched on in onCreate and off when back actually leaves.
 */
package br.com.melrevia.androidapp.ui.feirao.v2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.util.AppUtils;

public class HomeFeiraoActivity extends BaseActivity {

    private static final String KEY_SAVED_SEARCH_LIST_VISIBILITY = "saved_search_list_visibility";

    private View search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.changeStatusBarColor(getWindow(), getResources().getColor(R.color.ids_primary_color));

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores both fragments, so this check
        // stops them being added twice.
        if (fm.findFragmentById(R.id.contentLayout) == null) {
            fm.beginTransaction()
                    .replace(R.id.headerLayout, HeaderFeiraoFragment.newInstance())
                    .replace(R.id.contentLayout, ContentFeiraoFragment.newInstance())
                    .commit();
        }

        search = findViewById(R.id.searchListLayout);
        // A saved visible search list is shown again at full alpha; otherwise the layout's default
        // state is used.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_SAVED_SEARCH_LIST_VISIBILITY)) {
            search.setVisibility(View.VISIBLE);
            search.setAlpha(1);
        }

        enableMelreViaFeiraoContext(true);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_home_feirao_v2;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection is consumed and none is acted on.
        item.getItemId();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SAVED_SEARCH_LIST_VISIBILITY, search.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the search list is on screen, back only hides it and the activity stays; otherwise
        // the fair context is switched off before the default back.
        if (search.isShown()) {
            if (getSearchView() != null) {
                getSearchView().hideSearchList();
            }
        } else {
            enableMelreViaFeiraoContext(false);
            super.onBackPressed();
        }
    }

    public SearchVehicleView getSearchView() {
        // Returns null when headerLayout holds no HeaderFeiraoFragment, such as before the first
        // transaction has run.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.headerLayout);
        if (fragment instanceof HeaderFeiraoFragment) {
            return ((HeaderFeiraoFragment) fragment).getSearchView();
        }
        return null;
    }
}
