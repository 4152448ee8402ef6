/*
 * Binds the item_lifestyle layout to a RelativeLayout root with one ImageView and one TextView
 * child. Construction always passes through bind, whether the tree comes from one of the inflate
 * overloads or from the caller. bind resolves each child by id, throws on the first one missing,
 * and only then builds an object whose final fields all hold non-null views.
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

public final class ItemLifestyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lifestyleImage;

  @NonNull
  public final TextView lifestyleText;

  private ItemLifestyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lifestyleImage, @NonNull TextView lifestyleText) {
    this.rootView = rootView;
    this.lifestyleImage = lifestyleImage;
    this.lifestyleText = lifestyleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still reads layout params from a non-null parent but
    // returns the new root. That root is what bind needs; adding it to the parent happens just
    // below when requested.
    View root = inflater.inflate(R.layout.item_lifestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifestyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.lifestyleImage;
      ImageView lifestyleImage = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleImage == null) {
        break missingId;
      }

      id = R.id.lifestyleText;
      TextView lifestyleText = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleText == null) {
        break missingId;
      }

      // Runs only when both children exist. rootView must be a RelativeLayout here, otherwise the
      // cast throws before any binding is returned.
      return new ItemLifestyleBinding((RelativeLayout) rootView, lifestyleImage, lifestyleText);
    }
    // Because lifestyleImage is checked first, a layout missing both children reports
    // lifestyleImage in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
