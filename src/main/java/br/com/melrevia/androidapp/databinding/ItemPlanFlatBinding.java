/*
 * Gives typed access to the views of the item_plan_flat layout. Inflation and bind follow the same
 * path as the other plan item bindings: inflate the layout, then look up nine required descendants
 * by id. The first absent one is reported in a NullPointerException. Unlike item_plan, this layout
 * has no card view and no warning text; it has a divider and an information text instead.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.widget.DiscountTextView;

/**
 * The constructor is private, so instances come only from bind; every reference is final and set
 * once.
 */
public final class ItemPlanFlatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * Declared as plain View, so the view under the bottomDivider id may be any View subclass
   * without breaking the assignment in bind.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView planInformationText;

  @NonNull
  public final TextView planInstallmentValueText;

  @NonNull
  public final RelativeLayout planLayout;

  @NonNull
  public final TextView planNameText;

  /**
   * Must be the app's DiscountTextView in the layout; a plain TextView under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final DiscountTextView planValueText;

  /**
   * Only stores references that bind has already checked for null.
   */
  private ItemPlanFlatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull View bottomDivider,
      @NonNull TextView discountValueText, @NonNull ImageView planImage,
      @NonNull TextView planInformationText, @NonNull TextView planInstallmentValueText,
      @NonNull RelativeLayout planLayout, @NonNull TextView planNameText,
      @NonNull DiscountTextView planValueText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomDivider = bottomDivider;
    this.discountValueText = discountValueText;
    this.planImage = planImage;
    this.planInformationText = planInformationText;
    this.planInstallmentValueText = planInstallmentValueText;
    this.planLayout = planLayout;
    this.planNameText = planNameText;
    this.planValueText = planValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanFlatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the root rather than the parent; the parent,
    // if any, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_plan_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of item_plan_flat, because the return statement
   * casts it.
   */
  @NonNull
  public static ItemPlanFlatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order bodyLayout, bottomDivider, discountValueText, planImage,
    // planInformationText, planInstallmentValueText, planLayout, planNameText, planValueText. If
    // both planImage and planLayout are missing, only planImage is reported, because the block
    // exits at the fourth check.
    missingId: {
      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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

      id = R.id.planInformationText;
      TextView planInformationText = ViewBindings.findChildViewById(rootView, id);
      if (planInformationText == null) {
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

      return new ItemPlanFlatBinding((RelativeLayout) rootView, bodyLayout, bottomDivider,
          discountValueText, planImage, planInformationText, planInstallmentValueText, planLayout,
          planNameText, planValueText);
    }
    // getResourceName converts the id left in id into its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
