/*
 * Gives typed access to the views of the item_plan_flat_blackfriday layout. The inflate methods
 * inflate that layout and hand the root to bind. bind looks up seven required descendants by id,
 * and stops with a NullPointerException at the first one that is absent. One field, containerView,
 * is taken from the root itself rather than looked up, so the binding holds eight views besides
 * getRoot.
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
 * The constructor is private, so instances come only from bind, and each field stays fixed after
 * construction.
 */
public final class ItemPlanFlatBlackfridayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blackFridayImage;

  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * The same object that getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final DiscountTextView discountValueText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planValueText;

  @NonNull
  public final TextView toText;

  /**
   * Declared as plain View, so any view class under the transparentView id satisfies bind.
   */
  @NonNull
  public final View transparentView;

  private ItemPlanFlatBlackfridayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blackFridayImage, @NonNull RelativeLayout bodyLayout,
      @NonNull RelativeLayout containerView, @NonNull DiscountTextView discountValueText,
      @NonNull TextView planNameText, @NonNull TextView planValueText, @NonNull TextView toText,
      @NonNull View transparentView) {
    this.rootView = rootView;
    this.blackFridayImage = blackFridayImage;
    this.bodyLayout = bodyLayout;
    this.containerView = containerView;
    this.discountValueText = discountValueText;
    this.planNameText = planNameText;
    this.planValueText = planValueText;
    this.toText = toText;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanFlatBlackfridayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanFlatBlackfridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; the root is added by hand below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_flat_blackfriday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanFlatBlackfridayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After a break, id holds the first id whose lookup returned null. Because containerView needs
    // no lookup, it can never be the reported view.
    missingId: {
      id = R.id.blackFridayImage;
      ImageView blackFridayImage = ViewBindings.findChildViewById(rootView, id);
      if (blackFridayImage == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The root view itself is the container view.
      RelativeLayout containerView = (RelativeLayout) rootView;

      // id still holds bodyLayout until this line, which is fine because the containerView step
      // cannot break out of the block.
      id = R.id.discountValueText;
      DiscountTextView discountValueText = ViewBindings.findChildViewById(rootView, id);
      if (discountValueText == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.planValueText;
      TextView planValueText = ViewBindings.findChildViewById(rootView, id);
      if (planValueText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.transparentView;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // rootView is cast twice, here and for containerView above, so a root that is not a
      // RelativeLayout throws ClassCastException before any child lookup.
      return new ItemPlanFlatBlackfridayBinding((RelativeLayout) rootView, blackFridayImage,
          bodyLayout, containerView, discountValueText, planNameText, planValueText, toText,
          transparentView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
