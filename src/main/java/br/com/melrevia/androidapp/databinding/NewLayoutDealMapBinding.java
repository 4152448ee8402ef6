/*
 * Binds the new_layout_deal_map layout, whose root is kept as a plain View with no child fields,
 * so bind only wraps the view, and inflate only inflates it, optionally attaches it, and then
 * wraps it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewLayoutDealMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_layout_deal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealMapBinding bind(@NonNull View rootView) {
    // The parameter is marked NonNull yet still checked, so a null passed from Java fails at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewLayoutDealMapBinding(rootView);
  }
}
