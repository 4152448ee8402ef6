/*
 * Lists car makes fetched from the search service in a horizontal strip. Each resume requests the
 * makes, sorts them with MakeComparator and adds them to the adapter. An error or an empty result
 * shows a "no makes" layout whose button turns on the progress bar and retries one second later.
 * Tapping a make builds a search option with the make id under "mar" and logs an analytics event.
 * It then opens either the search module, with location added, or a deals screen chosen by
 * isNewDealFlow.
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
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.MakesAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.MakeComparator;
import br.com.melrevia.androidapp.util.Module;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class HomeContentMakesFragment extends BaseFragment {

    /**
     * Retry delay in milliseconds for loadMakes: 1000 ms, or one second.
     */
    private static final int DELAY_1_SECOND = 1000;
    private MakesAdapter makesAdapter;
    private RecyclerView makesRecycler;
    private ProgressBar makesProgress;
    private View noMakesFoundLayout;

    public static HomeContentMakesFragment newInstance() {
        return new HomeContentMakesFragment();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_makes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views, adapter and click handling are built once per view. The data is requested in
        // onResume.
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMakesAndSetupRecycler();
    }

    private void setupViews(View view) {
        noMakesFoundLayout = view.findViewById(R.id.noMakesFoundLayout);
        makesRecycler = view.findViewById(R.id.makesRecycler);
        makesProgress = view.findViewById(R.id.makesProgress);
        view.findViewById(R.id.loadMakesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMakes();
            }
        });
        setupMakesRecycler();
    }

    // region MAKES
    private void setupMakesRecycler() {
        makesRecycler.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(makesRecycler, false);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(makesRecycler);
        // The adapter is built with the item_model_image row layout.
        makesAdapter = new MakesAdapter(R.layout.item_model_image);
        makesRecycler.setAdapter(makesAdapter);
        ItemClickSupport.addTo(makesRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                FragmentActivity activity = getActivity();
                Make make = makesAdapter.getItem(position);
                // isAdded, a non-null activity and a non-null make must all hold before any
                // tracking or navigation.
                if (isAdded() && activity != null && make != null) {
                    Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
                    // The make id becomes a string value, so a make with id 7 gives "mar" = "7".
                    SearchOptionBuilder builder = new SearchOptionBuilder().add("mar", String.valueOf(make.getId()));
                    MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_MAKES, make.getName());
                    if (configuration.isShowNewFlowSearch()) {
                        // Only the new search flow adds location; the deals-screen path builds the
                        // option without it.
                        builder.addLocation(activity);
                        String searchOption = builder.build();
                        Module.goToSearchModule(searchOption, "", activity);
                    }
                    else {
                        showDealsWithFilter(activity, builder.build());
                    }
                }
            }
        });
    }

    private void getMakesAndSetupRecycler() {
        // Called on every resume and on every retry from loadMakes, each time with
        // Segment.CARRO.ordinal() and 1 as arguments.
        RestServices.getSearchServices().getMakes(Segment.CARRO.ordinal(), 1).enqueue(new CustomCallback<List<Make>>() {
            @Override
            public void onError(ErrorResponse error) {
                // Callbacks can arrive after the fragment is detached; isAdded keeps them from
                // touching its views then.
                if (isAdded()) {
                    makesProgress.setVisibility(View.GONE);
                    noMakesFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(List<Make> makes, Response response) {
                if (isAdded()) {
                    if (makes != null && !makes.isEmpty()) {
                        // Sorts the received list in place before it reaches the adapter. Hiding
                        // the progress bar on success is left to switchVisibility.
                        Collections.sort(makes, new MakeComparator());
                        makesAdapter.addMakes(makes);
                        makesRecycler.setVisibility(View.VISIBLE);
                        noMakesFoundLayout.setVisibility(View.GONE);
                    } else {
                        noMakesFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void switchVisibility() {
                if (isAdded()) {
                    makesProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDealsWithFilter(Activity activity, String searchOption) {
        Intent intent;
        // Only the "sop" extra is passed, to whichever DealsActivity the configuration selects.
        if (AppSingleton.getInstance(activity).getConfiguration().isNewDealFlow()) {
            intent = new Intent(activity, DealsActivity.class);
        } else {
            intent = new Intent(activity, br.com.melrevia.androidapp.ui.search.DealsActivity.class);
        }
        intent.putExtra("sop", searchOption);
        activity.startActivity(intent);
    }

    private void loadMakes() {
        // The empty layout is hidden and the spinner shown at once, so loading is visible during
        // the one-second wait.
        noMakesFoundLayout.setVisibility(View.GONE);
        makesProgress.setVisibility(View.VISIBLE);
        // reload the makes after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted Runnable is not tied to the fragment's lifecycle. If the fragment is
                // gone when the response arrives, the isAdded checks in the callback skip the view
                // updates.
                getMakesAndSetupRecycler();
            }
        }, DELAY_1_SECOND);
    }
}
