/*
 * Binds the new_layout_deal_entregafacil layout, which has a disclaimer TextView, a Guideline, a
 * logo ImageView and a button, all under a ConstraintLayout root. inflate creates the view tree,
 * optionally adds it to a parent and passes it to bind. bind checks the four ids in a fixed order
 * and either returns the filled binding or throws a NullPointerException naming the first id not
 * found.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealEntregafacilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entregaFacilDisclaimer;

  /**
   * A Guideline is only a layout helper, yet its id is still required here, so bind fails if it is
   * absent.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final ImageView logoEntregaFacil;

  @NonNull
  public final Button seeEntregaFacilHomeButton;

  private NewLayoutDealEntregafacilBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entregaFacilDisclaimer, @NonNull Guideline line,
      @NonNull ImageView logoEntregaFacil, @NonNull Button seeEntregaFacilHomeButton) {
    this.rootView = rootView;
    this.entregaFacilDisclaimer = entregaFacilDisclaimer;
    this.line = line;
    this.logoEntregaFacil = logoEntregaFacil;
    this.seeEntregaFacilHomeButton = seeEntregaFacilHomeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealEntregafacilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealEntregafacilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_layout_deal_entregafacil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealEntregafacilBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Lookups run in field order, and when several views are missing only the first in this order
    // is reported. For example, if both line and logoEntregaFacil are absent, the error names
    // line.
    missingId: {
      id = R.id.entregaFacilDisclaimer;
      TextView entregaFacilDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (entregaFacilDisclaimer == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logoEntregaFacil;
      ImageView logoEntregaFacil = ViewBindings.findChildViewById(rootView, id);
      if (logoEntregaFacil == null) {
        break missingId;
      }

      id = R.id.seeEntregaFacilHomeButton;
      Button seeEntregaFacilHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (seeEntregaFacilHomeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new NewLayoutDealEntregafacilBinding((ConstraintLayout) rootView,
          entregaFacilDisclaimer, line, logoEntregaFacil, seeEntregaFacilHomeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
