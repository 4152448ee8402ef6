/*
 * Binds a picture item layout to its child views: a check overlay, the deal image, a local picture
 * view and a progress bar. Its container field is the root view itself. The inflate methods
 * inflate the layout and pass its root to bind. Bind looks up the children in order and throws a
 * NullPointerException naming the first missing one.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkedView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout containerItemLayout;

  @NonNull
  public final ImageView dealImage;

  @NonNull
  public final RelativeLayout localPictureView;

  @NonNull
  public final ProgressBar progress;

  private ItemPictureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout checkedView,
      @NonNull RelativeLayout containerItemLayout, @NonNull ImageView dealImage,
      @NonNull RelativeLayout localPictureView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.checkedView = checkedView;
    this.containerItemLayout = containerItemLayout;
    this.dealImage = dealImage;
    this.localPictureView = localPictureView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkedView;
      RelativeLayout checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only descendants and would
      // never find the root. This cast runs before the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even if a later view is also missing.
      RelativeLayout containerItemLayout = (RelativeLayout) rootView;

      id = R.id.dealImage;
      ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.localPictureView;
      RelativeLayout localPictureView = ViewBindings.findChildViewById(rootView, id);
      if (localPictureView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as containerItemLayout, so getRoot and
      // containerItemLayout return the same view.
      return new ItemPictureBinding((RelativeLayout) rootView, checkedView, containerItemLayout,
          dealImage, localPictureView, progress);
    }
    // Id still holds the last lookup that failed, because the cast above does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
