/*
 * Wraps the RelativeLayout root of layout_entregafacil_badge without binding any child views. Both
 * inflate overloads hand the inflated root to bind, which only checks it for null and casts it, so
 * getRoot is the only way to reach the badge's views.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class LayoutEntregafacilBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutEntregafacilBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntregafacilBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntregafacilBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_entregafacil_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntregafacilBadgeBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only failure path besides the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEntregafacilBadgeBinding((RelativeLayout) rootView);
  }
}
