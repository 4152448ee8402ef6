/*
 * Gives typed access to the views of the item_plan_blackfriday layout. The inflate methods inflate
 * that layout and pass the root to bind, which looks up seven required descendants by id in a
 * fixed order. It fails with a NullPointerException naming the first one that is absent. On
 * success the views are stored in final public fields, and the RelativeLayout root is available
 * through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.widget.DiscountTextView;

/**
 * The constructor is private, so instances come only from bind; no field changes after
 * construction.
 */
public final class ItemPlanBlackfridayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blackFridayImage;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final CardView containerView;

  /**
   * In this layout discountValueText is the DiscountTextView and planValueText is a plain
   * TextView, the reverse of the item_plan binding. The casts in bind require exactly these view
   * classes under these ids.
   */
  @NonNull
  public final DiscountTextView discountValueText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planValueText;

  @NonNull
  public final TextView toText;

  private ItemPlanBlackfridayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blackFridayImage, @NonNull RelativeLayout bodyLayout,
      @NonNull CardView containerView, @NonNull DiscountTextView discountValueText,
      @NonNull TextView planNameText, @NonNull TextView planValueText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.blackFridayImage = blackFridayImage;
    this.bodyLayout = bodyLayout;
    this.containerView = containerView;
    this.discountValueText = discountValueText;
    this.planNameText = planNameText;
    this.planValueText = planValueText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanBlackfridayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBlackfridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root instead of the parent;
    // attaching is then done by hand only when it is requested.
    View root = inflater.inflate(R.layout.item_plan_blackfriday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBlackfridayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so a break leaves id pointing at the first missing
    // view; if only toText is absent, the six earlier lookups succeed and the error names toText.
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

      id = R.id.containerView;
      CardView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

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

      // The cast needs a RelativeLayout root; any other type throws ClassCastException, even after
      // every child was found.
      return new ItemPlanBlackfridayBinding((RelativeLayout) rootView, blackFridayImage, bodyLayout,
          containerView, discountValueText, planNameText, planValueText, toText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
