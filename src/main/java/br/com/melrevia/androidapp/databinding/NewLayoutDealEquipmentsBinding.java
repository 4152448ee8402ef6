/*
 * Binds the new_layout_deal_equipments layout, which has a category image and text, a divider, a
 * LinearLayout list and a Guideline, all inside a ConstraintLayout root. Callers get a binding
 * from inflate, or from bind on a view that is already inflated. Both routes end in bind, which
 * checks the five ids in order and throws on the first one that is absent.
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

public final class NewLayoutDealEquipmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView divider;

  /**
   * Declared as a LinearLayout, so the view under this id must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout equipmentsList;

  @NonNull
  public final Guideline guideline4;

  private NewLayoutDealEquipmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryText, @NonNull ImageView divider,
      @NonNull LinearLayout equipmentsList, @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryText = categoryText;
    this.divider = divider;
    this.equipmentsList = equipmentsList;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealEquipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and no
    // parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealEquipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_layout_deal_equipments, parent, false);
    // The add happens after inflation rather than through the inflater, so the flag is applied
    // once; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealEquipmentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Break-out block: success returns from inside it, so the code after it runs only when a
    // lookup returned null.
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

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      return new NewLayoutDealEquipmentsBinding((ConstraintLayout) rootView, categoryImage,
          categoryText, divider, equipmentsList, guideline4);
    }
    // getResourceName gives the package-qualified name of the failing id. For example, if
    // guideline4 is missing, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
