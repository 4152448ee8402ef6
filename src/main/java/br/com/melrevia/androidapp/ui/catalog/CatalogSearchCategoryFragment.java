/*
 * Loads the car categories from the search service and shows them in a grid. Tapping a category
 * opens ModelsActivity filtered to that category. The request starts in onViewCreated, and its
 * result arrives later through CustomCallback, whose handlers check that the fragment is still
 * attached before touching views. The adapter field is set only on success, and the click listener
 * then reads it.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Category;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.ModelCategoryAdapter;

import java.util.List;

import retrofit2.Response;

public class CatalogSearchCategoryFragment extends BaseFragment {

    private GridView categoryGrid;
    private ProgressBar progress;
    private ModelCategoryAdapter adapter;
    private TextView errorText;

    public static Fragment newInstance() {
        return new CatalogSearchCategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog_search_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progress = (ProgressBar) view.findViewById(R.id.progress);
        categoryGrid = (GridView) view.findViewById(R.id.categoryGrid);
        errorText = (TextView) view.findViewById(R.id.errorText);

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentActivity activity = getActivity();
                final Category category = adapter.getItem(position);
                // Nothing starts when the fragment has lost its activity or the adapter returns no
                // category for that position.
                if (activity == null || category == null) {
                    return;
                }
                Intent intent = new Intent(activity, ModelsActivity.class);
                // The search option is "cat_" followed by the category id, so id 12 gives
                // "cat_12"; the category name is passed as the result title.
                intent.putExtra("sop", "cat_" + category.getId());
                intent.putExtra("model_result", category.getName());
                startActivity(intent);
            }
        });

        getCategories();
    }

    private void getCategories() {
        // Segment.CARRO.ordinal() sends the constant's position as the segment id, so reordering
        // the Segment constants changes the value sent. The call is enqueued, so its callbacks may
        // run after the fragment is detached.
        RestServices.getSearchServices()
                .getCategories(Segment.CARRO.ordinal())
                .enqueue(new CustomCallback<List<Category>>() {
                    @Override
                    public void onError(ErrorResponse erro) {
                        FragmentActivity activity = getActivity();
                        // The guard stops all view and Toast work when a response arrives after
                        // the fragment is detached.
                        if (!isAdded() || activity == null) {
                            return;
                        }
                        // The error message appears both in the layout and as a long Toast; the
                        // spinner and grid are left as they are here.
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(erro.getMessage());
                        Toast.makeText(activity, erro.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(List<Category> result, Response response) {
                        FragmentActivity activity = getActivity();
                        if (!isAdded() || activity == null) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        categoryGrid.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        // A new adapter is built from the result list and replaces any earlier one
                        // on the grid.
                        adapter = new ModelCategoryAdapter(activity, result);
                        categoryGrid.setAdapter(adapter);
                    }

                    @Override
                    public void switchVisibility() {
                        if (!isAdded()) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        categoryGrid.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
