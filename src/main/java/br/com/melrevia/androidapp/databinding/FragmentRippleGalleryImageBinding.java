/*
 * Binds the fragment_ripple_gallery_image layout, whose root is a FrameLayout, to a ZoomImageView
 * and two plain views looked up by id. inflate builds the tree and hands its root to bind. bind
 * calls the private constructor only after all three lookups succeed, so no field is ever null.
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

public final class FragmentRippleGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's ZoomImageView, so bind throws ClassCastException if the view under
   * imgGallery is of some other class.
   */
  @NonNull
  public final ZoomImageView imgGallery;

  /**
   * Plain View fields accept any view class under their ids, so only a missing id, not a type, can
   * make these lookups fail.
   */
  @NonNull
  public final View layerView;

  @NonNull
  public final View rippleView;

  private FragmentRippleGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView imgGallery, @NonNull View layerView, @NonNull View rippleView) {
    this.rootView = rootView;
    this.imgGallery = imgGallery;
    this.layerView = layerView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRippleGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRippleGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ripple_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRippleGalleryImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgGallery;
      ZoomImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.layerView;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      return new FragmentRippleGalleryImageBinding((FrameLayout) rootView, imgGallery, layerView,
          rippleView);
    }
    // id still holds the id whose lookup failed, for example layerView when imgGallery was found
    // but layerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
