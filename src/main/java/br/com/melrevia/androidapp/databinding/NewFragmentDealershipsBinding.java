/*
 * Holds typed references to the views of the dealerships layout, whose FrameLayout root doubles as
 * containerLayout. inflate builds the layout detached, attaches it by hand if asked, then calls
 * bind; bind casts the root, searches five child IDs in a fixed order, and either builds the
 * holder or throws naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewFragmentDealershipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout dealershipInflateLayout;

  @NonNull
  public final ConstraintLayout dealershipLayout;

  @NonNull
  public final RecyclerView dealershipRecyclerView;

  @NonNull
  public final TextView emptyDealership;

  @NonNull
  public final ProgressBar progress;

  private NewFragmentDealershipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull FrameLayout dealershipInflateLayout,
      @NonNull ConstraintLayout dealershipLayout, @NonNull RecyclerView dealershipRecyclerView,
      @NonNull TextView emptyDealership, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dealershipInflateLayout = dealershipInflateLayout;
    this.dealershipLayout = dealershipLayout;
    this.dealershipRecyclerView = dealershipRecyclerView;
    this.emptyDealership = emptyDealership;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentDealershipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentDealershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.new_fragment_dealerships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentDealershipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root view itself is the container layout
      FrameLayout containerLayout = (FrameLayout) rootView;

      // id is set before each search so that a break leaves it naming the first missing view;
      // views after it are not searched.
      id = R.id.dealershipInflateLayout;
      FrameLayout dealershipInflateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipInflateLayout == null) {
        break missingId;
      }

      id = R.id.dealershipLayout;
      ConstraintLayout dealershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipLayout == null) {
        break missingId;
      }

      id = R.id.dealershipRecyclerView;
      RecyclerView dealershipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealershipRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyDealership;
      TextView emptyDealership = ViewBindings.findChildViewById(rootView, id);
      if (emptyDealership == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new NewFragmentDealershipsBinding((FrameLayout) rootView, containerLayout,
          dealershipInflateLayout, dealershipLayout, dealershipRecyclerView, emptyDealership,
          progress);
    }
    // getResourceName gives the readable package:id/entry name for the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
