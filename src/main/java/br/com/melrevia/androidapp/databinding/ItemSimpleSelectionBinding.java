/*
 * Exposes the descriptionText TextView and the radio RadioButton of the item_simple_selection
 * layout, whose root is a RelativeLayout. inflate creates the tree and delegates to bind, which
 * finds both children by id and throws naming the first one missing. Fields are set once in the
 * private constructor.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemSimpleSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RadioButton radio;

  private ItemSimpleSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionText, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.radio = radio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent's layout params apply to the root. addView attaches
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.radio;
      // If the view with id radio is not a RadioButton, this assignment throws ClassCastException.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemSimpleSelectionBinding((RelativeLayout) rootView, descriptionText, radio);
    }
    // Example: if descriptionText is found but radio is absent, id stays at R.id.radio, so the
    // message names radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
