/*
 * Home-screen section that recommends models similar to the one the user has looked at most. Once
 * the views are bound, it asks LastDealsSeenHelper for the most-seen model. With a result, the
 * section is shown with a label naming that model, and recommendations for its id are fetched and
 * handed to ModelsAdapter. Without one, the section stays hidden. A local broadcast, registered on
 * resume and removed in onDestroyView, repeats the lookup whenever a deal is added to the
 * last-seen list. Tapping a recommendation builds a "mod" search option and opens either the
 * search module or DealsActivity, depending on configuration.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.MostSeenModel;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

public class HomeModelsRecommendationsFragment extends BaseFragment {

    /**
     * Sent as the tracking event label when a recommendation is tapped.
     */
    private static final String LABEL_REDIRECTION_TO_SIMILAR_MODELS = "Redirecionamento para modelos similares";
    private RecyclerView modelsRecommendationsRecycler;
    private ModelsAdapter modelsAdapter;
    private ProgressBar progressBar;
    private View contentLayout;
    private TextView recommendationsLabel;

    public static HomeModelsRecommendationsFragment newInstance() {
        return new HomeModelsRecommendationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_recommendations_models, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        modelsRecommendationsRecycler = view.findViewById(R.id.modelsRecommendationsRecycler);
        progressBar = view.findViewById(R.id.progressBar);
        contentLayout = view.findViewById(R.id.contentLayout);
        recommendationsLabel = view.findViewById(R.id.recommendationsLabel);

        // Both calls use the views found above, and setupViews also starts the first lookup, so
        // they must run after the findViewById calls.
        setupViews();
        setupListener();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Registers only while attached to an activity; this runs on every resume, so the
        // registration helper unregisters first.
        if (activity != null) {
            registerReceiverWhenSeeDealDetails(activity);
        }
    }

    @Override
    public void onDestroyView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Removes the receiver along with the views, so a later broadcast cannot start a
            // lookup against a destroyed view.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(mAddDealToLastDealsSeenReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setupViews() {
        // Snaps scrolled items to the start edge of the list.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(modelsRecommendationsRecycler);

        modelsAdapter = new ModelsAdapter(R.layout.item_home_recommendation_model_image);
        modelsRecommendationsRecycler.setAdapter(modelsAdapter);
        getMostModelSeen();
    }

    private void getMostModelSeen() {
        try {
            // The section stays hidden until the lookup answers; an exception thrown while
            // starting the lookup is swallowed and leaves it hidden.
            setContentLayoutVisibility(View.GONE);
            LastDealsSeenHelper.getModelMostSeen(onModelMostSeenCallback);
        } catch (Exception ex) {
        }
    }

    private final LastDealsSeenHelper.OnModelMostSeenListener onModelMostSeenCallback = new LastDealsSeenHelper.OnModelMostSeenListener() {
        @Override
        public void modelMostSeen(MostSeenModel mostSeenModel) {
            try {
                // The section is made visible before the label and fetch; an exception in either
                // is swallowed, so the section may stay visible without recommendations.
                setContentLayoutVisibility(View.VISIBLE);
                recommendationsLabel.setText(getString(R.string.because_you_have_searched, mostSeenModel.getMakeAndModelName()));
                getModelsRecommendations(mostSeenModel.getId());
            } catch (Exception ex) {
            }
        }

        @Override
        public void noResult() {
            setContentLayoutVisibility(View.GONE);
        }
    };

    private void setContentLayoutVisibility(int visibility) {
        // Ignores the call while contentLayout has not been bound.
        if (contentLayout != null) {
            contentLayout.setVisibility(visibility);
        }
    }

    private void getModelsRecommendations(long modelId) {
        // The progress bar stays up until the callback's success or error handler hides it.
        progressBar.setVisibility(View.VISIBLE);
        RestServices.getResearchServices()
                .getModelsRecommendations("YOUR_API_KEY",
                        modelId,
                        5)
                .enqueue(new FragmentCustomCallback<Model[]>(this) {
                    @Override
                    public void onError(ErrorResponse response) {
                        // On error the message is logged and the list is left as it was.
                        LogUtil.logError(getActivity(), response.getMessage());
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Model[] models, Response response) {
                        progressBar.setVisibility(View.GONE);
                        // The response array is wrapped in an ArrayList because addModels takes a
                        // list.
                        ArrayList<Model> list = new ArrayList<>(Arrays.asList(models));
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
            final FragmentActivity activity = getActivity();
            final Model model = modelsAdapter.getItem(position);

            // Taps are ignored when the fragment is detached, there is no activity, or the adapter
            // has no model at that position.
            if (isAdded() && activity != null && model != null) {
                Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
                long modelId = model.getId();

                SearchOptionBuilder builder = new SearchOptionBuilder()
                        .add("mod", String.valueOf(modelId));

                MelreViaTracker.sendEvent(activity,
                        MelreViaTracker.Event.HOME_RECOMMENDATION_MODELS,
                        LABEL_REDIRECTION_TO_SIMILAR_MODELS);

                // The new search flow also adds the device location and opens the search module;
                // otherwise the plain option string opens DealsActivity.
                if (configuration.isShowNewFlowSearch()) {
                    builder.addLocation(activity);
                    Module.goToSearchModule(builder.build(), "", activity);
                } else {
                    showDealsWithFilter(activity, builder.build());
                }
            }
        });
    }

    private void registerReceiverWhenSeeDealDetails(final Context context) {
        // Unregistering first means a repeated onResume leaves a single registration, so each
        // broadcast triggers one lookup.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mAddDealToLastDealsSeenReceiver);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(
                        mAddDealToLastDealsSeenReceiver,
                        new IntentFilter("br.com.melrevia.androidapp.ADD_LAST_DEAL_SEEN_TAG"));
    }

    private final BroadcastReceiver mAddDealToLastDealsSeenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each deal added to the last-seen list may change the most-seen model, so the whole
            // lookup and fetch run again.
            getMostModelSeen();
        }
    };

    @Override
    protected boolean hasTrackScreenName() {
        // Together with the null screen name, this section reports no screen view of its own.
        return false;
    }

    private void showDealsWithFilter(Activity activity, String sop) {
        Intent intent = new Intent(activity, DealsActivity.class);
        // DealsActivity reads the search option string from the "sop" extra.
        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }
}
