/*
 * Binds R.layout.fragment_deal_detail, whose root view is also the only bound view. bind does no
 * child lookup, and the root and fragmentContainerDealDetail refer to the same object.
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

/**
 * View binding for {@code res/layout/fragment_deal_detail.xml}, whose root is a
 * {@link FragmentContainerView} that is also exposed as {@link #fragmentContainerDealDetail}.
 */
public final class FragmentDealDetailBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerDealDetail;

  private FragmentDealDetailBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerDealDetail) {
    this.rootView = rootView;
    this.fragmentContainerDealDetail = fragmentContainerDealDetail;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would build a binding whose fields
    // are null. The message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FragmentContainerView. The same object is
    // cast again for the root argument below.
    FragmentContainerView fragmentContainerDealDetail = (FragmentContainerView) rootView;

    return new FragmentDealDetailBinding((FragmentContainerView) rootView,
        fragmentContainerDealDetail);
  }
}
