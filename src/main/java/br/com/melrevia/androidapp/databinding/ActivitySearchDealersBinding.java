/*
 * Gives typed access to the activity_search_dealers layout: a RelativeLayout root with a
 * contentLayout frame and a toolbar. inflate builds the tree and passes it to bind. bind looks up
 * both children by ID and constructs the holder only if both exist; otherwise it throws
 * NullPointerException naming the missing ID.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivitySearchDealersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchDealersBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDealersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDealersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_dealers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDealersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // If contentLayout is absent, id stays R.id.contentLayout and toolbar is never checked; if
    // only toolbar is absent, id is R.id.toolbar.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a non-RelativeLayout root with both
      // children present fails with ClassCastException.
      return new ActivitySearchDealersBinding((RelativeLayout) rootView, contentLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
