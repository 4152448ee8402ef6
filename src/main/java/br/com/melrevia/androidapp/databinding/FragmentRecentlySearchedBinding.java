/*
 * Binds the fragment_recently_searched layout, whose only required child is a RecyclerView under a
 * RelativeLayout root. Inflating goes through bind, which either returns the filled holder or
 * throws naming the missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentRecentlySearchedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recentlySearchedRecycler;

  private FragmentRecentlySearchedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recentlySearchedRecycler) {
    this.rootView = rootView;
    this.recentlySearchedRecycler = recentlySearchedRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlySearchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlySearchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent afterwards,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_recently_searched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlySearchedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // With only one lookup, the labeled block still lets the error path read id from a single
    // place.
    missingId: {
      id = R.id.recentlySearchedRecycler;
      RecyclerView recentlySearchedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlySearchedRecycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after the recycler
      // was found.
      return new FragmentRecentlySearchedBinding((RelativeLayout) rootView,
          recentlySearchedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
