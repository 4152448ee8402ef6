/*
 * Lists the car models for a make, and optionally a category, fetched from the search REST
 * service, with a live text filter and an ad banner. The FipeKbbData from the arguments supplies
 * the make and category for the request, and it receives the chosen model id before being handed
 * to FipeFlowActivity.navigateToYears. onViewCreated sets up the views and then starts getModels.
 * The fragment itself is the search box's TextWatcher and filters the adapter while it is resumed.
 * Network callbacks return asynchronously and are dropped once the fragment is detached. The
 * banner request is built by a static AsyncTask that holds only weak references, and the banner is
 * destroyed in onDestroyView.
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.adapter.FipeModelAdapter;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.ui.widgets.helper.WrapContentLinearLayoutManager;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Response;

public class FipeModelsFragment extends BaseFragment implements TextWatcher {

    private static final String SCREEN_NAME = "FIPE - Modelo";

    private RecyclerView itemsRecycler;
    private FipeKbbData fipeKbbData;
    private ProgressBar progressBar;
    private NestedScrollView scrollView;
    /**
     * noItemsFoundLayout is the shared error layout, shown on a request failure and also on an
     * empty result. noFilteredItemsFoundText appears only when the filter matches nothing.
     */
    private View noItemsFoundLayout, noFilteredItemsFoundText;
    private EditText searchEdit;
    private FipeModelAdapter adapter;
    private FrameLayout frameAdView;

    public static FipeModelsFragment newInstance(FipeKbbData fipeKbbData) {
        FipeModelsFragment fragment = new FipeModelsFragment();

        Bundle args = new Bundle();
        // setupViews reads this key back, so every instance must be created through newInstance.
        args.putParcelable("key_fipe_kbb_data", fipeKbbData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_items, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);

        getModels();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes that arrive while the fragment is not both added and resumed do not start a
        // filter.
        if (isAdded() && isResumed()) {
            adapter.filter(s.toString(), new OnFilterFinishedListener() {
                @Override
                public void onFilterFinished() {
                    // The filter completes through a callback, so the scroll to the top and the
                    // empty check run against the filtered item count. When zero items remain, the
                    // list is hidden and the message is shown.
                    scrollView.smoothScrollTo(0, 0);
                    showNoFilteredItemsResult(adapter.getItemCount() == 0);
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setupViews(View view) {
        // This must run first, because setTitle and getModels both read fipeKbbData.
        fipeKbbData = getArguments().getParcelable("key_fipe_kbb_data");

        TextView errorText = view.findViewById(R.id.errorText);
        progressBar = view.findViewById(R.id.progressBar);
        noItemsFoundLayout = view.findViewById(R.id.errorLayout);
        frameAdView = view.findViewById(R.id.frameAdView);
        noFilteredItemsFoundText = view.findViewById(R.id.noFilteredItemsFoundText);
        scrollView = view.findViewById(R.id.scrollView);

        // The error layout is generic, so its text is set here to the models-specific message.
        errorText.setText(R.string.can_not_load_models);

        setTitle();
        setSubtitle();

        setupMakesRecycler(view);
        setupSearchModels(view);
        setupTryAgainButton(view);

        setupListener();

        runAdAsync();
    }

    private void setupTryAgainButton(View view) {
        Button tryAgainButton = view.findViewById(R.id.tryAgainButton);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error and calls getModels again, which shows the progress bar
                // until a callback hides it.
                showErrorLayout(false);
                getModels();
            }
        });
    }

    private void setupMakesRecycler(View view) {
        itemsRecycler = (RecyclerView) view.findViewById(R.id.itemsRecycler);
        adapter = new FipeModelAdapter(getActivity());
        itemsRecycler.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        itemsRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        itemsRecycler.setAdapter(adapter);
    }

    private void setupSearchModels(View view) {
        searchEdit = view.findViewById(R.id.searchEdit);
        View searchLayout = view.findViewById(R.id.searchLayout);
        ImageView clearImage = view.findViewById(R.id.clearImage);

        searchEdit.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);

        clearImage.setVisibility(View.VISIBLE);
        // The text is cleared before the watcher is attached, so this reset does not trigger a
        // filter.
        searchEdit.setText("");
        searchEdit.addTextChangedListener(this);

        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through onTextChanged like typed text, so it runs the filter with
                // an empty string.
                searchEdit.setText("");
            }
        });

        view.findViewById(R.id.viewSearchDivider).setVisibility(View.VISIBLE);
    }

    private void setTitle() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setTitle(fipeKbbData.getMakeName());
        }
    }

    private void setSubtitle() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setSubtitle(getString(R.string.choice_model));
        }
    }

    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showErrorLayout(boolean show) {
        noItemsFoundLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showNoFilteredItemsResult(boolean show) {
        noFilteredItemsFoundText.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void setupListener() {
        ItemClickSupport.addTo(itemsRecycler).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
                        // Stop filtering while the search text is cleared
                        searchEdit.removeTextChangedListener(FipeModelsFragment.this);
                        searchEdit.setText("");

                        // Positions outside 0..itemCount-1 do nothing; for example, with 5 items,
                        // both -1 and 5 are ignored.
                        if(position > -1 && position < adapter.getItemCount()) {
                            Model model = adapter.getListItem(position);
                            // This sets the model id on the same FipeKbbData object that came from
                            // the arguments, and that object is then passed on to the years step.
                            fipeKbbData.setModelId(model.getId());

                            FragmentActivity activity = getActivity();
                            // The years title joins the make and model names with a slash; for
                            // example, make "M" and model "X" give "M/X".
                            if (activity != null) {
                                ((FipeFlowActivity)activity).navigateToYears(fipeKbbData.getMakeName() + "/" + model.getName(), fipeKbbData);
                            }
                        }
                    }
                }
        );
    }

    private void getModels() {
        showLoading(true);

        // The request sends the ordinal of Segment.CARRO along with the make id and category id
        // taken from the arguments.
        RestServices.getSearchServices()
                .getMakeModels(Segment.CARRO.ordinal(), fipeKbbData.getMakeId(), fipeKbbData.getCategoryId())
                .enqueue(new CustomCallback<List<Model>>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        // The callback can arrive after the user has left, so it returns before
                        // touching any views once the fragment is detached.
                        if(!isAdded() || activity == null)
                            return;

                        showLoading(false);
                        showErrorLayout(true);

                        Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(List<Model> models, Response response) {
                        if(!isAdded() || getActivity() == null)
                            return;

                        showLoading(false);

                        // An empty or null list shows the same error layout as a failure. Models
                        // are appended with addAll rather than replacing the list.
                        if (models != null && !models.isEmpty()) {
                            adapter.addAll(models);
                        } else {
                            showErrorLayout(true);
                        }
                    }
                });
    }

    private void runAdAsync() {
        // Only weak references to the activity and the frame go to the task, so it never keeps the
        // fragment or its views alive.
        new BannerLoaderAsyncTask(getActivity(), frameAdView).execute();
    }

    @Override
    public void onDestroyView() {
        // Only the frame's first child is checked, which is where onPostExecute adds the banner.
        if (frameAdView.getChildAt(0) instanceof AdManagerAdView) {
            ((AdManagerAdView) frameAdView.getChildAt(0)).destroy();
        }
        super.onDestroyView();
    }

    /**
     * The class is static so the task holds no hidden reference to the fragment. Work is split so
     * that building the request happens off the main thread, while creating and attaching the view
     * happens on it in onPostExecute.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;

        private WeakReference<AdManagerAdView> adViewReference;

        BannerLoaderAsyncTask(FragmentActivity activity, FrameLayout frameAdView) {
            this.activityReference = new WeakReference<>(activity);
            this.frameAdViewReference = new WeakReference<>(frameAdView);
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            FragmentActivity activity = activityReference.get();
            // When the activity has already been collected, a null result tells onPostExecute to
            // skip the banner.
            if (activity == null) return null;

            return new AdManagerAdRequest.Builder().build();
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest adRequest) {
            FragmentActivity activity = activityReference.get();
            FrameLayout frameAdView = frameAdViewReference.get();

            // The banner is skipped if the activity is gone or finishing, the request is null, or
            // the frame has been collected.
            if (activity == null || activity.isFinishing() || adRequest == null
                    || frameAdView == null) {
                return;
            }

            AdManagerAdView bannerView = PublisherAdUtil.createAdView(
                    activity, PublisherAdUtil.AdType.FIPE_SEARCH_MODELS,
                    PublisherAdUtil.AdDivIdType.MINI_1,
                    PublisherAdUtil.getAdaptiveBanner(activity)
            );

            adViewReference = new WeakReference<>(bannerView);

            bannerView.loadAd(adRequest);

            if (bannerView.getParent() != null) {
                frameAdView.removeView(bannerView);
            }

            frameAdView.addView(bannerView);
        }
    }
}
