/*
 * Holds typed references to newsImage, newsText and titleNewsText from the item_top_10 layout
 * under a RelativeLayout root. Both inflate overloads end in bind, which looks up the three ids in
 * that order and returns a binding only when each is found. The first gap throws with that id's
 * resource name. The private constructor means every instance comes from bind.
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

public final class ItemTop10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView titleNewsText;

  private ItemTop10Binding(@NonNull RelativeLayout rootView, @NonNull ImageView newsImage,
      @NonNull TextView newsText, @NonNull TextView titleNewsText) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.newsText = newsText;
    this.titleNewsText = titleNewsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTop10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can still supply layout params. addView then
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTop10Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsText;
      // If this lookup fails, id is R.id.newsText and titleNewsText is never searched.
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.titleNewsText;
      TextView titleNewsText = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsText == null) {
        break missingId;
      }

      // Any root other than RelativeLayout fails this cast with ClassCastException.
      return new ItemTop10Binding((RelativeLayout) rootView, newsImage, newsText, titleNewsText);
    }
    // The message joins a fixed prefix with the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
