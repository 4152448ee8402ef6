/*
 * Shows a horizontal, start-snapping row of top car models fetched from the search service, and
 * opens a search filtered by the tapped model. Views are bound and the adapter is built once in
 * onViewCreated, while each onResume sends a new request whose callback switches between the
 * progress bar, the list and the empty layout. The retry button hides the empty layout, shows
 * progress and requests again after a one-second delay. A tap builds a search option string from
 * the model id, logs an analytics event, then uses configuration flags to choose between the
 * search module and one of two deals activities.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.ModelsAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.List;

import retrofit2.Response;

public class HomeContentModelsFragment extends BaseFragment {

    /**
     * Wait in milliseconds before loadModels sends its retry request.
     */
    private static final int DELAY_1_SECOND = 1000;
    private RecyclerView modelsRecycler;
    private ProgressBar modelsProgress;
    /**
     * Created in setupModelsRecycler; onSuccess adds the fetched models to it, and the click
     * listener reads them back by position.
     */
    private ModelsAdapter modelsAdapter;
    /**
     * Shown when the request fails or returns no models; loadModels hides it again.
     */
    private View noModelsFoundLayout;

    public static HomeContentModelsFragment newInstance() {
        return new HomeContentModelsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_models, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back to the screen sends a new request; the views
        // must already be bound by onViewCreated because the callback touches them.
        getModelsAndSetupRecycler();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void setupViews(View view) {
        modelsRecycler = view.findViewById(R.id.modelsRecycler);
        modelsProgress = view.findViewById(R.id.modelsProgress);
        noModelsFoundLayout = view.findViewById(R.id.noModelsFoundLayout);

        Button loadModelsButton = view.findViewById(R.id.loadModelsButton);
        loadModelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadModels();
            }
        });

        setupModelsRecycler();
    }

    private void setupModelsRecycler() {
        // Nested scrolling is turned off so this row does not take part in nested scrolling with
        // an enclosing scrolling parent.
        modelsRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(modelsRecycler, false);

        // After a fling, the first visible item snaps to the start edge.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(modelsRecycler);

        modelsAdapter = new ModelsAdapter(R.layout.item_model_image);
        modelsRecycler.setAdapter(modelsAdapter);
        ItemClickSupport.addTo(modelsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                FragmentActivity activity = getActivity();
                Model model = modelsAdapter.getItem(position);

                // The tap can arrive after the fragment is detached, or getItem can return null,
                // so it stops before reading configuration or starting anything.
                if (!isAdded() || activity == null || model == null) return;

                Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
                long modelId = model.getId();

                // For example, a model with id 42 gives the option key "mod" with the value "42".
                SearchOptionBuilder builder = new SearchOptionBuilder()
                        .add("mod", String.valueOf(modelId));

                //Track
                MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_TOP_MODELS, model.getName());

                // The new flow adds the device location to the options and opens the search module
                // with an empty second argument; otherwise the options go to a deals screen.
                if(configuration.isShowNewFlowSearch()) {
                    builder.addLocation(activity);
                    Module.goToSearchModule(builder.build(), "", activity);
                } else {
                    showDealsWithFilter(activity, builder.build());
                }
            }
        });
    }

    private void getModelsAndSetupRecycler() {
        // The request is enqueued and runs asynchronously, so by the time the callback fires the
        // fragment may no longer be attached.
        RestServices.getSearchServices()
                .getTopModels(Segment.CARRO.ordinal(), 2, "desc", 10).enqueue(new CustomCallback<List<Model>>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A failure gives the same visible state as an empty result: the progress bar is
                // hidden and the empty layout is shown.
                modelsProgress.setVisibility(View.GONE);
                noModelsFoundLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<Model> modelList, Response response) {
                // Skips all view updates once the fragment is detached.
                if (!isAdded()) {
                    return;
                }

                modelsProgress.setVisibility(View.GONE);

                // A null list and an empty list both fall through to the empty layout, and the
                // recycler keeps whatever visibility it already had.
                if (modelList != null && !modelList.isEmpty()) {
                    modelsAdapter.addModels(modelList);
                    modelsRecycler.setVisibility(View.VISIBLE);
                    noModelsFoundLayout.setVisibility(View.GONE);
                } else {
                    noModelsFoundLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * isNewDealFlow chooses between the v2 DealsActivity and the older one in ui.search; either
     * one receives the built options under the extra "sop".
     */
    private void showDealsWithFilter(Activity activity, String sop) {
        Intent intent;
        Configuration configuration = AppSingleton.getInstance(activity).getConfiguration();

        if(configuration.isNewDealFlow()) {
            intent = new Intent(activity, DealsActivity.class);
        } else {
            intent = new Intent(activity, br.com.melrevia.androidapp.ui.search.DealsActivity.class);
        }

        intent.putExtra("sop", sop);
        activity.startActivity(intent);
    }

    /**
     * Retry path: the empty layout is swapped for the progress bar right away, so the wait is
     * visible before the request goes out.
     */
    private void loadModels() {
        noModelsFoundLayout.setVisibility(View.GONE);
        modelsProgress.setVisibility(View.VISIBLE);

        // The runnable is posted to the main looper, so the request starts on the UI thread after
        // DELAY_1_SECOND (1000 ms).
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getModelsAndSetupRecycler();
            }
        }, DELAY_1_SECOND);
    }
}
