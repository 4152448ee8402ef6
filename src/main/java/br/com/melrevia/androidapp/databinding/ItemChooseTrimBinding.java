/*
 * Binds a trim choice row, whose root is a FrameLayout, to its two TextViews. inflate creates
 * R.layout.item_choose_trim and passes the root to bind. bind finds dealPriceText and then
 * dealText by ID, and returns the binding only when both exist; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemChooseTrimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final TextView dealText;

  private ItemChooseTrimBinding(@NonNull FrameLayout rootView, @NonNull TextView dealPriceText,
      @NonNull TextView dealText) {
    this.rootView = rootView;
    this.dealPriceText = dealPriceText;
    this.dealText = dealText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, and addView below attaches the view.
    // A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_choose_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTrimBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // dealPriceText is checked first, so if both TextViews are missing, id stops at
      // R.id.dealPriceText and only that name appears in the message.
      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.dealText;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException after
      // both lookups succeed.
      return new ItemChooseTrimBinding((FrameLayout) rootView, dealPriceText, dealText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
