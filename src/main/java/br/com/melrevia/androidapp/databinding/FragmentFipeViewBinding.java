/*
 * Binds the fragment_fipe_view layout, whose root is itself a FragmentContainerView, so bind does
 * no child lookup. bind checks rootView for null and then stores it twice, as the root and as
 * fragmentContainerFipeView.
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

public final class FragmentFipeViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerFipeView;

  private FragmentFipeViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerFipeView) {
    this.rootView = rootView;
    this.fragmentContainerFipeView = fragmentContainerFipeView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, which is the container itself.
    View root = inflater.inflate(R.layout.fragment_fipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFipeViewBinding bind(@NonNull View rootView) {
    // This binding has no lookup that would fail on a null root, so it checks here and throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    FragmentContainerView fragmentContainerFipeView = (FragmentContainerView) rootView;

    return new FragmentFipeViewBinding((FragmentContainerView) rootView,
        fragmentContainerFipeView);
  }
}
