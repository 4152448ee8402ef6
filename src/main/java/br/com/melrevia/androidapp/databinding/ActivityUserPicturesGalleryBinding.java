/*
 * Binds activity_user_pictures_gallery to typed references for a toolbar, a picture grid, and an
 * empty-state group made of a layout, an image and a text. inflate creates the tree from the
 * layout resource and forwards its root to bind. bind resolves the five child ids in sequence and
 * builds the holder only if none is missing. Because every field is final and assigned once, a
 * binding always reflects one specific view tree; calling bind on a new tree gives fresh
 * references.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityUserPicturesGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noPictureImage;

  @NonNull
  public final RelativeLayout noPicturesLayout;

  @NonNull
  public final TextView noPicturesText;

  @NonNull
  public final GridView picturesGrid;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserPicturesGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noPictureImage, @NonNull RelativeLayout noPicturesLayout,
      @NonNull TextView noPicturesText, @NonNull GridView picturesGrid,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noPictureImage = noPictureImage;
    this.noPicturesLayout = noPicturesLayout;
    this.noPicturesText = noPicturesText;
    this.picturesGrid = picturesGrid;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPicturesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPicturesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added. The explicit addView below is then the only attach, because attaching a view
    // that already has a parent would throw.
    View root = inflater.inflate(R.layout.activity_user_pictures_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPicturesGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.noPictureImage;
      ImageView noPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (noPictureImage == null) {
        break missingId;
      }

      id = R.id.noPicturesLayout;
      RelativeLayout noPicturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPicturesLayout == null) {
        break missingId;
      }

      id = R.id.noPicturesText;
      TextView noPicturesText = ViewBindings.findChildViewById(rootView, id);
      if (noPicturesText == null) {
        break missingId;
      }

      id = R.id.picturesGrid;
      GridView picturesGrid = ViewBindings.findChildViewById(rootView, id);
      if (picturesGrid == null) {
        break missingId;
      }

      // The lookup is typed to the androidx appcompat Toolbar, so the layout element must be that
      // class or a subclass, not the platform Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUserPicturesGalleryBinding((RelativeLayout) rootView, noPictureImage,
          noPicturesLayout, noPicturesText, picturesGrid, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
