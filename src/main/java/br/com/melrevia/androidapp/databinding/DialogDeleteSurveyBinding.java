/*
 * Wraps the dialog_delete_survey layout so callers get typed references to its delete button, its
 * frame, its cancel image, its radio-button RecyclerView and its title without repeated lookups.
 * Both inflate overloads end in bind. bind checks the required children by id in a fixed order and
 * stops at the first one that is absent. The object holds only final references, so it stays tied
 * to the exact view tree it was bound to.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogDeleteSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * This is the same object as rootView, not a child. bind casts the root itself instead of
   * searching for it, so anything done through dialogContainer changes the whole dialog root.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final FrameLayout frameButtonDelete;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView recyclerRadioButtons;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogDeleteSurveyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull RelativeLayout dialogContainer, @NonNull FrameLayout frameButtonDelete,
      @NonNull ImageView imgCancel, @NonNull RecyclerView recyclerRadioButtons,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.dialogContainer = dialogContainer;
    this.frameButtonDelete = frameButtonDelete;
    this.imgCancel = imgCancel;
    this.recyclerRadioButtons = recyclerRadioButtons;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // suit parent while the attach step stays explicit below. If attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_delete_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, if img_cancel is absent, the search stops
    // there and the message names img_cancel even when later views are also missing.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast runs after btn_delete is found. A missing button is therefore reported before a
      // root of the wrong type is detected.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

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

      id = R.id.recycler_radioButtons;
      RecyclerView recyclerRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRadioButtons == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogDeleteSurveyBinding((RelativeLayout) rootView, btnDelete, dialogContainer,
          frameButtonDelete, imgCancel, recyclerRadioButtons, tvDialogTitle);
    }
    // getResourceName returns the full package:type/entry name, so the exception names the exact
    // layout id that has to be present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
