/*
 * Binds the fragment_gallery_image layout, a FrameLayout root holding one ZoomImageView, to a
 * typed field. inflate builds the tree and bind finds the image view by ID. If the view is absent,
 * bind throws a NullPointerException naming imgGallery.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.ZoomImageView;

public final class FragmentGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with this ID must be a ZoomImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ZoomImageView imgGallery;

  /**
   * Private, so instances come only from a successful bind.
   */
  private FragmentGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView imgGallery) {
    this.rootView = rootView;
    this.imgGallery = imgGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryImageBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // With a single lookup, a break can only report imgGallery.
    missingId: {
      id = R.id.imgGallery;
      ZoomImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast.
      return new FragmentGalleryImageBinding((FrameLayout) rootView, imgGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
