/*
 * Binds bottom_sheet_years_list_financing_simulation to a holder with a text view and a
 * RecyclerView under a ConstraintLayout root. inflate turns the layout resource into views and
 * forwards the root to bind. bind looks up both children by id and throws, naming the first
 * missing one. Nothing here sets an adapter on yearRecycler; that is left to whoever holds the
 * binding.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class BottomSheetYearsListFinancingSimulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RecyclerView yearRecycler;

  private BottomSheetYearsListFinancingSimulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView3, @NonNull RecyclerView yearRecycler) {
    this.rootView = rootView;
    this.textView3 = textView3;
    this.yearRecycler = yearRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetYearsListFinancingSimulationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetYearsListFinancingSimulationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the optional parent used only for layout params; attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_years_list_financing_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetYearsListFinancingSimulationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With only two ids, the message names textView3 if it is absent, and yearRecycler
      // otherwise.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.yearRecycler;
      RecyclerView yearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (yearRecycler == null) {
        break missingId;
      }

      // Both lookups passed here; the ConstraintLayout cast assumes that type is the layout's top
      // element.
      return new BottomSheetYearsListFinancingSimulationBinding((ConstraintLayout) rootView,
          textView3, yearRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
