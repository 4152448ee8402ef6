/*
 * Binds the fragment_fipe_trims layout, a RelativeLayout root with a TextView and a ListView, to
 * typed fields. inflate creates the tree and hands it to bind. bind finds both children by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeTrimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fipeTrimText;

  /**
   * A framework ListView; the lookup in bind requires the view with this ID to be of that type.
   */
  @NonNull
  public final ListView trimsListView;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private FragmentFipeTrimsBinding(@NonNull RelativeLayout rootView, @NonNull TextView fipeTrimText,
      @NonNull ListView trimsListView) {
    this.rootView = rootView;
    this.fipeTrimText = fipeTrimText;
    this.trimsListView = trimsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFipeTrimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFipeTrimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fipe_trims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFipeTrimsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id holds the lookup in progress. For example, if fipeTrimText is found but trimsListView is
    // not, the message names trimsListView.
    missingId: {
      id = R.id.fipeTrimText;
      TextView fipeTrimText = ViewBindings.findChildViewById(rootView, id);
      if (fipeTrimText == null) {
        break missingId;
      }

      id = R.id.trimsListView;
      ListView trimsListView = ViewBindings.findChildViewById(rootView, id);
      if (trimsListView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new FragmentFipeTrimsBinding((RelativeLayout) rootView, fipeTrimText, trimsListView);
    }
    // getResourceName gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
