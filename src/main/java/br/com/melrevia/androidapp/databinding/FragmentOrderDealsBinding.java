/*
 * Binds the fragment_order_deals layout. bind requires three descendants, line, orderDealsRecycler
 * and orderTitle, checks them in that order, and needs the root to be a RelativeLayout for the
 * final cast. Instances come only from bind, reached directly or through either inflate overload,
 * so all three fields are non-null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentOrderDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView orderDealsRecycler;

  @NonNull
  public final TextView orderTitle;

  private FragmentOrderDealsBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView orderDealsRecycler, @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.line = line;
    this.orderDealsRecycler = orderDealsRecycler;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching follows below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.fragment_order_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDealsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and leaves id at the failing child; if the recycler and the title
    // are both missing, orderDealsRecycler is the one named.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderDealsRecycler;
      RecyclerView orderDealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderDealsRecycler == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type is reported
      // after the child checks.
      return new FragmentOrderDealsBinding((RelativeLayout) rootView, line, orderDealsRecycler,
          orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
