/*
 * Wraps the fragment_channel_news layout so callers reach its grid and its swipe container through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, which checks
 * the one required child by id and throws if it is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.PageGridView;

public final class FragmentChannelNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PageGridView newsGrid;

  /**
   * Always the same object as rootView, because bind passes the root twice; refresh calls and
   * root-level changes act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentChannelNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PageGridView newsGrid, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.newsGrid = newsGrid;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_channel_news, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelNewsBinding bind(@NonNull View rootView) {
    // The root itself serves as the swipe layout.
    String missingId;
    missingId: {
      PageGridView newsGrid = ViewBindings.findChildViewById(rootView, R.id.newsGrid);
      if (newsGrid == null) {
        missingId = rootView.getResources().getResourceName(R.id.newsGrid);
        break missingId;
      }
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentChannelNewsBinding((SwipeRefreshLayout) rootView, newsGrid, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
