/*
 * Binds the order-option item layout to its two child views, a selection image and a text label.
 * The inflate methods inflate the layout and pass its root to bind. Bind finds both children by id
 * and throws a NullPointerException naming whichever one is missing first.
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

public final class ItemOrderDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderSelectedImage;

  @NonNull
  public final TextView orderText;

  /**
   * Private, so bind is the only path to an instance, and it passes non-null views only.
   */
  private ItemOrderDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderSelectedImage, @NonNull TextView orderText) {
    this.rootView = rootView;
    this.orderSelectedImage = orderSelectedImage;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the item root is returned instead of the parent. Attachment happens
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDealsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If orderSelectedImage is missing, orderText is never looked up and only the first id is
    // reported.
    missingId: {
      id = R.id.orderSelectedImage;
      ImageView orderSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (orderSelectedImage == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemOrderDealsBinding((RelativeLayout) rootView, orderSelectedImage, orderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
