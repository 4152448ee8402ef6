/*
 * Wraps the root of layout_deal_map without looking up any child, because no children are bound.
 * The root is held as a plain View, so bind accepts any root element type.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class LayoutDealMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDealMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealMapBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just "rootView",
    // before any binding exists.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDealMapBinding(rootView);
  }
}
