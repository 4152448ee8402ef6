/*
 * Loads car lifestyles from the research service into a grid. Tapping one opens ModelsActivity
 * with that lifestyle's link as the search option and its description as the result title. The
 * grid stays hidden behind a spinner from the moment the request is enqueued until
 * switchVisibility swaps them. The adapter field is set only on success, and the click listener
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

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.LifeStyle;
import br.com.melrevia.androidapp.model.LifeStyleResult;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.LifestyleAdapter;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.Arrays;

import retrofit2.Response;

public class CatalogSearchStyleFragment extends BaseFragment {

    private GridView styleGrid;
    private ProgressBar progress;
    private LifestyleAdapter adapter;

    public static Fragment newInstance() {
        return new CatalogSearchStyleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog_search_style, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        styleGrid = (GridView) view.findViewById(R.id.styleGrid);
        progress = (ProgressBar) view.findViewById(R.id.progress);

        styleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to LifeStyle. Until onSuccess sets adapter, the grid has no
                // adapter and therefore no items to click.
                LifeStyle lifeStyle = (LifeStyle) adapter.getItem(position);

                Intent intent = new Intent(getActivity(), ModelsActivity.class);
                intent.putExtra("sop", lifeStyle.getLink());
                intent.putExtra("model_result", lifeStyle.getDescription());
                startActivity(intent);
            }
        });

        runLifestyleWorker();
    }

    /**
     * Empty override: this screen applies no custom fonts.
     */
    @Override
    public void changeTypeface() {
    }

    private void runLifestyleWorker() {
        styleGrid.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // Segment.CARRO.ordinal() sends the constant's position as the segment id. The callback
        // runs later, which is why onSuccess checks getActivity before building the adapter.
        RestServices.getResearchServices().getLifestyles(Segment.CARRO.ordinal()).enqueue(
                new FragmentCustomCallback<LifeStyleResult>(this) {
                    @Override
                    public void onError(ErrorResponse erro) {
                        // Errors are only logged; this handler neither changes the spinner nor
                        // shows a message.
                        LogUtil.logError(getActivity(), erro.getMessage());
                    }

                    @Override
                    public void onSuccess(LifeStyleResult result, Response response) {
                        if (getActivity() == null) {
                            return;
                        }

                        // Arrays.asList wraps the returned array as a fixed-size list for the
                        // adapter.
                        adapter = new LifestyleAdapter(getActivity(), Arrays.asList(result.getLifeStyles()));
                        styleGrid.setAdapter(adapter);
                    }

                    @Override
                    public void switchVisibility() {
                        // The base switchVisibility runs before the spinner is swapped for the
                        // grid; this is the only place the grid becomes visible again.
                        super.switchVisibility();
                        progress.setVisibility(View.GONE);
                        styleGrid.setVisibility(View.VISIBLE);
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
