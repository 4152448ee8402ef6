/*
 * Binds the item_deal_equipment layout, exposing its RelativeLayout root, one image and one text
 * view. inflate creates the layout and passes its root to bind, which checks for the image and
 * then the text. The first view not found aborts with a NullPointerException naming its id, so
 * both fields are non-null whenever a binding exists.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemDealEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final TextView equipmentText;

  private ItemDealEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView equipmentImage, @NonNull TextView equipmentText) {
    this.rootView = rootView;
    this.equipmentImage = equipmentImage;
    this.equipmentText = equipmentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the item's own view for bind; the manual addView then
    // attaches it. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_deal_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.equipmentImage;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      id = R.id.equipmentText;
      TextView equipmentText = ViewBindings.findChildViewById(rootView, id);
      if (equipmentText == null) {
        break missingId;
      }

      // The cast assumes item_deal_equipment's root is a RelativeLayout; any other root type
      // throws ClassCastException here, after both lookups have passed.
      return new ItemDealEquipmentBinding((RelativeLayout) rootView, equipmentImage, equipmentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
