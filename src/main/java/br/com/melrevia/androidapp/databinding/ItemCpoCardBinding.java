/*
 * Gives typed access to the image and two text views of the item_cpo_card layout, so callers avoid
 * repeated id lookups. An instance comes either from inflate, which builds the layout and hands
 * its root to bind, or from bind on a view that already holds that layout. bind looks up each
 * required id and throws a NullPointerException naming the first absent one. As a result, every
 * public field is non-null once an instance exists.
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

public final class ItemCpoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView simulatingMessageText;

  @NonNull
  public final TextView simulatingText;

  /**
   * Private, so bind is the only way to build one, and it calls this only after all three lookups
   * succeed.
   */
  private ItemCpoCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView simulatingMessageText, @NonNull TextView simulatingText) {
    this.rootView = rootView;
    this.image = image;
    this.simulatingMessageText = simulatingMessageText;
    this.simulatingText = simulatingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root's layout_ attributes are not turned into
    // LayoutParams, so prefer the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item's own root rather than
    // parent, while parent still supplies matching LayoutParams. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cpo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.simulatingMessageText;
      TextView simulatingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (simulatingMessageText == null) {
        break missingId;
      }

      id = R.id.simulatingText;
      TextView simulatingText = ViewBindings.findChildViewById(rootView, id);
      if (simulatingText == null) {
        break missingId;
      }

      return new ItemCpoCardBinding((RelativeLayout) rootView, image, simulatingMessageText,
          simulatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
