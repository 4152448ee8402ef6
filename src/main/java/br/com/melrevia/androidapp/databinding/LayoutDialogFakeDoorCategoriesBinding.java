/*
 * Binds the views of layout_dialog_fake_door_categories to typed fields: a ConstraintLayout
 * holding a button, an image, a title and a description positioned against two guidelines. inflate
 * inflates the layout and gives its root to bind. bind maps the six snake_case ids to camelCase
 * fields in order and throws a NullPointerException naming the first id not found. Callers reach
 * the dialog's root through getRoot and its children through the public fields.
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

public final class LayoutDialogFakeDoorCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogCustomFakeDoorCategories;

  @NonNull
  public final TextView descriptionCustomDialogFakeDoorCategories;

  /**
   * The guidelines only position other views, yet each is a required lookup, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewFakeDoorCategories;

  @NonNull
  public final TextView titleCustomDialogFakeDoorCategories;

  private LayoutDialogFakeDoorCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogCustomFakeDoorCategories,
      @NonNull TextView descriptionCustomDialogFakeDoorCategories, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imageViewFakeDoorCategories,
      @NonNull TextView titleCustomDialogFakeDoorCategories) {
    this.rootView = rootView;
    this.buttonDialogCustomFakeDoorCategories = buttonDialogCustomFakeDoorCategories;
    this.descriptionCustomDialogFakeDoorCategories = descriptionCustomDialogFakeDoorCategories;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageViewFakeDoorCategories = imageViewFakeDoorCategories;
    this.titleCustomDialogFakeDoorCategories = titleCustomDialogFakeDoorCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFakeDoorCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFakeDoorCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_fake_door_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFakeDoorCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still set to the
    // view that was not found. If the button is missing, none of the five later ids are searched.
    missingId: {
      id = R.id.button_dialog_custom_fake_door_categories;
      Button buttonDialogCustomFakeDoorCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCustomFakeDoorCategories == null) {
        break missingId;
      }

      id = R.id.description_custom_dialog_fake_door_categories;
      TextView descriptionCustomDialogFakeDoorCategories = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCustomDialogFakeDoorCategories == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_view_fake_door_categories;
      ImageView imageViewFakeDoorCategories = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFakeDoorCategories == null) {
        break missingId;
      }

      id = R.id.title_custom_dialog_fake_door_categories;
      TextView titleCustomDialogFakeDoorCategories = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomDialogFakeDoorCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutDialogFakeDoorCategoriesBinding((ConstraintLayout) rootView,
          buttonDialogCustomFakeDoorCategories, descriptionCustomDialogFakeDoorCategories, guideline,
          guideline2, imageViewFakeDoorCategories, titleCustomDialogFakeDoorCategories);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message points at
    // the exact entry absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
