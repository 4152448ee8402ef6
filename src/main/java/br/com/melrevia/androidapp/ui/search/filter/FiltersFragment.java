/*
 * Hosts the filter list screen and keeps the current search-options string (sop), the last filter
 * list and a FilterContext. The factory puts sop and context into the arguments, and
 * onActivityCreated reads them back. On recreation it instead restores sop and the filter list
 * from saved state and reapplies them through updateFilters. updateFilters groups the filters,
 * hands them to the base class, stores the sop outside dealer inventory and broadcasts the first
 * regional filter. The base class reads sop through getSOPBuilder and writes it through
 * setSOPBuilder, which also notifies the onSOPChanged listener.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseFiltersFragment;
import br.com.melrevia.androidapp.ui.helper.FilterHelper;
import br.com.melrevia.androidapp.ui.search.DealerInventoryActivity;
import br.com.melrevia.androidapp.util.Alert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FiltersFragment extends BaseFiltersFragment {

    /**
     * Bundle keys: SOP_PARAM and KEY_FILTER_CONTEXT are used in the arguments, while KEY_SAVED_SOP
     * and KEY_FILTERS are used only in the saved state.
     */
    private final static String KEY_FILTERS = "filters";
    private final static String KEY_SAVED_SOP = "saved_sop";
    private static final String SOP_PARAM = "sop";
    private final static String KEY_FILTER_CONTEXT = "filter_context";

    private String sop;
    /**
     * Holds the last list passed to updateFilters and stays null until then; onSaveInstanceState
     * leaves it out while it is null.
     */
    private List<Filter> filters;
    private Map<String, List<Filter>> categorizedFilters;
    private FilterContext filterContext;

    /**
     * sop and context reach a fresh instance only through these arguments, so create the fragment
     * with this factory rather than the bare constructor.
     */
    public static FiltersFragment newInstance(String sop, FilterContext filterContext) {
        Bundle bundle = new Bundle();
        bundle.putString(SOP_PARAM, sop);
        bundle.putParcelable(KEY_FILTER_CONTEXT, filterContext);

        FiltersFragment fragment = new FiltersFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filters_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On restore, sop is read from the saved state, and filterContext from the arguments.
        if (savedInstanceState != null) {
            //Aqui recuperar das savedinstances.
            sop = savedInstanceState.getString(KEY_SAVED_SOP);
            filterContext = getArguments().getParcelable(KEY_FILTER_CONTEXT);
            // When no list was saved, updateFilters is not called, so a restore does no grouping,
            // no preference write and no regional broadcast.
            filters = savedInstanceState.getParcelableArrayList(KEY_FILTERS);
            if (filters != null) {
                // categorizedFilters is not saved itself; reapplying through updateFilters
                // rebuilds it and sends the regional broadcast again.
                updateFilters(filters, savedInstanceState.getString(KEY_SAVED_SOP));
            }
        } else {
            sop = getArguments().getString(SOP_PARAM);
            filterContext = getArguments().getParcelable(KEY_FILTER_CONTEXT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Retorna um SearchOptionBuilder criado a partir do SOP atual.
     *
     * @return objeto representando as opcoes do SOP
     */
    @Override
    public SearchOptionBuilder getSOPBuilder() {
        // A new builder is made from sop on each call, so edits to it take effect only once it is
        // passed back to setSOPBuilder.
        return new SearchOptionBuilder(sop);
    }

    @Override
    public void setSOPBuilder(SearchOptionBuilder sopBuilder) {
        // build() turns the edited options back into the sop string that getSOPBuilder,
        // onSaveInstanceState and the listener see next.
        sop = sopBuilder.build();
        if (onSOPChanged != null) {
            onSOPChanged.onSOPChanged(sop);
        }
    }

    @Override
    public void changeTypeface() {

    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public FilterContext getFilterContext() {
        return filterContext;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SAVED_SOP, sop);
        if (filters != null) {
            // Copied into an ArrayList because the Bundle method takes an ArrayList while the
            // field is declared as a List.
            outState.putParcelableArrayList(KEY_FILTERS, new ArrayList<>(filters));
        }
    }

    /**
     * Atualiza os elementos da view quando fizer qualquer mudança no sop
     */
    public void updateFilters(final List<Filter> filters, final String sop) {
        this.sop = sop;
        this.filters = filters;
        // Groups the filters by category key; the "regional" key is read further down.
        categorizedFilters = FilterHelper.getCategorizedFilters(filters);
        updateFilters(categorizedFilters);

        saveSopInPreferences(sop);

        // get returns null when there is no regional category, and then nothing is sent; otherwise
        // only the first regional filter goes out, with the geofence flag set to false.
        List<Filter> regionalFilters = categorizedFilters.get("regional");
        if (regionalFilters != null) {
            Intent broadCastIntent = new Intent("br.com.melrevia.androidapp.CHANGE_LOCATION_TEXT_TAG");
            broadCastIntent.putExtra("filter", regionalFilters.get(0));
            broadCastIntent.putExtra("key_enable_feirao_geofence", false);
            // LocalBroadcastManager delivers only to receivers registered in this app process for
            // this action.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadCastIntent);
        }
    }

    /**
     * Also skipped while the fragment has no activity, because getActivity() is then null.
     */
    private void saveSopInPreferences(final String sop) {
        // The SOP is not saved in preferences for the dealer inventory
        if (getActivity() != null && !(getActivity() instanceof DealerInventoryActivity)) {
            SearchOptionBuilder sopBuilder = new SearchOptionBuilder(sop);
            sopBuilder.saveSopInPreferences(getActivity());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing asks for confirmation first, and clearAllSelectedFilters runs only on the
        // positive button; the menu event is reported as handled either way.
        if (item.getItemId() == R.id.clear_menu) {
            Alert.showQuestion(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        clearAllSelectedFilters();
                    }
                }
            }, R.string.clear_filters, R.string.yes, R.string.no);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }


    /**
     * Tells which screen the filters serve; it is Parcelable so it can travel in the arguments
     * Bundle.
     */
    public enum FilterContext implements Parcelable {
        DEALS,
        CATALOG;

        public static final Creator<FilterContext> CREATOR = new Creator<FilterContext>() {
            @Override
            public FilterContext createFromParcel(Parcel in) {
                // Decodes by position, so CATALOG is written as 1 and read back as values()[1];
                // reordering the constants changes what a written int means.
                return FilterContext.values()[in.readInt()];
            }

            @Override
            public FilterContext[] newArray(int size) {
                return new FilterContext[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(ordinal());
        }
    }
}
