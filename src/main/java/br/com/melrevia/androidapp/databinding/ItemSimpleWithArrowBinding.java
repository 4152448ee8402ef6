/*
 * Binds the arrow ImageView and the itemText and itemExtraText TextViews of the
 * item_simple_with_arrow layout, rooted in a RelativeLayout. bind checks arrow, itemExtraText and
 * itemText in that order and returns a binding only if all three exist. inflate just builds the
 * tree and calls bind. A thrown exception names the first id not found.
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

public final class ItemSimpleWithArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemExtraText;

  @NonNull
  public final TextView itemText;

  private ItemSimpleWithArrowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView itemExtraText, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemExtraText = itemExtraText;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root kept from construction, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemSimpleWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleWithArrowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.itemExtraText;
      TextView itemExtraText = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraText == null) {
        // A missing itemExtraText stops here, so itemText is not checked and cannot appear in the
        // message.
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemSimpleWithArrowBinding((RelativeLayout) rootView, arrow, itemExtraText,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
