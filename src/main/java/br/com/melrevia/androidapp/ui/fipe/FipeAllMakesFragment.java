/*
 * Shows every car make as a searchable, name-sorted list, lets the user pick one, and passes the
 * pick to the flow activity's model step. Makes come from the fragment arguments set by
 * newInstance; when none arrive, they are fetched from the search service, with progress and retry
 * views. Typing in the search box drives the adapter's filter through the TextWatcher callbacks,
 * and the no-result text and scroll view are switched when filtering finishes. A banner ad request
 * is built in a background task, the ad view is attached on the UI thread, and it is destroyed
 * with the fragment's view.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeSimpleItemAdapter;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

/**
 * Registers itself as the search box's TextWatcher in setupSearchMakes; of the three callbacks,
 * only onTextChanged does any work.
 */
public class FipeAllMakesFragment extends BaseFragment implements TextWatcher {

    private static final String SCREEN_NAME = "FIPE - Todas Marcas";
    /**
     * Argument key for the ArrayList of Make parcelables written by newInstance and read back in
     * setupMakesRecycler each time the view is built.
     */
    private static final String KEY_MAKES = "key_makes";

    private ProgressBar             progressBar;
    private RecyclerView            itemsRecycler;
    private FipeSimpleItemAdapter   adapter;
    private EditText                searchEdit;
    private View                    noItemsFoundLayout;
    private FrameLayout             frameAdView;
    private View                    noFilteredItemsFoundText;
    private AdManagerAdView         adView;
    private NestedScrollView        scrollView;


