/*
 * Hosts one ModelCatalogFragment in the R.id.content container and forwards calls to it. onCreate
 * either adds a new fragment built from the MODEL_ID intent extra or, when the fragment manager
 * already holds one after recreation, reuses that instance, so modelCatalogFragment points at the
 * fragment on screen once onCreate returns. showUserRatings reads the fragment's loaded overview
 * to build extras for UserRatingsActivity, and expandAbout and shrinkAbout hand the about-section
 * animation to the fragment.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.MarketCategory;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ModelCatalogActivity extends BaseActivity {
    public static final String MODEL_ID = "model_id";

    private ModelCatalogFragment modelCatalogFragment;
    private ActionMode actionMode;


    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        // Adds a fragment only when the container is empty, because after a configuration change
        // the fragment manager restores the old one and adding another would stack a second copy.
        // A missing MODEL_ID extra gives model id 0.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            modelCatalogFragment = ModelCatalogFragment.newInstance(getIntent().getLongExtra(MODEL_ID, 0));
            getSupportFragmentManager().beginTransaction().replace(R.id.content, modelCatalogFragment).commit();
        } else {
            // Points the field at the restored fragment so the delegating methods below reach the
            // instance on screen.
            modelCatalogFragment = (ModelCatalogFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    public ModelOverview getModelOverview() {
        // Returns the fragment's field, which stays null until the network load or the saved state
        // has set it.
        return modelCatalogFragment.getModelOverview();
    }

    public void showUserRatings() {
        ModelOverview modelOverview = getModelOverview();

        // Does nothing while the overview is not loaded yet or has no market categories.
        if (modelOverview != null && modelOverview.getMarketCategories() != null) {
            Intent i = new Intent(this, UserRatingsActivity.class);
            // Flattens the trims of all market categories so trims_count is their total; for
            // example, categories with 2 and 3 trims give 5.
            List marketCategoryTrims = new ArrayList<>();
            for (MarketCategory marketCategory : modelOverview.getMarketCategories()) {
                marketCategoryTrims.addAll(marketCategory.getTrims());
            }
            i.putExtra("model_id", modelOverview.getId());
            i.putExtra("model_year", modelOverview.getModelYear());
            i.putExtra("rating_count", modelOverview.getRatingCount());
            i.putExtra("trims_count", marketCategoryTrims.size());
            i.putExtra("cheapest_trim", modelOverview.getCatalogPrice().getBrandNewMinPrice());
            i.putExtra("most_expensive_trim", modelOverview.getCatalogPrice().getBrandNewMaxPrice());
            startActivity(i);
        }
    }

    public void expandAbout() {
        this.modelCatalogFragment.expandAbout();
    }

    public void shrinkAbout() {
        this.modelCatalogFragment.shrinkAbout();
    }

    /**
     * onCreateActionMode keeps the mode in actionMode; onDestroyActionMode collapses the expanded
     * about section and clears it.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            shrinkAbout();

            actionMode = null;
        }
    };

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Blank until the fragment sets the make, model and year title after loading.
            actionBar.setTitle("");
        }
    }
}
