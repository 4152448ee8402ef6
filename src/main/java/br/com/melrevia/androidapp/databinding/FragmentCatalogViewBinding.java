/*
 * Binds the catalog view layout, whose root is itself a FragmentContainerView, and looks up no
 * children. bind performs no id search. It only checks the root for null and then exposes the same
 * view both as the root and as fragmentContainerCatalogView.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class FragmentCatalogViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerCatalogView;

  private FragmentCatalogViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerCatalogView) {
    this.rootView = rootView;
    this.fragmentContainerCatalogView = fragmentContainerCatalogView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogViewBinding bind(@NonNull View rootView) {
    // With no child lookup, this guard is the only check; a null root throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    FragmentContainerView fragmentContainerCatalogView = (FragmentContainerView) rootView;

    return new FragmentCatalogViewBinding((FragmentContainerView) rootView,
        fragmentContainerCatalogView);
  }
}