    /**
     * The list is copied into an ArrayList because Bundle.putParcelableArrayList takes that type;
     * a null list throws here, since the ArrayList copy constructor rejects null.
     */
    public static FipeAllMakesFragment newInstance(List<Make> makes) {
        FipeAllMakesFragment fragment = new FipeAllMakesFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_MAKES, new ArrayList<>(makes));
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke re-filters the adapter with the box's full current text. When the filter
        // reports completion, the list scrolls back to the top, and the no-result text replaces
        // the scroll view if the adapter then holds zero items.
        adapter.filter(s.toString(), new OnFilterFinishedListener() {
            @Override
            public void onFilterFinished() {
                scrollView.smoothScrollTo(0, 0);
                showNoFilteredItemsResult(adapter.getItemCount() == 0);
            }
        });
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }


    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }


    /**
     * The error text is set once, so the layout's error panel reads as a failure to load makes.
     */
    private void setupViews(View view) {
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.noItemsFoundLayout = view.findViewById(R.id.errorLayout);
        this.frameAdView = (FrameLayout) view.findViewById(R.id.frameAdView);
        this.noFilteredItemsFoundText = view.findViewById(R.id.noFilteredItemsFoundText);
        this.scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);

        TextView errorText = (TextView) view.findViewById(R.id.errorText);
        errorText.setText(R.string.can_not_load_makes);

        setTitle();
        setSubtitle();
        // Must run before setupListener, which attaches the click handler to the itemsRecycler
        // assigned here.
        setupMakesRecycler(view);
        setupSearchMakes(view);
        setupTryAgainButton(view);
        setupListener();

        runAdAsync();
    }


    private void setupTryAgainButton(View view) {
        Button tryAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error panel before retrying; getMakes shows the progress bar again,
                // and the panel returns only if that call fails too.
                showErrorLayout(false);
                getMakes();
            }
        });
    }


    private void setupMakesRecycler(View view) {
        adapter = new FipeSimpleItemAdapter(getActivity());

        // A missing argument list is treated like an empty one; in both cases the makes are
        // fetched from the network further down.
        List<Make> makes = getArguments().<Make>getParcelableArrayList(KEY_MAKES);
        if (makes == null) {
            makes = new ArrayList<>();
        } else {
            List<SimpleListItem> listItems = buildSimpleListItems(makes);

            // Sort makes by name
            Collections.sort(listItems, new SimpleListItemComparator());
            adapter.addAll(listItems);
        }

        this.itemsRecycler = (RecyclerView) view.findViewById(R.id.itemsRecycler);
        this.itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.itemsRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        this.itemsRecycler.setAdapter(adapter);

        // Zero makes, whether from a null or an empty argument, start the network fetch; with 40
        // makes in the arguments, for example, no request is made.
        if (makes.size() == 0) {
            getMakes();
        }
    }


    private void setupSearchMakes(View view) {
        this.searchEdit = (EditText) view.findViewById(R.id.searchEdit);
        View searchLayout = view.findViewById(R.id.searchLayout);
        ImageView clearImage = (ImageView) view.findViewById(R.id.clearImage);

        // The search widgets are made visible explicitly rather than relying on their layout
        // defaults.
        this.searchEdit.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        clearImage.setVisibility(View.VISIBLE);

        // The box is cleared before the watcher is attached, so this reset does not run a filter
        // pass. Later clears from the clear icon do pass through the watcher and filter with an
        // empty string.
        this.searchEdit.setText("");
        this.searchEdit.addTextChangedListener(this);

        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });

        View divider = view.findViewById(R.id.viewSearchDivider);
        divider.setVisibility(View.VISIBLE);
    }


    /**
     * The cast requires the host to be a BaseActivity; while the fragment is detached, the title
     * is left unchanged.
     */
    private void setTitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String title = getString(R.string.fipe_table);
            ((BaseActivity) activity).setTitle(title);
        }
    }


    private void setSubtitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String subtitle = getString(R.string.choice_make);
            ((BaseActivity) activity).setSubtitle(subtitle);
        }
    }


    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private void showErrorLayout(boolean show) {
        noItemsFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Shows exactly one of the two views: the no-filtered-items text or the scrolling list.
     */
    private void showNoFilteredItemsResult(boolean show) {
        noFilteredItemsFoundText.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    private void setupListener() {
        ItemClickSupport.addTo(itemsRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The watcher is detached before the box is cleared, so this reset does not start
                // a filter pass while the tapped position is read from the adapter's current
                // contents.
                searchEdit.removeTextChangedListener(FipeAllMakesFragment.this);
                searchEdit.setText("");

                // Rejects RecyclerView.NO_POSITION (-1) and any position at or beyond the
                // adapter's current item count.
                if (position > -1 && position < adapter.getItemCount()) {
                    SimpleListItem item = adapter.getListItem(position);
                    // Only the tapped item's id and name are carried forward; the category id is
                    // fixed at -1. The cast requires the host to be a FipeFlowActivity.
                    FipeKbbData data = new FipeKbbData();
                    data.setMakeId(item.getId());
                    data.setMakeName(item.getName());
                    data.setCategoryId(-1L);

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((FipeFlowActivity) activity).navigateToModels(data);
                    }
                }
            }
        });
    }


    private void getMakes() {
        showLoading(true);

        // The segment is sent as the enum's ordinal, so reordering Segment's constants would
        // change the value in the request; the second argument is passed as -1.
        RestServices.getSearchServices().getMakes(Segment.CARRO.ordinal(), -1).enqueue(new CustomCallback<List<Make>>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                FragmentActivity activity = getActivity();
                // Callbacks can arrive after the fragment has been detached; views are touched
                // only while it is still added.
                if (isAdded() && activity != null) {
                    showLoading(false);
                    showErrorLayout(true);
                    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSuccess(List<Make> makes, Response response) {
                if (isAdded()) {
                    showLoading(false);
                    // Fetched makes are appended in the order received, without the name sort that
                    // is applied to makes passed in the arguments.
                    adapter.addAll(buildSimpleListItems(makes));
                }
            }

            @Override
            public void switchVisibility() {
                if (isAdded()) {
                    showLoading(false);
                }
            }
        });
    }


    /**
     * The task holds only weak references, so it does not keep the activity or the ad frame alive
     * if the screen closes before the task finishes.
     */
    private void runAdAsync() {
        new BannerLoaderAsyncTask(getActivity(), adView, frameAdView).execute();
    }


    @Override
    public void onDestroyView() {
        // The ad view that the task added is looked up at index 0 and destroyed. If the task has
        // not attached one yet, nothing is destroyed.
        if (frameAdView.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) frameAdView.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }


    /**
     * Maps each Make to a SimpleListItem with the same id and name, keeping the input order; an
     * empty input yields an empty list.
     */
    private List<SimpleListItem> buildSimpleListItems(List<Make> makes) {
        List<SimpleListItem> listItems = new ArrayList<>();
        for (Make make : makes) {
            SimpleListItem item = new SimpleListItem();
            item.setId(make.getId());
            item.setName(make.getName());
            listItems.add(item);
        }
        return listItems;
    }


    /**
     * Comparator for list of {@link SimpleListItem}. Order by name.
     */
    private static class SimpleListItemComparator implements Comparator<SimpleListItem> {
        @Override
        public int compare(SimpleListItem item1, SimpleListItem item2) {
            // Uses case-sensitive String.compareTo by UTF-16 code unit, so "Volvo" sorts before
            // "audi" because uppercase letters come before lowercase. A null name throws
            // NullPointerException during the sort.
            return item1.getName().compareTo(item2.getName());
        }
    }


    /**
     * AsyncTask that builds the banner ad request off the UI thread.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        /**
         * Weak references let the activity and the frame be collected if the screen closes while
         * the task runs; each is read again and null-checked in onPostExecute.
         */
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;
        private WeakReference<AdManagerAdView> adViewReference;

        BannerLoaderAsyncTask(FragmentActivity activity, AdManagerAdView adView, FrameLayout frameAdView) {
            this.activityReference = new WeakReference<>(activity);
            this.frameAdViewReference = new WeakReference<>(frameAdView);
            this.adViewReference = new WeakReference<>(adView);
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... nothing) {
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                return new AdManagerAdRequest.Builder().build();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest request) {
            FragmentActivity activity = activityReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();

            // A missing activity, request or frame, or a finishing activity, cancels attaching the
            // ad.
            if (activity == null || activity.isFinishing()
                    || request == null || frameAdView == null) {
                return;
            }

            // The newly created view replaces the one passed in. It is created on the UI thread.
            AdManagerAdView adView = PublisherAdUtil.createAdView(activity,
                    PublisherAdUtil.AdType.FIPE_SEARCH_MAKES,
                    PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveBanner(activity));
            // Points the weak handle at the view just created.
            adViewReference = new WeakReference<>(adView);

            adView.loadAd(request);

            // addView throws if the child already has a parent, so the view is first detached from
            // frameAdView in that case.
            if (adView.getParent() != null) {
                frameAdView.removeView(adView);
            }

            frameAdView.addView(adView);
        }
    }
}
