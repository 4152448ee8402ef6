/*
 * Wraps the item_model_image_v2 layout: a ConstraintLayout root with a nested ConstraintLayout, a
 * Guideline, an image and a text view. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up the four ids in order and builds the object only when all of them are
 * present. A missing view ends in a NullPointerException whose message carries the resource name
 * of the first id not found.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemModelImageV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * This Guideline is a required field like the visible views, so a layout without it fails
   * binding even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ItemModelImageV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline8,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.guideline8 = guideline8;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelImageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelImageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, so root is the layout's own ConstraintLayout. It is added to parent
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_model_image_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelImageV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      // Example: if constraintLayout4 exists but guideline8 does not, the block is left with id
      // equal to R.id.guideline8, and image and text are never searched.
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. The nested
      // constraintLayout4 is a separate view found by id.
      return new ItemModelImageV2Binding((ConstraintLayout) rootView, constraintLayout4, guideline8,
          image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
