/*
 * Shows a strip of recently viewed price lookups loaded from LastFipeSeenHelper and hides its root
 * layout whenever there is nothing to show. After the view is created, setupViews binds the views,
 * builds the recycler with its snap helper, adapter and click handler, and then loads the stored
 * list. A local broadcast receiver is registered in onResume and removed in onDestroy, so it also
 * runs while the fragment is paused or stopped. Each broadcast carries a single item, which is
 * added to the adapter before the list scrolls back to the start. Tapping an item opens
 * FipeFlowActivity straight on its result screen, with that item converted to FipeKbbData.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.app.database.helper.LastFipeSeenHelper;
import br.com.melrevia.androidapp.app.database.mapper.ToFipeKbbData;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.LastFipeSeenAdapter;
import br.com.melrevia.androidapp.util.ItemClickSupport;
import br.com.melrevia.androidapp.util.LogUtil;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.List;

public class FipeContentLastFipeSeenFragment extends BaseFragment {

    /**
     * Clicks resolve positions against this adapter's getFipes list, so the adapter is the single
     * source for what a position means.
     */
    private LastFipeSeenAdapter lastFipeSeenAdapter;
    private RecyclerView lastFipeSeenRecycler;
    /**
     * Root of the whole strip; it is set to GONE when there are no items and to VISIBLE as soon as
     * any are added.
     */
    private ConstraintLayout lastFipeSeenLayout;

    public static FipeContentLastFipeSeenFragment newInstance() {
        return new FipeContentLastFipeSeenFragment();
    }

    /**
     * This fragment is not tracked as a screen of its own, so getScreenName returning null is
     * never needed.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fipe_content_last_fipe_seen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view reloads the list from storage.
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // registerReceiverWhenSeeFipeDetails unregisters first, so repeated resumes leave
            // exactly one registration.
            registerReceiverWhenSeeFipeDetails(activity);
        }
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Unregistering here rather than in onPause keeps updates arriving while another
            // screen, such as the result screen opened from this list, is in front.
            unregisterReceiverWhenSeeFipeDetails(activity);
        }
        super.onDestroy();
    }

    private void setupViews(View view) {
        lastFipeSeenRecycler = view.findViewById(R.id.lastFipesSeenRecycler);
        lastFipeSeenLayout = view.findViewById(R.id.lastFipeSeenRootLayout);

        // The adapter must exist before getLastFipeSeen runs, because loading calls
        // lastFipeSeenAdapter.addFipes.
        setupLastFipeSeenRecycler();

        getLastFipeSeen();
    }

    private void setupLastFipeSeenRecycler() {
        lastFipeSeenRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off so this list's scroll gestures are not handed to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(lastFipeSeenRecycler, false);

        // After a fling, the snap helper settles the list so an item aligns with the start edge.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(lastFipeSeenRecycler);

        lastFipeSeenAdapter = new LastFipeSeenAdapter();
        lastFipeSeenRecycler.setAdapter(lastFipeSeenAdapter);

        ItemClickSupport.addTo(lastFipeSeenRecycler).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Any exception from the lookup or the launch is logged instead of
                        // crashing, for example a position that is no longer inside the list.
                        try {
                            List<LastFipeSeen> lastFipeSeens = lastFipeSeenAdapter.getFipes();
                            goToLastFipeSeenDetails(lastFipeSeens, position);
                        } catch (Exception ex) {
                            LogUtil.logError(requireContext(), "Exception " + ex);
                        }
                    }
                }
        );
    }

    private void getLastFipeSeen() {
        List<LastFipeSeen> lastFipesSeen = LastFipeSeenHelper.get();
        // Both a null result and an empty result hide the strip; only a non-empty list reaches the
        // adapter.
        if (lastFipesSeen == null || lastFipesSeen.isEmpty()) {
            lastFipeSeenLayout.setVisibility(View.GONE);
        } else {
            addNewFipeToLastFipeSeenRecycler(lastFipesSeen);
        }
    }

    private void addNewFipeToLastFipeSeenRecycler(List<LastFipeSeen> lastFipesSeen) {
        if (lastFipesSeen != null && !lastFipesSeen.isEmpty()) {
            lastFipeSeenAdapter.addFipes(lastFipesSeen);
            lastFipeSeenLayout.setVisibility(View.VISIBLE);
            // Scrolling back to position 0 brings the start of the list into view after items are
            // added.
            lastFipeSeenRecycler.smoothScrollToPosition(0);
        } else {
            lastFipeSeenLayout.setVisibility(View.GONE);
        }
    }

    private void goToLastFipeSeenDetails(List<LastFipeSeen> lastFipesSeen, int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FIPE_LAST_FIPES_SEEN);

            Intent intent = new Intent(activity, FipeFlowActivity.class);
            LastFipeSeen lastFipeSeen = lastFipesSeen.get(position);

            // The second extra is set to RESULT, and FipeFlowActivity checks it before any other
            // extra, so the flow skips every selection step and opens the result for this item.
            intent.putExtra("key_fipe_kbb_data", ToFipeKbbData.convert(lastFipeSeen));
            intent.putExtra("new_key_fipe_flow", FipeFlowActivity.RESULT);
            startActivity(intent);
        }
    }

    private void registerReceiverWhenSeeFipeDetails(Context context) {
        unregisterReceiverWhenSeeFipeDetails(context);
        // The broadcast is local to the app, so only senders in this process using this action
        // string reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(mAddFipeToLastFipeSeenReceiver, new IntentFilter("br.com.melrevia.androidapp.ADD_LAST_FIPE_SEEN_TAG"));

    }

    private void unregisterReceiverWhenSeeFipeDetails(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mAddFipeToLastFipeSeenReceiver);
    }


    private void updateLastFipeSeenRecycler(LastFipeSeen lastFipeSeen) {
        // If the extra is missing, getParcelableExtra yields null, and the broadcast is ignored.
        if (lastFipeSeen != null) {
            lastFipeSeenAdapter.addFipe(lastFipeSeen);
            lastFipeSeenLayout.setVisibility(View.VISIBLE);
            lastFipeSeenRecycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The receiver is created once per fragment instance, so the same object is passed to both
     * register and unregister.
     */
    private BroadcastReceiver mAddFipeToLastFipeSeenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LastFipeSeen lastFipeSeen = intent.getParcelableExtra("key_last_fipe_seen");
            updateLastFipeSeenRecycler(lastFipeSeen);
        }
    };
}
