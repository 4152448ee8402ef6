/*
 * Wraps the fragment_status layout, a ConstraintLayout root with four required children, in an
 * object whose fields reach them directly. inflate builds the tree, and bind checks for
 * statusButton, statusImage, statusSubtitleText and statusTitleText in that order, throwing on the
 * first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentStatusBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button statusButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusSubtitleText;

  @NonNull
  public final TextView statusTitleText;

  private FragmentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button statusButton,
      @NonNull ImageView statusImage, @NonNull TextView statusSubtitleText,
      @NonNull TextView statusTitleText) {
    this.rootView = rootView;
    this.statusButton = statusButton;
    this.statusImage = statusImage;
    this.statusSubtitleText = statusSubtitleText;
    this.statusTitleText = statusTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    // Adding the root here, after inflating with attach false, keeps root pointing at the layout
    // root rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.statusButton;
      // If a view with this id is not a Button, the assignment throws ClassCastException instead
      // of reporting a missing view.
      Button statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusSubtitleText;
      TextView statusSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitleText == null) {
        break missingId;
      }

      id = R.id.statusTitleText;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the given root to be a ConstraintLayout.
      return new FragmentStatusBinding((ConstraintLayout) rootView, statusButton, statusImage,
          statusSubtitleText, statusTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking only statusTitleText passes the first three checks, and the
    // message then names statusTitleText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
