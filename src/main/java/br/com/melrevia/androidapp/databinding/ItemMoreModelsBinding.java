/*
 * Wraps the item_more_models layout, a LinearLayout root holding two image and name pairs exposed
 * as firstModelImage, firstModelNameText, secondModelImage and secondModelNameText. Both inflate
 * overloads inflate the layout and hand the root to bind. bind searches for the four ids in order
 * and constructs the object only when every one is found. The first absent id ends binding with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemMoreModelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstModelImage;

  @NonNull
  public final TextView firstModelNameText;

  @NonNull
  public final ImageView secondModelImage;

  @NonNull
  public final TextView secondModelNameText;

  private ItemMoreModelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstModelImage,
      @NonNull TextView firstModelNameText, @NonNull ImageView secondModelImage,
      @NonNull TextView secondModelNameText) {
    this.rootView = rootView;
    this.firstModelImage = firstModelImage;
    this.firstModelNameText = firstModelNameText;
    this.secondModelImage = secondModelImage;
    this.secondModelNameText = secondModelNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the LinearLayout root. Adding it to parent
    // happens only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_more_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreModelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Order matters for the error: the first pair is searched before the second, and each image
      // before its name text.
      id = R.id.firstModelImage;
      ImageView firstModelImage = ViewBindings.findChildViewById(rootView, id);
      if (firstModelImage == null) {
        break missingId;
      }

      id = R.id.firstModelNameText;
      TextView firstModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstModelNameText == null) {
        break missingId;
      }

      id = R.id.secondModelImage;
      ImageView secondModelImage = ViewBindings.findChildViewById(rootView, id);
      if (secondModelImage == null) {
        break missingId;
      }

      // Example: if the first three views exist but secondModelNameText does not, id equals
      // R.id.secondModelNameText when the block is left, and that name appears in the exception.
      id = R.id.secondModelNameText;
      TextView secondModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondModelNameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout fails this
      // cast.
      return new ItemMoreModelsBinding((LinearLayout) rootView, firstModelImage, firstModelNameText,
          secondModelImage, secondModelNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
