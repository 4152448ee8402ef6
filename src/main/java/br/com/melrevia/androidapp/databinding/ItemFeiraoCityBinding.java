/*
 * Holds the views of one item_feirao_city layout: a RelativeLayout root with a city name TextView
 * and a selection ImageView. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id and calls the private constructor only after every lookup succeeds, so
 * each instance holds non-null references to all three views. A missing child ends in a
 * NullPointerException instead of a half-filled binding.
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

@SuppressWarnings("all")
public final class ItemFeiraoCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final ImageView citySelectedImage;

  private ItemFeiraoCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityNameText, @NonNull ImageView citySelectedImage) {
    this.rootView = rootView;
    this.cityNameText = cityNameText;
    this.citySelectedImage = citySelectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeiraoCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams, so callers that need
    // them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeiraoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent,
    // while bind needs the item root. The parent, if given, still supplies LayoutParams, and
    // addView then attaches by hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feirao_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeiraoCityBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so the message names the first missing view, e.g.
    // "br.com.melrevia.androidapp:id/citySelectedImage".
    missingId: {
      id = R.id.cityNameText;
      TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.citySelectedImage;
      ImageView citySelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedImage == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemFeiraoCityBinding((RelativeLayout) rootView, cityNameText, citySelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
