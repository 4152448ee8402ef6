/*
 * Wraps the torque_button layout in a holder with a ProgressBar and a TextView found by id under a
 * ConstraintLayout root, which is exposed a second time as torqueButtonRootLayout. inflate builds
 * the tree and passes it to bind. bind returns a binding only when both children exist; otherwise
 * it throws a NullPointerException naming the missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class TorqueButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout torqueButtonRootLayout;

  private TorqueButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView text,
      @NonNull ConstraintLayout torqueButtonRootLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
    this.torqueButtonRootLayout = torqueButtonRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorqueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorqueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.torque_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorqueButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // progressBar is checked before text, so if both are absent the message names only
      // progressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      // This is taken from the root without a lookup. The cast comes after both children are
      // found, so a missing child is reported before the root's type is ever checked.
      ConstraintLayout torqueButtonRootLayout = (ConstraintLayout) rootView;

      return new TorqueButtonBinding((ConstraintLayout) rootView, progressBar, text,
          torqueButtonRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
