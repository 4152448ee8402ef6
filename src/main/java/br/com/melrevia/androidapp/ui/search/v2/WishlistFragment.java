/*
 * Shows the wishlist stored in AppSingleton, removes single deals with an undo toast, clears the
 * whole list on the server, and resyncs after a deal screen returns. Removal is local: onFavDeal
 * records the deal and its index in deal and dealPositionRemoved. The undo button then calls
 * runAddWishlist, which re-adds the deal on the server and reinserts it at that index in both the
 * stored wishlist and the adapter. Server calls run only after TokenManager.verifyToken succeeds.
 * Every change ends in updateCount and toggleListVisibility, which keep the host's subtitle and
 * delete menu in step with the list.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.helper.DealListHolder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.WishlistBroadcastSender;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealsAdapter;
import br.com.melrevia.androidapp.util.FontHelper;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.Wrappers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WishlistFragment extends BaseDealsFragment {

    /**
     * Bundle keys used in onSaveInstanceState; the last two are read back in onViewCreated.
     */
    private static final String KEY_CLICKED_POSITION = "clicked_position";
    private static final String KEY_SHOW_DEAL = "show_deal";
    private static final String KEY_REMOVED_DEAL = "removed_deal";
    private static final String KEY_REMOVED_POSITION = "removed_position";

    /**
     * Last removed deal, kept for the undo toast. A second removal before undo overwrites it.
     */
    private DealListHolder deal;
    /**
     * Index the removed deal held, used to put it back in the same place.
     */
    private int dealPositionRemoved;

    private TextView lblEmptyList;
    private ProgressBar progressBar;

    public static WishlistFragment newInstance() {
        return new WishlistFragment();
    }

    /**
     * This wrapper is also passed to onRestoreState, so a toast restored after recreation still
     * triggers runAddWishlist.
     */
    private OnClickWrapper onClickWrapper = new OnClickWrapper("superactivitytoast", new SuperToast.OnClickListener() {
        @Override
        public void onClick(View view, Parcelable token) {
            runAddWishlist(deal);
        }
    });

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
        return inflater.inflate(R.layout.fragment_wishlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Views are bound before showWishlist, which toggles their visibility.
        this.container = view.findViewById(R.id.dealsPaneLayout);
        dealListView = (AbsListView) view.findViewById(R.id.dealList);
        lblEmptyList = (TextView) view.findViewById(R.id.lblEmptyList);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        lblEmptyList.setText(getString(R.string.no_wishlist));

        if (savedInstanceState != null) {
            // The removed deal and its position are restored before the toast so an undo click on
            // the restored toast has a deal to re-add.
            deal = savedInstanceState.getParcelable(KEY_REMOVED_DEAL);
            dealPositionRemoved = savedInstanceState.getInt(KEY_REMOVED_POSITION);
            Wrappers wrappers = new Wrappers();
            wrappers.add(onClickWrapper);
            SuperActivityToast.onRestoreState(savedInstanceState, getActivity(), wrappers);
        }

        showWishlist();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Drop the deals that are no longer in the stored wishlist
        if (requestCode == ReqCode.DEAL_REQ) {
            // Runs after returning from a deal screen, where the deal may have been removed from
            // the stored wishlist.
            AppSingleton appSingleton = AppSingleton.getInstance(getActivity().getApplicationContext());

            SearchResults wishlist = appSingleton.getWishlist();
            // With no stored wishlist or no loaded list, nothing is removed.
            if (wishlist != null && deals != null) {
                List<DealListHolder> dealsForRemove = new ArrayList<>();
                for (DealListHolder holder : deals) {
                    // Matching relies on Deal equality through contains.
                    if (!wishlist.getDeals().contains(holder.getDeal())) {
                        dealsForRemove.add(holder);
                    }
                }

                // Removal happens in a second loop after the scan over deals has finished.
                for (DealListHolder dealForRemove : dealsForRemove) {
                    removeDealFromWishlist(dealForRemove);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void showWishlist() {

        // If the stored wishlist or its deals are null, the list keeps its previous contents and
        // only visibility and count are refreshed.
        SearchResults wishlist = AppSingleton.getInstance(getActivity().getApplicationContext()).getWishlist();
        if (wishlist != null && wishlist.getDeals() != null) {
            fillWishlist(wishlist);
            updateList(getActivity(), null, true);
        }

        toggleListVisibility();
        updateCount();
    }

    private void fillWishlist(SearchResults wishlist) {
        // A new list is built on each call, wrapping every stored Deal in a holder with the flag
        // true.
        deals = new ArrayList<>();
        for (Deal deal : wishlist.getDeals()) {
            deals.add(new DealListHolder(deal, true));
        }
    }

    @Override
    public void onFavDeal(DealListHolder deal, int dealPositionRemoved) {
        this.dealPositionRemoved = dealPositionRemoved;
        this.deal = deal;
        removeDealFromWishlist(deal);
        showUndoToast();
    }

    private void removeDealFromWishlist(DealListHolder deal) {
        // The adapter removal is followed by a list refresh, the subtitle count and the
        // empty-state check.
        getDealsAdapter().remove(deal);

        updateList(getActivity(), null, true);

        updateCount();
        toggleListVisibility();
    }

    private void showUndoToast() {
        SuperActivityToast superActivityToast = new SuperActivityToast(getActivity(), SuperToast.Type.BUTTON);
        // The toast stays for 4500 ms, and its undo button fires onClickWrapper.
        superActivityToast.setDuration(4500);
        superActivityToast.setText(getString(R.string.wishlist_removed));
        superActivityToast.setButtonIcon(SuperToast.Icon.Dark.UNDO, getString(R.string.undo));
        superActivityToast.setOnClickWrapper(onClickWrapper);
        superActivityToast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the delete item asks for confirmation; "yes" runs runClearWishlist, "no" just
        // closes the dialog.
        if (item.getItemId() == R.id.delete_button) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.clear_wishlist));
            builder.setMessage(getString(R.string.clear_wishlist_question));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    runClearWishlist();
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            builder.show();
        }

        // Every item, including delete, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), lblEmptyList, FontHelper.FontName.ROBOTO_LIGHT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // clickedPosition and isShowDeal come from the base fragment and are saved along with the
        // undo state.
        outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
        outState.putBoolean(KEY_SHOW_DEAL, isShowDeal);
        outState.putParcelable(KEY_REMOVED_DEAL, deal);
        outState.putInt(KEY_REMOVED_POSITION, dealPositionRemoved);
        // Saves any showing toast so onViewCreated can restore it with its undo action.
        SuperActivityToast.onSaveState(outState);
    }

    private void toggleListVisibility() {
        // An empty list hides the delete menu and a non-empty one shows it again. The cast
        // requires the host to be WishlistActivity.
        if (deals == null || deals.isEmpty()) {
            dealListView.setVisibility(View.GONE);
            lblEmptyList.setVisibility(View.VISIBLE);

            ((WishlistActivity)getActivity()).setMenuShown(false);
            // Makes the host rebuild its menu in onPrepareOptionsMenu with the new flag.
            getActivity().invalidateOptionsMenu();
        }
        else {
            dealListView.setVisibility(View.VISIBLE);
            lblEmptyList.setVisibility(View.GONE);
            ((WishlistActivity)getActivity()).setMenuShown(true);
            getActivity().invalidateOptionsMenu();
        }
    }

    private void runClearWishlist() {
        // The progress bar is hidden again in switchVisibility or in either token failure
        // callback.
        progressBar.setVisibility(View.VISIBLE);

        TokenManager.verifyToken(getActivity(), true, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                Call<Object> call = RestServices.getInteractionServices().clearWhishlist();
                call.enqueue(new FragmentCustomCallback<Object>(WishlistFragment.this) {
                    @Override
                    public void onSuccess(Object object, Response response) {
                        Activity activity = getActivity();
                        // The response may arrive after the fragment is detached, so nothing is
                        // touched then.
                        if (!isAdded() || activity == null) {
                            return;
                        }

                        getDealsAdapter().clear();
                        updateCount();
                        toggleListVisibility();

                        // An empty result with zero count replaces the stored wishlist, and the
                        // broadcast tells other listeners about the change.
                        SearchResults searchResults = new SearchResults();
                        searchResults.setDeals(new ArrayList<Deal>());
                        searchResults.setNumResults(0);

                        AppSingleton.getInstance(activity.getApplicationContext()).setWishlist(searchResults);
                        WishlistBroadcastSender.sendBroadcast(activity, searchResults, false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void switchVisibility() {
                        if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoginCanceled() {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void runAddWishlist(final DealListHolder deal) {
        // Only the server add is awaited; the local reinsertion happens in onSuccess.
        progressBar.setVisibility(View.VISIBLE);

        TokenManager.verifyToken(getActivity(), true, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                Call<Object> call = RestServices.getInteractionServices().addWhishlist(deal.getDeal().getDealId());
                call.enqueue(new FragmentCustomCallback<Object>(WishlistFragment.this) {
                    @Override
                    public void onSuccess(Object object, Response response) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            SearchResults wishlist = AppSingleton.getInstance(activity).getWishlist();
                            if (wishlist != null) {
                                // The holder is flagged again before it goes back into the list.
                                deal.setFavorite(true);
                                List<Deal> deals = wishlist.getDeals();
                                // List.add accepts an index from 0 to size inclusive. For example,
                                // with 3 stored deals, position 3 appends at the end, while
                                // position 5 skips the whole reinsertion.
                                if (deals != null && dealPositionRemoved >= 0 && dealPositionRemoved <= deals.size()) {
                                    deals.add(dealPositionRemoved, deal.getDeal());

                                    AppSingleton.getInstance(activity).setWishlist(wishlist);

                                    WishlistBroadcastSender.sendBroadcast(activity, wishlist, false);

                                    DealsAdapter adapter = getDealsAdapter();
                                    // This check is separate from the one above, so the stored
                                    // wishlist can regain the deal even when the adapter insertion
                                    // is skipped.
                                    if (adapter != null && dealPositionRemoved >= 0 && dealPositionRemoved <= adapter.getCount()) {
                                        adapter.add(dealPositionRemoved, deal);
                                        toggleListVisibility();
                                        updateList(activity, null, true);
                                        updateCount();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void switchVisibility() {
                        if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoginCanceled() {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateCount() {
        // The subtitle uses the plural resource with the count as both quantity and argument. For
        // example, 1 deal selects the singular form.
        if (isAdded() && deals != null) {
            ((WishlistActivity) getActivity()).setSubtitle(getResources().getQuantityString(R.plurals.wishlist_count, deals.size(), deals.size()));
        }
    }

}
