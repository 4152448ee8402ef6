/*
 * Binds the item_fipe_other_trims layout, whose RelativeLayout root holds two text views that are
 * exposed as public final fields. The inflate overloads create the view and defer to bind, and
 * bind resolves both children by id or throws.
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

public final class ItemFipeOtherTrimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trimNameText;

  @NonNull
  public final TextView trimValueText;

  private ItemFipeOtherTrimsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trimNameText, @NonNull TextView trimValueText) {
    this.rootView = rootView;
    this.trimNameText = trimNameText;
    this.trimValueText = trimValueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFipeOtherTrimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFipeOtherTrimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; actual attachment happens in the next step,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fipe_other_trims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFipeOtherTrimsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so if both views are missing, the exception reports
    // trimNameText because it is checked first.
    missingId: {
      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      id = R.id.trimValueText;
      TextView trimValueText = ViewBindings.findChildViewById(rootView, id);
      if (trimValueText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemFipeOtherTrimsBinding((RelativeLayout) rootView, trimNameText, trimValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
