/*
 * Binds the new_layout_deal_equipment layout and gives direct field access to nine child views
 * under a ConstraintLayout root: title text, images, a Guideline, an inner ConstraintLayout, a
 * RecyclerView and two buttons. inflate builds the view tree and calls bind. bind resolves each id
 * in turn, stops at the first one not found and reports it by resource name, so a binding is only
 * returned once every field has a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealEquipmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dealerTitleText;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView equipmentListImage;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  /**
   * Unlike the root, this container is looked up by its own id, so it is a child view separate
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout optionalsContainer;

  /**
   * Only the view is bound; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView optionalsRecyclerView;

  @NonNull
  public final Button seeAllEquipmentsButton;

  @NonNull
  public final Button techSpecButton;

  private NewLayoutDealEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealerTitleText, @NonNull ImageView divider,
      @NonNull ImageView equipmentListImage, @NonNull Guideline guideline2,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout optionalsContainer,
      @NonNull RecyclerView optionalsRecyclerView, @NonNull Button seeAllEquipmentsButton,
      @NonNull Button techSpecButton) {
    this.rootView = rootView;
    this.dealerTitleText = dealerTitleText;
    this.divider = divider;
    this.equipmentListImage = equipmentListImage;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.optionalsContainer = optionalsContainer;
    this.optionalsRecyclerView = optionalsRecyclerView;
    this.seeAllEquipmentsButton = seeAllEquipmentsButton;
    this.techSpecButton = techSpecButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NewLayoutDealEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while leaving the add to the next step, so the layout is added at most once.
    View root = inflater.inflate(R.layout.new_layout_deal_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealEquipmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.dealerTitleText;
      TextView dealerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dealerTitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.equipmentListImage;
      ImageView equipmentListImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentListImage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The lookup matches by id only, and the result is assigned as the declared type, so a view
      // of another class under this id fails with a ClassCastException rather than being reported
      // as missing.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.optionalsContainer;
      ConstraintLayout optionalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalsContainer == null) {
        break missingId;
      }

      id = R.id.optionalsRecyclerView;
      RecyclerView optionalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.seeAllEquipmentsButton;
      Button seeAllEquipmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllEquipmentsButton == null) {
        break missingId;
      }

      id = R.id.techSpecButton;
      Button techSpecButton = ViewBindings.findChildViewById(rootView, id);
      if (techSpecButton == null) {
        break missingId;
      }

      return new NewLayoutDealEquipmentBinding((ConstraintLayout) rootView, dealerTitleText, divider,
          equipmentListImage, guideline2, imageView2, optionalsContainer, optionalsRecyclerView,
          seeAllEquipmentsButton, techSpecButton);
    }
    // For example, if techSpecButton is absent and the other eight are found, the chain breaks at
    // its final step and the message names techSpecButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
