/*
 * Shows the home screen's horizontal strip of recently viewed deals. On every resume it loads the
 * stored deals from LastDealsSeenHelper.get(). Two local broadcasts keep it current: one appends
 * the Deal in its "deal" extra, and the other empties the list and hides the section. Receivers
 * are registered in onResume and unregistered in onDestroyView. Tapping an item opens DealActivity
 * for that deal. "See more" puts the adapter's list into AppSingleton for LastDealsSeenActivity,
 * and the next onResume sets that shared list back to null.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.LastDealsSeenAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.DealActivity;
import br.com.melrevia.androidapp.ui.search.v2.LastDealsSeenActivity;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.List;

public class HomeContentLastDealsSeenFragment extends BaseFragment {

    /**
     * Sent as the "image_position" extra; always 0 here.
     */
    private static final int FIRST_IMAGE_POSITION = 0;
    private RecyclerView lastDealsSeenRecycler;
    private LastDealsSeenAdapter lastDealsSeenAdapter;
    private View lastDealsSeenLayout;
    /**
     * Stored in onAttach. It gives the adapter its context and lets onDestroyView reach the
     * LocalBroadcastManager without calling getActivity().
     */
    private Context mContext;

    public static HomeContentLastDealsSeenFragment newInstance() {
        return new HomeContentLastDealsSeenFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * A broadcast without a "deal" extra yields null, and updateLastDealsSeenRecycler ignores
     * null.
     */
    private BroadcastReceiver mAddDealToLastDealsSeenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Deal deal = intent.getParcelableExtra("deal");
            updateLastDealsSeenRecycler(deal);
        }
    };

    /**
     * Clears the adapter and hides the whole section when the remove-all broadcast arrives.
     */
    private BroadcastReceiver mRemoveAllDealsFromLastDealsSeenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removeItemsFromLastDealsSeenRecycler();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_content_last_deals_seen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The recycler, layout and adapter are created here, before onResume needs them to show
        // the stored deals.
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            registerReceiverWhenSeeDealDetails(activity);
            registerReceiverToRemoveAllLastDealsSeen(activity);
            // Runs on every resume; a null or empty stored list hides the section instead of
            // showing an empty strip.
            addNewDealsToLastDealsSeenRecycler(LastDealsSeenHelper.get()); // local deals
            // Sets back to null the list that goToLastDealsSeen placed in AppSingleton, once this
            // screen is visible again.
            clearDealsOnMemory();
        }
    }

    @Override
    public void onDestroyView() {
        // LocalBroadcastManager.getInstance resolves to one application-wide instance, so
        // unregistering through mContext matches the registration done with the activity in
        // onResume.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAddDealToLastDealsSeenReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoveAllDealsFromLastDealsSeenReceiver);
        super.onDestroyView();
    }

    private void setupViews(View view) {
        lastDealsSeenRecycler = view.findViewById(R.id.lastDealsSeenRecycler);
        lastDealsSeenLayout = view.findViewById(R.id.lastDealsSeenLayout);
        view.findViewById(R.id.seeMoreLastDealsSeenText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToLastDealsSeen();
            }
        });
        setupLastDealsSeenRecycler();
    }

    private void setupLastDealsSeenRecycler() {
        lastDealsSeenRecycler.setHasFixedSize(true);
        // With nested scrolling off, this horizontal list does not dispatch nested scroll events
        // to its scrolling parent.
        ViewCompat.setNestedScrollingEnabled(lastDealsSeenRecycler, false);
        // Flings settle with an item aligned to the start edge.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(lastDealsSeenRecycler);
        lastDealsSeenAdapter = new LastDealsSeenAdapter();
        lastDealsSeenRecycler.setAdapter(lastDealsSeenAdapter);
        lastDealsSeenAdapter.setContext(mContext);
        ItemClickSupport.addTo(lastDealsSeenRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Any exception from the lookup or navigation is discarded, so a tap on a position
                // that no longer exists does nothing.
                try {
                    List<Deal> deals = lastDealsSeenAdapter.getDeals();
                    checkDealExistence(deals, position);
                } catch (Exception ignored) { }
            }
        });
    }

    private void addNewDealsToLastDealsSeenRecycler(List<Deal> deals) {
        // Null and empty input are handled alike: the section is hidden.
        if (deals != null && !deals.isEmpty()) {
            lastDealsSeenAdapter.addDeals(deals);
            lastDealsSeenLayout.setVisibility(View.VISIBLE);
        } else {
            lastDealsSeenLayout.setVisibility(View.GONE);
        }
    }

    private void goToDealDetails(List<Deal> deals, int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A null entry at the tapped position skips both the analytics event and navigation.
            Deal deal = deals.get(position);
            if (deal != null) {
                MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.HOME_LAST_DEALS_SEEN, deal.getMakeDescription() + " " + deal.getModelDescription());
                Intent intent = new Intent(getActivity(), DealActivity.class);
                // A missing id is sent as -1L, because this putExtra call takes a primitive long
                // and cannot carry null.
                intent.putExtra("deal_id", deal.getDealId() != null ? deal.getDealId().longValue() : -1L);
                intent.putExtra("deal_position", position);
                intent.putExtra("image_position", FIRST_IMAGE_POSITION);
                intent.putExtra("initial_orientation", getResources().getConfiguration().orientation);
                // The paging extras are fixed: empty "sop", page 1 and 20 per page, plus a flag
                // marking that the tap came from this strip.
                intent.putExtra("sop", "");
                intent.putExtra("current_page", 1);
                intent.putExtra("deals_per_page", 20);
                intent.putExtra("key_from_last_deals_seen", true);
                startActivityForResult(intent, ReqCode.DEAL_REQ);
            }
        }
    }

    private void goToLastDealsSeen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            List<Deal> deals = lastDealsSeenAdapter.getDeals();
            // The list is passed through AppSingleton, not the intent; onResume here clears it
            // again.
            AppSingleton.getInstance(activity).setDeals(deals);
            Intent intent = new Intent(getActivity(), LastDealsSeenActivity.class);
            startActivity(intent);
        }
    }

    private void checkDealExistence(List<Deal> deals, int position) {
        Context context = getActivity();
        // deals.get throws for an out-of-range position before any navigation starts; the click
        // listener catches that.
        Deal deal = deals.get(position);
        goToDealDetails(deals, position);
    }

    private void clearDealsOnMemory(){
        if (getActivity() != null) {
            AppSingleton.getInstance(getActivity()).setDeals(null);
        }
    }

    private void registerReceiverWhenSeeDealDetails(Context context) {
        // onResume runs on every return to this screen. Without unregistering first, the receiver
        // would be registered again each time and receive each broadcast more than once.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mAddDealToLastDealsSeenReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(mAddDealToLastDealsSeenReceiver, new IntentFilter("br.com.melrevia.androidapp.ADD_LAST_DEAL_SEEN_TAG"));
    }

    private void registerReceiverToRemoveAllLastDealsSeen(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mRemoveAllDealsFromLastDealsSeenReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(mRemoveAllDealsFromLastDealsSeenReceiver, new IntentFilter("br.com.melrevia.androidapp.REMOVE_ALL_LAST_DEAL_SEEN_TAG"));
    }

    private void updateLastDealsSeenRecycler(Deal deal) {
        // A non-null deal is added and the section shown, even if an earlier empty load had hidden
        // it.
        if (deal != null) {
            lastDealsSeenAdapter.addDeal(deal);
            lastDealsSeenLayout.setVisibility(View.VISIBLE);
        }
    }

    private void removeItemsFromLastDealsSeenRecycler() {
        lastDealsSeenAdapter.clear();
        lastDealsSeenLayout.setVisibility(View.GONE);
    }
}
