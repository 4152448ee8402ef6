/*
 * Lists the deals the user recently viewed and lets them wipe that list. Once the view is laid
 * out, a one-shot pre-draw listener reads the deals from AppSingleton, wraps each in a
 * DealListHolder in the base class's deals list, writes the count header and toggles between the
 * list and the empty text. Choosing delete asks for confirmation, then empties the adapter,
 * refreshes the header and visibility, clears the stored records through LastDealsSeenHelper and
 * sends a local broadcast. The host must be a LastDealsSeenActivity, because the empty state casts
 * to it to hide the delete menu.
 */
package br.com.melrevia.androidapp.ui.search;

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
import android.widget.AbsListView;
import android.widget.ImageView;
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
	private TextView dealsResultText;

	/**
	 * @return a new instance of this fragment
	 */
	public static LastDealsSeenFragment newInstance() {
		return new LastDealsSeenFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_last_deals_seen, container, false);
	}

	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {

		container = view.findViewById(R.id.dealsPaneLayout);
		dealListView = (AbsListView) view.findViewById(R.id.dealList);
		emptyListText = (TextView) view.findViewById(R.id.emptyListText);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		// animateImage and the header come from the activity's layout, not from this fragment's
		// view, so they are found only through the attached host.
		animateImage = (ImageView) getActivity().findViewById(R.id.animateImage);

		final View headerView = getActivity().findViewById(R.id.headerView);
		dealsResultText = (TextView) headerView.findViewById(R.id.dealsResultText);
		final TextView changeText = (TextView) headerView.findViewById(R.id.changeText);
		changeText.setVisibility(View.GONE);

		emptyListText.setText(getString(R.string.no_wishlist));
		dealsResultText.setText(getString(R.string.search_wishlist));
		dealsResultText.setCompoundDrawables(null, null, null, null);

		final int dp20 = (int) getResources().getDimension(R.dimen.card_padding);
		final int dp10 = (int) getResources().getDimension(R.dimen.half_card_padding);
		dealsResultText.setPadding(dp20, dp10, dp20, dp10);

		view.getViewTreeObserver()
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {

						// Removing the listener first makes this run once. It fires before the
						// first draw, when the header text already has the measured height the
						// animator offset needs.
						getView().getViewTreeObserver().removeOnPreDrawListener(this);
						transitionAnimator.setOffset(0, dealsResultText.getHeight(), 0, 0);

						List<Deal> lastDealsSeen = AppSingleton.getInstance(getActivity().getApplicationContext())
								.getDeals();

						showLastDealsSeenList(lastDealsSeen);

						// Returning true lets the pending draw go ahead.
						return true;
					}
				});
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if (itemId == R.id.delete_button) {

			final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.clear_wishlist));
			builder.setMessage(getString(R.string.clear_wishlist_question));
			builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int id) {
					runClearLastDealsSeen();
				}
			});
			builder.setNegativeButton(getString(R.string.no), null);
			builder.show();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A null list skips the fill and the count text, but visibility is still toggled. With no
	 * adapter, the empty text shows. Example: three deals give the wishlist_count plural with
	 * quantity 3 and 3 as its format argument.
	 */
	private void showLastDealsSeenList(final List<Deal> lastDeals) {

		if (lastDeals != null) {
			final int dealSize = lastDeals.size();

			dealsResultText.setText(getResources().getQuantityString(R.plurals.wishlist_count,
					dealSize, dealSize));
			fillWishlist(lastDeals);
			updateList(getActivity(), null, true);
		}

		toggleListVisibility();
	}

	private void fillWishlist(List<Deal> lastDeals) {
		// A fresh list on every call, so a reload replaces the earlier entries instead of
		// appending to them.
		deals = new ArrayList<>();
		for (Deal deal : lastDeals) {
			deals.add(new DealListHolder(deal, false, false));
		}
	}

	@Override
	public void onFavDeal(final DealListHolder deal, final int dealPositionRemoved) {

	}

	@Override
	public void changeTypeface() {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			FontHelper.changeTypeface(activity, emptyListText, FontHelper.FontName.ROBOTO_LIGHT);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
		outState.putBoolean(KEY_SHOW_DEAL, isShowDeal);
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
	public void onDealItemClick(final View view, final int position) {

		super.onDealItemClick(view, position);
	}

	private void toggleListVisibility() {

		// A null adapter counts as empty.
		if (getDealsAdapter() != null && !getDealsAdapter().isEmpty()) {
			dealListView.setVisibility(View.VISIBLE);
			emptyListText.setVisibility(View.GONE);
		} else {
			dealListView.setVisibility(View.GONE);
			emptyListText.setVisibility(View.VISIBLE);
			final Activity activity = getActivity();

			if (activity != null) {
				((LastDealsSeenActivity) activity).setMenuShown(false);
				activity.invalidateOptionsMenu();
			}
		}
	}

	private void runClearLastDealsSeen() {

		final FragmentActivity activity = getActivity();

		// The dialog callback can run after the fragment is detached, so nothing is touched unless
		// the fragment is added and has an activity.
		if (isAdded()) {
			if (activity != null) {
				// The adapter is cleared before updateCount, so the header shows zero, and before
				// toggleListVisibility, so the empty state appears and the delete menu is hidden.
				getDealsAdapter().clear();
				updateCount();
				toggleListVisibility();
				clearLastDealsSeen();
			}
		}
	}

	private void updateCount() {

		if (isAdded()) {
			dealsResultText.setText(getResources().getQuantityString(R.plurals.wishlist_count,
					getDealsAdapter().getCount(), getDealsAdapter().getCount()));
		}
	}

	private void clearLastDealsSeen() {

		final Activity activity = getActivity();

		if (activity != null) {
			LastDealsSeenHelper.removeAll();

			// Receivers in this process registered for this action learn that the stored records
			// were removed.
			Intent intent = new Intent("br.com.melrevia.androidapp.REMOVE_ALL_LAST_DEAL_SEEN_TAG");
			LocalBroadcastManager.getInstance(activity)
					.sendBroadcast(intent);
		}
	}

	private void checkDealExistence(final View view, final int position) {

		getActivity();
		deals.get(position).getDeal();
	}
}
