/*
 * Wraps the item_spotlight_cpo layout, a CardView root holding logoImage and nameText, in typed
 * fields. inflate builds the tree and calls bind, which looks up logoImage and then nameText and
 * throws naming whichever is absent first. The returned binding therefore always holds both views.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemSpotlightCpoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  private ItemSpotlightCpoBinding(@NonNull CardView rootView, @NonNull ImageView logoImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotlightCpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotlightCpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false. When attachToParent is true, the root is added by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_spotlight_cpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotlightCpoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.logoImage;
      // A view with id logoImage that is not an ImageView throws ClassCastException here instead
      // of breaking.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires a CardView root.
      return new ItemSpotlightCpoBinding((CardView) rootView, logoImage, nameText);
    }
    // Example: if both views are missing, the message names logoImage only, since the first break
    // skips the nameText lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
