/*
 * Binds the fragment_last_deals_seen layout, a RelativeLayout root containing a ListView, a
 * TextView for the empty state and a ProgressBar. Both inflate overloads end in bind, which checks
 * the three children in order and throws a NullPointerException naming the first missing id. The
 * root is exposed twice, through getRoot and as dealsPaneLayout, and both refer to the same
 * object.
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

public final class FragmentLastDealsSeenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dealList;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout dealsPaneLayout;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLastDealsSeenBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dealList, @NonNull RelativeLayout dealsPaneLayout,
      @NonNull TextView emptyListText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dealList = dealList;
    this.dealsPaneLayout = dealsPaneLayout;
    this.emptyListText = emptyListText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastDealsSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastDealsSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_deals_seen, parent, false);
    // Attaching needs a non-null parent; with a null parent this call throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastDealsSeenBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.dealList;
      ListView dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      // The root is not searched for by id because the child lookup only walks below the root and
      // would not find the root itself. This cast also throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout dealsPaneLayout = (RelativeLayout) rootView;

      id = R.id.emptyListText;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dealsPaneLayout.
      return new FragmentLastDealsSeenBinding((RelativeLayout) rootView, dealList, dealsPaneLayout,
          emptyListText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
