/*
 * Gives typed access to the views of the fragment_user_ratings layout, a FrameLayout holding a
 * progress bar and a PageListView. inflate builds the layout and hands its root to bind. bind
 * finds both children by id and throws, naming the first missing one, before any holder is
 * created.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.PageListView;

public final class FragmentUserRatingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar reviewsProgress;

  @NonNull
  public final PageListView userRatingsList;

  private FragmentUserRatingsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar reviewsProgress, @NonNull PageListView userRatingsList) {
    this.rootView = rootView;
    this.reviewsProgress = reviewsProgress;
    this.userRatingsList = userRatingsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done afterwards so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_user_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRatingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // reviewsProgress is checked before userRatingsList, so when both are absent the message names
    // reviewsProgress.
    missingId: {
      id = R.id.reviewsProgress;
      ProgressBar reviewsProgress = ViewBindings.findChildViewById(rootView, id);
      if (reviewsProgress == null) {
        break missingId;
      }

      id = R.id.userRatingsList;
      PageListView userRatingsList = ViewBindings.findChildViewById(rootView, id);
      if (userRatingsList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentUserRatingsBinding((FrameLayout) rootView, reviewsProgress,
          userRatingsList);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
