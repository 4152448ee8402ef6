/*
 * Binds the multiple-selection layout. inflate builds the tree from
 * R.layout.layout_multiple_selection and passes its root to bind. bind casts the root to
 * RelativeLayout for both rootView and leadContainer, then looks up a ListView and a ProgressBar
 * by id. The first child it cannot find stops binding with a NullPointerException that names that
 * id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutMultipleSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView, the layout's root.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  @NonNull
  public final ListView multipleSelectionList;

  @NonNull
  public final ProgressBar progress;

  private LayoutMultipleSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leadContainer, @NonNull ListView multipleSelectionList,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.leadContainer = leadContainer;
    this.multipleSelectionList = multipleSelectionList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. The attach happens through addView below,
    // so the view is not added twice.
    View root = inflater.inflate(R.layout.layout_multiple_selection, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present. Java's definite-assignment rule is
      // met because id is assigned before the first break, and id is read after the block.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.multipleSelectionList;
      // The typed local means the view with this id must be a ListView. Otherwise the assignment
      // throws ClassCastException.
      ListView multipleSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (multipleSelectionList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutMultipleSelectionBinding((RelativeLayout) rootView, leadContainer,
          multipleSelectionList, progress);
    }
    // This is reached only after a break. For example, if the list is found but the progress view
    // is not, id is R.id.progress and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
