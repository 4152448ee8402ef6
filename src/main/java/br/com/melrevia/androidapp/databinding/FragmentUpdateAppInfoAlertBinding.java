/*
 * Gives typed access to the views of the fragment_update_app_info_alert layout through final
 * fields. inflate builds the view tree from that layout and hands its root to bind, which looks up
 * five descendants by id in a fixed order. It then either builds the holder or throws, naming the
 * first id it could not find. The private constructor only stores references, so every instance
 * comes from bind, and getRoot returns the same ConstraintLayout that bind was given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentUpdateAppInfoAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionCustomDialogDeleteAccount;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView updateAppInfoImageViewClose;

  @NonNull
  public final TextView updateAppInfoTitle;

  /**
   * Private so that an instance exists only after bind has found every view; it stores the
   * references without checking them again.
   */
  private FragmentUpdateAppInfoAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionCustomDialogDeleteAccount, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView updateAppInfoImageViewClose,
      @NonNull TextView updateAppInfoTitle) {
    this.rootView = rootView;
    this.descriptionCustomDialogDeleteAccount = descriptionCustomDialogDeleteAccount;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.updateAppInfoImageViewClose = updateAppInfoImageViewClose;
    this.updateAppInfoTitle = updateAppInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because then the parent only supplies layout params and
    // inflate returns the layout root rather than the parent, which is what bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_update_app_info_alert, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppInfoAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // to the throw while id still holds the failing id. If only guideline2 is absent, the message
    // names guideline2.
    missingId: {
      id = R.id.description_custom_dialog_delete_account;
      TextView descriptionCustomDialogDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCustomDialogDeleteAccount == null) {
        break missingId;
      }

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

      id = R.id.update_app_info_image_view_close;
      ImageView updateAppInfoImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (updateAppInfoImageViewClose == null) {
        break missingId;
      }

      id = R.id.update_app_info_title;
      TextView updateAppInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateAppInfoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentUpdateAppInfoAlertBinding((ConstraintLayout) rootView,
          descriptionCustomDialogDeleteAccount, guideline, guideline2, updateAppInfoImageViewClose,
          updateAppInfoTitle);
    }
    // Turns the numeric id into its full resource name, so the exception text points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
