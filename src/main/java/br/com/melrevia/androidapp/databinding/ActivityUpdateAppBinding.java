/*
 * Binds activity_update_app to typed references for a button, two text labels, an image, a frame
 * and a nested ConstraintLayout. inflate produces the view tree from the layout resource and
 * passes the root to bind. bind resolves each required child by id in a fixed order and constructs
 * the holder only when all six exist; otherwise it throws, naming the first absent id. The
 * resulting object is immutable, and its getRoot returns the ConstraintLayout that all fields sit
 * under.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final FrameLayout framebuttonitau;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView labelUpdateDescription;

  @NonNull
  public final TextView labelUpdateTitle;

  private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonUpdate,
      @NonNull ConstraintLayout constraintLayout8, @NonNull FrameLayout framebuttonitau,
      @NonNull ImageView imageView9, @NonNull TextView labelUpdateDescription,
      @NonNull TextView labelUpdateTitle) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.constraintLayout8 = constraintLayout8;
    this.framebuttonitau = framebuttonitau;
    this.imageView9 = imageView9;
    this.labelUpdateDescription = labelUpdateDescription;
    this.labelUpdateTitle = labelUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing supplies layout params for the root and nothing is attached, so the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If both buttonUpdate and labelUpdateTitle were absent, only buttonUpdate would be named,
      // because the block exits on the first null.
      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.framebuttonitau;
      FrameLayout framebuttonitau = ViewBindings.findChildViewById(rootView, id);
      if (framebuttonitau == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.labelUpdateDescription;
      TextView labelUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateDescription == null) {
        break missingId;
      }

      id = R.id.labelUpdateTitle;
      TextView labelUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityUpdateAppBinding((ConstraintLayout) rootView, buttonUpdate,
          constraintLayout8, framebuttonitau, imageView9, labelUpdateDescription,
          labelUpdateTitle);
    }
    // The numeric id becomes a name of the form package:id/entry, e.g.
    // br.com.melrevia.androidapp:id/buttonUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    // When the id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // instead of this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
