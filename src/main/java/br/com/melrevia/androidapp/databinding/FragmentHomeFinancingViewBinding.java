/*
 * Gives typed access to the fragment_home_financing_view layout, whose top-level element is itself
 * a FragmentContainerView, so bind needs no child lookups. The root and the one public field refer
 * to the same view.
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

public final class FragmentHomeFinancingViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerHomeFinancingView;

  private FragmentHomeFinancingViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerHomeFinancingView) {
    this.rootView = rootView;
    this.fragmentContainerHomeFinancingView = fragmentContainerHomeFinancingView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFinancingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFinancingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional attach happens by hand so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home_financing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFinancingViewBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts below and be stored as the root, so
    // the non-null contract is enforced here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the named container rather than looked up, so getRoot and this field
    // return one object; a root of another class fails here with ClassCastException.
    FragmentContainerView fragmentContainerHomeFinancingView = (FragmentContainerView) rootView;

    return new FragmentHomeFinancingViewBinding((FragmentContainerView) rootView,
        fragmentContainerHomeFinancingView);
  }
}
