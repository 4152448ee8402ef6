/*
 * Gives callers typed access to the views of the activity_my_pictures_gallery layout, so they do
 * not have to look each one up by ID. Both inflate overloads build the view tree and pass it to
 * bind. bind finds ten required children by ID, takes the root itself as leadContainer, and calls
 * the private constructor only after every lookup succeeds. Each field is assigned once in the
 * constructor and never changes, so an instance is a fixed set of references into one inflated
 * tree.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.DynamicGridView;
import br.com.melrevia.androidapp.ui.widgets.ZoomImageView;

public final class ActivityMyPicturesGalleryBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as leadContainer; getRoot exposes it under the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ZoomImageView expandedImage;

  /**
   * Refers to the root view itself, not a child, because bind gets it by casting rootView rather
   * than by searching for it.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  @NonNull
  public final ImageView noPictureImage;

  @NonNull
  public final TextView noPictureText;

  @NonNull
  public final RelativeLayout noPicturesLayout;

  @NonNull
  public final DynamicGridView pictureGrid;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView showCameraButton;

  @NonNull
  public final ImageView showUserGalleryImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyPicturesGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull ZoomImageView expandedImage,
      @NonNull RelativeLayout leadContainer, @NonNull ImageView noPictureImage,
      @NonNull TextView noPictureText, @NonNull RelativeLayout noPicturesLayout,
      @NonNull DynamicGridView pictureGrid, @NonNull ProgressBar progress,
      @NonNull ImageView showCameraButton, @NonNull ImageView showUserGalleryImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.expandedImage = expandedImage;
    this.leadContainer = leadContainer;
    this.noPictureImage = noPictureImage;
    this.noPictureText = noPictureText;
    this.noPicturesLayout = noPicturesLayout;
    this.pictureGrid = pictureGrid;
    this.progress = progress;
    this.showCameraButton = showCameraButton;
    this.showUserGalleryImage = showUserGalleryImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not turned into params.
   */
  @NonNull
  public static ActivityMyPicturesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPicturesGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attachToRoot false lets the inflater build layout
    // params suited to parent. Attaching then happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_pictures_gallery, parent, false);
    // attachToParent set to true needs a non-null parent, or this addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails, root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first absent view stops the method. A root that is
   * not a RelativeLayout fails the cast at leadContainer with ClassCastException, but only if
   * buttonLayout and expandedImage were found first.
   */
  @NonNull
  public static ActivityMyPicturesGalleryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the view that was
    // missing rather than any later one.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ZoomImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      // This cast replaces a lookup because the root is the container. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.noPictureImage;
      ImageView noPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (noPictureImage == null) {
        break missingId;
      }

      id = R.id.noPictureText;
      TextView noPictureText = ViewBindings.findChildViewById(rootView, id);
      if (noPictureText == null) {
        break missingId;
      }

      id = R.id.noPicturesLayout;
      RelativeLayout noPicturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPicturesLayout == null) {
        break missingId;
      }

      id = R.id.pictureGrid;
      DynamicGridView pictureGrid = ViewBindings.findChildViewById(rootView, id);
      if (pictureGrid == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.showCameraButton;
      ImageView showCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (showCameraButton == null) {
        break missingId;
      }

      id = R.id.showUserGalleryImage;
      ImageView showUserGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (showUserGalleryImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. rootView is cast again for the
      // private root field and refers to the same object as leadContainer.
      return new ActivityMyPicturesGalleryBinding((RelativeLayout) rootView, buttonLayout,
          expandedImage, leadContainer, noPictureImage, noPictureText, noPicturesLayout, pictureGrid,
          progress, showCameraButton, showUserGalleryImage, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // noPictureText is absent, the first four steps pass, id is left at R.id.noPictureText, and
    // the message ends in id/noPictureText.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
