/*
 * Shows a car model's user reviews as a paged list whose header summarizes the average review,
 * with one bar for each rating category. newInstance packs the model data into arguments, and
 * onViewCreated reads them back. onViewCreated also builds the header and then either restores
 * saved results or restarts the list at page 0. Page changes reported by the list call
 * runReviewsWorker, which fetches that page in the current sort order. Its callback drops replies
 * whose page or order no longer match the fields, then calls updateList to rebuild the list or
 * append to it. The currentPage, order, reviewResults and reviewList fields are the state shared
 * across these steps.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Review;
import br.com.melrevia.androidapp.model.ReviewResults;
import br.com.melrevia.androidapp.model.enums.UserRatingsOrder;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.UserRatingsAdapter;
import br.com.melrevia.androidapp.ui.widgets.Bar;
import br.com.melrevia.androidapp.ui.widgets.PageListListener;
import br.com.melrevia.androidapp.ui.widgets.PageListView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UserRatingsFragment extends BaseFragment {

	private TextView modelNameText, ratingCountText, trimPricesText;
	private TextView trimPricesCountText, ratingValueText, designRatingTitleText;
	private TextView comfortRatingTitleText, consumptionRatingTitleText;
	private TextView costBenefitRatingTitleText, performanceRatingTitleText;
	private TextView drivabilityRatingTitleText, maintenanceRatingTitleText;
	private RatingBar overallRating;
	private PageListView userRatingsList;
	private ProgressBar reviewsProgress;
	private RelativeLayout ratingDetailLayout;
	private Button seeRatingDetailButton;
	private FrameLayout designRatingLayout, comfortRatingLayout, consumptionRatingLayout;
	private FrameLayout costBenefitRatingLayout, performanceRatingLayout, maintenanceRatingLayout;
	private FrameLayout drivabilityRatingLayout;

	private UserRatingsAdapter adapter;
	private List<Review> reviewList;
	private View headerView;
	/**
	 * Zero-based page the list last asked for. Page 0 rebuilds the header and replaces the list,
	 * while later pages append to it; the server is sent currentPage + 1.
	 */
	private int currentPage = 0;
	private long modelId;
	private int ratingCount, trimsCount, modelYear;
	private float mostExpensiveTrim, cheapestTrim;
	/**
	 * Sort value sent with every request. changeOrder overwrites it with the selected menu item's
	 * id as is.
	 */
	private int order = UserRatingsOrder.USEFUL.getValue();
	/**
	 * Last accepted server reply, also saved across recreation. After a restore, whether it is
	 * null decides between reusing saved data and fetching again.
	 */
	private ReviewResults reviewResults;

	/**
	 * Page size passed to the server with every reviews request.
	 */
	private final static int REVIEWS_PER_PAGE = 20;

	private static final String KEY_CURRENT_PAGE = "key_current_page";
	private static final String KEY_REVIEW_RESULT = "key_review_result";
	private static final String KEY_REVIEWS = "key_reviews";

	public UserRatingsFragment() {
	}

	/**
	 * The bundle keys written here must match the ones onViewCreated reads; a fragment created
	 * without these arguments fails there, because getArguments() returns null.
	 */
	public static UserRatingsFragment newInstance(long modelId, int modelYear,
			int ratingCount, int trimsCount, float mostExpensiveTrim, float cheapestTrim) {
		final UserRatingsFragment fragment = new UserRatingsFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("model_id", modelId);
		bundle.putInt("model_year", modelYear);
		bundle.putInt("rating_count", ratingCount);
		bundle.putInt("trims_count", trimsCount);
		bundle.putFloat("most_expensive_trim", mostExpensiveTrim);
		bundle.putFloat("cheapest_trim", cheapestTrim);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_user_ratings, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// Inflated with no parent because it is not placed in the fragment layout;
		// configReviewResults attaches it as the list header.
		headerView = getActivity().getLayoutInflater().inflate(R.layout.header_user_ratings, null);
		modelNameText = (TextView) headerView.findViewById(R.id.modelNameText);
		ratingCountText = (TextView) headerView.findViewById(R.id.ratingCountText);
		trimPricesText = (TextView) headerView.findViewById(R.id.trimPricesText);
		trimPricesCountText = (TextView) headerView.findViewById(R.id.trimPricesCountText);
		ratingValueText = (TextView) headerView.findViewById(R.id.ratingValueText);
		designRatingTitleText = (TextView) headerView.findViewById(R.id.designRatingTitleText);
		comfortRatingTitleText = (TextView) headerView.findViewById(R.id.comfortRatingTitleText);
		consumptionRatingTitleText = (TextView) headerView
				.findViewById(R.id.consumptionRatingTitleText);
		costBenefitRatingTitleText = (TextView) headerView
				.findViewById(R.id.costBenefitRatingTitleText);
		performanceRatingTitleText = (TextView) headerView
				.findViewById(R.id.performanceRatingTitleText);
		drivabilityRatingTitleText = (TextView) headerView
				.findViewById(R.id.drivabilityRatingTitleText);
		maintenanceRatingTitleText = (TextView) headerView
				.findViewById(R.id.maintenanceRatingTitleText);
		overallRating = (RatingBar) headerView.findViewById(R.id.overallRating);
		ratingDetailLayout = (RelativeLayout) headerView.findViewById(R.id.ratingDetailLayout);
		seeRatingDetailButton = (Button) headerView.findViewById(R.id.seeRatingDetailButton);
		designRatingLayout = (FrameLayout) headerView.findViewById(R.id.designRatingLayout);
		comfortRatingLayout = (FrameLayout) headerView.findViewById(R.id.comfortRatingLayout);
		consumptionRatingLayout = (FrameLayout) headerView
				.findViewById(R.id.consumptionRatingLayout);
		costBenefitRatingLayout = (FrameLayout) headerView
				.findViewById(R.id.costBenefitRatingLayout);
		performanceRatingLayout = (FrameLayout) headerView
				.findViewById(R.id.performanceRatingLayout);
		drivabilityRatingLayout = (FrameLayout) headerView
				.findViewById(R.id.drivabilityRatingLayout);
		maintenanceRatingLayout = (FrameLayout) headerView
				.findViewById(R.id.maintenanceRatingLayout);

		// Each category layout receives exactly one Bar as its first child. setRatingBarWidth
		// casts getChildAt(0) to Bar, so nothing may be added ahead of it.
		FragmentActivity activity = getActivity();
		designRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		comfortRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		consumptionRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		costBenefitRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		performanceRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		drivabilityRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		maintenanceRatingLayout.addView(new Bar(activity), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		seeRatingDetailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click posts one toggle that runs 400 ms later, so two quick clicks open and
				// then close the detail panel again.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (ratingDetailLayout.getVisibility() != View.VISIBLE) {
							ratingDetailLayout.setVisibility(View.VISIBLE);
							seeRatingDetailButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.ic_action_collapse, 0);
							seeRatingDetailButton.setText(getString(R.string.close_overall_rating));
						} else {
							ratingDetailLayout.setVisibility(View.GONE);
							seeRatingDetailButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
									R.drawable.ic_action_expand, 0);
							seeRatingDetailButton.setText(getString(R.string.see_overall_rating));
						}
					}
				}, 400);
			}
		});

		// Read after the views are looked up but before any request is made, because
		// runReviewsWorker and configReviewResults use these values.
		modelId = getArguments().getLong("model_id");
		modelYear = getArguments().getInt("model_year");
		trimsCount = getArguments().getInt("trims_count");
		ratingCount = getArguments().getInt("rating_count");
		mostExpensiveTrim = getArguments().getFloat("most_expensive_trim");
		cheapestTrim = getArguments().getFloat("cheapest_trim");

		userRatingsList = (PageListView) view.findViewById(R.id.userRatingsList);
		reviewsProgress = (ProgressBar) view.findViewById(R.id.reviewsProgress);

		// The only caller of runReviewsWorker. It stores the page first, so the request's progress
		// check and the reply's staleness check compare against this value.
		userRatingsList.setPageListListener(new PageListListener() {
			@Override
			public void onPageChange(int page) {
				currentPage = page;
				runReviewsWorker(page);
			}
		});

		// When a reply survived recreation, the header and adapter are rebuilt from the saved list
		// without a network call. Otherwise the list restarts at page 0, as on a first launch.
		if (savedInstanceState != null) {
			currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE);
			reviewResults = savedInstanceState.getParcelable(KEY_REVIEW_RESULT);
			reviewList = savedInstanceState.getParcelableArrayList(KEY_REVIEWS);

			if (reviewResults != null) {
				configReviewResults(savedInstanceState);
				toggleProgress(false);
			} else {
				userRatingsList.setCurrentPage(0);
			}
		} else {
			userRatingsList.setCurrentPage(0);
		}

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only items in UserRatingsActivity's sort group are sort orders.
		if (item.getGroupId() == UserRatingsActivity.SORT_GROUP_MENU) {
			changeOrder(item.getItemId());
		}
		// The parent's result is still returned, so the event is not marked as handled here.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Restarts at the first page under the new order. Replies still in flight carry the old order
	 * and are dropped in onSuccess.
	 */
	private void changeOrder(int order) {
		this.order = order;
		userRatingsList.setCurrentPage(0);
	}

	/**
	 * Screen tracking is switched off, and getScreenName accordingly returns null.
	 */
	@Override
	protected boolean hasTrackScreenName() {
		return false;
	}

	@Override
	public String getScreenName() {
		return null;
	}

	/**
	 * Skipped when the fragment has no activity; it expects the header views to be looked up
	 * already.
	 */
	@Override
	public void changeTypeface() {
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			FontHelper.changeTypeface(activity, modelNameText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, ratingCountText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, trimPricesText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, trimPricesCountText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, ratingValueText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, designRatingTitleText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, comfortRatingTitleText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper
					.changeTypeface(activity, consumptionRatingTitleText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, costBenefitRatingTitleText,
					FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, performanceRatingTitleText,
					FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, drivabilityRatingTitleText,
					FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(activity, maintenanceRatingTitleText,
					FontHelper.FontName.ROBOTO_REGULAR);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// reviewResults may be null here; onViewCreated reads a null back as "nothing to restore".
		outState.putParcelable(KEY_REVIEW_RESULT, reviewResults);
		outState.putInt(KEY_CURRENT_PAGE, currentPage);
		// The list is copied into an ArrayList because putParcelableArrayList only accepts that
		// type.
		if (reviewList != null)
			outState.putParcelableArrayList(KEY_REVIEWS, new ArrayList<Review>(reviewList));
	}

	/**
	 * Page 0 hands over to configReviewResults, which replaces reviewList and the adapter. Later
	 * pages add to the same list object the adapter holds, so notifyDataSetChanged is enough to
	 * show them. Appending requires an earlier page 0 to have set reviewList and adapter.
	 */
	private void updateList() {
		if (currentPage == 0) {
			configReviewResults(null);
		} else {
			reviewList.addAll(reviewResults.getReviews());
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Does nothing when there is no average review, so no adapter is set and the list stays empty.
	 * A non-null bundle means reviewList was already restored and must not be overwritten with the
	 * reply's reviews.
	 */
	private void configReviewResults(Bundle savedInstanceState) {
		if (reviewResults != null) {
			Review averageReview = reviewResults.getAverageReview();
			if (averageReview != null) {
				modelNameText.setText(averageReview.getTrimName() != null ? averageReview
						.getTrimName() : "Sem nome");
				ratingValueText.setText(FormatHelper.formatNumber(averageReview.getAverageRating()));
				// The count is passed twice: once to pick the plural form and once as the format
				// argument.
				trimPricesCountText.setText(getResources().getQuantityString(R.plurals.trims_count, trimsCount, trimsCount));
				trimPricesText.setText(getString(R.string.range_text,
						FormatHelper.formatPrice(cheapestTrim),
						FormatHelper.formatPrice(mostExpensiveTrim)));
				// The category bars use a maximum of 10, so the star bar gets half the value; for
				// example, an average of 8.6 shows as 4.3 stars.
				overallRating.setRating(averageReview.getAverageRating() / 2);
				ratingCountText.setText(getResources().getQuantityString(R.plurals.rating_count, ratingCount, ratingCount));
				drawRatingBars(averageReview);

				if (savedInstanceState == null) {
					reviewList = reviewResults.getReviews();
				}

				adapter = new UserRatingsAdapter(getActivity(), reviewList);
				// Removing the header first keeps it from being added twice when page 0 reloads
				// after a sort change.
				userRatingsList.removeHeaderView(headerView);
				userRatingsList.addHeaderView(headerView);
				userRatingsList.setAdapter(adapter);
			}
		}
	}

	private void drawRatingBars(Review averageReview) {
		setRatingBarWidth(designRatingLayout, averageReview.getDesignRating());
		setRatingBarWidth(comfortRatingLayout, averageReview.getComfortRating());
		setRatingBarWidth(consumptionRatingLayout, averageReview.getFuelConsumptionRating());
		setRatingBarWidth(drivabilityRatingLayout, averageReview.getDriveabilityRating());
		setRatingBarWidth(maintenanceRatingLayout, averageReview.getMaintenanceRating());
		setRatingBarWidth(performanceRatingLayout, averageReview.getPerformanceRating());
		setRatingBarWidth(costBenefitRatingLayout, averageReview.getCostBenefitRating());
	}

	/**
	 * Passes the category value, a fixed maximum of 10 and the formatted value as the bar's label.
	 */
	private void setRatingBarWidth(FrameLayout layout, float rating) {
		((Bar) layout.getChildAt(0)).setValues(rating, 10f, FormatHelper.formatNumber(rating));
	}

	/**
	 * The parameter shadows the field. The progress check reads the field, which onPageChange sets
	 * to the same value just before calling.
	 */
	private void runReviewsWorker(int currentPage) {
		if (this.currentPage == 0) {
			toggleProgress(true);
		}

		// Page and order are captured at send time so the callback can tell whether the fields
		// have moved on while the request was in flight.
		final int requestPage = currentPage;
		final int requestOrder = order;
		RestServices.getResearchServices()
				.getReviews(modelId, modelYear, order, REVIEWS_PER_PAGE, currentPage + 1)
				.enqueue(new FragmentCustomCallback<ReviewResults>(this) {
					@Override
					public void onError(ErrorResponse error) {
						// Errors are logged. If the current first-page request fails, the
						// progress bar is hidden and the list is shown again.
						LogUtil.logError(UserRatingsFragment.this.getActivity(), error.getMessage());
						if (requestPage == 0 && UserRatingsFragment.this.currentPage == 0
								&& requestOrder == UserRatingsFragment.this.order) {
							toggleProgress(false);
						}
					}

					@Override
					public void onSuccess(ReviewResults data, Response response) {
						// A reply is dropped if its page or order is no longer current. For
						// example, page 2 of the old order arriving after a sort change is ignored
						// and never appended.
						if (requestPage != UserRatingsFragment.this.currentPage
								|| requestOrder != UserRatingsFragment.this.order) {
							return;
						}
						if (UserRatingsFragment.this.currentPage == 0) {
							toggleProgress(false);
						}
						// Stored before updateList, which reads the new reviews from this field.
						reviewResults = data;
						updateList();
					}
				});
	}

	/**
	 * INVISIBLE rather than GONE keeps each view's space in the layout while the other is shown.
	 */
	private void toggleProgress(boolean show) {
		if (show) {
			reviewsProgress.setVisibility(View.VISIBLE);
			userRatingsList.setVisibility(View.INVISIBLE);
		} else {
			reviewsProgress.setVisibility(View.INVISIBLE);
			userRatingsList.setVisibility(View.VISIBLE);
		}
	}

}
