/*
 * Binds the fragment_redirect_to_web_alert layout: a ConstraintLayout root with two buttons, two
 * text views, a close image and two guidelines. Both inflate overloads create the tree and pass
 * its root to bind. bind looks up the seven children in declaration order and stops at the first
 * one missing. The guidelines are required like every other view, so removing either from the
 * layout makes bind throw.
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

public final class FragmentRedirectToWebAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelRedirect;

  @NonNull
  public final Button btnRedirect;

  @NonNull
  public final TextView descriptionCustomDialogDeleteAccount;

  /**
   * guideline and guideline2 are separate ids. Both are assigned to Guideline variables in bind,
   * so the layout must declare them with that class or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView updateAppInfoImageViewClose;

  @NonNull
  public final TextView updateAppInfoTitle;

  /**
   * Private; bind checks each view for null before calling it.
   */
  private FragmentRedirectToWebAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelRedirect, @NonNull Button btnRedirect,
      @NonNull TextView descriptionCustomDialogDeleteAccount, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView updateAppInfoImageViewClose,
      @NonNull TextView updateAppInfoTitle) {
    this.rootView = rootView;
    this.btnCancelRedirect = btnCancelRedirect;
    this.btnRedirect = btnRedirect;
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
  public static FragmentRedirectToWebAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached tree without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectToWebAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root. Attaching, when asked,
    // happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_redirect_to_web_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectToWebAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before every lookup, so a break carries the id of the missing view. For
    // example, a layout lacking only btn_redirect reports that name after btn_cancel_redirect was
    // found.
    missingId: {
      id = R.id.btn_cancel_redirect;
      Button btnCancelRedirect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRedirect == null) {
        break missingId;
      }

      id = R.id.btn_redirect;
      Button btnRedirect = ViewBindings.findChildViewById(rootView, id);
      if (btnRedirect == null) {
        break missingId;
      }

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

      return new FragmentRedirectToWebAlertBinding((ConstraintLayout) rootView, btnCancelRedirect,
          btnRedirect, descriptionCustomDialogDeleteAccount, guideline, guideline2,
          updateAppInfoImageViewClose, updateAppInfoTitle);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
