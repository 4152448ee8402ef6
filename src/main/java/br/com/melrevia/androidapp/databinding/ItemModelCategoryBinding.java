/*
 * Wraps the item_model_category layout and exposes its RelativeLayout root plus one ImageView and
 * one TextView. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up both children by id and builds the object only after both are found. If either is
 * absent, construction ends with a NullPointerException that carries that id's resource name.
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

public final class ItemModelCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstModelImage;

  @NonNull
  public final TextView firstModelText;

  private ItemModelCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstModelImage, @NonNull TextView firstModelText) {
    this.rootView = rootView;
    this.firstModelImage = firstModelImage;
    this.firstModelText = firstModelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. When
    // attachToParent is true, the root is added to parent afterward, so parent must not be null.
    View root = inflater.inflate(R.layout.item_model_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // firstModelImage is checked before firstModelText, so when both are absent the error names
      // firstModelImage.
      id = R.id.firstModelImage;
      ImageView firstModelImage = ViewBindings.findChildViewById(rootView, id);
      if (firstModelImage == null) {
        break missingId;
      }

      id = R.id.firstModelText;
      TextView firstModelText = ViewBindings.findChildViewById(rootView, id);
      if (firstModelText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemModelCategoryBinding((RelativeLayout) rootView, firstModelImage,
          firstModelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
