/*
 * Shows recommended models for a model id passed through newInstance and opens a deal search
 * filtered by that model when one is tapped. onViewCreated runs setupViews first: it reads the id,
 * attaches a start-aligned snap helper, installs an empty ModelsAdapter and starts the request. It
 * then runs setupListener, whose click handler reads items from that same adapter. The progress
 * bar is visible from the start of the request until either callback hides it, and a successful
 * response appends the returned models to the adapter. A tap builds a search option holding the
 * model id and sends it either to the search module or to DealsActivity, depending on a
 * configuration flag.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.LogUtil;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class DealModelsRecommendationsFragment extends BaseFragment {

    private RecyclerView modelsRecommendationsRecycler;
    private ProgressBar progressBar;
    private ModelsAdapter modelsAdapter;

    /**
     * Stores the id under "model_id", the key setupViews reads back; a fragment created without
     * this factory has no arguments and so loads nothing.
     */
    public static DealModelsRecommendationsFragment newInstance(long modelId) {
        DealModelsRecommendationsFragment fragment = new DealModelsRecommendationsFragment();
        Bundle args = new Bundle();
        args.putLong("model_id", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_recommendations_models, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        modelsRecommendationsRecycler = view.findViewById(R.id.modelsRecommendationsRecycler);
        progressBar = view.findViewById(R.id.progressBar);

        setupViews();
        setupListener();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        // Without arguments no adapter is created and no request is made, so the recycler stays
        // empty.
        if(getArguments() != null) {

            long modelId = getArguments().getLong("model_id", -1);

            // GravitySnapHelper with Gravity.START makes scrolling settle with an item's start
            // edge aligned to the start of the list.
            SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(modelsRecommendationsRecycler);

            modelsAdapter = new ModelsAdapter(R.layout.item_model_image);
            modelsRecommendationsRecycler.setAdapter(modelsAdapter);

            getModelsRecommendations(modelId);
        }
    }

    private void getModelsRecommendations(long modelId) {
        progressBar.setVisibility(View.VISIBLE);
        // Asks the research service for recommendations for modelId, passing 5 as the last
        // argument; the call runs asynchronously and its callback is tied to this fragment through
        // FragmentCustomCallback.
        Call<Model[]> callbackModels = RestServices.getResearchServices()
                .getModelsRecommendations("YOUR_API_KEY", modelId, 5);
        callbackModels.enqueue(new FragmentCustomCallback<Model[]>(this) {
            @Override
            public void onError(ErrorResponse error) {
                LogUtil.logError(DealModelsRecommendationsFragment.this.getActivity(), error.getMessage());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Model[] models, Response response) {
                progressBar.setVisibility(View.GONE);
                // Arrays.asList only wraps the array, so it is copied into an ArrayList, the list
                // type addModels takes.
                ArrayList<Model> list = new ArrayList<Model>(Arrays.asList(models));
                modelsAdapter.addModels(list);
            }

            @Override
            public void switchVisibility() {
                super.switchVisibility();
            }
        });
    }

    private void setupListener() {
        ItemClickSupport.addTo(modelsRecommendationsRecycler).setOnItemClickListener((recyclerView, position, v) -> {
            FragmentActivity activity = getActivity();
            Model model = modelsAdapter.getItem(position);

            // A click can arrive after the fragment is detached or for a position with no item, so
            // the event and navigation run only when the fragment is added, the activity exists
            // and the model is non-null.
            if (isAdded() && activity != null && model != null) {
                Configuration config = AppSingleton.getInstance(getActivity()).getConfiguration();
                long idModel = model.getId();
                SearchOptionBuilder searchOption = new SearchOptionBuilder()
                        .add("mod", String.valueOf(idModel));

                MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_TOP_MODELS, model.getName());

                // In the new flow the user's location is added before the built string goes to the
                // search module. Otherwise the string without location goes to DealsActivity,
                // whose getSOP adds location and Feirao context itself because this intent does
                // not set the last-filters flag.
                if (config.isShowNewFlowSearch()) {
                    searchOption.addLocation(activity);
                    br.com.melrevia.androidapp.util.Module.goToSearchModule(searchOption.build(), "", activity);
                } else {
                    showDealsWithFilter(activity, searchOption.build());
                }
            }
        });
    }

    /**
     * The built search string travels as the "sop" extra, which DealsActivity.getSOP reads back.
     */
    private void showDealsWithFilter(Activity activity, String sop) {
        Intent intent = new Intent(activity, DealsActivity.class);
        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }
}
