/*
 * Shows a horizontal list of enabled categories from the app configuration, sorted by their order
 * value. A tap records an analytics event and then either opens a search for the category's search
 * options or shows a fake-door dialog. The new-flow flag in the configuration chooses between the
 * search module and the deals activity. The adapter field is shared between setup and the click
 * handler, which reads the tapped category from it.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Categories;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.CategoriesAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.Collections;
import java.util.List;

public class HomeContentCategoriesFragment extends BaseFragment {

    private RecyclerView categoriesRecycler;
    /**
     * Set in setupViews before the click listener is attached; the listener reads items from it by
     * position.
     */
    private CategoriesAdapter categoriesAdapter;

    public static HomeContentCategoriesFragment newInstance() {
        return new HomeContentCategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_life_styles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setupViews(View view) {
        categoriesRecycler = view.findViewById(R.id.categoriesRecycler);
        // Only categories that the configuration marks as enabled are listed.
        List<Categories> categoriesList = Categories.getCategoriesListEnabled(
                AppSingleton.getInstance(getContext()).getConfiguration().getListCategories());

        categoriesAdapter = new CategoriesAdapter(R.layout.item_categories_image);
        // Sorts ascending by order. For example, orders 3 and 1 compare as 2, which is positive,
        // so order 1 comes first.
        Collections.sort(categoriesList, (category1, category2) ->
                category1.getOrder() - category2.getOrder());
        // Sorting must happen before the categories are handed to the adapter, so it shows them in
        // that order.
        categoriesAdapter.addCategories(categoriesList);
        categoriesRecycler.setAdapter(categoriesAdapter);

        // Configures the categories recycler, although the method name says makes.
        setupMakesRecycler();
    }

    private void setupMakesRecycler() {
        categoriesRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so that scrolling is left to the enclosing scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(categoriesRecycler, false);
        // Snaps the first visible item to the start edge after a fling.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(categoriesRecycler);
        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(categoriesRecycler);
        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View itemView) {
                FragmentActivity activity = getActivity();
                Categories categories = categoriesAdapter.getItem(position);
                Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
                // The event is sent before branching, so taps that end in the dialog are tracked
                // too.
                sendEventClickCategories(categories.getName());
                // When the activity is gone or the search options are empty, the tap falls through
                // to the fake-door dialog.
                if (activity != null && !categories.getSop().isEmpty()) {
                    // The configuration flag picks the newer search module; otherwise the older
                    // deals activity is opened.
                    if(configuration.isShowNewFlowSearch()){
                        Module.goToSearchModule(categories.getSop(), activity);
                    } else {
                        String sop = categories.getSop();
                        showDealsWithFilter(activity, sop);
                    }
                } else {
                    showDialogFakeDoor(categories);
                }
            }
        });
    }

    private void sendEventClickCategories(String label) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_CATEGORIES, label);
        }
    }

    private void showDealsWithFilter(Activity activity, String sop) {
        Intent dealsActivity = new Intent(activity, DealsActivity.class);
        // The deals screen reads the search options from the "sop" extra.
        dealsActivity.putExtra("sop", sop);
        activity.startActivity(dealsActivity);
    }

    private void showDialogFakeDoor(Categories categories) {
        // Any exception while creating or showing the dialog is printed instead of thrown, so a
        // failed dialog does not end the tap handling with a crash.
        try{
            FakeDoorCategoriesDialog dialog = FakeDoorCategoriesDialog.newInstance();
            dialog.setFakeDoorCategoriesDialog(categories);
            dialog.show(getParentFragmentManager(),"fakeDoorCategories");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
