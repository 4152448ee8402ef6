/*
 * Gives typed access to the views of the fragment_wishlist layout: a list, an empty-list label and
 * a progress bar inside a RelativeLayout root. inflate builds that layout and calls bind. bind
 * looks up three children by id and takes the root itself as dealsPaneLayout. A missing child
 * stops bind with a NullPointerException naming its id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dealList;

  /**
   * Always the same object as the root, because bind assigns the root view to it.
   */
  @NonNull
  public final RelativeLayout dealsPaneLayout;

  @NonNull
  public final TextView lblEmptyList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ListView dealList,
      @NonNull RelativeLayout dealsPaneLayout, @NonNull TextView lblEmptyList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dealList = dealList;
    this.dealsPaneLayout = dealsPaneLayout;
    this.lblEmptyList = lblEmptyList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dealList;
      ListView dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      // No id lookup here, because ViewBindings.findChildViewById searches only below the root, so
      // the root's own id would never be found; the root is cast directly and must be a
      // RelativeLayout.
      RelativeLayout dealsPaneLayout = (RelativeLayout) rootView;

      // Checked after dealList, so when both are missing the exception names dealList.
      id = R.id.lblEmptyList;
      TextView lblEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (lblEmptyList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentWishlistBinding((RelativeLayout) rootView, dealList, dealsPaneLayout,
          lblEmptyList, progressBar);
    }
    // Uses whatever id was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
