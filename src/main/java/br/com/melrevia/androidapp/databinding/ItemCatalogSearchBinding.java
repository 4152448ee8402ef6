/*
 * Binds a catalog search row whose root is a RelativeLayout, exposing the CardView, ImageView and
 * title TextView inside it. inflate creates R.layout.item_catalog_search and forwards its root to
 * bind, and bind can also be called on its own with an existing view. bind looks the children up
 * by ID in field order and builds the binding only when all three exist; otherwise it throws
 * NullPointerException naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemCatalogSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView titleText;

  private ItemCatalogSearchBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView modelImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.modelImage = modelImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params, and the explicit addView below does the
    // attaching. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_catalog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The CardView is checked first, so if every child is absent the message names cardview. The
      // later lookups search all views below the root, so modelImage and titleText are found
      // whether they sit inside the card or beside it.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.modelImage;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all three lookups pass.
      return new ItemCatalogSearchBinding((RelativeLayout) rootView, cardview, modelImage,
          titleText);
    }
    // The message carries the resource name rather than the integer ID, so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
