/*
 * Binds four views of layout_home_content_location under a RelativeLayout root: an image, two
 * texts and a nested RelativeLayout. The inflate methods inflate the layout and pass the root to
 * bind. bind looks the four ids up in a fixed order and creates the binding only when all are
 * present; the first missing one is reported in a NullPointerException.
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

public final class LayoutHomeContentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationText;

  /**
   * This is a RelativeLayout found under the root by id, separate from the private root that
   * getRoot returns, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout locationTextLayout;

  @NonNull
  public final TextView searchInText;

  /**
   * The two TextView parameters sit apart in the list but share a type, so the order used by bind
   * is what keeps locationText and searchInText distinct.
   */
  private LayoutHomeContentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationImage, @NonNull TextView locationText,
      @NonNull RelativeLayout locationTextLayout, @NonNull TextView searchInText) {
    this.rootView = rootView;
    this.locationImage = locationImage;
    this.locationText = locationText;
    this.locationTextLayout = locationTextLayout;
    this.searchInText = searchInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, supplies layout parameters, and attaching
    // happens only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_home_content_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id. For example, if locationImage and locationText are
    // found but locationTextLayout is not, the break leaves id set to locationTextLayout and
    // searchInText is never looked up.
    missingId: {
      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.locationTextLayout;
      RelativeLayout locationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTextLayout == null) {
        break missingId;
      }

      id = R.id.searchInText;
      TextView searchInText = ViewBindings.findChildViewById(rootView, id);
      if (searchInText == null) {
        break missingId;
      }

      // The cast to RelativeLayout ties this binding to a layout whose root has that type.
      return new LayoutHomeContentLocationBinding((RelativeLayout) rootView, locationImage,
          locationText, locationTextLayout, searchInText);
    }
    // The id left from the failed lookup is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
