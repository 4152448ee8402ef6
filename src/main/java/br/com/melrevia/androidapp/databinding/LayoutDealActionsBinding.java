/*
 * Binds layout_deal_actions, a LinearLayout root that is also exposed as actionsButtonsLinear and
 * holds three Button children. bind casts the root, then looks up callButton, goSiteButton and
 * seeStockButton in that order, throwing on the first one absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout actionsButtonsLinear;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button goSiteButton;

  @NonNull
  public final Button seeStockButton;

  private LayoutDealActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsButtonsLinear, @NonNull Button callButton,
      @NonNull Button goSiteButton, @NonNull Button seeStockButton) {
    this.rootView = rootView;
    this.actionsButtonsLinear = actionsButtonsLinear;
    this.callButton = callButton;
    this.goSiteButton = goSiteButton;
    this.seeStockButton = seeStockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_deal_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealActionsBinding bind(@NonNull View rootView) {
    // Casting before the lookups makes a root that is not a LinearLayout fail with
    // ClassCastException ahead of any missing-button error.
    LinearLayout actionsButtonsLinear = (LinearLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If goSiteButton is the first null, id is R.id.goSiteButton at the break, and seeStockButton
    // is never searched for.
    missingId: {
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.goSiteButton;
      Button goSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (goSiteButton == null) {
        break missingId;
      }

      id = R.id.seeStockButton;
      Button seeStockButton = ViewBindings.findChildViewById(rootView, id);
      if (seeStockButton == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as actionsButtonsLinear, so both fields refer to
      // one view.
      return new LayoutDealActionsBinding((LinearLayout) rootView, actionsButtonsLinear, callButton,
          goSiteButton, seeStockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
