/*
 * Binds a checkable list row, whose root is a RelativeLayout, to its AnimatedCheckBox and title
 * TextView. inflate creates R.layout.item_checked_list and hands the root to bind. bind looks up
 * the checkbox first and the title second, and constructs the binding only when both are present;
 * otherwise it throws NullPointerException with the first missing ID's resource name.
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
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;

public final class ItemCheckedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedCheckBox chkItem;

  @NonNull
  public final TextView lblTitle;

  private ItemCheckedListBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedCheckBox chkItem, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.chkItem = chkItem;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here, and attaching is a separate addView that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.chkItem;
      // The result is assigned as AnimatedCheckBox, so a view of any other class under chkItem
      // throws ClassCastException here instead of reaching the null check.
      AnimatedCheckBox chkItem = ViewBindings.findChildViewById(rootView, id);
      if (chkItem == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ItemCheckedListBinding((RelativeLayout) rootView, chkItem, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
