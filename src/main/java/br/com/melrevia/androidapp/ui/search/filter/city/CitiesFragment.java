/*
 * Shows the cities of one state, fetched from the search service for the uf passed in the
 * arguments, with a text filter. The user can leave in two ways: pick a city, or take the whole
 * state through the apply button, the empty-result layout or a synthetic first item. newInstance
 * stores uf and state description, and the finish methods read them back into the result intent.
 * Typing runs adapter.filter through delayer, and the finished filter switches between the list
 * and the empty-result layouts. Every exit calls setResult with RESULT_OK and then finish, and
 * key_state_or_city tells a state result from a city result.
 */
package br.com.melrevia.androidapp.ui.search.filter.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.ui.search.adapter.CityAdapter;
import br.com.melrevia.androidapp.ui.search.filter.SelectLocationFragment;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.ui.widgets.helper.NoAnimationItemAnimator;
import br.com.melrevia.androidapp.ui.widgets.helper.WrapContentLinearLayoutManager;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.StringUtils;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

public class CitiesFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    private RecyclerView citiesRecycler;
    private CityAdapter adapter;
    private EditText searchEdit;
    private LinearLayout layoutNoFilteredItemsFoundText;
    private TextView noFilteredItemsFoundText;
    private ImageView clearImage;
    private Button applyButton;
    private View contentLayout;
    private View progressBar;
    private View errorLayout;
    private RelativeLayout itemEmptyLayout;

    /**
     * Runs the filter work for onTextChanged. Its delay time is set to 50 in setupViews.
     */
    private Delayer<Void> delayer = new Delayer<>();

    /**
     * These two argument keys are read again by the finish methods and copied into the result
     * intent.
     */
    public static CitiesFragment newInstance(String uf, String stateDescription) {
        Bundle args = new Bundle();
        args.putString("key_uf", uf);
        args.putString("key_state_description", stateDescription);

        CitiesFragment fragment = new CitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_cities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments no view is bound, no listener is attached and no request is made, so
        // the screen stays as inflated.
        if (getArguments() != null) {
            setupViews(view);
            setupAdapter();
            setupListener();
            getCitiesByState(getArguments().getString("key_uf"));
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
        // Text changes while the fragment is not both added and resumed are ignored and leave the
        // list unfiltered.
        if (isAdded() && isResumed()) {
            try {
                delayer.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        try {
                            // Stopping the scroll first keeps a fling from running over a list
                            // whose contents are about to change.
                            citiesRecycler.stopScroll();
                            adapter.filter(text.toString(), new OnFilterFinishedListener() {
                                @Override
                                public void onFilterFinished() {
                                    // An empty filter result shows the empty-result layouts, and
                                    // their itemEmptyLayout still returns the whole state on
                                    // click. The list is scrolled back to its top afterwards.
                                    showNoFilteredItemsResult(adapter.getItemCount() == 0);
                                    citiesRecycler.smoothScrollToPosition(0);
                                }
                            });
                        } catch (Exception e) {
                            // Any failure inside the filter call is shown as an empty result and
                            // is not rethrown.
                            showNoFilteredItemsResult(true);
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                // A failure while handing the work to delayer is also shown as an empty result.
                showNoFilteredItemsResult(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearImage) {
            // Clearing the text fires onTextChanged again through the TextWatcher, so the list is
            // refiltered with an empty query.
            searchEdit.setText("");
        } else if (id == R.id.applyButton) {
            // The apply button and the empty-result layout both return the whole state, not a
            // city.
            finishWithState();
        } else if (id == R.id.itemEmptyLayout) {
            finishWithState();
        }
    }

    private void setupViews(View view) {
        FragmentActivity activity = getActivity();

        // The cast requires the host activity to be a BaseActivity.
        if (activity != null) {
            ((BaseActivity) activity).setTitle(getString(R.string.city_title));

            citiesRecycler = (RecyclerView) view.findViewById(R.id.citiesRecycler);
            errorLayout = view.findViewById(R.id.errorLayout);
            contentLayout = view.findViewById(R.id.contentLayout);
            progressBar = view.findViewById(R.id.progressBar);
            searchEdit = (EditText) view.findViewById(R.id.searchEdit);
            noFilteredItemsFoundText = (TextView) view.findViewById(R.id.noFilteredItemsFoundText3);
            setupTextNoFilteredItemsFoundText();
            clearImage = (ImageView) view.findViewById(R.id.clearImage);
            applyButton = (Button) view.findViewById(R.id.applyButton);
            layoutNoFilteredItemsFoundText = (LinearLayout) view.findViewById(R.id.layoutNoFilteredItemsFoundText);
            itemEmptyLayout = (RelativeLayout) view.findViewById(R.id.itemEmptyLayout);

            // Sets the delay that delayer applies to every filter call made from onTextChanged.
            delayer.setDelayTime(50);
        }
    }

    private void setupAdapter() {
        FragmentActivity activity = getActivity();

        // Builds the RecyclerView only while attached. Otherwise adapter stays null.
        if (isAdded() && activity != null) {
            citiesRecycler.setHasFixedSize(true);
            citiesRecycler.setLayoutManager(
                    new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            citiesRecycler.addItemDecoration(
                    new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            citiesRecycler.setItemAnimator(new NoAnimationItemAnimator());
            adapter = new CityAdapter(activity);
            citiesRecycler.setAdapter(adapter);
        }
    }

    /**
     * Switches to the loading state. The progress bar is hidden again only by the callback's
     * switchVisibility.
     */
    private void getCitiesByState(String uf) {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        RestServices.getSearchServices()
                .getCitiesByState(uf)
                .enqueue(new FragmentCustomCallback<List<SimpleListItem>>(this) {
                    @Override
                    public void onSuccess(List<SimpleListItem> response,
                            Response retrofitResponse) {
                        // The content layout is shown even for an empty list. addCitiesInRecycler
                        // then shows the toast.
                        contentLayout.setVisibility(View.VISIBLE);
                        addCitiesInRecycler(response);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void switchVisibility() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void addCitiesInRecycler(List<SimpleListItem> cities) {
        // A null or empty list leaves the adapter empty and shows a network error toast.
        if (cities != null && !cities.isEmpty()) {
            // The all-cities item is added only when there are several cities. Three cities become
            // four rows with the id 0 item first, while a single city stays one row.
            if (cities.size() > 1){
                SimpleListItem allCities = new SimpleListItem();
                allCities.setId(0L);
                allCities.setName(getString(R.string.search_all_cities_state));
                // The item is inserted at index 0 of the list received from the response, before
                // the list is given to the adapter.
                cities.add(0, allCities);
            }

            adapter.addAll(cities);
        } else {
            Toast.makeText(requireActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    private void setupListener() {
        searchEdit.addTextChangedListener(this);
        clearImage.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        itemEmptyLayout.setOnClickListener(this);

        // A row click returns that city. getCity can yield null for a position, and such a click
        // is ignored.
        ItemClickSupport.addTo(citiesRecycler)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView,
                            int position,
                            View v) {
                        if (adapter.getCity(position) != null) {
                            finishWithCity(adapter.getCity(position));
                        }
                    }
                });
    }

    /**
     * Builds the no-result text from three strings, which StringUtils.bold combines.
     */
    private void setupTextNoFilteredItemsFoundText() {
        noFilteredItemsFoundText.setText(
                StringUtils.bold(getString(R.string.no_search_result_found_4),
                        getString(R.string.no_search_result_found_3),
                        getString(R.string.no_search_result_found_5)));
    }

    /**
     * The two empty-result layouts and the list are always toggled together, so exactly one side
     * is visible.
     */
    private void showNoFilteredItemsResult(boolean showItemEmptyLayout) {
        layoutNoFilteredItemsFoundText.setVisibility(
                showItemEmptyLayout ? View.VISIBLE : View.GONE);
        itemEmptyLayout.setVisibility(showItemEmptyLayout ? View.VISIBLE : View.GONE);
        citiesRecycler.setVisibility(showItemEmptyLayout ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the state from the arguments. Without arguments or an attached activity nothing is
     * returned and the screen stays open.
     */
    private void finishWithState() {
        Bundle stateBundle = getArguments();
        Activity activity = getActivity();

        if (stateBundle != null && activity != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("key_uf", stateBundle.getString("key_uf"));
            resultIntent.putExtra("key_state_description",
                    stateBundle.getString("key_state_description"));
            // STATE (2) marks a state result. finishWithCity uses CITY (3) for a city.
            resultIntent.putExtra("key_state_or_city", SelectLocationFragment.STATE);

            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    private void finishWithCity(SimpleListItem item) {
        Bundle stateBundle = getArguments();
        Activity activity = getActivity();

        // Id 0 is the all-cities item added in addCitiesInRecycler, so choosing it returns the
        // state instead of a city.
        if (item.getId() == 0L){
            finishWithState();
        } else if (stateBundle != null && activity != null) {
            Intent resultIntent = new Intent();
            // The whole selected item is put in the intent, together with the state description.
            // The uf is not included here.
            resultIntent.putExtra("key_city_selected", item);
            resultIntent.putExtra("key_state_description",
                    stateBundle.getString("key_state_description"));
            resultIntent.putExtra("key_state_or_city", SelectLocationFragment.CITY);

            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    /**
     * Tracking is on, under the name returned by getScreenName.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Filtro de cidades";
    }
}
