/*
 * Shows a paged list of vehicle models beside a filter panel that slides in over it, and runs the
 * network fetch that fills the list. onCreate attaches new list and filter fragments, or reuses
 * the ones the fragment manager restored, and sends SOP changes from the filter fragment to the
 * list fragment. The isFilterShown flag controls which options menu is shown, what back and home
 * do, and the action bar title. ModelsFragment calls runGetModels for each page; the result goes
 * to both fragments, and an error goes to the caller's listener.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.TrimSearchResults;
import br.com.melrevia.androidapp.model.enums.OrderModels;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFiltersFragment;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.util.ErrorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

public class ModelsActivity extends BaseActivity {

    /**
     * Used two ways: as the index of the sort item inside models_menu, and as the group id of the
     * sort entries added to its submenu. ModelsFragment recognises sort choices by this group id.
     */
    public static final int SORT_GROUP_MENU = 1;
    private static final String KEY_SAVED_FILTERS_VISIBILITY = "saved_filters_visibility";
    /**
     * Becomes true as soon as showFilters starts, before the slide animation ends.
     * onPrepareOptionsMenu, onBackPressed and onOptionsItemSelected all branch on it.
     */
    private boolean isFilterShown = false;

    /** views */
    private FrameLayout filters;
    private RelativeLayout container;
    private View filterButtonView;

    /**
     * At most one fetch is kept here. A new call to runGetModels cancels the previous task first.
     */
    private GetModelsWorker getModelsWorker;

    /** fragments */
    private FiltersFragment filtersFragment;
    private ModelsFragment modelsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBarTitle(getString(R.string.models));

        final FragmentManager fm = this.getSupportFragmentManager();
        // After recreation the fragment manager has already restored both fragments in their
        // containers. Looking them up first avoids adding a second copy over each one.
        final Fragment mFragment = fm.findFragmentById(R.id.contentLayout);
        final Fragment fFragment = fm.findFragmentById(R.id.filters);

        filterButtonView = findViewById(R.id.filterButtonView);

        final View filterButton = findViewById(R.id.filterButton);
        container = (RelativeLayout) findViewById(R.id.mainContainer);
        filters = (FrameLayout) findViewById(R.id.filters);

        final String sop = getIntent().getStringExtra("sop");
        final String modelResult = getIntent().getStringExtra("model_result");

        // Brings the panel back fully shown without animation. Alpha is set to 1 because
        // onSaveInstanceState records visibility by checking alpha == 1.
        if (savedInstanceState != null) {
            boolean shown = savedInstanceState.getBoolean(KEY_SAVED_FILTERS_VISIBILITY);
            if (shown) {
                filters.setVisibility(View.VISIBLE);
                filters.setAlpha(1);
                isFilterShown = true;
            }
        }

        // Both fragments are added in one transaction that is committed once, even when neither
        // needs replacing.
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (mFragment == null) {
            modelsFragment = ModelsFragment.newInstance(sop, modelResult);
            fragmentTransaction.replace(R.id.contentLayout, modelsFragment);
        } else {
            modelsFragment = (ModelsFragment) mFragment;
        }

        if (fFragment == null) {
            filtersFragment = FiltersFragment.newInstance(sop, FiltersFragment.FilterContext.CATALOG);
            fragmentTransaction.replace(R.id.filters, filtersFragment);
        } else {
            filtersFragment = (FiltersFragment) fFragment;
        }

        fragmentTransaction.commit();

        // Registered on every onCreate, including when the filter fragment was reused. The
        // anonymous listener captures this activity, so after recreation it reaches this
        // instance's modelsFragment. SOP errors are deliberately ignored here.
        filtersFragment.setOnSOPChanged(new BaseFiltersFragment.OnSOPChanged() {

            @Override
            public void onSOPChanged(final String sop) {
                modelsFragment.onSOPChanged(sop);
            }

            @Override
            public void onSOPError(final String errorMessage) {
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                toggleFilters();
            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_models;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    /**
     * The menu is rebuilt from nothing on every call. With filters hidden, the sort submenu gets
     * one entry per OrderModels value, in group SORT_GROUP_MENU, with the order value as the item
     * id. ModelsFragment can therefore pass the item id straight through as the new order.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        menu.clear();
        if (!isFilterShown) {
            getMenuInflater().inflate(R.menu.models_menu, menu);
            // Takes the item at position 1 of models_menu, which must be the item that has the
            // sort submenu.
            final MenuItem menuSortItem = menu.getItem(SORT_GROUP_MENU);
            final SubMenu sortMenu = menuSortItem.getSubMenu();
            sortMenu.clear();

            for (final OrderModels orderModel : OrderModels.values()) {
                sortMenu.add(SORT_GROUP_MENU, orderModel.getValue(), Menu.NONE, orderModel.getStringRes());
            }
        } else {
            getMenuInflater().inflate(R.menu.advanced_search_filter_menu, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * While the filter panel is open, back closes the panel instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (!isFilterShown) {
            finish();
        } else {
            toggleFilters();
        }
    }

    /**
     * Home closes the open filter panel and consumes the event; otherwise the base class handles
     * it. The filter item toggles the panel and falls through to return false. Sort entries also
     * return false, so the framework goes on to offer them to the fragments.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (!isFilterShown) {
                    return super.onOptionsItemSelected(item);
                } else {
                    toggleFilters();
                    return true;
                }
            case R.id.filter_menu:
                toggleFilters();

        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whether the panel is fully shown, judged by alpha. Alpha reaches 1 only at the end
        // of the show animation or on restore, so a panel that is still sliding in is saved as
        // hidden.
        outState.putBoolean(KEY_SAVED_FILTERS_VISIBILITY, filters.getAlpha() == 1);
    }

    public void toggleFilters() {
        if (!isFilterShown) {
            showFilters();
        } else {
            hideFilters();
        }

    }

    /**
     * The flag and title change at once, but the menu is invalidated only when the slide ends, so
     * the filter menu appears after the animation. The end callback also pins translation, alpha
     * and visibility to their final shown values.
     */
    private void showFilters() {
        ViewAnimator.slideInToTop(this, container, filters, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                supportInvalidateOptionsMenu();

                filters.setTranslationY(0);
                filters.setAlpha(1);
                filters.setVisibility(View.VISIBLE);
            }
        });
        filterButtonView.setVisibility(View.VISIBLE);
        isFilterShown = true;
        setupActionBarTitle(getString(R.string.filter_title));
    }

    /**
     * Unlike showFilters, the flag, title and menu all change at once, without waiting for the
     * slide-out to finish.
     */
    private void hideFilters() {
        ViewAnimator.slideOutToBottom(this, container, filters);
        filterButtonView.setVisibility(View.INVISIBLE);
        isFilterShown = false;
        setupActionBarTitle(getString(R.string.models));
        invalidateOptionsMenu();
    }

    private void setupActionBarTitle(String title) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public interface OnGetModelsListener {
        void onError(String error);
    }

    /**
     * page is the list's zero-based page and order is an OrderModels value. The earlier worker is
     * cancelled first, and AsyncTask then skips its onPostExecute, so a stale page or order never
     * reaches the fragments.
     */
    public void runGetModels(String sop, int page, int order, final OnGetModelsListener listener) {
        if (getModelsWorker != null) {
            getModelsWorker.cancel(true);
        }

        getModelsWorker = new GetModelsWorker(ModelsActivity.this, new GetModelsWorker.OnGetModelsWorkerListener() {

            @Override
            public void onPreExecute() {
                // The swipe indicator is used only once an adapter exists, that is, after the
                // first load. Before that, the fragment's progress bar shows loading instead.
                if(modelsFragment.getModelAdapter() != null) {
                    modelsFragment.getSwipeLayout().setRefreshing(true);
                }
            }

            @Override
            public void onPostExecute(TrimSearchResults results, String error) {
                if(modelsFragment.getModelAdapter() != null) {
                    modelsFragment.getSwipeLayout().setRefreshing(false);
                }
                // An error with no listener is not reported. It falls through, and because results
                // are null it only clears the worker.
                if (error != null && listener != null) {
                    listener.onError(error);
                    return;
                }
                if(results != null) {
                    // The results array is copied into a list. ModelsFragment either replaces its
                    // data or appends to it, depending on the page it last requested.
                    modelsFragment.refreshData(new ArrayList<>(Arrays.asList(results.getResults())));
                    modelsFragment.toggleListVisibility();

                    // The same response also carries the filter options and search options shown
                    // in the filter panel.
                    filtersFragment.updateFilters(new ArrayList<>(Arrays.asList(results.getFilters())),
                            results.getSearchOptions());
                }

                getModelsWorker = null;
            }

        });

        // The arguments travel as strings to match the AsyncTask parameter type, and
        // doInBackground parses them back to ints.
        getModelsWorker.execute(sop, String.valueOf(page), String.valueOf(order));
    }

    /**
     * The context is held only weakly and is used only to build error messages. msgError is
     * written on the background thread and read later in onPostExecute on the main thread.
     */
    private static class GetModelsWorker extends AsyncTask<String, Void, TrimSearchResults> {

        private WeakReference<Context> contextWeakReference;

        private OnGetModelsWorkerListener listener;
        private String msgError = null;

        interface OnGetModelsWorkerListener {
            void onPreExecute();

            void onPostExecute(TrimSearchResults results, String error);
        }

        GetModelsWorker(final Context context, final OnGetModelsWorkerListener listener) {
            this.contextWeakReference = new WeakReference<Context>(context);
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onPreExecute();
            }
        }

        @Override
        protected TrimSearchResults doInBackground(String... strings) {
            String sop = strings[0];
            int page = Integer.parseInt(strings[1]);
            int order = Integer.parseInt(strings[2]);

            try {
                // The call runs synchronously on the worker thread. It passes the fixed 10 and the
                // list page plus one, so list page 0 requests page 1.
                Response<TrimSearchResults> response = RestServices.getResearchServices()
                        .getModels(sop, order, 10, page + 1)
                        .execute();

                if (response.isSuccessful()) {
                    return response.body();
                } else {
                    // On a non-success HTTP response the message comes from the parsed error body,
                    // and null is returned.
                    msgError = ErrorUtils.parseError(response).getMessage();
                }

            } catch (Exception ex) {

                // If the activity's context is already gone, msgError stays null. The listener
                // then gets null results and a null error, and nothing is updated.
                Context context = contextWeakReference.get();
                if (context != null) {
                    msgError = ErrorUtil.getMessage(context, ex).getMsg();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(TrimSearchResults results) {
            super.onPostExecute(results);

            if (listener != null) {
                listener.onPostExecute(results, msgError);
            }
        }


    }

}
