/*
 * Binds a layout holding two logo image views, rooted in a LinearLayout rather than the
 * RelativeLayout used by the other item holders. The inflate methods inflate the layout and pass
 * its root to bind. Bind looks up the first and then the second image by id and throws a
 * NullPointerException naming the first one it can't find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemOtherMakeCpoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot returns a LinearLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstOtherMakeLogoImage;

  @NonNull
  public final ImageView secondOtherMakeLogoImage;

  private ItemOtherMakeCpoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstOtherMakeLogoImage, @NonNull ImageView secondOtherMakeLogoImage) {
    this.rootView = rootView;
    this.firstOtherMakeLogoImage = firstOtherMakeLogoImage;
    this.secondOtherMakeLogoImage = secondOtherMakeLogoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMakeCpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMakeCpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached unless attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_other_make_cpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMakeCpoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the first image is missing, the second is never looked up, so the error names only the
    // first.
    missingId: {
      id = R.id.firstOtherMakeLogoImage;
      ImageView firstOtherMakeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (firstOtherMakeLogoImage == null) {
        break missingId;
      }

      id = R.id.secondOtherMakeLogoImage;
      ImageView secondOtherMakeLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (secondOtherMakeLogoImage == null) {
        break missingId;
      }

      // Casts to LinearLayout, so handing bind a view with another root class throws
      // ClassCastException instead of the missing-view error.
      return new ItemOtherMakeCpoBinding((LinearLayout) rootView, firstOtherMakeLogoImage,
          secondOtherMakeLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left by the break is turned into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
