/*
 * Wraps the item_model_price_trim layout, a RelativeLayout root holding two TextViews,
 * trimNameText and trimPriceText. Both inflate overloads inflate the layout and pass the root to
 * bind, which finds both text views by id before building the object. If a view is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemModelPriceTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trimNameText;

  @NonNull
  public final TextView trimPriceText;

  private ItemModelPriceTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trimNameText, @NonNull TextView trimPriceText) {
    this.rootView = rootView;
    this.trimNameText = trimNameText;
    this.trimPriceText = trimPriceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelPriceTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelPriceTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout. It is added to parent
    // separately, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_model_price_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelPriceTrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // trimNameText is checked first, so when both views are absent, trimNameText is the id
      // reported.
      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      id = R.id.trimPriceText;
      TextView trimPriceText = ViewBindings.findChildViewById(rootView, id);
      if (trimPriceText == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The root must be a RelativeLayout for the cast to
      // pass.
      return new ItemModelPriceTrimBinding((RelativeLayout) rootView, trimNameText, trimPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
