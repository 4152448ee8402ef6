/*
 * Wraps the fragment_vehicle_details_view layout, whose root is itself a FragmentContainerView, so
 * no child lookups are needed. inflate builds the layout and calls bind. bind casts the root and
 * stores it as both the root and the named field.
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

public final class FragmentVehicleDetailsViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerVehicleDetailsView;

  private FragmentVehicleDetailsViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerVehicleDetailsView) {
    this.rootView = rootView;
    this.fragmentContainerVehicleDetailsView = fragmentContainerVehicleDetailsView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsViewBinding bind(@NonNull View rootView) {
    // Explicit check so that a null argument fails with a message naming rootView rather than
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container, so getRoot and fragmentContainerVehicleDetailsView
    // return the same object; a root of any other type throws ClassCastException here.
    FragmentContainerView fragmentContainerVehicleDetailsView = (FragmentContainerView) rootView;
    return new FragmentVehicleDetailsViewBinding(fragmentContainerVehicleDetailsView,
        fragmentContainerVehicleDetailsView);
  }
}
