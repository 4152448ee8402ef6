/*
 * Holds typed references to the views of the new_layout_deal_actions layout: a call button and a
 * see-stock button under a ConstraintLayout root. Both inflate overloads load the layout and pass
 * it to bind, which looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ConstraintLayout dealerButtonsContainer;

  @NonNull
  public final Button seeStockButton;

  private NewLayoutDealActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callButton, @NonNull ConstraintLayout dealerButtonsContainer,
      @NonNull Button seeStockButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.dealerButtonsContainer = dealerButtonsContainer;
    this.seeStockButton = seeStockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.new_layout_deal_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealActionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      // No lookup here: the root view itself serves as the container, so this field and getRoot
      // return the same object.
      ConstraintLayout dealerButtonsContainer = (ConstraintLayout) rootView;

      id = R.id.seeStockButton;
      Button seeStockButton = ViewBindings.findChildViewById(rootView, id);
      if (seeStockButton == null) {
        break missingId;
      }

      return new NewLayoutDealActionsBinding((ConstraintLayout) rootView, callButton,
          dealerButtonsContainer, seeStockButton);
    }
    // After a break, id still holds the id whose lookup failed. For example, if callButton is
    // found and seeStockButton is not, id is seeStockButton, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
