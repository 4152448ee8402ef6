/*
 * Gives typed access to the views of the fragment_wishlist_deals layout, whose FrameLayout root
 * also serves as dealsPaneLayout. inflate builds that layout and calls bind. bind finds the list,
 * two labels, a progress bar and a VerticalSwipeRefreshLayout by id, stopping at the first missing
 * one with an exception that names it. Once a holder exists, each field refers to a found view.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalSwipeRefreshLayout;

public final class FragmentWishlistDealsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so whatever view carries the dealList id is accepted; callers must cast
   * it themselves to use list-specific methods.
   */
  @NonNull
  public final View dealList;

  @NonNull
  public final FrameLayout dealsPaneLayout;

  @NonNull
  public final TextView lblEmptyList;

  @NonNull
  public final TextView lblListCount;

  @NonNull
  public final ProgressBar progressIndeterminate;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeLayout;

  private FragmentWishlistDealsBinding(@NonNull FrameLayout rootView, @NonNull View dealList,
      @NonNull FrameLayout dealsPaneLayout, @NonNull TextView lblEmptyList,
      @NonNull TextView lblListCount, @NonNull ProgressBar progressIndeterminate,
      @NonNull VerticalSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.dealList = dealList;
    this.dealsPaneLayout = dealsPaneLayout;
    this.lblEmptyList = lblEmptyList;
    this.lblListCount = lblListCount;
    this.progressIndeterminate = progressIndeterminate;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens in the next step so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_wishlist_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistDealsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dealList;
      // No type check is applied to this lookup beyond being a View, unlike the typed lookups
      // below, which throw ClassCastException on a type mismatch.
      View dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the child search does not match the root
      // itself; the root must be a FrameLayout or this cast fails.
      FrameLayout dealsPaneLayout = (FrameLayout) rootView;

      // Lookups stop at the first null, so if lblEmptyList and swipeLayout are both absent, only
      // lblEmptyList is reported.
      id = R.id.lblEmptyList;
      TextView lblEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyList == null) {
        break missingId;
      }

      id = R.id.lblListCount;
      TextView lblListCount = ViewBindings.findChildViewById(rootView, id);
      if (lblListCount == null) {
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

      // The root is passed twice, once as the root and once as dealsPaneLayout, which makes the
      // two fields the same object.
      return new FragmentWishlistDealsBinding((FrameLayout) rootView, dealList, dealsPaneLayout,
          lblEmptyList, lblListCount, progressIndeterminate, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
