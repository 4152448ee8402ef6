/*
 * Binds layout_location_filter, a RelativeLayout root holding three location toggle buttons, a
 * spinner with its label, a city search area and an included filter-value layout. inflate creates
 * the views and passes the root to bind, which walks twelve children by id in field order,
 * wrapping the included layout in its own ItemFilterValueBinding and reusing the root as
 * leadContainer. The binding is built only when every child is found, so all fields are non-null;
 * the first absent id ends the walk with a NullPointerException naming it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutLocationFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposes the included layout through its own binding, so its inner views are reached as
   * cityLabelLayout's fields rather than through this class.
   */
  @NonNull
  public final ItemFilterValueBinding cityLabelLayout;

  @NonNull
  public final ToggleButton cityToggle;

  @NonNull
  public final ToggleButton countryToggle;

  @NonNull
  public final FrameLayout frameButtonLayout;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  @NonNull
  public final LinearLayout locationToggleLayout;

  @NonNull
  public final Spinner raySpinner;

  @NonNull
  public final TextView rayText;

  @NonNull
  public final TextView searchAreaText;

  @NonNull
  public final RelativeLayout searchCityRelative;

  @NonNull
  public final TextView searchCityText;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final ToggleButton stateToggle;

  private LayoutLocationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemFilterValueBinding cityLabelLayout, @NonNull ToggleButton cityToggle,
      @NonNull ToggleButton countryToggle, @NonNull FrameLayout frameButtonLayout,
      @NonNull RelativeLayout leadContainer, @NonNull LinearLayout locationToggleLayout,
      @NonNull Spinner raySpinner, @NonNull TextView rayText, @NonNull TextView searchAreaText,
      @NonNull RelativeLayout searchCityRelative, @NonNull TextView searchCityText,
      @NonNull RelativeLayout spinnerLayout, @NonNull ToggleButton stateToggle) {
    this.rootView = rootView;
    this.cityLabelLayout = cityLabelLayout;
    this.cityToggle = cityToggle;
    this.countryToggle = countryToggle;
    this.frameButtonLayout = frameButtonLayout;
    this.leadContainer = leadContainer;
    this.locationToggleLayout = locationToggleLayout;
    this.raySpinner = raySpinner;
    this.rayText = rayText;
    this.searchAreaText = searchAreaText;
    this.searchCityRelative = searchCityRelative;
    this.searchCityText = searchCityText;
    this.spinnerLayout = spinnerLayout;
    this.stateToggle = stateToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's own root rather than parent; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cityLabelLayout;
      // Looked up as a plain View first so the null check can report this id; only a found view is
      // handed to the nested binding.
      View cityLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLabelLayout == null) {
        break missingId;
      }
      // Binding the included layout here means any check ItemFilterValueBinding.bind makes on its
      // own children runs before the remaining lookups of this layout.
      ItemFilterValueBinding binding_cityLabelLayout = ItemFilterValueBinding.bind(cityLabelLayout);

      id = R.id.cityToggle;
      ToggleButton cityToggle = ViewBindings.findChildViewById(rootView, id);
      if (cityToggle == null) {
        break missingId;
      }

      id = R.id.countryToggle;
      ToggleButton countryToggle = ViewBindings.findChildViewById(rootView, id);
      if (countryToggle == null) {
        break missingId;
      }

      id = R.id.frameButtonLayout;
      FrameLayout frameButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameButtonLayout == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it never reaches the missing-id path; a root of
      // another type throws ClassCastException at this cast, after the first four lookups.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.locationToggleLayout;
      LinearLayout locationToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationToggleLayout == null) {
        break missingId;
      }

      id = R.id.raySpinner;
      Spinner raySpinner = ViewBindings.findChildViewById(rootView, id);
      if (raySpinner == null) {
        break missingId;
      }

      id = R.id.rayText;
      TextView rayText = ViewBindings.findChildViewById(rootView, id);
      if (rayText == null) {
        break missingId;
      }

      id = R.id.searchAreaText;
      TextView searchAreaText = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaText == null) {
        break missingId;
      }

      id = R.id.searchCityRelative;
      RelativeLayout searchCityRelative = ViewBindings.findChildViewById(rootView, id);
      if (searchCityRelative == null) {
        break missingId;
      }

      id = R.id.searchCityText;
      TextView searchCityText = ViewBindings.findChildViewById(rootView, id);
      if (searchCityText == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.stateToggle;
      ToggleButton stateToggle = ViewBindings.findChildViewById(rootView, id);
      if (stateToggle == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list exactly; a swap between
      // same-typed views such as the three ToggleButtons would still compile and bind the wrong
      // widgets.
      return new LayoutLocationFilterBinding((RelativeLayout) rootView,
          binding_cityLabelLayout, cityToggle, countryToggle, frameButtonLayout, leadContainer,
          locationToggleLayout, raySpinner, rayText, searchAreaText, searchCityRelative,
          searchCityText, spinnerLayout, stateToggle);
    }
    // Example: a layout lacking raySpinner and stateToggle reports raySpinner, the earlier lookup,
    // because id is not changed after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
