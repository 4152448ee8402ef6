/*
 * Binds the catalog search-by-price layout, whose LinearLayout root holds a ProgressBar, a Button
 * and an included sub-layout. The included part is not exposed as a raw view. bind finds it by id
 * and wraps it in LayoutMultipleRangeBarBinding, so callers reach its widgets through that nested
 * binding's fields.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentCatalogSearchPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, built in bind from the view with id multipleRangeLayout, rather than a
   * View.
   */
  @NonNull
  public final LayoutMultipleRangeBarBinding multipleRangeLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button searchButton;

  private FragmentCatalogSearchPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMultipleRangeBarBinding multipleRangeLayout, @NonNull ProgressBar progress,
      @NonNull Button searchButton) {
    this.rootView = rootView;
    this.multipleRangeLayout = multipleRangeLayout;
    this.progress = progress;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogSearchPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogSearchPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_search_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogSearchPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.multipleRangeLayout;
      // Fetched as a plain View, because its concrete type belongs to the nested layout; only its
      // presence is checked here.
      View multipleRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleRangeLayout == null) {
        break missingId;
      }
      // The view is wrapped before the remaining lookups, so anything the nested bind throws
      // surfaces before progress and searchButton are checked.
      LayoutMultipleRangeBarBinding binding_multipleRangeLayout = LayoutMultipleRangeBarBinding.bind(multipleRangeLayout);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // searchButton is checked last, so a missing button is reported only when every earlier
      // lookup has succeeded.
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new FragmentCatalogSearchPriceBinding((LinearLayout) rootView,
          binding_multipleRangeLayout, progress, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
