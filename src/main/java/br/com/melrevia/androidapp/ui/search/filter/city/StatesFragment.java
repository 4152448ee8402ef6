/*
 * Lists states with a text filter, and picking one asks StatesActivity to open that state's
 * cities. onViewCreated runs setup in a fixed order: setupViews binds the views and attaches the
 * text watcher, setupAdapter builds the list, and setupListener wires row clicks and the clear
 * icon. Typing runs adapter.filter through delayer, and an empty result shows a text in place of
 * the list. The fragment returns no result itself, and its host must be a StatesActivity for a
 * pick to work.
 */
package br.com.melrevia.androidapp.ui.search.filter.city;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.KbbState;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.ui.search.adapter.StateAdapter;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.ui.widgets.helper.NoAnimationItemAnimator;
import br.com.melrevia.androidapp.ui.widgets.helper.WrapContentLinearLayoutManager;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import java.util.concurrent.Callable;

public class StatesFragment extends BaseFragment implements TextWatcher {

    private RecyclerView statesRecycler;
    private StateAdapter adapter;
    private View clearImage;
    private EditText searchEdit;
    private TextView noFilteredItemsFoundText;

    private Delayer<Void> delayer = new Delayer<>();

    public static StatesFragment newInstance() {
        return new StatesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_states, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupAdapter and setupListener use views found in setupViews, so they must run after it.
        setupViews(view);
        setupAdapter();
        setupListener();
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
        // The watcher is attached before setupAdapter runs, but text changes count only once the
        // fragment is resumed, after onViewCreated has built the adapter.
        if (isAdded() && isResumed()) {
            try {
                delayer.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        try {
                            // Stopping the scroll first keeps a fling from running over a list
                            // whose contents are about to change.
                            statesRecycler.stopScroll();
                            adapter.filter(text.toString(), new OnFilterFinishedListener() {
                                @Override
                                public void onFilterFinished() {
                                    // Zero matching states shows the no-result text. The list is
                                    // then scrolled back to its top.
                                    showNoFilteredItemsResult(adapter.getItemCount() == 0);
                                    statesRecycler.smoothScrollToPosition(0);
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

    private void setupViews(View view) {
        // Without an activity no view is bound, and the views stay null.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setTitle(getString(R.string.state_title));

            statesRecycler = (RecyclerView) view.findViewById(R.id.statesRecycler);
            noFilteredItemsFoundText = (TextView) view.findViewById(R.id.noFilteredItemsFoundText);
            searchEdit = (EditText) view.findViewById(R.id.searchEdit);
            clearImage = view.findViewById(R.id.clearImage);

            // Sets the delay that delayer applies to every filter call made from onTextChanged.
            delayer.setDelayTime(50);

            searchEdit.addTextChangedListener(this);
        }
    }

    private void setupAdapter() {
        // The setup needs statesRecycler from setupViews, and getActivity supplies the context for
        // the layout manager, the divider and the adapter.
        statesRecycler.setHasFixedSize(true);
        statesRecycler.setLayoutManager(
                new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                        false));
        statesRecycler.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        statesRecycler.setItemAnimator(new NoAnimationItemAnimator());
        adapter = new StateAdapter(getActivity());
        statesRecycler.setAdapter(adapter);
    }

    private void setupListener() {
        ItemClickSupport.addTo(statesRecycler)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView,
                            int position,
                            View v) {
                        // getUfByName maps the clicked position to a state. A null result ignores
                        // the click.
                        KbbState state = adapter.getUfByName(position);
                        if (state != null) {
                            ((StatesActivity) getActivity()).navigateToCities(state.name(),
                                    state.getName());
                        }
                    }
                });
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged again, so the full list is filtered back
                // in.
                searchEdit.setText("");
            }
        });
    }

    /**
     * Unlike CitiesFragment there is no clickable empty layout here, so an empty result only swaps
     * the text for the list.
     */
    private void showNoFilteredItemsResult(boolean showItemEmptyLayout) {
        noFilteredItemsFoundText.setVisibility(showItemEmptyLayout ? View.VISIBLE : View.GONE);
        statesRecycler.setVisibility(showItemEmptyLayout ? View.GONE : View.VISIBLE);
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
        return "Filtro de estados";
    }
}
