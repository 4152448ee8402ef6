/*
 * Opens the tech-spec screen for a trim. It reads the selected trim, the trim list and a brand-new
 * flag from the launching intent and shows them in TrimTechSpecsFragment, with the drawer menu
 * hidden.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.BaseActivity;

import java.util.ArrayList;

public class TrimTechSpecsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrimTechSpecsActivity.this.getSupportActionBar().setTitle(getString(R.string.tech_spec_title));
        configMelreViaFeiraoContext();

        Trim trimSelected = getIntent().getParcelableExtra("trim_selected");
        ArrayList<Trim> trimArrayList = getIntent().getParcelableArrayListExtra("trims");
        // When the caller omits "key_brand_new_car", the car counts as brand new.
        boolean isBrandNewCar = getIntent().getBooleanExtra("key_brand_new_car", true);

        // After a configuration change the restored fragment already fills R.id.content, so this
        // check stops a second copy being added.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, TrimTechSpecsFragment.newInstance(trimSelected, trimArrayList, isBrandNewCar))
                    .commit();
        }
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }
}
