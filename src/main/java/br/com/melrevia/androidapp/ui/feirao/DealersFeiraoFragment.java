/*
 * Lists the fair's dealers, fetched through the hosting DealersFeiraoActivity with a listener,
 * with a text filter and paging. A fresh load (the first one, or any filter change) clears
 * mDealerships, bumps requestGeneration and shows progress. A page change appends to the list
 * without clearing it. Replies carrying an older generation are dropped, so a superseded search is
 * not mixed into the new list. Filter edits go through delayer and are posted back via handler.
 * Non-empty text detaches the page listener and searches. Empty text reattaches it and reloads the
 * first page. Tapping a dealer opens its inventory screen.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.geofence.database.GeopointDealer;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.feirao.adapter.DealerFeiraoAdapter;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.ui.widgets.IPageListView;
import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.WidgetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DealersFeiraoFragment extends BaseFragment implements PageListListener {

    private AbsListView dealerShipListView;
    private ProgressBar progress;
    private IPageListView pageListView;
    private EditText userFilterEdit;
    private TextView errorText;
    private View errorLayout;
    private View userFilterView;
    private List<GeopointDealer> mDealerships;
    private DealerFeiraoAdapter adapter;
    /**
     * The handler is created with the fragment, so posted work runs on that thread's looper and
     * may touch the views.
     */
    private Handler handler = new Handler();
    private Delayer<Void> delayer = new Delayer<>();
    /**
     * Raised on every fresh load. Each request captures the value it started under to tell whether
     * its reply is still current.
     */
    private int requestGeneration;

    public DealersFeiraoFragment() {
        // Required empty public constructor
    }

    public static DealersFeiraoFragment newInstance() {
        return new DealersFeiraoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealers_feirao, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView clearFilterImage = (ImageView) view.findViewById(R.id.clearUserFilterImage);
        Button reloadButton = (Button) view.findViewById(R.id.reloadButton);
        dealerShipListView = (AbsListView) view.findViewById(R.id.dealerShipListView);

        progress = (ProgressBar) view.findViewById(R.id.progress);
        errorText = (TextView) view.findViewById(R.id.errorText);
        userFilterEdit = (EditText) view.findViewById(R.id.userFilterEdit);
        errorLayout = view.findViewById(R.id.errorLayout);
        userFilterView = view.findViewById(R.id.userFilterView);

        // The list widget is also used through its paging interface, so the layout's view must
        // implement IPageListView.
        pageListView = (IPageListView) dealerShipListView;

        pageListView.setPageListListener(this);
        // Page numbering starts at 1, matching the page the default load asks for.
        pageListView.setCurrentPageWithListenerDisabled(1);

        // A missing bundle or key falls back to an empty list, so mDealerships is never null after
        // this.
        if (savedInstanceState != null) {
            ArrayList<GeopointDealer> dealers = savedInstanceState.getParcelableArrayList("key_dealers");
            if (dealers != null) {
                mDealerships = savedInstanceState.getParcelableArrayList("key_dealers");
            } else {
                mDealerships = new ArrayList<>();
            }
        } else {
            mDealerships = new ArrayList<>();
        }

        dealerShipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are read through the adapter, which is built over mDealerships.
                GeopointDealer dealer = (GeopointDealer) adapter.getItem(position);

                Intent intent = new Intent(getActivity(), NewDealerInventoryActivity.class);
                intent.putExtra("dealer_name", dealer.getName());
                intent.putExtra("dealer_id", dealer.getDealerId());

                getActivity().startActivity(intent);
            }
        });

        clearFilterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userFilterEdit.setText("");
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload only clears the filter text. The watcher's empty-text branch then
                // reattaches paging and starts the default load.
                userFilterEdit.setText("");
            }
        });
        // Every later search and reload starts from this watcher, while the first load below is
        // started directly.
        userFilterEdit.addTextChangedListener(new AutoCompleteTextWatcher());

        getDefaultDealersFeirao();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into a new ArrayList, as the bundle needs, whatever List type
        // mDealerships holds.
        if (mDealerships != null) {
            outState.putParcelableArrayList("key_dealers", new ArrayList<>(mDealerships));
        }
    }

    @Override
    public void onPageChange(int newPage) {
        // A page change keeps the current list and asks for 20 more without a term. For example,
        // page 3 requests 20 results for page 3 and appends them.
        getDealersFeirao("", 20, newPage, false);
    }

    private void setDealersList() {
        Activity activity = getActivity();

        // Replies can arrive after the fragment is detached or its activity is finishing. The list
        // view is then left alone.
        if (!isAdded() || activity == null || activity.isFinishing()) {
            return;
        }

        // The adapter is built once over mDealerships itself. Later loads change that list in
        // place and only notify.
        if (adapter == null) {
            adapter = new DealerFeiraoAdapter(activity, mDealerships, false);
            dealerShipListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getDealersFeirao(String term, int maxResults, int page, boolean clearData) {
        WidgetUtils.hideKeyboard(userFilterView, getActivity());

        final boolean showProgress = clearData;

        if (showProgress) {
            // Only fresh loads raise the generation, so page requests share the current one.
            // Example: the default load runs as generation 1, then typing "abc" makes it 2. A page
            // reply from generation 1 that arrives afterwards fails the check below and is
            // dropped.
            requestGeneration++;
            mDealerships.clear();
            progress.setVisibility(View.VISIBLE);
            dealerShipListView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }

        // Passing location false makes the activity use an empty location filter. The non-null
        // listener keeps the activity's own views untouched.
        final int generation = requestGeneration;

        ((DealersFeiraoActivity) getActivity()).getDealersFeirao(term, maxResults, page, false, new DealersFeiraoActivity.OnDealersFeiraoListener() {

            @Override
            public void onError(String message) {
                // Errors are shown whatever their generation. The filter field is hidden too,
                // leaving the reload button as the way back.
                progress.setVisibility(View.GONE);
                userFilterView.setVisibility(View.GONE);
                dealerShipListView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }

            @Override
            public void onDealersFeirao(List<GeopointDealer> data) {
                if (generation != requestGeneration) {
                    return;
                }
                // Page appends leave visibility alone; only a fresh load, which hid the list,
                // shows it again.
                if (showProgress) {
                    progress.setVisibility(View.GONE);
                    userFilterView.setVisibility(View.VISIBLE);
                    dealerShipListView.setVisibility(View.VISIBLE);
                }

                // Each reply is appended, so a fresh load depends on the clear done before the
                // request; replies from before the latest fresh load are dropped above.
                mDealerships.addAll(data);
                setDealersList();
            }

        });

    }

    private void disableListener() {
        // While a search is active, this fragment is detached as the page listener.
        pageListView.setPageListListener(null);
    }

    private void enableListener() {
        pageListView.setPageListListener(this);
    }

    private void getDefaultDealersFeirao() {
        // The default load: no term, 20 results, page 1, clearing the list first.
        getDealersFeirao("", 20, 1, true);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private class AutoCompleteTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            final String text = s.toString();
            // The Callable is handed to delayer, which decides when it runs. Its body only posts
            // the real work to handler.
            delayer.call(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // The posted work may run after the fragment is detached. It then does
                            // nothing.
                            if (!isAdded()) {
                                return;
                            }
                            // Non-empty text searches and clears the list with paging detached,
                            // asking for page 0. Empty text restores paging and the default
                            // first-page load.
                            if (!TextUtils.isEmpty(text)) {
                                disableListener();
                                getDealersFeirao(text, 20, 0, true);
                            } else {
                                enableListener();
                                getDefaultDealersFeirao();
                            }
                        }
                    });
                    return null;
                }
            });
        }
    }
}
