/*
 * Binds dialog_confirm_delete_deal to typed references for a confirmation dialog. These are a
 * title and a body text, cancel and delete buttons each wrapped in a FrameLayout, a cancel image
 * and a progress bar. inflate builds the tree from the layout resource and forwards the root to
 * bind. bind resolves seven child ids in order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the first one absent. The ConstraintLayout
 * root is exposed twice, through getRoot and as dialogContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogConfirmDeleteDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Refers to the root itself, not a separate child; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final FrameLayout frameButtonCancel;

  @NonNull
  public final FrameLayout frameButtonDelete;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ProgressBar progressBtnDelete;

  @NonNull
  public final TextView tvDialogBody;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogConfirmDeleteDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull ConstraintLayout dialogContainer, @NonNull FrameLayout frameButtonCancel,
      @NonNull FrameLayout frameButtonDelete, @NonNull ImageView imgCancel,
      @NonNull ProgressBar progressBtnDelete, @NonNull TextView tvDialogBody,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.dialogContainer = dialogContainer;
    this.frameButtonCancel = frameButtonCancel;
    this.frameButtonDelete = frameButtonDelete;
    this.imgCancel = imgCancel;
    this.progressBtnDelete = progressBtnDelete;
    this.tvDialogBody = tvDialogBody;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always receives the layout root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids use underscores in the layout and map to camel-case fields, e.g. btn_cancel becomes
      // btnCancel.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Taken straight from the root between lookups. This step needs no id and cannot break out,
      // and id keeps btn_delete until the next assignment.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.frame_button_cancel;
      FrameLayout frameButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonCancel == null) {
        break missingId;
      }

      id = R.id.frame_button_delete;
      FrameLayout frameButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonDelete == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.progress_btn_delete;
      ProgressBar progressBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressBtnDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_body;
      TextView tvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBody == null) {
        break missingId;
      }

      // Last of the seven lookups: if tv_dialog_title alone were absent, the message would name it
      // only after all six earlier views were found.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView and dialogContainer are the same view passed twice; the cast requires a
      // ConstraintLayout top element.
      return new DialogConfirmDeleteDealBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          dialogContainer, frameButtonCancel, frameButtonDelete, imgCancel, progressBtnDelete,
          tvDialogBody, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
