/*
 * Binds the landing sale screen, whose root is a ConstraintLayout, to ten typed fields: a button
 * container, a guideline, title and body texts, three images, an announce button and a progress
 * bar. inflate builds the view tree and passes the root to bind. bind resolves the children in
 * declaration order. It either returns a complete binding or throws a NullPointerException with
 * the resource name of the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentNewLandingSaleBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the ConstraintLayout type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * A Guideline is an invisible ConstraintLayout helper that positions other views. It is still
   * bound and null-checked like the rest, so the layout must keep it under this id.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView landingBodyTextEye;

  @NonNull
  public final TextView landingBodyTextPlans;

  @NonNull
  public final ImageView landingImageEye;

  @NonNull
  public final ImageView landingImagePlans;

  @NonNull
  public final ImageView landingImageView;

  @NonNull
  public final TextView landingTitleText;

  @NonNull
  public final Button newLandingAnnounceButton;

  @NonNull
  public final ProgressBar progressNewLp;

  /**
   * Reached only from bind, once all ten views are non-null.
   */
  private FragmentNewLandingSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull Guideline guideline9,
      @NonNull TextView landingBodyTextEye, @NonNull TextView landingBodyTextPlans,
      @NonNull ImageView landingImageEye, @NonNull ImageView landingImagePlans,
      @NonNull ImageView landingImageView, @NonNull TextView landingTitleText,
      @NonNull Button newLandingAnnounceButton, @NonNull ProgressBar progressNewLp) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.guideline9 = guideline9;
    this.landingBodyTextEye = landingBodyTextEye;
    this.landingBodyTextPlans = landingBodyTextPlans;
    this.landingImageEye = landingImageEye;
    this.landingImagePlans = landingImagePlans;
    this.landingImageView = landingImageView;
    this.landingTitleText = landingTitleText;
    this.newLandingAnnounceButton = newLandingAnnounceButton;
    this.progressNewLp = progressNewLp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLandingSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLandingSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when attachToParent is true, the root
    // is added to parent just after.
    View root = inflater.inflate(R.layout.fragment_new_landing_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLandingSaleBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, since it is assigned just before
    // each search.
    int id;
    missingId: {
      // Lookups start here and go down in field order, and the first failure wins. If both
      // buttonContainer and guideline9 were absent, only buttonContainer would be reported.
      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.landingBodyTextEye;
      TextView landingBodyTextEye = ViewBindings.findChildViewById(rootView, id);
      if (landingBodyTextEye == null) {
        break missingId;
      }

      id = R.id.landingBodyTextPlans;
      TextView landingBodyTextPlans = ViewBindings.findChildViewById(rootView, id);
      if (landingBodyTextPlans == null) {
        break missingId;
      }

      id = R.id.landingImageEye;
      ImageView landingImageEye = ViewBindings.findChildViewById(rootView, id);
      if (landingImageEye == null) {
        break missingId;
      }

      id = R.id.landingImagePlans;
      ImageView landingImagePlans = ViewBindings.findChildViewById(rootView, id);
      if (landingImagePlans == null) {
        break missingId;
      }

      id = R.id.landingImageView;
      ImageView landingImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingImageView == null) {
        break missingId;
      }

      id = R.id.landingTitleText;
      TextView landingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleText == null) {
        break missingId;
      }

      id = R.id.newLandingAnnounceButton;
      Button newLandingAnnounceButton = ViewBindings.findChildViewById(rootView, id);
      if (newLandingAnnounceButton == null) {
        break missingId;
      }

      // The resource id is written progress_new_lp, while the field uses progressNewLp.
      id = R.id.progress_new_lp;
      ProgressBar progressNewLp = ViewBindings.findChildViewById(rootView, id);
      if (progressNewLp == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if bind was given a root of
      // another type.
      return new FragmentNewLandingSaleBinding((ConstraintLayout) rootView, buttonContainer,
          guideline9, landingBodyTextEye, landingBodyTextPlans, landingImageEye, landingImagePlans,
          landingImageView, landingTitleText, newLandingAnnounceButton, progressNewLp);
    }
    // getResourceName expands the int into a full package:id/entry name for the message, so a
    // failure on the last lookup yields one ending in id/progress_new_lp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
