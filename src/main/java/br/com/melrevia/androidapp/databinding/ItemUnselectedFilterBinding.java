/*
 * Binds the item_unselected_filter layout. It inflates the layout or takes an already inflated
 * root, finds an image child and a text child by id, and keeps them in final fields beside the
 * RelativeLayout root. Both inflate overloads end in bind, so every instance has passed the same
 * lookups.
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

public final class ItemUnselectedFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView titleText;

  private ItemUnselectedFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnselectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters from the layout file are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnselectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout parameters and attachment happens below. So
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_unselected_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnselectedFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and each null breaks out with id still set, so only the first
    // missing view is named. The root cast comes after them, so a missing child is reported before
    // a root that is not a RelativeLayout.
    missingId: {
      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemUnselectedFilterBinding((RelativeLayout) rootView, filterImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
