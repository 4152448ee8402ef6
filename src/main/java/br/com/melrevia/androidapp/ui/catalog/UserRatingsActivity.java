/*
 * Hosts UserRatingsFragment for one model and builds a sort menu. onCreate forwards from the
 * launching intent the model id, year, rating count, trim count and the most expensive and
 * cheapest trim prices to the fragment. The menu lists one sort entry for each UserRatingsOrder
 * value.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.SubMenu;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.UserRatingsOrder;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class UserRatingsActivity extends BaseActivity {
    /**
     * Group id given to every sort entry, so selection handling can tell sort choices apart from
     * other menu items.
     */
    public static final int SORT_GROUP_MENU = 1;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.ratings);

        // Every missing extra defaults to 0.
        long modelId = getIntent().getLongExtra("model_id", 0);
        int modelYear = getIntent().getIntExtra("model_year", 0);
        int userRatingCount= getIntent().getIntExtra("rating_count", 0);
        int trimsCount = getIntent().getIntExtra("trims_count", 0);
        float expensivePrice = getIntent().getFloatExtra("most_expensive_trim", 0);
        float chepeastPrice = getIntent().getFloatExtra("cheapest_trim", 0);

        // Adds the fragment only when the container is empty, because after recreation the
        // fragment manager restores the existing one and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, UserRatingsFragment.newInstance(modelId, modelYear,
                            userRatingCount, trimsCount, expensivePrice, chepeastPrice))
                    .commit();
        }
    }

    /**
     * Rebuilds the menu from scratch each time it is prepared: it clears the menu, inflates the
     * resource and refills the first item's submenu, using each order's value as the item id.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        menu.clear();
        inflater.inflate(R.menu.user_ratings_menu, menu);
        final SubMenu subMenu = menu.getItem(0).getSubMenu();
        subMenu.clear();

        for (final UserRatingsOrder order : UserRatingsOrder.values()) {
            subMenu.add(SORT_GROUP_MENU, order.getValue(), Menu.NONE, order.getStringRes());
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Supplies the layout for the base class, and showDrawerMenu returning false tells the base
     * class not to show the drawer menu.
     */
    @Override public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override public boolean showDrawerMenu() {
        return false;
    }
}
