/*
 * Bottom sheet listing the sort options from the app configuration. onCreateView makes the sheet
 * open fully expanded. onViewCreated builds the list, hiding the DISTANCE option when the location
 * filter has no coordinates or the host is the dealer inventory screen. A row click records the
 * choice in the static OptionsSort selection, sends a tracking event, notifies the listener and
 * dismisses the sheet. setOnOrderSelectedListener must be called before the user taps, or taps do
 * nothing.
 */
package br.com.melrevia.androidapp.ui.search.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.OptionsSort;
import br.com.melrevia.androidapp.ui.feirao.model.LocationFilter;
import br.com.melrevia.androidapp.ui.search.adapter.OrderDealsAdapter;
import br.com.melrevia.androidapp.ui.search.v2.DealsActivity;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderDealsBottomSheet extends BottomSheetDialogFragment {

    private RecyclerView orderDealsRecycler;
    private OnOrderSelectedListener listener;
    private OrderDealsAdapter adapter;
    /**
     * Value the stored location filter's getLatLon returns when no coordinates are known.
     */
    private final static String NOT_LAT_LONG = "-1";

    public OrderDealsBottomSheet() {

    }

    public static OrderDealsBottomSheet newInstance() {
        return new OrderDealsBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // getDialog can be null when the fragment is not shown as a dialog; any failure here
            // is ignored, and the sheet then opens at its default height.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    // design_bottom_sheet is the container id the Material bottom sheet dialog
                    // gives to the sheet content.
                    FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        } catch (Exception e) {

        }
        return inflater.inflate(R.layout.fragment_order_deals, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        setupListener();
    }

    public void setOnOrderSelectedListener(OnOrderSelectedListener listener) {
        this.listener = listener;
    }

    private void setupViews(View view) {
        FragmentActivity activity = null;

        if (getActivity() != null)
            activity = getActivity();

        orderDealsRecycler = view.findViewById(R.id.orderDealsRecycler);

        orderDealsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderDealsRecycler.setHasFixedSize(true);

        Configuration configuration = AppSingleton.getInstance(getContext()).getConfiguration();

        // Copied so that removing DISTANCE below changes only this list, not the one held by the
        // shared configuration.
        List<OptionsSort> optionsSorts = new ArrayList<>(configuration.getListOptionsSort());
        OptionsSort.setDefaultValues(optionsSorts);

        if (activity != null) {
            try {
                LocationFilter locationFilter = LocationFilter.getLocationFilter(activity);
                // DISTANCE is hidden when the location filter has no coordinates, and always on
                // the dealer inventory screen; a null filter alone keeps it.
                if ((locationFilter != null && locationFilter.getLatLon().equals(NOT_LAT_LONG)) || getActivity() instanceof NewDealerInventoryActivity) {
                    for (OptionsSort optionsSort : optionsSorts) {
                        if (optionsSort.getType().equals("DISTANCE")) {
                            optionsSorts.remove(optionsSort);
                            // If the removed option was the current selection, the selection falls
                            // back to selectedValueFeature so it points to a listed option.
                            if (OptionsSort.getSelectedOrder() == optionsSort.getValue()) {
                                OptionsSort.setSelectedOrder(OptionsSort.selectedValueFeature);
                            }
                            // the list was modified, so iterating further would fail
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Errors while reading the location filter leave the full list, with DISTANCE
                // included.
                e.printStackTrace();
            }
        }

        adapter = new OrderDealsAdapter(getActivity(), optionsSorts);
        orderDealsRecycler.setAdapter(adapter);
    }

    private void setupListener() {
        ItemClickSupport.addTo(orderDealsRecycler)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        final OptionsSort optionsSort = adapter.getOptionsSort(position);
                        // Clicks are ignored when no listener is set or the adapter returns no
                        // option for the position.
                        if (optionsSort != null && listener != null) {
                            sendEvent(optionsSort.getValue());
                            OptionsSort.setSelectedOrder(optionsSort.getValue());
                            listener.onOrderSelected(optionsSort);
                            // Allowing state loss avoids an IllegalStateException if the host's
                            // state was already saved when the row is tapped.
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    private void sendEvent(int value) {
        // Compares exact class names, so only DealsActivity itself logs the list event; every
        // other host, subclasses included, logs the inventory event.
        if (getActivity() != null && getActivity().getClass().getName().equals(DealsActivity.class.getName()))
            MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEALS_FILTER_ORDER_LIST, value);
        else if (getActivity() != null)
            MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEALS_FILTER_ORDER_INVENTORY, value);
    }
}
