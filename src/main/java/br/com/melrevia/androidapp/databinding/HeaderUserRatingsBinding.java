/*
 * Holds direct references to the 24 child views of the user ratings header, whose root is a
 * RelativeLayout. The children are seven FrameLayout and title TextView pairs, an overall
 * RatingBar with two divider views, a nested RelativeLayout, a Button and five more TextViews.
 * inflate creates R.layout.header_user_ratings and hands the root to bind. bind resolves every
 * child by ID in a fixed order, then either builds the binding through the private constructor or
 * throws NullPointerException naming the first ID it could not find. All fields are final and set
 * once, so a binding keeps pointing at the tree it was built from.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class HeaderUserRatingsBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the seven rating categories has a FrameLayout container and a TextView title, stored
   * side by side and resolved by bind in that same order.
   */
  @NonNull
  public final FrameLayout comfortRatingLayout;

  @NonNull
  public final TextView comfortRatingTitleText;

  @NonNull
  public final FrameLayout consumptionRatingLayout;

  @NonNull
  public final TextView consumptionRatingTitleText;

  @NonNull
  public final FrameLayout costBenefitRatingLayout;

  @NonNull
  public final TextView costBenefitRatingTitleText;

  @NonNull
  public final FrameLayout designRatingLayout;

  @NonNull
  public final TextView designRatingTitleText;

  @NonNull
  public final FrameLayout drivabilityRatingLayout;

  @NonNull
  public final TextView drivabilityRatingTitleText;

  @NonNull
  public final FrameLayout maintenanceRatingLayout;

  @NonNull
  public final TextView maintenanceRatingTitleText;

  @NonNull
  public final TextView modelNameText;

  /**
   * Typed exactly as RatingBar, so bind fails with ClassCastException if the overallRating ID
   * belongs to a view of another class.
   */
  @NonNull
  public final RatingBar overallRating;

  /**
   * The two divider views are held as plain View, so any widget type under those IDs is accepted.
   */
  @NonNull
  public final View overallRatingBottomDividerView;

  @NonNull
  public final View overallRatingDividerView;

  @NonNull
  public final FrameLayout performanceRatingLayout;

  @NonNull
  public final TextView performanceRatingTitleText;

  @NonNull
  public final TextView ratingCountText;

  /**
   * Found by a search below the root, so this is a nested RelativeLayout and never rootView
   * itself.
   */
  @NonNull
  public final RelativeLayout ratingDetailLayout;

  @NonNull
  public final TextView ratingValueText;

  @NonNull
  public final Button seeRatingDetailButton;

  @NonNull
  public final TextView trimPricesCountText;

  @NonNull
  public final TextView trimPricesText;

  /**
   * Private, so instances come only from bind, which passes every argument only after it was
   * found. Many parameters share a type, so swapping two TextViews or FrameLayouts here or in bind
   * would still compile but wire the wrong view; keep the order the same in both places.
   */
  private HeaderUserRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout comfortRatingLayout, @NonNull TextView comfortRatingTitleText,
      @NonNull FrameLayout consumptionRatingLayout,
      @NonNull TextView consumptionRatingTitleText,
      @NonNull FrameLayout costBenefitRatingLayout,
      @NonNull TextView costBenefitRatingTitleText, @NonNull FrameLayout designRatingLayout,
      @NonNull TextView designRatingTitleText, @NonNull FrameLayout drivabilityRatingLayout,
      @NonNull TextView drivabilityRatingTitleText,
      @NonNull FrameLayout maintenanceRatingLayout,
      @NonNull TextView maintenanceRatingTitleText, @NonNull TextView modelNameText,
      @NonNull RatingBar overallRating, @NonNull View overallRatingBottomDividerView,
      @NonNull View overallRatingDividerView, @NonNull FrameLayout performanceRatingLayout,
      @NonNull TextView performanceRatingTitleText, @NonNull TextView ratingCountText,
      @NonNull RelativeLayout ratingDetailLayout, @NonNull TextView ratingValueText,
      @NonNull Button seeRatingDetailButton, @NonNull TextView trimPricesCountText,
      @NonNull TextView trimPricesText) {
    this.rootView = rootView;
    this.comfortRatingLayout = comfortRatingLayout;
    this.comfortRatingTitleText = comfortRatingTitleText;
    this.consumptionRatingLayout = consumptionRatingLayout;
    this.consumptionRatingTitleText = consumptionRatingTitleText;
    this.costBenefitRatingLayout = costBenefitRatingLayout;
    this.costBenefitRatingTitleText = costBenefitRatingTitleText;
    this.designRatingLayout = designRatingLayout;
    this.designRatingTitleText = designRatingTitleText;
    this.drivabilityRatingLayout = drivabilityRatingLayout;
    this.drivabilityRatingTitleText = drivabilityRatingTitleText;
    this.maintenanceRatingLayout = maintenanceRatingLayout;
    this.maintenanceRatingTitleText = maintenanceRatingTitleText;
    this.modelNameText = modelNameText;
    this.overallRating = overallRating;
    this.overallRatingBottomDividerView = overallRatingBottomDividerView;
    this.overallRatingDividerView = overallRatingDividerView;
    this.performanceRatingLayout = performanceRatingLayout;
    this.performanceRatingTitleText = performanceRatingTitleText;
    this.ratingCountText = ratingCountText;
    this.ratingDetailLayout = ratingDetailLayout;
    this.ratingValueText = ratingValueText;
    this.seeRatingDetailButton = seeRatingDetailButton;
    this.trimPricesCountText = trimPricesCountText;
    this.trimPricesText = trimPricesText;
  }

  /**
   * Returns the root that bind received; when inflate was called without attaching, this is the
   * view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; passing parent only lets it build matching layout
    // params, and the attach happens below when requested. With attachToParent true, parent must
    // be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_user_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderUserRatingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // ID that failed. The code after the block turns that ID into a resource name for the message.
    missingId: {
      // Lookups follow field order, and when several children are missing the earliest one wins.
      // For example, with designRatingLayout and trimPricesText both absent, id stops at
      // R.id.designRatingLayout after six successful lookups, and only that name is reported.
      id = R.id.comfortRatingLayout;
      FrameLayout comfortRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (comfortRatingLayout == null) {
        break missingId;
      }

      id = R.id.comfortRatingTitleText;
      TextView comfortRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (comfortRatingTitleText == null) {
        break missingId;
      }

      id = R.id.consumptionRatingLayout;
      FrameLayout consumptionRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumptionRatingLayout == null) {
        break missingId;
      }

      id = R.id.consumptionRatingTitleText;
      TextView consumptionRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionRatingTitleText == null) {
        break missingId;
      }

      id = R.id.costBenefitRatingLayout;
      FrameLayout costBenefitRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (costBenefitRatingLayout == null) {
        break missingId;
      }

      id = R.id.costBenefitRatingTitleText;
      TextView costBenefitRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (costBenefitRatingTitleText == null) {
        break missingId;
      }

      id = R.id.designRatingLayout;
      FrameLayout designRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (designRatingLayout == null) {
        break missingId;
      }

      id = R.id.designRatingTitleText;
      TextView designRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (designRatingTitleText == null) {
        break missingId;
      }

      id = R.id.drivabilityRatingLayout;
      FrameLayout drivabilityRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (drivabilityRatingLayout == null) {
        break missingId;
      }

      id = R.id.drivabilityRatingTitleText;
      TextView drivabilityRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (drivabilityRatingTitleText == null) {
        break missingId;
      }

      id = R.id.maintenanceRatingLayout;
      FrameLayout maintenanceRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRatingLayout == null) {
        break missingId;
      }

      id = R.id.maintenanceRatingTitleText;
      TextView maintenanceRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRatingTitleText == null) {
        break missingId;
      }

      id = R.id.modelNameText;
      TextView modelNameText = ViewBindings.findChildViewById(rootView, id);
      if (modelNameText == null) {
        break missingId;
      }

      // Assigning the generic result to RatingBar inserts a cast, so a view of another class under
      // this ID throws ClassCastException before the null check runs.
      id = R.id.overallRating;
      RatingBar overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      // Both dividers are looked up as View, so only their presence is checked, not their class.
      id = R.id.overallRatingBottomDividerView;
      View overallRatingBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingBottomDividerView == null) {
        break missingId;
      }

      id = R.id.overallRatingDividerView;
      View overallRatingDividerView = ViewBindings.findChildViewById(rootView, id);
      if (overallRatingDividerView == null) {
        break missingId;
      }

      id = R.id.performanceRatingLayout;
      FrameLayout performanceRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceRatingLayout == null) {
        break missingId;
      }

      id = R.id.performanceRatingTitleText;
      TextView performanceRatingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (performanceRatingTitleText == null) {
        break missingId;
      }

      id = R.id.ratingCountText;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.ratingDetailLayout;
      RelativeLayout ratingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailLayout == null) {
        break missingId;
      }

      id = R.id.ratingValueText;
      TextView ratingValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueText == null) {
        break missingId;
      }

      id = R.id.seeRatingDetailButton;
      Button seeRatingDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (seeRatingDetailButton == null) {
        break missingId;
      }

      id = R.id.trimPricesCountText;
      TextView trimPricesCountText = ViewBindings.findChildViewById(rootView, id);
      if (trimPricesCountText == null) {
        break missingId;
      }

      // This is the last of the 24 lookups, so reaching the return means every child was found. If
      // only this one is absent, id equals R.id.trimPricesText after 23 successes.
      id = R.id.trimPricesText;
      TextView trimPricesText = ViewBindings.findChildViewById(rootView, id);
      if (trimPricesText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new HeaderUserRatingsBinding((RelativeLayout) rootView, comfortRatingLayout,
          comfortRatingTitleText, consumptionRatingLayout, consumptionRatingTitleText,
          costBenefitRatingLayout, costBenefitRatingTitleText, designRatingLayout,
          designRatingTitleText, drivabilityRatingLayout, drivabilityRatingTitleText,
          maintenanceRatingLayout, maintenanceRatingTitleText, modelNameText, overallRating,
          overallRatingBottomDividerView, overallRatingDividerView, performanceRatingLayout,
          performanceRatingTitleText, ratingCountText, ratingDetailLayout, ratingValueText,
          seeRatingDetailButton, trimPricesCountText, trimPricesText);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
