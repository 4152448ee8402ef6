/*
 * Provides typed access to the item_make layout: a RelativeLayout root holding an ImageView and a
 * TextView. The inflate overloads create the tree and pass it to bind, which can also be called
 * directly on an already inflated view. bind looks up both children by id and raises an exception
 * naming the first missing one. Otherwise it returns a binding whose fields are fixed for its
 * lifetime.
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

public final class ItemMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final TextView nameText;

  private ItemMakeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView makeImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.makeImage = makeImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated RelativeLayout rather than the parent,
    // so bind receives the layout root it casts below.
    View root = inflater.inflate(R.layout.item_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Both children were found; the RelativeLayout cast requires rootView to be the root of this
      // layout, not some other container holding these ids.
      return new ItemMakeBinding((RelativeLayout) rootView, makeImage, nameText);
    }
    // The lookups run in a fixed order, so if makeImage and nameText were both absent, the message
    // would name makeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
