/*
 * Binds layout_custom_dialog_requesting_location: a ConstraintLayout root with a button, a caution
 * image, title and description texts, one more text view and two Guideline helpers. Both inflate
 * overloads inflate the layout and pass the root to bind, which finds the seven children by their
 * snake_case ids and stores them in camelCase fields. The first child not found stops binding with
 * a NullPointerException naming it, so a returned instance has every field non-null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutCustomDialogRequestingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogCustomLocalization;

  @NonNull
  public final TextView descriptionCustomDialogLocalization;

  /**
   * Guideline is a ConstraintLayout helper that positions other children and draws nothing; it is
   * still bound as a required child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewCaution;

  @NonNull
  public final TextView textViewEnableBiometricNotNow;

  @NonNull
  public final TextView titleCustomDialogLocalization;

  private LayoutCustomDialogRequestingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogCustomLocalization,
      @NonNull TextView descriptionCustomDialogLocalization, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imageViewCaution,
      @NonNull TextView textViewEnableBiometricNotNow,
      @NonNull TextView titleCustomDialogLocalization) {
    this.rootView = rootView;
    this.buttonDialogCustomLocalization = buttonDialogCustomLocalization;
    this.descriptionCustomDialogLocalization = descriptionCustomDialogLocalization;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageViewCaution = imageViewCaution;
    this.textViewEnableBiometricNotNow = textViewEnableBiometricNotNow;
    this.titleCustomDialogLocalization = titleCustomDialogLocalization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogRequestingLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogRequestingLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call throw a NullPointerException.
    // With false, parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_custom_dialog_requesting_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogRequestingLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // These ids use underscores, so each R.id constant is spelled differently from its field; for
    // example, R.id.image_view_caution feeds imageViewCaution. Renaming an id in the layout means
    // renaming the constant used here.
    missingId: {
      id = R.id.button_dialog_custom_localization;
      Button buttonDialogCustomLocalization = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCustomLocalization == null) {
        break missingId;
      }

      id = R.id.description_custom_dialog_localization;
      TextView descriptionCustomDialogLocalization = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCustomDialogLocalization == null) {
        break missingId;
      }

      // Both guidelines are looked up like the visible views, so a layout that drops either one
      // fails binding.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_view_caution;
      ImageView imageViewCaution = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCaution == null) {
        break missingId;
      }

      id = R.id.text_view_enable_biometric_not_now;
      TextView textViewEnableBiometricNotNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnableBiometricNotNow == null) {
        break missingId;
      }

      id = R.id.title_custom_dialog_localization;
      TextView titleCustomDialogLocalization = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomDialogLocalization == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutCustomDialogRequestingLocationBinding((ConstraintLayout) rootView,
          buttonDialogCustomLocalization, descriptionCustomDialogLocalization, guideline, guideline2,
          imageViewCaution, textViewEnableBiometricNotNow, titleCustomDialogLocalization);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // br.com.melrevia.androidapp:id/guideline2 when the second Guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
