/*
 * Binds the filter_selected_item layout, exposing an arrow image and two labels, title and value,
 * under a RelativeLayout root. Both inflate overloads create the view and pass it to bind. bind
 * requires all three children and reports the first one that is absent by its resource name. No
 * text or image is set here; callers fill the fields after binding.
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

/**
 * This binding is for one item view, so each inflate call produces a separate tree with its own
 * references. Bindings are not shared between items.
 */
public final class FilterSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblValue;

  private FilterSelectedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView lblTitle, @NonNull TextView lblValue) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.lblTitle = lblTitle;
    this.lblValue = lblValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view yet. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.filter_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectedItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is arrowImage, lblTitle, lblValue, and id is updated before each one. If
    // both labels are absent, the break happens at lblTitle and the message names that view.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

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

      // The root is cast only after all three children are found. A root that is not a
      // RelativeLayout throws ClassCastException here instead of producing the missing-view
      // message.
      return new FilterSelectedItemBinding((RelativeLayout) rootView, arrowImage, lblTitle,
          lblValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
