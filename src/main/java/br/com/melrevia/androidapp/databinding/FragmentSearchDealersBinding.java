/*
 * Gives typed access to the dealer search layout: a root RelativeLayout and ten required children
 * of fixed types (an ImageView, two RelativeLayouts, a RecyclerView, three TextViews, a
 * ProgressBar, an EditText and a Button). inflate turns the layout resource into a view tree and
 * passes it to bind. bind finds each child by id in a fixed order. If a child is absent, it throws
 * a NullPointerException naming the first missing one. Otherwise it returns a binding whose public
 * final fields hold those views. getRoot returns the same view that bind received.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentSearchDealersBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RelativeLayout dealersLayout;

  @NonNull
  public final RecyclerView dealersRecycler;

  @NonNull
  public final TextView dealersText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView noDealersText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchDealersEdit;

  @NonNull
  public final RelativeLayout searchDealersLayout;

  @NonNull
  public final Button tryAgainButton;

  private FragmentSearchDealersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearImage, @NonNull RelativeLayout dealersLayout,
      @NonNull RecyclerView dealersRecycler, @NonNull TextView dealersText,
      @NonNull TextView errorText, @NonNull TextView noDealersText,
      @NonNull ProgressBar progressBar, @NonNull EditText searchDealersEdit,
      @NonNull RelativeLayout searchDealersLayout, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.dealersLayout = dealersLayout;
    this.dealersRecycler = dealersRecycler;
    this.dealersText = dealersText;
    this.errorText = errorText;
    this.noDealersText = noDealersText;
    this.progressBar = progressBar;
    this.searchDealersEdit = searchDealersEdit;
    this.searchDealersLayout = searchDealersLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDealersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDealersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching happens in the next step, only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_search_dealers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the new root is resolved the same way, so both inflate
    // overloads share bind's checks.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDealersBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // view that failed. For example, if errorText is absent, the four earlier lookups succeed, id
    // becomes R.id.errorText, and the five later views are never looked up.
    missingId: {
      id = R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.dealersLayout;
      RelativeLayout dealersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealersLayout == null) {
        break missingId;
      }

      id = R.id.dealersRecycler;
      RecyclerView dealersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealersRecycler == null) {
        break missingId;
      }

      id = R.id.dealersText;
      TextView dealersText = ViewBindings.findChildViewById(rootView, id);
      if (dealersText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.noDealersText;
      TextView noDealersText = ViewBindings.findChildViewById(rootView, id);
      if (noDealersText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchDealersEdit;
      EditText searchDealersEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchDealersEdit == null) {
        break missingId;
      }

      id = R.id.searchDealersLayout;
      RelativeLayout searchDealersLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDealersLayout == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. It runs only after all ten
      // children are found, so a root of another type fails here with ClassCastException, not with
      // the missing-view error.
      return new FragmentSearchDealersBinding((RelativeLayout) rootView, clearImage, dealersLayout,
          dealersRecycler, dealersText, errorText, noDealersText, progressBar, searchDealersEdit,
          searchDealersLayout, tryAgainButton);
    }
    // The message carries the full resource name, e.g.
    // "br.com.melrevia.androidapp:id/tryAgainButton". It is thrown as NullPointerException, not a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
