/*
 * Wraps the fragment_fipe_price layout in a binding with typed fields: a RelativeLayout root
 * holding a FipePriceView and a TextView. inflate creates the tree, and bind looks up both
 * children by ID. It fails with a NullPointerException naming the first one missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.FipePriceView;

public final class FragmentFipePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this ID must be a FipePriceView; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FipePriceView fipePriceView;

  @NonNull
  public final TextView trimNameText;

  /**
   * Private, so instances come only from bind, once both lookups have succeeded.
   */
  private FragmentFipePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull FipePriceView fipePriceView, @NonNull TextView trimNameText) {
    this.rootView = rootView;
    this.fipePriceView = fipePriceView;
    this.trimNameText = trimNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFipePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFipePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent. Attaching happens below only
    // when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fipe_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFipePriceBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id records the lookup in progress. For example, with fipePriceView found and trimNameText
    // missing, the message names trimNameText.
    missingId: {
      id = R.id.fipePriceView;
      FipePriceView fipePriceView = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceView == null) {
        break missingId;
      }

      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new FragmentFipePriceBinding((RelativeLayout) rootView, fipePriceView, trimNameText);
    }
    // getResourceName gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
