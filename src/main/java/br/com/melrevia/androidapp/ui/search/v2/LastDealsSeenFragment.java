/*
 * Shows the recently viewed deals held by the app singleton as a list and lets the user clear
 * them. A one-shot pre-draw listener reads the deals and wraps each one in a list holder. It
 * passes them to the inherited updateList and then switches between the list and the empty text.
 * When the list ends up empty, it tells the host LastDealsSeenActivity to drop its delete menu.
 * Confirming the delete dialog empties the adapter, updates visibility, removes the stored records
 * and announces the removal with a local broadcast.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class LastDealsSeenFragment extends BaseDealsFragment {

    private static final String KEY_CLICKED_POSITION = "clicked_position";
    private static final String KEY_SHOW_DEAL = "show_deal";

    private ProgressBar progressBar;
    private TextView emptyListText;

    public static LastDealsSeenFragment newInstance() {
        return new LastDealsSeenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_last_deals_seen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Inherited fields are assigned here, before super.onViewCreated is called at the end of
        // this method.
        this.container = view.findViewById(R.id.dealsPaneLayout);
        this.dealListView = view.findViewById(R.id.dealList);
        this.emptyListText = (TextView) view.findViewById(R.id.emptyListText);
        this.progressBar = view.findViewById(R.id.progressBar);

        emptyListText.setText(getString(R.string.no_wishlist));

        // Loading waits for the first pre-draw pass. If getActivity() is null at that point, the
        // listener stays registered and tries again on the next frame.
        view.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // prevents onPreDraw from firing over and over again
                    if (getActivity() != null) {
                        getView().getViewTreeObserver().removeOnPreDrawListener(this);

                        AppSingleton singleton = AppSingleton.getInstance(getActivity().getApplicationContext());
                        List<Deal> lastDealsSeenList = singleton.getDeals();

                        showLastDealsSeenList(lastDealsSeenList);
                    }

                    // Returning true lets the current frame draw.
                    return true;
                }

            });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item opens the dialog. Every item, including delete, is still passed to
        // the superclass, and its result is returned.
        if (item.getItemId() == R.id.delete_button) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(R.string.clear_wishlist));
            builder.setMessage(getString(R.string.clear_wishlist_question));

            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    runClearLastDealsSeen();
                }

            });

            // A null listener means the negative button only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.no), null);
            builder.show();
        }

        return super.onOptionsItemSelected(item);
    }

    private void showLastDealsSeenList(List<Deal> lastDealsSeenList) {
        // A null list skips filling and updateList, so the adapter keeps whatever it already held
        // and toggleListVisibility decides from that.
        if (lastDealsSeenList != null) {
            fillWishlist(lastDealsSeenList);

            updateList(getActivity(), null, true);
        }

        toggleListVisibility();
    }

    private void fillWishlist(List<Deal> lastDealsSeenList) {
        // Replaces the list instead of appending to it, so each call rebuilds it from the given
        // deals, with both flags false for every holder.
        deals = new ArrayList<>();

        for (Deal deal : lastDealsSeenList) {
            deals.add(new DealListHolder(deal, false, false));
        }
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(
                activity,
                emptyListText,
                FontHelper.FontName.ROBOTO_LIGHT
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the inherited click position and show-deal flag in the saved state under this
        // class's keys.
        outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
        outState.putBoolean(KEY_SHOW_DEAL, isShowDeal);
    }

    @Override
    public void onFavDeal(DealListHolder dealListHolder, final int clickedPosition) {
    }

    @Override
    public void onDealItemClick(View view, int position, boolean isFromWishlist) {
        // Always passes true for isFromWishlist, whatever value the caller sent.
        super.onDealItemClick(view, position, true);
    }

    private void toggleListVisibility() {
        // A missing adapter counts as empty. The empty branch casts the host to
        // LastDealsSeenActivity, so any other host would throw ClassCastException. Nothing in this
        // class sets the menu back to shown.
        if ((getDealsAdapter() != null) && !getDealsAdapter().isEmpty()) {
            dealListView.setVisibility(View.VISIBLE);
            emptyListText.setVisibility(View.GONE);

        } else {
            dealListView.setVisibility(View.GONE);
            emptyListText.setVisibility(View.VISIBLE);

            Activity activity = getActivity();
            if (activity != null) {
                ((LastDealsSeenActivity) activity).setMenuShown(false);
                activity.invalidateOptionsMenu();
            }
        }
    }

    private void runClearLastDealsSeen() {
        FragmentActivity activity = getActivity();
        // The dialog's click can arrive after the fragment is detached, so the work runs only
        // while it is added and has an activity. The in-memory list is cleared and the UI updated
        // before the stored records are removed.
        if (this.isAdded() && (activity != null)) {
            getDealsAdapter().clear();
            updateCount();
            toggleListVisibility();

            clearLastDealsSeen();
        }
    }

    private void updateCount() {
    }

    private void clearLastDealsSeen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // clear last deals seen
            LastDealsSeenHelper.removeAll();

            // Receivers get this notice only if they are registered for exactly this action
            // string, so both sides must match.
            Intent intent = new Intent("br.com.melrevia.androidapp.REMOVE_ALL_LAST_DEAL_SEEN_TAG");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
