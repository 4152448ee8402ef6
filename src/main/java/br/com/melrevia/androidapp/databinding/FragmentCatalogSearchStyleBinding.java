/*
 * Binds the catalog search-by-style layout, a RelativeLayout root with a ProgressBar and a
 * GridView. As in the other bindings, inflate passes the root to bind. bind finds both children,
 * throws naming the first missing id, and otherwise returns an instance whose fields are never
 * null.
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

public final class FragmentCatalogSearchStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GridView styleGrid;

  private FragmentCatalogSearchStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull GridView styleGrid) {
    this.rootView = rootView;
    this.progress = progress;
    this.styleGrid = styleGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and must be added to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_search_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // progress is checked before styleGrid, so if both are missing, the message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.styleGrid;
      GridView styleGrid = ViewBindings.findChildViewById(rootView, id);
      if (styleGrid == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type that getRoot declares; a root of any
      // other class throws ClassCastException.
      return new FragmentCatalogSearchStyleBinding((RelativeLayout) rootView, progress, styleGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
