/*
 * Hosts the state list and then the city list in one content container, without the drawer menu.
 * StatesFragment is added on first start, and navigateToCities replaces it with a CitiesFragment
 * for the chosen state. Because the replace goes on the back stack, Back returns to the states
 * list. The CitiesFragment then returns the final result through this activity.
 */
package br.com.melrevia.androidapp.ui.search.filter.city;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class StatesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.state_title));
        // After recreation the fragment manager restores the fragment already in R.id.content, so
        // one is added only on a first start.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, StatesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    /**
     * Called by StatesFragment through a cast of its activity.
     */
    protected void navigateToCities(String uf, String stateDescription) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content, CitiesFragment.newInstance(uf, stateDescription))
                .commit();
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
