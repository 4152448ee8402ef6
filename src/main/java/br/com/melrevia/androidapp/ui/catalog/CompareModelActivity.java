/*
 * Hosts CompareModelFragment for two trim ids passed in the intent, under the comparison title and
 * with no drawer menu.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class CompareModelActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.compare_title));

        // A missing extra defaults to 0, which is passed to the fragment unchanged.
        long firstId = getIntent().getLongExtra("first_trim_compare", 0);
        long secondId = getIntent().getLongExtra("second_trim_compare", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds the fragment only when none is restored, so a recreated activity does not show two
        // comparisons.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().add(R.id.content, CompareModelFragment.newInstance(firstId, secondId)).commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
