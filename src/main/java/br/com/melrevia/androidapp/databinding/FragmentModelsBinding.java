/*
 * Binds the models list screen. The layout is inflated, then bind looks up its five required
 * children by id and stores them as typed final fields under a RelativeLayout root. A missing
 * child aborts bind with a NullPointerException carrying that child's resource name, so a returned
 * binding always has all five fields set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.PageListView;
import br.com.melrevia.androidapp.ui.widgets.VerticalSwipeRefreshLayout;

public final class FragmentModelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblEmptyList;

  /**
   * Typed as the app's own PageListView, so the view with this id must be that class or a
   * subclass, or the assignment inside bind fails with a ClassCastException.
   */
  @NonNull
  public final PageListView modelsList;

  @NonNull
  public final TextView modelsResultText;

  @NonNull
  public final ProgressBar progressIndeterminate;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeLayout;

  private FragmentModelsBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblEmptyList,
      @NonNull PageListView modelsList, @NonNull TextView modelsResultText,
      @NonNull ProgressBar progressIndeterminate,
      @NonNull VerticalSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.lblEmptyList = lblEmptyList;
    this.modelsList = modelsList;
    this.modelsResultText = modelsResultText;
    this.progressIndeterminate = progressIndeterminate;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's LayoutParams, and
    // the root is added to it explicitly when requested.
    View root = inflater.inflate(R.layout.fragment_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so the error path knows which one failed; for
      // example, if modelsList is absent the block exits there and id holds R.id.modelsList.
      id = R.id.lblEmptyList;
      TextView lblEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyList == null) {
        break missingId;
      }

      id = R.id.modelsList;
      PageListView modelsList = ViewBindings.findChildViewById(rootView, id);
      if (modelsList == null) {
        break missingId;
      }

      id = R.id.modelsResultText;
      TextView modelsResultText = ViewBindings.findChildViewById(rootView, id);
      if (modelsResultText == null) {
        break missingId;
      }

      id = R.id.progressIndeterminate;
      ProgressBar progressIndeterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressIndeterminate == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      VerticalSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type fails here with
      // ClassCastException, even after all lookups succeeded.
      return new FragmentModelsBinding((RelativeLayout) rootView, lblEmptyList, modelsList,
          modelsResultText, progressIndeterminate, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
