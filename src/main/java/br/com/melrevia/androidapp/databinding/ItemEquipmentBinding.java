/*
 * Binds the item_equipment layout: a LinearLayout root holding a TextView with id optionalText.
 * inflate builds the tree and sends its root to bind. bind finds optionalText or throws a
 * NullPointerException whose message carries that id's resource name.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionalText;

  private ItemEquipmentBinding(@NonNull LinearLayout rootView, @NonNull TextView optionalText) {
    this.rootView = rootView;
    this.optionalText = optionalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is added with parent.addView
   * after inflation rather than by inflate itself.
   */
  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    // The lookup searches the tree under rootView for optionalText. A null result aborts with the
    // id's resource name in the message.
    int id = R.id.optionalText;
    TextView optionalText = ViewBindings.findChildViewById(rootView, id);
    if (optionalText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Because the cast comes after the lookup, a root of another type fails with
    // ClassCastException even when optionalText is present.
    return new ItemEquipmentBinding((LinearLayout) rootView, optionalText);
  }
}
