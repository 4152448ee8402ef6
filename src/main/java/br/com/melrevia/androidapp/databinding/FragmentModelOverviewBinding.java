/*
 * Holds typed references to the eleven views of the model overview layout so callers do not repeat
 * lookups. Either inflate overload inflates the layout and passes the new root to bind. bind
 * resolves every required child by id and builds the instance through the private constructor. It
 * fails fast with a NullPointerException naming the first id it cannot find, so an instance exists
 * only when all eleven views were found. The root must be a RelativeLayout, because bind casts it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

public final class FragmentModelOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button compareButton;

  @NonNull
  public final ViewPager imagesPager;

  @NonNull
  public final RatingBar modelRating;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingValueText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rippleView;

  @NonNull
  public final Button seeTrimsButton;

  @NonNull
  public final TextView suggestedPriceTitleText;

  @NonNull
  public final TextView suggestedPriceValueText;

  @NonNull
  public final Button techSpecButton;

  private FragmentModelOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button compareButton, @NonNull ViewPager imagesPager,
      @NonNull RatingBar modelRating, @NonNull TextView ratingCountText,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView ratingValueText,
      @NonNull View rippleView, @NonNull Button seeTrimsButton,
      @NonNull TextView suggestedPriceTitleText, @NonNull TextView suggestedPriceValueText,
      @NonNull Button techSpecButton) {
    this.rootView = rootView;
    this.compareButton = compareButton;
    this.imagesPager = imagesPager;
    this.modelRating = modelRating;
    this.ratingCountText = ratingCountText;
    this.ratingLayout = ratingLayout;
    this.ratingValueText = ratingValueText;
    this.rippleView = rippleView;
    this.seeTrimsButton = seeTrimsButton;
    this.suggestedPriceTitleText = suggestedPriceTitleText;
    this.suggestedPriceValueText = suggestedPriceValueText;
    this.techSpecButton = techSpecButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. Without a parent, the
    // inflater creates no LayoutParams for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies matching LayoutParams for the
    // root; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_model_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelOverviewBinding bind(@NonNull View rootView) {
    // Each step sets this before its search, so after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only full success
    // reaches the return inside.
    missingId: {
      id = R.id.compareButton;
      // Searches the view tree under rootView for this id; null means the layout lacks that view.
      Button compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      ViewPager imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.modelRating;
      RatingBar modelRating = ViewBindings.findChildViewById(rootView, id);
      if (modelRating == null) {
        break missingId;
      }

      id = R.id.ratingCountText;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingValueText;
      TextView ratingValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueText == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.seeTrimsButton;
      Button seeTrimsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeTrimsButton == null) {
        break missingId;
      }

      id = R.id.suggestedPriceTitleText;
      TextView suggestedPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPriceTitleText == null) {
        break missingId;
      }

      id = R.id.suggestedPriceValueText;
      TextView suggestedPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPriceValueText == null) {
        break missingId;
      }

      id = R.id.techSpecButton;
      Button techSpecButton = ViewBindings.findChildViewById(rootView, id);
      if (techSpecButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentModelOverviewBinding((RelativeLayout) rootView, compareButton, imagesPager,
          modelRating, ratingCountText, ratingLayout, ratingValueText, rippleView, seeTrimsButton,
          suggestedPriceTitleText, suggestedPriceValueText, techSpecButton);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a failure on the
    // last lookup reports a name ending in id/techSpecButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported, compareButton before imagesPager and so on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
