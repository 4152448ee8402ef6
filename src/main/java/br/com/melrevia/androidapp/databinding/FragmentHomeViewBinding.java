/*
 * Wraps the fragment_home_view layout, whose root is itself a FragmentContainerView, so no child
 * lookup is needed. bind checks the root for null and stores that same object twice: once as the
 * private root and once as the public fragmentContainerHomeView field.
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

public final class FragmentHomeViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerHomeView;

  private FragmentHomeViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerHomeView) {
    this.rootView = rootView;
    this.fragmentContainerHomeView = fragmentContainerHomeView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachToRoot is false here. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeViewBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this explicit check is the only guard. A null
    // root throws NullPointerException with message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. A root that is not a FragmentContainerView throws
    // ClassCastException here.
    FragmentContainerView fragmentContainerHomeView = (FragmentContainerView) rootView;

    return new FragmentHomeViewBinding((FragmentContainerView) rootView,
        fragmentContainerHomeView);
  }
}
