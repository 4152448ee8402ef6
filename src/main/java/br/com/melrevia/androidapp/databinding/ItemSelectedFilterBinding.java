/*
 * Gives typed access to eight views of the item_selected_filter layout under a FrameLayout root: a
 * divider, an actions LinearLayout, clear and edit buttons, a filter image, a content
 * RelativeLayout, and title and value texts. inflate builds the tree and passes it to bind, which
 * resolves the ids one by one in field order. bind returns a binding only when all eight are
 * found. A single missing id stops the lookups and throws an exception naming it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemSelectedFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id passes bind's check.
   */
  @NonNull
  public final View actionsDivider;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button clearItemButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final RelativeLayout itemContentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ItemSelectedFilterBinding(@NonNull FrameLayout rootView, @NonNull View actionsDivider,
      @NonNull LinearLayout actionsLayout, @NonNull Button clearItemButton,
      @NonNull Button editButton, @NonNull ImageView filterImage,
      @NonNull RelativeLayout itemContentLayout, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionsDivider = actionsDivider;
    this.actionsLayout = actionsLayout;
    this.clearItemButton = clearItemButton;
    this.editButton = editButton;
    this.filterImage = filterImage;
    this.itemContentLayout = itemContentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching. addView handles attachToParent, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_selected_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.actionsDivider;
      // Lookups run in field order; each one that fails skips all later ones.
      View actionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionsDivider == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.clearItemButton;
      Button clearItemButton = ViewBindings.findChildViewById(rootView, id);
      if (clearItemButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        // Example: if editButton is absent, actionsDivider, actionsLayout and clearItemButton are
        // found and id is set to R.id.editButton. The break then leaves the block, and the
        // exception names editButton without checking the four lookups after it.
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.itemContentLayout;
      RelativeLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSelectedFilterBinding((FrameLayout) rootView, actionsDivider, actionsLayout,
          clearItemButton, editButton, filterImage, itemContentLayout, titleText, valueText);
    }
    // Builds the message from the full resource name of the failing id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
