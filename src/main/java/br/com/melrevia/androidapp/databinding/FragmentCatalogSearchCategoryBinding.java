/*
 * Binds the catalog search-by-category layout: a RelativeLayout root holding a GridView, a
 * TextView and a ProgressBar. bind checks them in that order and constructs the binding only when
 * all three are present. Switching visibility between the grid, the error text and the progress
 * bar is left to the caller.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentCatalogSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView categoryGrid;

  @NonNull
  public final TextView errorText;

  /**
   * Other catalog bindings use the same id name, progress; the lookup searches only under this
   * root, so those views do not collide.
   */
  @NonNull
  public final ProgressBar progress;

  private FragmentCatalogSearchCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView categoryGrid, @NonNull TextView errorText, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.categoryGrid = categoryGrid;
    this.errorText = errorText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attachToParent check below decides whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.fragment_catalog_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.categoryGrid;
      GridView categoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (categoryGrid == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new FragmentCatalogSearchCategoryBinding((RelativeLayout) rootView, categoryGrid,
          errorText, progress);
    }
    // Example: in a layout without errorText, bind breaks after the second lookup with id set to
    // R.id.errorText, so progress is never searched and the exception names errorText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
