/*
 * Gives typed access to the views of the fragment_home_filters layout: an error text, error
 * container and retry button, a filter button container, a VerticalListView, a search button and a
 * progress bar. The inflate overloads inflate the layout and delegate to bind, which looks up each
 * child by ID and either builds the instance or throws with the name of the first ID it could not
 * find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalListView;

public final class FragmentHomeFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final FrameLayout filterButtonView;

  /**
   * Typed as the app's VerticalListView, so the layout must use that class at this ID; any other
   * view class fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final VerticalListView filtersList;

  @NonNull
  public final Button filtersSearchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tryAgainButton;

  private FragmentHomeFiltersBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorText,
      @NonNull RelativeLayout errorView, @NonNull FrameLayout filterButtonView,
      @NonNull VerticalListView filtersList, @NonNull Button filtersSearchButton,
      @NonNull ProgressBar progressBar, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.filterButtonView = filterButtonView;
    this.filtersList = filtersList;
    this.filtersSearchButton = filtersSearchButton;
    this.progressBar = progressBar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added to the
    // parent by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFiltersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below; id still holds the ID that was not found, and
    // errorText is checked first, so it is reported first when several views are missing.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterButtonView;
      FrameLayout filterButtonView = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonView == null) {
        break missingId;
      }

      id = R.id.filtersList;
      VerticalListView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.filtersSearchButton;
      Button filtersSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersSearchButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentHomeFiltersBinding((RelativeLayout) rootView, errorText, errorView,
          filterButtonView, filtersList, filtersSearchButton, progressBar, tryAgainButton);
    }
    // Builds the message from the resource name, e.g. one ending in ":id/progressBar", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
