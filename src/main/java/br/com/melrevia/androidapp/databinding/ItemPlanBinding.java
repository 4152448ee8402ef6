/*
 * Gives typed access to the views of the item_plan layout. Both inflate methods inflate that
 * layout and pass its root to bind, which can also be called on a view inflated elsewhere. bind
 * looks up ten required descendants by id, in a fixed order, and stops at the first one that is
 * absent. The object it builds holds final references, so each lookup runs once per binding, and
 * callers then reach the views through the public fields and getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.widget.DiscountTextView;

/**
 * The constructor is private, so instances come only from bind; every field is set once and never
 * reassigned.
 */
public final class ItemPlanBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blackView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView planInstallmentValueText;

  @NonNull
  public final RelativeLayout planLayout;

  @NonNull
  public final TextView planNameText;

  /**
   * Declared as the app's DiscountTextView, so the view under the planValueText id must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiscountTextView planValueText;

  @NonNull
  public final TextView textViewPlanWarning;

  /**
   * Receives views that bind has already found to be non-null; it does no lookups of its own.
   */
  private ItemPlanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blackView,
      @NonNull RelativeLayout bodyLayout, @NonNull CardView cardview,
      @NonNull TextView discountValueText, @NonNull ImageView planImage,
      @NonNull TextView planInstallmentValueText, @NonNull RelativeLayout planLayout,
      @NonNull TextView planNameText, @NonNull DiscountTextView planValueText,
      @NonNull TextView textViewPlanWarning) {
    this.rootView = rootView;
    this.blackView = blackView;
    this.bodyLayout = bodyLayout;
    this.cardview = cardview;
    this.discountValueText = discountValueText;
    this.planImage = planImage;
    this.planInstallmentValueText = planInstallmentValueText;
    this.planLayout = planLayout;
    this.planNameText = planNameText;
    this.planValueText = planValueText;
    this.textViewPlanWarning = textViewPlanWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of the
    // parent; the parent still supplies layout params, and the view is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of item_plan; any other root type makes the
   * cast in the return statement throw ClassCastException.
   */
  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being searched for, so after a break it names the missing view. For
    // example, if black_view is found but bodyLayout is not, the block exits at the second check,
    // the other eight views are never searched, and the message names bodyLayout.
    missingId: {
      id = R.id.black_view;
      LinearLayout blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.discountValueText;
      TextView discountValueText = ViewBindings.findChildViewById(rootView, id);
      if (discountValueText == null) {
        break missingId;
      }

      id = R.id.planImage;
      ImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.planInstallmentValueText;
      TextView planInstallmentValueText = ViewBindings.findChildViewById(rootView, id);
      if (planInstallmentValueText == null) {
        break missingId;
      }

      id = R.id.planLayout;
      RelativeLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.planValueText;
      DiscountTextView planValueText = ViewBindings.findChildViewById(rootView, id);
      if (planValueText == null) {
        break missingId;
      }

      id = R.id.textView_plan_warning;
      TextView textViewPlanWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanWarning == null) {
        break missingId;
      }

      return new ItemPlanBinding((RelativeLayout) rootView, blackView, bodyLayout, cardview,
          discountValueText, planImage, planInstallmentValueText, planLayout, planNameText,
          planValueText, textViewPlanWarning);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the
    // exception text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
