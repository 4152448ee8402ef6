/*
 * Hosts HomeCposFragment in the content container of the drawer layout and shows the drawer menu.
 */
package br.com.melrevia.androidapp.ui.cpo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class HomeCposActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);

        // When the activity is recreated, the fragment manager restores the earlier fragment, so a
        // new one is added only on first creation.
        if (fragment == null) {
            fragment = HomeCposFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return true;
    }
}
