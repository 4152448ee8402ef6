/*
 * Gives typed access to the item_leads_header layout: its RelativeLayout root, one ImageView and
 * one TextView. The inflate overloads create the tree, optionally add it to a parent, and pass it
 * to bind. bind is also usable alone on an existing view and resolves both children by id. A
 * binding is built only if both are found.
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

public final class ItemLeadsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dealImage;

  @NonNull
  public final TextView dealText;

  private ItemLeadsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dealImage,
      @NonNull TextView dealText) {
    this.rootView = rootView;
    this.dealImage = dealImage;
    this.dealText = dealText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the RelativeLayout itself rather than the
    // parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.item_leads_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dealImage;
      ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.dealText;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root must itself be a RelativeLayout for the
      // cast to hold.
      return new ItemLeadsHeaderBinding((RelativeLayout) rootView, dealImage, dealText);
    }
    // id is dealImage or dealText, whichever lookup failed first, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
