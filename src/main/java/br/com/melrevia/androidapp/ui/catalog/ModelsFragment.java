/*
 * Shows the paged list of model search results, with sort order, SOP filter, pull-to-refresh, and
 * restore of the list and scroll position after recreation. Each page request reaches
 * onPageChange, which asks the host ModelsActivity to fetch it. The activity then hands back the
 * rows through refreshData(List) and toggleListVisibility. The results list backs the adapter:
 * page 0 replaces its contents and later pages append to it. The activity also reads
 * getModelAdapter and getSwipeLayout to show or hide the refresh indicator.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.TrimSearchResult;
import br.com.melrevia.androidapp.model.enums.OrderModels;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.ModelAdapter;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.ui.widgets.VerticalSwipeRefreshLayout;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ModelsFragment extends BaseFragment implements PageListListener {

    private static final String KEY_LIST_VIEW = "key_list_view";
    private static final String KEY_MODELS = "key_models";
    /**
     * The last page requested. refreshData(List) uses it to choose between clearing and appending.
     */
    private int page = 0;
    private ModelsActivity modelsActivity;
    private TextView lblEmptyList;
    private AbsListView modelsList;
    private TextView modelsResultText;
    private List<TrimSearchResult> results;
    private ModelAdapter modelAdapter;
    private String sop;
    /**
     * Sent to the service as the sort order. The sort menu item ids are these same values.
     */
    private int order = OrderModels.TOP_SEARCHED.getValue();
    private ProgressBar progressIndeterminate;
    /**
     * Saved scroll state of the list, applied after the restored adapter is attached.
     */
    private Parcelable listViewParcelable;

    private VerticalSwipeRefreshLayout swipeLayout;

    public static ModelsFragment newInstance(String sop, String modelResult) {
        ModelsFragment modelFragment = new ModelsFragment();

        final Bundle args = new Bundle();
        args.putString("sop", sop);
        args.putString("model_result", modelResult);

        modelFragment.setArguments(args);
        return modelFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The host must be ModelsActivity; the cast fails under any other activity.
        modelsActivity = (ModelsActivity) getActivity();
        return inflater.inflate(R.layout.fragment_models, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        modelsResultText = (TextView) view.findViewById(R.id.modelsResultText);
        lblEmptyList = (TextView) view.findViewById(R.id.lblEmptyList);
        modelsList = (AbsListView) view.findViewById(R.id.modelsList);
        progressIndeterminate = (ProgressBar)
                view.findViewById(R.id.progressIndeterminate);

        swipeLayout = (VerticalSwipeRefreshLayout) view.findViewById(R.id.swipeLayout);


        // If saved rows exist, the adapter is rebuilt and the scroll state restored on the first
        // pre-draw, once the list view is ready. The listener removes itself so this runs only
        // once. With no saved rows, loading starts from scratch.
        if (savedInstanceState != null) {
            results = savedInstanceState.getParcelableArrayList(KEY_MODELS);
            listViewParcelable = savedInstanceState.getParcelable(KEY_LIST_VIEW);

            if (results != null) {
                sop = getArguments().getString("sop");
                ((IPageListView) modelsList).setPageListListener(this);

                modelsList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        modelsList.getViewTreeObserver().removeOnPreDrawListener(this);

                        updateList();
                        toggleListVisibility();
                        modelsList.onRestoreInstanceState(listViewParcelable);

                        return true;
                    }
                });
            } else {
                getModels();
            }

        } else {
            getModels();
        }

        final String modelResult = getArguments().getString("model_result");
        modelsResultText.setText(modelResult);

        modelsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The clicked row's model id is passed to ModelCatalogActivity as the "model_id"
                // extra.
                final TrimSearchResult trimSearchResult = (TrimSearchResult) modelAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), ModelCatalogActivity.class);
                intent.putExtra("model_id", trimSearchResult.getModelId());

                startActivity(intent);
            }
        });

        swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.ids_secondary_color));
        // Pull-to-refresh resets the list to page 0.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Starts a fresh load. An empty list is created so refreshData(List) has a list to clear or
     * fill, and the page listener is attached before the list is set to page 0.
     */
    private void getModels() {
        sop = getArguments().getString("sop");
        results = new ArrayList<TrimSearchResult>();

        final IPageListView iModelsList = (IPageListView) modelsList;
        iModelsList.setPageListListener(this);
        iModelsList.setCurrentPage(0);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Only sort entries carry this group id, and their item id is the OrderModels value.
        if (item.getGroupId() == ModelsActivity.SORT_GROUP_MENU) {
            changeOrder(item.getItemId());
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * Stores the page before fetching so the reply is merged correctly. On error the message goes
     * into the empty label; it is visible only if no rows are loaded, otherwise the existing list
     * stays on screen.
     */
    @Override
    public void onPageChange(int page) {
        this.page = page;

        modelsActivity.runGetModels(sop, page, order, new ModelsActivity.OnGetModelsListener() {
            @Override
            public void onError(String error) {

                lblEmptyList.setText(error);
                toggleListVisibility();
                LogUtil.logError(getActivity(), error);
            }
        });
    }

    public void onSOPChanged(String sop) {
        this.sop = sop;
        refreshData();
    }

    /**
     * Dropping the adapter makes updateList build a new one for the newly ordered rows. The
     * spinner shows until toggleListVisibility hides it.
     */
    private void changeOrder(final int orderValue) {
        modelAdapter = null;
        results.clear();

        progressIndeterminate.setVisibility(View.VISIBLE);
        modelsList.setVisibility(View.GONE);
        lblEmptyList.setVisibility(View.GONE);

        order = orderValue;
        refreshData();
    }

    /**
     * A null or empty list shows the empty label, otherwise the list; the progress bar is hidden
     * either way.
     */
    public void toggleListVisibility() {
        progressIndeterminate.setVisibility(View.GONE);

        if (results == null || results.isEmpty()) {
            lblEmptyList.setVisibility(View.VISIBLE);
            modelsList.setVisibility(View.GONE);
        } else {
            modelsList.setVisibility(View.VISIBLE);
            lblEmptyList.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        ((IPageListView) modelsList).setCurrentPage(0);
    }

    /**
     * Ignored once the fragment is detached. For example, page 0 with 10 rows followed by page 1
     * with 10 rows leaves 20 rows, while a later page 0 starts again from the new 10.
     */
    public void refreshData(List<TrimSearchResult> resultsFromNet) {
        if (isAdded()) {
            if (page == 0) {
                results.clear();
            }

            results.addAll(resultsFromNet);
            updateList();
            toggleListVisibility();
        }
    }

    /**
     * The adapter is built once over the shared results list, and later changes only notify it.
     * With no list at all, it resets to page 0 instead.
     */
    private void updateList() {
        if (modelAdapter == null) {
            if (results != null) {
                modelAdapter = new ModelAdapter(getActivity(), this.results, modelsList);
                modelsList.setAdapter(modelAdapter);
            } else {
                refreshData();
            }
        } else {
            modelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (results != null) {
            // The rows are copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            outState.putParcelableArrayList(KEY_MODELS, new ArrayList<>(results));
        }

        outState.putParcelable(KEY_LIST_VIEW, modelsList.onSaveInstanceState());
    }

    public ModelAdapter getModelAdapter() {
        return modelAdapter;
    }

    public VerticalSwipeRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }
}
