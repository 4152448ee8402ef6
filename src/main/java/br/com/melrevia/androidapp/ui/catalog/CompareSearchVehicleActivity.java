/*
 * Hosts CompareSearchVehicleFragment, passing on the first trim id so that the user can pick a
 * second model to compare against it.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class CompareSearchVehicleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.models));

        long firstId = getIntent().getLongExtra("first_trim_compare", 0);
        // Uses replace without checking for saved state, so on recreation the restored fragment is
        // swapped for a new one built from the intent.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, CompareSearchVehicleFragment.newInstance(firstId)).commit();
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
