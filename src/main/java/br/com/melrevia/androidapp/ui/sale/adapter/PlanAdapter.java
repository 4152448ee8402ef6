/*
 * Shows a list of sale plans in a RecyclerView, choosing for each row between a price item, a
 * Black Friday item and a footer of plan descriptions. The row type comes from Plan.isFooter(),
 * and the layout comes from the style constant and the campaign's active status. Binding writes
 * the original and current prices into the row. When they differ, or animateDiscount() was called,
 * showDiscount and DiscountAnimatorListener shrink the original price and reveal the discounted
 * one. Card clicks reach onClick, which reads the Plan stored in the view's tag and hands it to
 * the OnPlanSelectedListener.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.GlideRoundedCornersTransformation;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.Plan;
import br.com.melrevia.androidapp.model.PlanDescription;
import br.com.melrevia.androidapp.ui.sale.plan.PlanHelper;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.widget.DiscountTextView;
import br.com.melrevia.data.local.PreferencesHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.GenericViewHolder> implements View.OnClickListener {

	/**
	 * Style values passed to the constructors; getLayout and the holders only compare against
	 * CARD_STYLE, so any other value gets the flat layouts.
	 */
	public static final int FLAT_STYLE = 1;
	public static final int CARD_STYLE = 2;
	/**
	 * View types returned by getItemViewType; FOOTER_VIEW marks rows whose Plan reports
	 * isFooter().
	 */
	private static final int ITEM = 0;
	private static final int FOOTER_VIEW = 1;

	private Campaign campaign;
	/**
	 * Read from the system short animation time each time a holder is created, and used by
	 * showDiscount as the length of the discount animations.
	 */
	private int animDuration;
	/**
	 * Set by animateDiscount() and cleared when any discount animation ends, so it stays true only
	 * until the first animated row finishes.
	 */
	private boolean animateDiscount;
	private OnPlanSelectedListener listener;
	private int mStyle;
	/**
	 * Feeds the footer, which reads entries 0 to 2, so footer rows need the three-argument
	 * constructor with at least three descriptions.
	 */
	private List<PlanDescription> planDescriptions = new ArrayList<>();

	/**
	 * Shared by every adapter instance and fixed at exactly two decimals, so 49.9 prints as 49.90
	 * with the separators of the default locale.
	 */
	private static NumberFormat formatMaxCents;

	private List<Plan> plans = new ArrayList<>();

	static {
		formatMaxCents = NumberFormat.getInstance();
		formatMaxCents.setMaximumFractionDigits(2);
		formatMaxCents.setMinimumFractionDigits(2);
	}

	public PlanAdapter(int style, Campaign campaign) {
		mStyle = style;
		this.campaign = campaign;
	}

	public PlanAdapter(int style, Campaign campaign, List<PlanDescription> planDescriptions) {
		this.planDescriptions = planDescriptions;
		this.mStyle = style;
		this.campaign = campaign;
	}

	@Override
	public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The item layout is inflated before the view type is checked; a footer row inflates its
		// own layout further down.
		View v = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
		animDuration = v.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
		// The footer view type is excluded from the Black Friday check, so the footer layout is
		// still used during that campaign.
		if (campaign != null && viewType != FOOTER_VIEW) {
			// Only the Black Friday status gets its own holder; every other status falls through
			// to the plain ViewHolder.
			switch (campaign.isActive()) {
				case BLACK_FRIDAY:
					return new BlackFridayViewHolder(v);
			}
		}

		if (viewType == FOOTER_VIEW) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_plan_footer, parent, false);
			return new FooterViewHolder(view);
		} else {
			return new ViewHolder(v);
		}
	}

	@Override
	public void onBindViewHolder(GenericViewHolder holder, int position) {
		Plan plan = this.plans.get(position);
		// Footer rows get a null click listener, so they never reach onClick.
		if (holder.getItemViewType() == FOOTER_VIEW) {
			final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
			footerViewHolder.bind(plan, position, formatMaxCents, null);
		} else {
			// The adapter itself is passed as click listener so that card clicks arrive in
			// onClick.
			holder.bind(plan, position, formatMaxCents, this.campaign, this);
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (this.plans != null) {
			Plan plan = plans.get(position);
			if (plan.isFooter()) {
				return FOOTER_VIEW;
			}
		}
		return ITEM;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// ViewHolder.bind and BlackFridayViewHolder.bind set the tag to the bound Plan before
			// attaching this listener, so the cast holds for any view wired there.
			Plan plan = (Plan) v.getTag();
			listener.onPlanSelected(plan);
		}
	}

	/**
	 * A null campaign, or any status other than Black Friday, gives item_plan for CARD_STYLE and
	 * item_plan_flat otherwise.
	 */
	private int getLayout() {
		if (campaign == null) {
			return mStyle == CARD_STYLE ? R.layout.item_plan : R.layout.item_plan_flat;
		}
		switch (campaign.isActive()) {
			case BLACK_FRIDAY:
				return mStyle == CARD_STYLE ? R.layout.item_plan_blackfriday : R.layout.item_plan_flat_blackfriday;
			default:
				return mStyle == CARD_STYLE ? R.layout.item_plan : R.layout.item_plan_flat;
		}
	}

	public Plan getPlan(int position) {
		return plans.get(position);
	}

	public List<Plan> getPlans() {
		return plans;
	}

	/**
	 * The labels can only be moved once planValueText has been measured; before its first layout
	 * its height is 0, so the move waits for the next pre-draw pass.
	 */
	private void showDiscount(final ViewHolder holder, boolean animate) {
		if (holder.planValueText.getHeight() > 0) {
			moveUpLabels(holder);
		} else {
			holder.planValueText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// Removed at once so the move runs a single time rather than before every
					// frame.
					holder.planValueText.getViewTreeObserver().removeOnPreDrawListener(this);
					moveUpLabels(holder);
					return true;
				}
			});
		}

		// A duration of 0 applies the half scale at once for rows bound without animation; the
		// listener still fires and reveals the discounted price.
		holder.planValueText.applyDiscount(animate);
		holder.planValueText.animate().scaleX(0.5f).scaleY(0.5f).setDuration(animate ? animDuration : 0)
				.setListener(new DiscountAnimatorListener(holder, animate ? animDuration : 0));
	}

	private void moveUpLabels(ViewHolder holder) {
		// Both labels rise by half the price text's height using integer division, so a height of
		// 41 moves them by -20 pixels, matching the space freed when the price is scaled to 0.5
		// from its top-left pivot.
		holder.discountValueText.animate()
				.translationY(-holder.planValueText.getHeight() / 2).setDuration(0);
		holder.planInstallmentValueText.animate()
				.translationY(-holder.planValueText.getHeight() / 2).setDuration(0);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the plans' own ids rather than positions.
		return plans.get(position).getId();
	}

	@Override
	public int getItemCount() {
		return plans == null ? 0 : plans.size();
	}

	public void setOnPlanSelectedListener(OnPlanSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Rebinds every row with the flag set, so each row whose original price is above zero shows
	 * its discount animated.
	 */
	public void animateDiscount() {
		animateDiscount = true;
		notifyDataSetChanged();
	}

	public interface OnPlanSelectedListener {

		void onPlanSelected(Plan plan);

	}

	/**
	 * Runs once the price shrink ends and reveals the discounted price, fading it in over the same
	 * duration or showing it at once when the duration is 0.
	 */
	class DiscountAnimatorListener implements Animator.AnimatorListener {

		ViewHolder holder;
		int animDuration;

		DiscountAnimatorListener(ViewHolder holder, int animDuration) {
			this.holder = holder;
			this.animDuration = animDuration;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// The listener is detached from the price view's animator so that later animations on
			// the same view do not run this again.
			holder.planValueText.animate().setListener(null);
			// Clearing the adapter-wide flag makes later binds, such as those caused by scrolling,
			// show discounts without animation.
			animateDiscount = false;
			if (animDuration == 0) {
				holder.discountValueText.setVisibility(View.VISIBLE);
				holder.discountValueText.setAlpha(1f);
			} else {
				holder.discountValueText.animate().alpha(1f).setDuration(animDuration)
						.setListener(new ShowViewAnimatorListener(holder.discountValueText));
			}
		}

		@Override
		public void onAnimationStart(Animator animation) {
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

	}

	/**
	 * Class represents a holder item
	 */
	abstract class GenericViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Context of the inflated row, used for resources, fonts, preferences and image loading.
		 */
		Context context;

		GenericViewHolder(View view) {
			super(view);
			context = view.getContext();
		}

		/**
		 * The footer uses the variant without a campaign; the price holders use the one with it
		 * and forward the shorter one to it with a null campaign.
		 */
		abstract void bind(Plan plan, int position, NumberFormat format, View.OnClickListener listener);

		abstract void bind(Plan plan, int position, NumberFormat format, Campaign campaign, View.OnClickListener listener);

		abstract void changeTypeface();

	}

	class FooterViewHolder extends GenericViewHolder {

		CardView cardViewWarning;
		TextView tvFirstDescription;
		TextView tvSecondDescription;
		TextView tvThirdDescription;
		View viewPlansOne;
		View viewPlansTwo;

		FooterViewHolder(View view) {
			super(view);
			cardViewWarning = (CardView) view.findViewById(R.id.card_warning_plan);
			tvFirstDescription = (TextView) view.findViewById(R.id.tv_first_description);
			tvSecondDescription = (TextView) view.findViewById(R.id.tv_second_description);
			tvThirdDescription = (TextView) view.findViewById(R.id.tv_third_description);
			viewPlansOne = view.findViewById(R.id.view_plans_one);
			viewPlansTwo = view.findViewById(R.id.view_plans_two);
		}

		@Override
		void bind(Plan plan, int position, NumberFormat moneyFormatter, View.OnClickListener listener) {
			// The warning card's visibility follows PlanHelper's feature flag, read from the app's
			// shared preferences.
			final PreferencesHelper preferencesHelper = new PreferencesHelper(context);
			final SharedPreferences sharedPreferences = preferencesHelper.getPrefs();
			PlanHelper planHelper = new PlanHelper(sharedPreferences);
			if (planHelper.checkFeatureFlag()) {
				cardViewWarning.setVisibility(View.VISIBLE);
			} else {
				cardViewWarning.setVisibility(View.GONE);
			}


			// The split on "(?<=:)" cuts just after each colon and keeps the colon in the head, so
			// "Plano A: sem prazo determinado" gives "Plano A:" and " sem prazo determinado". Only
			// the first two parts are used, so each description needs at least one colon.
			String description = planDescriptions.get(0).getDescription();
			String[] splitDescriptionFirstPlan = description.split("(?<=:)");
			SpannableString firstTextSelector = new SpannableString(splitDescriptionFirstPlan[0]);

			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					ContextCompat.getColor(context, R.color.ids_secondary_color));
			StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
			// The heading gets the secondary color and bold across its full length.
			firstTextSelector.setSpan(foregroundColorSpan, 0, firstTextSelector.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			firstTextSelector.setSpan(styleSpan, 0, firstTextSelector.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			if (splitDescriptionFirstPlan[1].contains("sem prazo determinado")) {
				SpannableString meaninglessTextSelector = new SpannableString(splitDescriptionFirstPlan[1]);
				int startIndex = splitDescriptionFirstPlan[1].indexOf("sem prazo determinado");
				styleSpan = new StyleSpan(Typeface.BOLD);
				// 21 is the length of "sem prazo determinado", so the bold span covers exactly the
				// first occurrence of that phrase.
				meaninglessTextSelector.setSpan(styleSpan, startIndex, startIndex + 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tvFirstDescription.setText(TextUtils.concat(firstTextSelector, meaninglessTextSelector));
			} else {
				tvFirstDescription.setText(TextUtils.concat(firstTextSelector, splitDescriptionFirstPlan[1]));
			}


			// The second and third descriptions repeat the same steps with the orange color; a
			// null description leaves its divider and text as they were.
			String descriptionTwo = planDescriptions.get(1).getDescription();
			if (descriptionTwo != null) {
				viewPlansOne.setVisibility(View.VISIBLE);
				String[] splitDescriptionTwoPlan = descriptionTwo.split("(?<=:)");
				SpannableString textSelectorTwo = new SpannableString(splitDescriptionTwoPlan[0]);

				ForegroundColorSpan foregroundColorSpanTwo = new ForegroundColorSpan(
						ContextCompat.getColor(context, R.color.orange_plan));
				StyleSpan styleSpanTwo = new StyleSpan(Typeface.BOLD);
				textSelectorTwo.setSpan(foregroundColorSpanTwo, 0, textSelectorTwo.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textSelectorTwo.setSpan(styleSpanTwo, 0, textSelectorTwo.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				if (splitDescriptionTwoPlan[1].contains("60 dias corridos")) {
					SpannableString meaninglessTextSelectorTwo = new SpannableString(splitDescriptionTwoPlan[1]);
					int startIndex = splitDescriptionTwoPlan[1].indexOf("60 dias corridos");
					styleSpanTwo = new StyleSpan(Typeface.BOLD);
					// 16 is the length of "60 dias corridos".
					meaninglessTextSelectorTwo.setSpan(styleSpanTwo, startIndex, startIndex + 16,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvSecondDescription.setText(TextUtils.concat(textSelectorTwo, meaninglessTextSelectorTwo));
				} else {
					tvSecondDescription.setText(TextUtils.concat(textSelectorTwo, splitDescriptionTwoPlan[1]));
				}
			}


			String descriptionThree = planDescriptions.get(2).getDescription();
			if (descriptionThree != null) {
				viewPlansTwo.setVisibility(View.VISIBLE);
				String[] splitDescriptionThreePlan = descriptionThree.split("(?<=:)");
				SpannableString textSelectorThree = new SpannableString(splitDescriptionThreePlan[0]);

				ForegroundColorSpan foregroundColorSpanThree = new ForegroundColorSpan(
						ContextCompat.getColor(context, R.color.orange_plan));
				StyleSpan styleSpanThree = new StyleSpan(Typeface.BOLD);
				textSelectorThree.setSpan(foregroundColorSpanThree, 0, textSelectorThree.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textSelectorThree.setSpan(styleSpanThree, 0, textSelectorThree.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				if (splitDescriptionThreePlan[1].contains("30 dias corridos")) {
					SpannableString meaninglessTextSelectorThree = new SpannableString(splitDescriptionThreePlan[1]);
					int startIndexTwo = splitDescriptionThreePlan[1].indexOf("30 dias corridos");
					styleSpanThree = new StyleSpan(Typeface.BOLD);
					// 16 is the length of "30 dias corridos".
					meaninglessTextSelectorThree.setSpan(styleSpanThree, startIndexTwo, startIndexTwo + 16,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvThirdDescription.setText(TextUtils.concat(textSelectorThree, meaninglessTextSelectorThree));
				} else {
					tvThirdDescription.setText(TextUtils.concat(textSelectorThree, splitDescriptionThreePlan[1]));
				}
			}
		}

		/**
		 * Footer rows are bound only through the shorter bind, so this variant does nothing.
		 */
		@Override
		void bind(Plan plan, int position, NumberFormat format, Campaign campaign, View.OnClickListener listener) {
		}

		@Override
		void changeTypeface() {

		}

	}


	/**
	 * Class represents a holder item
	 */
	class ViewHolder extends GenericViewHolder {

		TextView planNameText;
		DiscountTextView planValueText;
		TextView planInstallmentValueText;
		TextView discountValueText;
		LinearLayout blackView;
		View cardView;
		ImageView planImage;

		TextView textViewPlanWarning;

		public ViewHolder(View view) {
			super(view);

			cardView = view.findViewById(R.id.cardview);
			planNameText = (TextView) view.findViewById(R.id.planNameText);
			planImage = (ImageView) view.findViewById(R.id.planImage);
			planValueText = (DiscountTextView) view.findViewById(R.id.planValueText);
			planInstallmentValueText = (TextView) view.findViewById(R.id.planInstallmentValueText);
			discountValueText = (TextView) view.findViewById(R.id.discountValueText);
			blackView = (LinearLayout) view.findViewById(R.id.black_view);
			textViewPlanWarning = (TextView) view.findViewById(R.id.textView_plan_warning);

			// With the pivot at the top-left, the half-scale shrink in showDiscount pulls the
			// price toward its top-left corner, leaving the space below that moveUpLabels fills.
			planValueText.setPivotX(0f);
			planValueText.setPivotY(0f);

			changeTypeface();
		}

		@Override
		void bind(Plan plan, int position, NumberFormat format, View.OnClickListener listener) {
			bind(plan, position, format, null, listener);
		}

		@Override
		void bind(Plan plan, int position, NumberFormat format, Campaign campaign, View.OnClickListener listener) {
			// Only card rows are wired for clicks; the Plan in the tag is what onClick hands to
			// the listener.
			if (mStyle == CARD_STYLE) {
				cardView.setTag(plan);
				cardView.setOnClickListener(listener);
			}

			// Campaign-themed rows swap the name for the plan's campaign image, cropped to fill
			// with rounded left corners; the placeholder shows while the image loads.
			if (campaign != null && hasCampaignEnabled(plan, campaign.isActive())) {
				planNameText.setVisibility(View.GONE);

				planImage.setVisibility(View.VISIBLE);
				Glide.with(context)
						.load("https://www.cars-portal.example" + plan.getCampaignImage())
						.placeholder(R.drawable.no_picture)
						.transform(
								new CenterCrop(context),
								new GlideRoundedCornersTransformation(
										context, 3, 0, GlideRoundedCornersTransformation.CornerType.LEFT
								)
						)
						.into(planImage);
			} else {
				// This runs after the click listener is set, because setting a listener makes the
				// view clickable and a blocked row has to turn that off again.
				checkBlockMultipleAnnouncements(plan);

				// The first row gets the secondary color and all others orange; spaces become line
				// breaks, so "Plano Ouro" shows on two lines.
				planNameText.setBackgroundResource(position == 0 ? R.color.ids_secondary_color : R.color.orange_plan);
				planImage.setVisibility(View.GONE);
				planNameText.setText(plan.getName().replaceAll(" ", "\n"));
				planNameText.setVisibility(View.VISIBLE);
			}

			// getSymbol() formats for the device's default locale, so the symbol shown can differ
			// between devices.
			Currency currencyInstance = Currency.getInstance(new Locale("pt", "BR"));
			String currencySymbol = currencyInstance.getSymbol();

			// Both prices are written first: the original goes into planValueText, and the current
			// price waits hidden in discountValueText until showDiscount reveals it.
			planValueText.setText(String.format("%1$s %2$s", currencySymbol, format.format(plan.getOriginalPrice())));

			discountValueText.setText(String.format("%1$s %2$s", currencySymbol, format.format(plan.getPrice())));
			// A recycled row may still show an earlier plan's discount, so the price is put back to
			// full size and unstruck, the labels back in place and the discounted price hidden;
			// showDiscount applies them again.
			planValueText.setScaleX(1f);
			planValueText.setScaleY(1f);
			planValueText.removeDiscount();
			discountValueText.setTranslationY(0f);
			planInstallmentValueText.setTranslationY(0f);
			discountValueText.setVisibility(View.INVISIBLE);
			// With animateDiscount set, any original price above zero is shown discounted with
			// animation; otherwise only a price that differs from the original is shown
			// discounted, at once. An original price of 0 or less puts the current price in
			// planValueText instead. Original 100 and price 80 shrink 100.00 and reveal 80.00;
			// equal prices leave the original at full size.
			if (animateDiscount) {
				if (plan.getOriginalPrice() > 0f) {
					showDiscount(this, true);
				} else {
					planValueText.setText(String.format("%1$s %2$s", currencySymbol, format.format(plan.getPrice())));
				}
			} else if (plan.getPrice() != plan.getOriginalPrice()) {
				if (plan.getOriginalPrice() > 0f) {
					showDiscount(this, false);
				} else {
					planValueText.setText(String.format("%1$s %2$s", currencySymbol, format.format(plan.getPrice())));
				}
			}

			// Recurrent plans show a fixed text and free plans hide the line. Other plans show
			// maxInstallments and the price divided by it, so 120 over 3 gives "3x" and 40.00,
			// visible only above one installment.
			if (plan.isRecurrent()) {
				planInstallmentValueText.setText(R.string.recurrent_plan);
				planInstallmentValueText.setVisibility(View.VISIBLE);
			} else if (plan.getPrice() == 0f) {
				planInstallmentValueText.setVisibility(View.GONE);
			} else {
				int maxInstallments = plan.getMaxInstallments();
				planInstallmentValueText.setVisibility(maxInstallments > 1 ? View.VISIBLE : View.GONE);

				planInstallmentValueText.setText(planInstallmentValueText.getContext().getString(R.string.plan_installments,
						maxInstallments + "x", format.format(plan.getPrice() / maxInstallments)));
			}
		}

		private void checkBlockMultipleAnnouncements(Plan plan) {
			try {
				// A null flag counts as unblocked; a blocked row gets an overlay brought in front
				// of the card, and the card stops taking clicks.
				if (plan.getBlockMultipleAnnouncements() != null &&
						plan.getBlockMultipleAnnouncements()) {
					blackView.setVisibility(View.VISIBLE);
					blackView.bringToFront();
					cardView.setClickable(false);
				} else {
					blackView.setVisibility(View.GONE);
					cardView.setClickable(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		void changeTypeface() {
			FontHelper.changeTypeface(context, planNameText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(context, planValueText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(context, planInstallmentValueText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(context, discountValueText, FontHelper.FontName.ROBOTO_REGULAR);
		}

		/**
		 * A row is themed only when the adapter has a campaign, the status is Christmas or New
		 * Year, the plan opts in and it has a non-empty image path.
		 */
		boolean hasCampaignEnabled(Plan plan, Campaign.Status status) {
			return PlanAdapter.this.campaign != null
					&& (status == Campaign.Status.CHRISTMAS || status == Campaign.Status.NEW_YEAR)
					&& plan.isCampaignTheme()
					&& !TextUtils.isEmpty(plan.getCampaignImage());
		}
	}

	class BlackFridayViewHolder extends GenericViewHolder {

		private TextView planNameText;
		private TextView planValueText;
		private DiscountTextView discountValueText;
		private View containerView;

		BlackFridayViewHolder(View view) {
			super(view);

			containerView = view.findViewById(R.id.containerView);
			planNameText = (TextView) view.findViewById(R.id.planNameText);
			planValueText = (TextView) view.findViewById(R.id.planValueText);
			discountValueText = (DiscountTextView) view.findViewById(R.id.discountValueText);

			changeTypeface();
		}

		@Override
		void bind(Plan plan, int position, NumberFormat format, View.OnClickListener listener) {
			bind(plan, position, format, null, listener);
		}

		@Override
		void bind(Plan plan, int position, NumberFormat format, Campaign campaign, View.OnClickListener listener) {
			final Currency currencyInstance = Currency.getInstance(new Locale("pt", "BR"));
			final String currencySymbol = currencyInstance.getSymbol();

			planNameText.setText(plan.getName().replaceAll(" ", "\n"));
			// The original price goes into the from_price format with the symbol; strike-through
			// is ORed into the existing paint flags so the other flags are kept.
			this.planValueText.setText(String.format(context.getString(R.string.from_price), currencySymbol, format.format(plan.getOriginalPrice())));
			planValueText.setPaintFlags(planValueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			discountValueText.setText(String.format("%1$s %2$s", currencySymbol, format.format(plan.getPrice())));

			// Clicks are wired on card rows, and on every row on systems older than Lollipop.
			if (mStyle == CARD_STYLE || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				containerView.setTag(plan);
				containerView.setOnClickListener(listener);
			}
		}

		@Override
		void changeTypeface() {
			FontHelper.changeTypeface(context, planNameText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(context, planValueText, FontHelper.FontName.ROBOTO_REGULAR);
			FontHelper.changeTypeface(context, discountValueText, FontHelper.FontName.ROBOTO_REGULAR);
		}
	}

}
