/*
 * Hosts FeaturesFragment titled with the features string, passing the comma-separated features
 * from the intent so the user can edit them.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class FeaturesActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getString(R.string.features));

        final String features = getIntent().getStringExtra("features");

        // Adds the fragment only when the container is empty, so a recreated activity keeps the
        // existing one.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, FeaturesFragment.newInstance(features))
                    .commit();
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
