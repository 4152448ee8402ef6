/*
 * Holds typed references to the views of a vehicle-filter layout whose root is a LinearLayout: a
 * Button, a TextView and a nested LinearLayout. inflate creates the view tree and passes it to
 * bind, which finds each child by id in a fixed order. bind builds the binding only when every
 * child is present; otherwise it throws, naming the first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutVehicleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addModelButton;

  @NonNull
  public final TextView addModelText;

  @NonNull
  public final LinearLayout containerListViewLayout;

  /**
   * Same object as rootView; bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout leadContainer;

  private LayoutVehicleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button addModelButton, @NonNull TextView addModelText,
      @NonNull LinearLayout containerListViewLayout, @NonNull LinearLayout leadContainer) {
    this.rootView = rootView;
    this.addModelButton = addModelButton;
    this.addModelText = addModelText;
    this.containerListViewLayout = containerListViewLayout;
    this.leadContainer = leadContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflated root, not parent, reaches bind; because addView is
   * called directly, attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutVehicleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vehicle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Breaking out of this block jumps past the return to the error path below, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.addModelButton;
      Button addModelButton = ViewBindings.findChildViewById(rootView, id);
      if (addModelButton == null) {
        break missingId;
      }

      id = R.id.addModelText;
      TextView addModelText = ViewBindings.findChildViewById(rootView, id);
      if (addModelText == null) {
        break missingId;
      }

      id = R.id.containerListViewLayout;
      LinearLayout containerListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerListViewLayout == null) {
        break missingId;
      }

      // No lookup is needed here because the root doubles as leadContainer, and a root that is not
      // a LinearLayout throws ClassCastException at this cast.
      LinearLayout leadContainer = (LinearLayout) rootView;

      return new LayoutVehicleFilterBinding((LinearLayout) rootView, addModelButton, addModelText,
          containerListViewLayout, leadContainer);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in
    // id/addModelText if that view was the one missing, so the message is readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
