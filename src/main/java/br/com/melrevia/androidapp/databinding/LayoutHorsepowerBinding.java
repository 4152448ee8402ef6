/*
 * Wraps layout_horsepower, a RelativeLayout root holding a background RelativeLayout and two text
 * views. inflate creates the views and hands the root to bind, which fetches the three children in
 * a fixed order and builds the binding only when all are present.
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

public final class LayoutHorsepowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView dealFuelText;

  @NonNull
  public final TextView powerText;

  private LayoutHorsepowerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull TextView dealFuelText,
      @NonNull TextView powerText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.dealFuelText = dealFuelText;
    this.powerText = powerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorsepowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorsepowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than parent; the
    // addView below then does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_horsepower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorsepowerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.dealFuelText;
      TextView dealFuelText = ViewBindings.findChildViewById(rootView, id);
      if (dealFuelText == null) {
        break missingId;
      }

      id = R.id.powerText;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      // Unlike backgroundLayout, which is a separate child found by id, the root is cast here, so
      // a root that is not a RelativeLayout throws ClassCastException only after all three lookups
      // succeed.
      return new LayoutHorsepowerBinding((RelativeLayout) rootView, backgroundLayout, dealFuelText,
          powerText);
    }
    // The resource name turns the numeric id back into a readable entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
