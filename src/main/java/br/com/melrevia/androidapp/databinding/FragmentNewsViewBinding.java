/*
 * Binds the fragment_news_view layout, whose root is itself the only bound view. bind casts the
 * root to FragmentContainerView and stores it in both the private root field and the public
 * fragmentContainerNewsView field, so both name the same object.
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

public final class FragmentNewsViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerNewsView;

  private FragmentNewsViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerNewsView) {
    this.rootView = rootView;
    this.fragmentContainerNewsView = fragmentContainerNewsView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsViewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because bind does no child lookup that would otherwise fail on
    // a null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so a root of any other type fails here with a ClassCastException.
    FragmentContainerView fragmentContainerNewsView = (FragmentContainerView) rootView;

    return new FragmentNewsViewBinding((FragmentContainerView) rootView,
        fragmentContainerNewsView);
  }
}
