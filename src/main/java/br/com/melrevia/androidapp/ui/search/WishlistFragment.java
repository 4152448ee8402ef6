/*
 * Shows the user's wishlist, read from AppSingleton once the view is laid out, and keeps the list,
 * the count header and the host's delete menu in step. Un-favoriting a deal removes it from the
 * adapter and offers an undo toast. Undo re-adds the deal on the server and, on success, reinserts
 * it at its old position in both the stored wishlist and the adapter. Clearing calls the server,
 * then stores an empty wishlist and broadcasts it. The fields deal and dealPositionRemoved carry
 * the last removed item from onFavDeal to the undo, and they survive recreation through the saved
 * state, as does the toast itself.
 */
package br.com.melrevia.androidapp.ui.search;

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
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import br.com.melrevia.androidapp.ui.adapter.DealsAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.util.FontHelper;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.OnClickWrapper;
import com.github.johnpersano.supertoasts.util.Wrappers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WishlistFragment extends BaseDealsFragment {

	private static final String KEY_CLICKED_POSITION = "clicked_position";
	private static final String KEY_SHOW_DEAL = "show_deal";
	private static final String KEY_REMOVED_DEAL = "removed_deal";
	private static final String KEY_REMOVED_POSITION = "removed_position";

	private ProgressBar progressBar;
	private View headerView;
	private TextView lblEmptyList;
	private TextView dealsResultText;
	/**
	 * Index the last removed deal held in the list, reused as the reinsertion index on undo.
	 */
	private int dealPositionRemoved;
	private DealListHolder deal;
	/**
	 * The tag lets SuperActivityToast.onRestoreState reattach this listener to a toast restored
	 * after recreation. The click reads the deal field at that moment, so it re-adds the most
	 * recent removal.
	 */
	private OnClickWrapper onClickWrapper = new OnClickWrapper("superactivitytoast",
			new SuperToast.OnClickListener() {
				@Override
				public void onClick(View view, Parcelable token) {
					runAddWishlist(deal);
				}
			});

	/**
	 * @return a new instance of this fragment
	 */
	public static WishlistFragment newInstance() {
		return new WishlistFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_wishlist, container, false);
	}

	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {

		container = view.findViewById(R.id.dealsPaneLayout);
		dealListView = (AbsListView) view.findViewById(R.id.dealList);
		lblEmptyList = (TextView) view.findViewById(R.id.lblEmptyList);
		animateImage = (ImageView) getActivity().findViewById(R.id.animateImage);

		headerView = getActivity().findViewById(R.id.headerView);
		dealsResultText = (TextView) headerView.findViewById(R.id.dealsResultText);
		TextView changeText = (TextView) headerView.findViewById(R.id.changeText);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		changeText.setVisibility(View.GONE);
		lblEmptyList.setText(getString(R.string.no_wishlist));
		dealsResultText.setText(getString(R.string.search_wishlist));
		dealsResultText.setCompoundDrawables(null, null, null, null);

		final int dp20 = (int) getResources().getDimension(R.dimen.card_padding);
		final int dp10 = (int) getResources().getDimension(R.dimen.half_card_padding);
		dealsResultText.setPadding(dp20, dp10, dp20, dp10);

		// deal and dealPositionRemoved are restored before the toast, so a restored undo button
		// acts on the right deal and index.
		if (savedInstanceState != null) {
			deal = savedInstanceState.getParcelable(KEY_REMOVED_DEAL);
			dealPositionRemoved = savedInstanceState.getInt(KEY_REMOVED_POSITION);
			final Wrappers wrappers = new Wrappers();
			wrappers.add(onClickWrapper);
			SuperActivityToast.onRestoreState(savedInstanceState, getActivity(), wrappers);
		}

		view.getViewTreeObserver()
				.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {

						// One-shot: the listener removes itself, and by the first draw the header
						// has the measured height the animator offset needs.
						getView().getViewTreeObserver().removeOnPreDrawListener(this);
						transitionAnimator.setOffset(0, dealsResultText.getHeight(), 0, 0);

						final SearchResults searchResults =
								AppSingleton.getInstance(getActivity().getApplicationContext())
										.getWishlist();

						showWishlist(searchResults);

						return true;
					}
				});
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Only DEAL_REQ triggers this resync. Every code still reaches the base class below.
		if (requestCode == ReqCode.DEAL_REQ) {

			final SearchResults searchResults =
					AppSingleton.getInstance(getActivity().getApplicationContext()).getWishlist();

			if (searchResults != null && deals != null) {

				// Drop the listed deals that are no longer in the stored wishlist
				final List<DealListHolder> dealsForRemove = new ArrayList<DealListHolder>();

				for (DealListHolder deal : deals) {
					// Deals are matched through contains, which uses Deal's equals.
					if (!searchResults.getDeals().contains(deal.getDeal())) {
						dealsForRemove.add(deal);
					}
				}

				// Removal runs in a second pass, so the adapter is not changed while the loop over
				// deals is still iterating.
				for (DealListHolder deal : dealsForRemove) {
					removeDealFromWishlist(deal);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Null results or a null deal list leave the list unfilled, but visibility is still toggled.
	 * Example: a wishlist of 2 deals sets the header to the wishlist_count plural for quantity 2.
	 */
	public void showWishlist(final SearchResults searchResults) {

		if (searchResults != null && searchResults.getDeals() != null) {
			dealsResultText.setText(getResources().getQuantityString(R.plurals.wishlist_count,
					searchResults.getDeals()
							.size(), searchResults.getDeals()
							.size()));
			fillWishlist(searchResults);
			updateList(getActivity(), null, true);
		}

		toggleListVisibility();
	}

	private void fillWishlist(SearchResults searchResults) {
		// Replaces any earlier list rather than appending to it.
		deals = new ArrayList<>();
		for (Deal deal : searchResults.getDeals()) {
			deals.add(new DealListHolder(deal, true));
		}
	}

	@Override
	public void onFavDeal(final DealListHolder deal, final int dealPositionRemoved) {
		// Position and deal are kept before removal so the undo toast can put the deal back where
		// it was.
		this.dealPositionRemoved = dealPositionRemoved;
		this.deal = deal;
		removeDealFromWishlist(deal);
		showUndoToast();
	}

	private void removeDealFromWishlist(final DealListHolder deal) {
		// updateCount and toggleListVisibility read the adapter, so they must follow the remove.
		getDealsAdapter().remove(deal);
		updateList(getActivity(), null, true);
		updateCount();
		toggleListVisibility();
	}

	private void showUndoToast() {

		SuperActivityToast superActivityToast =
				new SuperActivityToast(getActivity(), SuperToast.Type.BUTTON);
		// The toast, with its undo button, shows for 4500 milliseconds.
		superActivityToast.setDuration(4500);
		superActivityToast.setText(getString(R.string.wishlist_removed));
		superActivityToast.setButtonIcon(SuperToast.Icon.Dark.UNDO, getString(R.string.undo));
		superActivityToast.setOnClickWrapper(onClickWrapper);
		superActivityToast.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		if (itemId == R.id.delete_button) {

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.clear_wishlist));
			builder.setMessage(getString(R.string.clear_wishlist_question));
			builder.setPositiveButton(getString(R.string.yes),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog,
								final int id) {
							runClearWishlist();
						}
					});
			builder.setNegativeButton(getString(R.string.no), null);
			builder.show();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void changeTypeface() {
		FontHelper.changeTypeface(getActivity(), lblEmptyList, FontHelper.FontName.ROBOTO_LIGHT);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_CLICKED_POSITION, clickedPosition);
		outState.putBoolean(KEY_SHOW_DEAL, isShowDeal);
		outState.putParcelable(KEY_REMOVED_DEAL, deal);
		outState.putInt(KEY_REMOVED_POSITION, dealPositionRemoved);
		// Persists any toast that is showing; onViewCreated restores it and binds it to
		// onClickWrapper.
		SuperActivityToast.onSaveState(outState);
	}

	@Override
	protected boolean hasTrackScreenName() {
		return false;
	}

	@Override
	public String getScreenName() {
		return null;
	}

	/**
	 * Casts the host to WishlistActivity, so this fragment works only inside that activity. A null
	 * adapter counts as empty. Each branch sets the delete-menu flag and invalidates the menu so
	 * onPrepareOptionsMenu rebuilds it.
	 */
	private void toggleListVisibility() {

		if (getDealsAdapter() != null && !getDealsAdapter().isEmpty()) {
			dealListView.setVisibility(View.VISIBLE);
			lblEmptyList.setVisibility(View.GONE);
			((WishlistActivity) getActivity()).setMenuShown(true);
			getActivity().invalidateOptionsMenu();
		} else {
			dealListView.setVisibility(View.GONE);
			lblEmptyList.setVisibility(View.VISIBLE);
			((WishlistActivity) getActivity()).setMenuShown(false);
			getActivity().invalidateOptionsMenu();
		}
	}

	private void runClearWishlist() {

		// Every callback below hides the progress bar only after checking isAdded, because a
		// response can arrive after the fragment is detached.
		progressBar.setVisibility(View.VISIBLE);

		TokenManager.verifyToken(getActivity(), true, new TokenManager.OnResultTokenResponseListener() {
			@Override
			public void onResultToken() {

				RestServices.getInteractionServices()
						.clearWhishlist()
						.enqueue(new FragmentCustomCallback<Object>(WishlistFragment.this) {
							@Override
							public void onSuccess(Object result, Response response) {

								final Activity activity = getActivity();

								if (isAdded() && activity != null) {
									// Local state changes only after the server confirms the
									// clear. An empty SearchResults with zero results then
									// replaces the cached wishlist and is broadcast through
									// WishlistBroadcastSender.
									getDealsAdapter().clear();
									updateCount();
									toggleListVisibility();

									final SearchResults searchResults = new SearchResults();
									searchResults.setDeals(new ArrayList<>());
									searchResults.setNumResults(0);

									AppSingleton.getInstance(activity.getApplicationContext())
											.setWishlist(searchResults);
									WishlistBroadcastSender.sendBroadcast(activity, searchResults, false);
								}
							}

							@Override
							public void switchVisibility() {
								if (isAdded()) {
									progressBar.setVisibility(View.GONE);
								}
							}

							@Override
							public void onError(ErrorResponse errorResponse) {
								final Activity activity = getActivity();
								if (activity != null && isAdded()) {
									Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
								}
							}
						});

			}

			@Override
			public void onLoginCanceled() {
				if (isAdded()) {
					progressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onServiceError(TokenResponse response) {
				if (isAdded()) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
	}

	private void runAddWishlist(final DealListHolder deal) {

		progressBar.setVisibility(View.VISIBLE);

		TokenManager.verifyToken(getActivity(), true, new TokenManager.OnResultTokenResponseListener() {
			@Override
			public void onResultToken() {

				// Undo path: the deal is sent back to the server by its id, and local state
				// changes only on success.
				RestServices.getInteractionServices()
						.addWhishlist(deal.getDeal().getDealId())
						.enqueue(new FragmentCustomCallback<Object>(WishlistFragment.this) {
							@Override
							public void onError(ErrorResponse errorResponse) {

								final Activity activity = getActivity();

								if (activity != null && isAdded()) {
									Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_SHORT)
											.show();
								}
							}

							@Override
							public void onSuccess(Object result, Response response) {

								final Activity activity = getActivity();

								if (activity != null && isAdded()) {

									final SearchResults searchResultsLocal =
											AppSingleton.getInstance(activity).getWishlist();

									if (searchResultsLocal != null) {
										deal.setFavorite(true);

										final List<Deal> auxDeals = searchResultsLocal.getDeals();

										// The bound allows an index equal to the size, and add
										// then appends. Example: with 4 deals left after removing
										// index 4 of 5, the deal goes back at the end. An index
										// out of range leaves the stored wishlist and the adapter
										// as they are.
										if (auxDeals != null &&
												dealPositionRemoved >= 0 &&
												dealPositionRemoved <= auxDeals.size()) {

											auxDeals.add(dealPositionRemoved, deal.getDeal());
											AppSingleton.getInstance(activity)
													.setWishlist(searchResultsLocal);
											WishlistBroadcastSender.sendBroadcast(activity, searchResultsLocal, false);

											final DealsAdapter adapter = getDealsAdapter();

											// The adapter index is checked against the adapter's
											// own count with the same inclusive bound before
											// reinserting. Visibility, the list and the header are
											// then refreshed.
											if (adapter != null &&
													dealPositionRemoved >= 0 &&
													dealPositionRemoved <= adapter.getCount()) {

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
							public void switchVisibility() {
								if (isAdded()) {
									progressBar.setVisibility(View.GONE);
								}
							}
						});
			}

			@Override
			public void onLoginCanceled() {
				if (isAdded()) {
					progressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onServiceError(TokenResponse response) {
				if (isAdded()) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
	}

	private void updateCount() {

		// Header text comes from the adapter's current count, for example 0 after a clear. It is
		// skipped when detached, since getResources needs an attached fragment.
		if (isAdded()) {
			dealsResultText.setText(getResources().getQuantityString(R.plurals.wishlist_count,
					getDealsAdapter().getCount(), getDealsAdapter().getCount()));
		}
	}
}
