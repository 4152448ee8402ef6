/*
 * Binds the item_deal_equipments_category layout, whose root is a ConstraintLayout holding a
 * category image, a category text, a LinearLayout named equipmentsList and a Guideline. inflate
 * builds the layout, optionally adds it to a parent, then calls bind on the new root. bind finds
 * the four views in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so every field is non-null once constructed. Only the root's own type is checked by the
 * final cast.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemDealEquipmentsCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final LinearLayout equipmentsList;

  /**
   * Guideline is a ConstraintLayout helper that other children are positioned against. bind still
   * treats it as required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  private ItemDealEquipmentsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryText,
      @NonNull LinearLayout equipmentsList, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.equipmentsList = equipmentsList;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealEquipmentsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealEquipmentsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for LayoutParams, and attaching by hand afterward, keeps the returned
    // root as the item itself rather than parent.
    View root = inflater.inflate(R.layout.item_deal_equipments_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealEquipmentsCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.equipmentsList;
      LinearLayout equipmentsList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsList == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemDealEquipmentsCategoryBinding((ConstraintLayout) rootView, categoryImage,
          categoryText, equipmentsList, guideline4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
