/*
 * Binds the fragment_model_gallery_image layout, a FrameLayout holding an image and a ripple
 * overlay view. inflate creates the hierarchy and passes its root to bind. bind requires both
 * children and throws, naming the first id it cannot find, when either is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentModelGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGallery;

  /**
   * Typed as plain View, so any view class with this id binds without a cast failure; only its
   * presence is checked.
   */
  @NonNull
  public final View rippleView;

  private FragmentModelGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgGallery, @NonNull View rippleView) {
    this.rootView = rootView;
    this.imgGallery = imgGallery;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root that bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_model_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // Both children exist here; the FrameLayout cast on the root is the final check, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view exception.
      return new FragmentModelGalleryImageBinding((FrameLayout) rootView, imgGallery, rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
