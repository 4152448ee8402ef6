/*
 * Binds the warning layout, whose root is an androidx ConstraintLayout rather than a
 * RelativeLayout. inflate builds the tree from R.layout.layout_personal_data_protection_warning
 * and passes its root to bind. bind finds two ImageViews and a TextView by id and stores them,
 * with the root, in final fields. A missing child stops binding with a NullPointerException naming
 * its resource id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutPersonalDataProtectionWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView imageViewCaution;

  @NonNull
  public final TextView textViewWarning;

  private LayoutPersonalDataProtectionWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView imageViewCaution,
      @NonNull TextView textViewWarning) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.imageViewCaution = imageViewCaution;
    this.textViewWarning = textViewWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout, so callers can use ConstraintLayout methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static LayoutPersonalDataProtectionWarningBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With no parent, the root gets no LayoutParams from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDataProtectionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.layout_personal_data_protection_warning, parent, false);
    if (attachToParent) {
      // This call assumes parent is non-null. A true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalDataProtectionWarningBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeImage;
      // The lookup order is closeImage, then imageViewCaution, then textViewWarning. If several
      // are missing, the earliest one in that order is the one reported.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageViewCaution;
      ImageView imageViewCaution = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCaution == null) {
        break missingId;
      }

      id = R.id.textViewWarning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all three lookups have succeeded.
      return new LayoutPersonalDataProtectionWarningBinding((ConstraintLayout) rootView, closeImage,
          imageViewCaution, textViewWarning);
    }
    // Only a break reaches this line, so id holds the failed lookup. getResourceName gives its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
