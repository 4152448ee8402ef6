/*
 * Drives a search screen. Each edit of the search box hands a callable to a Delayer, which either
 * reloads the default list when the text is empty or runs a background FilterWorker, whose results
 * become an adapter for the autocomplete list. Subclasses supply the data through filterItems and
 * the adapter through getAdapter. Through hasDefaultList and canShowRecentlySearch they also
 * decide whether a default list loads on view creation and whether recent searches lead it. The
 * default list comes from the top-searched models service for CatalogSearchVehicleFragment and
 * from filtering with "__" otherwise. onStartFilter, onFinishFilter and onErrorMessage move the
 * progress bar, list, empty text and buttons between the loading, loaded and error states.
 */
package br.com.melrevia.androidapp.ui.search;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.helper.RecentlySearchHelper;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.model.helper.SearchResultAdapterItem;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.adapter.animation.SwingBottomInAnimationAdapter;
import br.com.melrevia.androidapp.ui.catalog.CatalogSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.InLineModelAdapter;
import br.com.melrevia.androidapp.ui.helper.OpenSearchVehicleFragment;
import br.com.melrevia.androidapp.ui.search.filter.SearchModelFilterFragment;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseSearchFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Count of models asked from the top-searched service in getTopSearched.
     */
    private static final int MAX_RESULTS = 16;

    protected ProgressBar listProgress;
    protected Button searchButton;
    public TextView emptyText;
    public EditText searchText;
    protected ListView autoCompleteList;
    public ImageButton clearTextButton;

    /**
     * Every text change goes through this single instance, so all edits share one Delayer.
     */
    private Delayer<Void> delayer = new Delayer<>();

    /**
     * Adapter currently set on autoCompleteList, possibly through an animation wrapper; clearList
     * and getItem both act on it and do nothing useful before the first result arrives.
     */
    protected BaseClearAdapter defaultAdapter;
    protected List<SearchResult> defaultResults = new ArrayList<>();
    /**
     * Used to post view updates from the filter and network callbacks.
     */
    protected Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, which is why onCreateView resets
        // defaultResults instead of relying on the constructor.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        defaultResults = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_base_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchText = (EditText) view.findViewById(R.id.fullSearchText);
        searchButton = (Button) view.findViewById(R.id.searchButton);
        clearTextButton = (ImageButton) view.findViewById(R.id.clearTextButton);
        autoCompleteList = (ListView) view.findViewById(R.id.autoCompleteList);
        // Lets the list take focus before its rows do.
        autoCompleteList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        listProgress = (ProgressBar) view.findViewById(R.id.listProgress);
        emptyText = (TextView) view.findViewById(R.id.emptyText);

        autoCompleteList.setOnItemClickListener(this);

        // Loads the default list before the text watcher is attached, so this first load is not
        // routed through the Delayer.
        if (hasDefaultList()) {
            runDefaultList();
        }

        searchText.addTextChangedListener(new AutoCompleteTextWatcher());

        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

        // Only OpenSearchVehicleFragment subclasses get a working search button and IME search
        // action, and both pass the current box text to its search method.
        if (this instanceof OpenSearchVehicleFragment) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OpenSearchVehicleFragment) BaseSearchFragment.this).search(searchText.getText().toString());
                }
            });

            searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        handled = true;

                        ((OpenSearchVehicleFragment) BaseSearchFragment.this).search(searchText.getText().toString());
                    }
                    return handled;
                }
            });
        } else {
            if (this instanceof SearchModelFilterFragment) {
                searchText.setHint(R.string.search_make_or_model);
            }

            // Clearing the IME options drops the search action for the other subclasses, whose
            // results come only from autocompletion.
            searchText.setImeOptions(0);
        }

        // Hidden at first for every subclass; onFinishFilter shows it once a load completes and
        // onErrorMessage hides it again.
        searchButton.setVisibility(View.GONE);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        closeKeyboard();

        return super.onBackPressed();
    }

    /**
     * HIDE_IMPLICIT_ONLY leaves a keyboard that was opened explicitly on screen; hideKeyboard
     * below uses flag 0 instead.
     */
    public void closeKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (mgr != null) {
                mgr.hideSoftInputFromWindow(searchText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    @Override
    public void changeTypeface() {
        if (getActivity() != null) {
            FontHelper.changeTypeface(getActivity(), searchText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), emptyText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(getActivity(), searchButton, FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    /**
     * Starts a default-list reload or a filter on every edit, including the edit that clear()
     * makes.
     */
    private class AutoCompleteTextWatcher implements TextWatcher {
            @Override
            public void afterTextChanged(Editable text) {
                final String word = text.toString();

                // The word is captured at this change, so the callable filters the text as it was
                // when this change happened.
                delayer.call(new Callable<Void>() {
                    @Override
                    public Void call() {
                        if (word.isEmpty()) {
                            runDefaultList();
                        } else {
                            performFiltering(word);
                        }

                        return null;
                    }
                });

                // Shown after any change, even one that leaves the box empty.
                clearTextButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }


    /**
     * Runs filterItems on the AsyncTask background thread and applies the outcome on the main
     * thread, so subclasses must not touch views inside filterItems.
     */
    private class FilterWorker extends AsyncTask<String, Void, List<SearchResult>> {
        private Handler handler;
        /**
         * Set only when doInBackground throws; onPostExecute then shows this message and never
         * calls onFinishFilter.
         */
        private String msgError = null;

        FilterWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    emptyText.setVisibility(View.GONE);
                    onStartFilter();
                }
            });
        }

        @Override
        protected List<SearchResult> doInBackground(String... params) {
            List<SearchResult> results = null;
            try {
                results = new ArrayList<>();
                // Flattens the subclass result through its adapter items into plain SearchResult
                // entries, keeping their order.
                SearchResult searchResult = filterItems(params[0]);

                if (searchResult != null) {
                    List<SearchResultAdapterItem> items = searchResult.toAdapterList();
                    for (int i = 0, size = items.size(); i < size; i++) {
                        results.add(items.get(i).getSearchResult());
                    }
                    checkToShowRecentlySearch(params[0], results);
                }
            } catch (Exception e) {
                msgError = ErrorUtil.getMessage(getActivity(), e).getMsg();
                results = null;
            }

            return results;
        }

        @Override
        protected void onPostExecute(List<SearchResult> results) {
            // On error the results are null, so the early return keeps them from being read below.
            if (msgError != null) {
                LogUtil.logError(getActivity(), msgError);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onErrorMessage(msgError);
                    }
                });

                return;
            }

            if (isAdded()) {
                // The type of the first result picks the adapter: if it is "ver", the list gets
                // the swing-in animation wrapper, and an empty list never animates.
                boolean isVehicle = results.size() > 0 && "ver".equals(results.get(0).getType());

                updateAutoComplete(results, isVehicle);
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFinishFilter();
                }
            });
        }

        /**
         * Only the default "__" query can be led by recent searches. For example, results [A, B,
         * C] with recent [C, D] become [C, D, A, B]: matches are removed first so none appears
         * twice.
         */
        private void checkToShowRecentlySearch(String filterText, List<SearchResult> results) {
            if (filterText.equals("__") && canShowRecentlySearch()) {
                List<SearchResult> recentlySearchedModels = RecentlySearchHelper.get();

                if (recentlySearchedModels != null && !recentlySearchedModels.isEmpty()) {
                    results.removeAll(recentlySearchedModels);
                    results.addAll(0, recentlySearchedModels);
                }
            }
        }
    }

    /**
     * Called on a background thread with the typed word, or with "__" for the default list; a
     * thrown exception turns into the error message shown on screen.
     */
    public abstract SearchResult filterItems(String filter) throws Exception;

    /**
     * Fills the list from filter results. It does nothing once the fragment is detached, and a
     * null or empty list only reveals the empty text and leaves the old adapter in place.
     */
    private void setDefaultResults(List<SearchResult> list, boolean isVehicle) {
        if (isAdded() && getActivity() != null) {
            if (list != null && !list.isEmpty()) {
                // Keeps a copy of the list, while the adapter is built from the list passed in.
                defaultResults = new ArrayList<>(list);
                defaultAdapter = getAdapter(getActivity(), list);

                if (isVehicle) {
                    SwingBottomInAnimationAdapter adapter = new SwingBottomInAnimationAdapter(defaultAdapter);
                    adapter.setAbsListView(autoCompleteList);
                    autoCompleteList.setAdapter(adapter);
                } else {
                    autoCompleteList.setAdapter(defaultAdapter);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the list from top-searched models with an InLineModelAdapter, which also becomes the
     * adapter that getItem and clearList use.
     */
    private void setDefaultResults(List<Model> recentlySearchedModels) {
        if (isAdded()) {
            BaseClearAdapter modelAdapter = new InLineModelAdapter(getActivity(), recentlySearchedModels);
            defaultAdapter = modelAdapter;
            autoCompleteList.setAdapter(modelAdapter);
        }
    }

    /**
     * When true, the default list loads as soon as the view is created.
     */
    public abstract boolean hasDefaultList();

    /**
     * When true, recent searches are put in front of the "__" default results.
     */
    public abstract boolean canShowRecentlySearch();

    public abstract BaseClearAdapter getAdapter(Activity activity, List<SearchResult> searchResults);

    public void clear() {
        if (searchText != null) {
            searchText.setText("");
        }
    }

    public EditText getSearchText() {
        return searchText;
    }

    /**
     * Reads from defaultAdapter, so rows count from the adapter's start, not the animation
     * wrapper's.
     */
    public Object getItem(int position) {
        return defaultAdapter.getItem(position);
    }

    public void updateAutoComplete(List<SearchResult> searchResults, boolean isVehicle) {
        setDefaultResults(searchResults, isVehicle);
    }

    /**
     * The keyboard opens only when the search box actually took focus.
     */
    public void showKeyboard() {
        Activity activity = getActivity();
        if (isAdded() && activity != null && getSearchText().requestFocus()) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(getSearchText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * CatalogSearchVehicleFragment loads its default list from the top-searched service; all other
     * subclasses filter with "__".
     */
    private void runDefaultList() {
        if (this instanceof CatalogSearchVehicleFragment) {
            getTopSearched();
        } else {
            performFiltering("__");
        }
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null && getSearchText() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getSearchText().getWindowToken(), 0);
            }
        }
    }

    /**
     * Empties the current adapter and hides the list and empty text behind the progress bar until
     * onFinishFilter or onErrorMessage runs.
     */
    public void onStartFilter() {
        clearList();
        emptyText.setVisibility(View.INVISIBLE);
        autoCompleteList.setVisibility(View.INVISIBLE);
        listProgress.setVisibility(View.VISIBLE);
    }

    public void onFinishFilter() {
        autoCompleteList.setVisibility(View.VISIBLE);
        listProgress.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Error state: the message replaces the empty text, and the progress bar, search button and
     * clear button are hidden.
     */
    private void onErrorMessage(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
        listProgress.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        clearTextButton.setVisibility(View.GONE);
    }

    public void clearList() {
        if (defaultAdapter != null) {
            defaultAdapter.clear();
        }
    }

    private void getTopSearched() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStartFilter();
            }
        });

        // Asks for up to MAX_RESULTS models of the CARRO segment, passed to the service by its
        // enum ordinal.
        Call<Model[]> call = RestServices.getResearchServices().getTopSearchedModels(Segment.CARRO.ordinal(), MAX_RESULTS);

        call.enqueue(new FragmentCustomCallback<Model[]>(this) {

            @Override
            public void onError(final ErrorResponse error) {
                LogUtil.logError(getActivity(), error.getMessage());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onErrorMessage(error.getMessage());
                    }
                });
            }

            // The array is copied into a modifiable list before it becomes the adapter's data.
            @Override
            public void onSuccess(Model[] models, Response response) {
                List<Model> recentlySearchedModels = new ArrayList<>(Arrays.asList(models));

                setDefaultResults(recentlySearchedModels);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFinishFilter();
                    }
                });
            }
        });
    }

    /**
     * Each call starts a new FilterWorker, and earlier ones are not cancelled.
     */
    public void performFiltering(String word) {
        FilterWorker task = new FilterWorker(handler);
        task.execute(word);
    }

}
