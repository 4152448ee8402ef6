/*
 * Binds the item_filter_spinner_selected layout, a LinearLayout root with a title label and a
 * value label. Both inflate overloads build the tree and defer to bind. bind finds lblTitle and
 * then lblValue among the root's descendants and throws on the first that is absent, so only a
 * complete pair reaches the private constructor.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

@SuppressWarnings("all")
public final class ItemFilterSpinnerSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblValue;

  /**
   * Private, so bind is the only way to get an instance, and every field of one is non-null.
   */
  private ItemFilterSpinnerSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblTitle, @NonNull TextView lblValue) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.lblValue = lblValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root, not the parent; attaching happens
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter_spinner_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSpinnerSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id records the one being tried, so a break leaves it on the
    // view that was not found.
    missingId: {
      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblValue;
      TextView lblValue = ViewBindings.findChildViewById(rootView, id);
      if (lblValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemFilterSpinnerSelectedBinding((LinearLayout) rootView, lblTitle, lblValue);
    }
    // The message carries the full resource name, e.g. "br.com.melrevia.androidapp:id/lblValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
