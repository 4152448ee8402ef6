/*
 * Binds the item_years_list_financing_simulation layout. Its ConstraintLayout root doubles as
 * itemYearContainer and contains one text child, modelYearText. Inflation goes through bind as in
 * the other bindings, but here the root is cast before any lookup.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemYearsListFinancingSimulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, set from the root cast in bind, so this field and getRoot
   * return one view.
   */
  @NonNull
  public final ConstraintLayout itemYearContainer;

  @NonNull
  public final TextView modelYearText;

  private ItemYearsListFinancingSimulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemYearContainer, @NonNull TextView modelYearText) {
    this.rootView = rootView;
    this.itemYearContainer = itemYearContainer;
    this.modelYearText = modelYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearsListFinancingSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearsListFinancingSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then needs a non-null parent for the addView call
    // below.
    View root = inflater.inflate(R.layout.item_years_list_financing_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearsListFinancingSimulationBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
    // modelYearText is searched for.
    ConstraintLayout itemYearContainer = (ConstraintLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, the only id this block can report is modelYearText.
    missingId: {
      id = R.id.modelYearText;
      TextView modelYearText = ViewBindings.findChildViewById(rootView, id);
      if (modelYearText == null) {
        break missingId;
      }

      return new ItemYearsListFinancingSimulationBinding((ConstraintLayout) rootView,
          itemYearContainer, modelYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
