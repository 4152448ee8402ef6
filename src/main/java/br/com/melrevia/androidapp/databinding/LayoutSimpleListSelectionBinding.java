/*
 * Binds the simple list-selection layout. inflate builds the tree from
 * R.layout.layout_simple_list_selection and passes its root to bind. bind casts the root to
 * RelativeLayout and uses it for both rootView and leadContainer, then looks up a ProgressBar and
 * a GridView by id. If either child is missing, binding throws NullPointerException with that id's
 * resource name.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutSimpleListSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, the layout root, not a separate child.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * The typed lookup in bind requires a GridView under this id. A ListView here would throw
   * ClassCastException.
   */
  @NonNull
  public final GridView simpleSelectionGrid;

  private LayoutSimpleListSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leadContainer, @NonNull ProgressBar progress,
      @NonNull GridView simpleSelectionGrid) {
    this.rootView = rootView;
    this.leadContainer = leadContainer;
    this.progress = progress;
    this.simpleSelectionGrid = simpleSelectionGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching, when requested, happens only through
    // addView below.
    View root = inflater.inflate(R.layout.layout_simple_list_selection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleListSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException. id is assigned before the first break, which lets it be read after the
      // block.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.simpleSelectionGrid;
      GridView simpleSelectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (simpleSelectionGrid == null) {
        break missingId;
      }

      return new LayoutSimpleListSelectionBinding((RelativeLayout) rootView, leadContainer, progress,
          simpleSelectionGrid);
    }
    // This is reached only through a break. For example, if progress is missing, the message names
    // progress even when simpleSelectionGrid is also absent, because progress is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
