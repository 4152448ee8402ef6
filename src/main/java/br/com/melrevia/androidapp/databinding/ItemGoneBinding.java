/*
 * Binds the item_gone layout, which exposes no child views; the binding holds only the
 * RelativeLayout root returned by getRoot().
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

public final class ItemGoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGoneBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; addView below attaches it only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoneBinding bind(@NonNull View rootView) {
    // Nothing else in bind would reject a null view, since the cast below passes null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoneBinding((RelativeLayout) rootView);
  }
}
