/*
 * Binds the layout_compare_brand_new_header layout: a RelativeLayout root with a model image and
 * text views for the model name, the price and trimId. Callers get an instance only through
 * inflate or bind, and bind rejects any layout lacking one of the four ids.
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

public final class LayoutCompareBrandNewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView modelNameText;

  @NonNull
  public final TextView modelPriceText;

  /**
   * Holds a TextView, not a numeric value; it is found under R.id.trimId like the other children.
   */
  @NonNull
  public final TextView trimId;

  private LayoutCompareBrandNewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modelImage, @NonNull TextView modelNameText,
      @NonNull TextView modelPriceText, @NonNull TextView trimId) {
    this.rootView = rootView;
    this.modelImage = modelImage;
    this.modelNameText = modelNameText;
    this.modelPriceText = modelPriceText;
    this.trimId = trimId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompareBrandNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompareBrandNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_compare_brand_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompareBrandNewHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The four lookups go in order: modelImage, modelNameText, modelPriceText, trimId. If
    // modelPriceText is the first null, id still holds R.id.modelPriceText when the break lands
    // below.
    missingId: {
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

      id = R.id.trimId;
      TextView trimId = ViewBindings.findChildViewById(rootView, id);
      if (trimId == null) {
        break missingId;
      }

      // Reached only when all four were found; the root cast can still throw ClassCastException
      // for a root that is not a RelativeLayout.
      return new LayoutCompareBrandNewHeaderBinding((RelativeLayout) rootView, modelImage,
          modelNameText, modelPriceText, trimId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
