/*
 * Wraps the item_model layout: it inflates the layout or takes an existing root, finds seven
 * required child views by id, and exposes them as final fields next to the RelativeLayout root.
 * Both inflate overloads end in bind, so no instance exists until all seven views have been found.
 * A missing view stops construction with a NullPointerException that names that view's resource.
 * After construction the object only holds references and does no further work.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemModelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView modelNameText;

  @NonNull
  public final TextView modelPriceText;

  @NonNull
  public final RatingBar modelRating;

  @NonNull
  public final TextView ratingValueText;

  @NonNull
  public final TextView totalTrimText;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ItemModelBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView modelImage, @NonNull TextView modelNameText,
      @NonNull TextView modelPriceText, @NonNull RatingBar modelRating,
      @NonNull TextView ratingValueText, @NonNull TextView totalTrimText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.modelImage = modelImage;
    this.modelNameText = modelNameText;
    this.modelPriceText = modelPriceText;
    this.modelRating = modelRating;
    this.ratingValueText = ratingValueText;
    this.totalTrimText = totalTrimText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching through inflate would return the parent
    // instead of the layout root that bind needs. The parent is still passed so it can supply
    // layout params.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only one missing id
      // is reported even when several are gone.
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

      id = R.id.modelNameText;
      TextView modelNameText = ViewBindings.findChildViewById(rootView, id);
      if (modelNameText == null) {
        break missingId;
      }

      id = R.id.modelPriceText;
      TextView modelPriceText = ViewBindings.findChildViewById(rootView, id);
      if (modelPriceText == null) {
        break missingId;
      }

      id = R.id.modelRating;
      RatingBar modelRating = ViewBindings.findChildViewById(rootView, id);
      if (modelRating == null) {
        break missingId;
      }

      id = R.id.ratingValueText;
      TextView ratingValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueText == null) {
        break missingId;
      }

      id = R.id.totalTrimText;
      TextView totalTrimText = ViewBindings.findChildViewById(rootView, id);
      if (totalTrimText == null) {
        break missingId;
      }

      return new ItemModelBinding((RelativeLayout) rootView, cardview, modelImage, modelNameText,
          modelPriceText, modelRating, ratingValueText, totalTrimText);
    }
    // Example: if cardview and modelImage are found but modelNameText is not, id still holds
    // R.id.modelNameText here. The message then ends with that resource's full name in
    // package:id/modelNameText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
