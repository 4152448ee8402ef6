/*
 * Binds the item_financing_simulation_card layout: a RelativeLayout root with an ImageView and two
 * TextViews. Callers either inflate or bind. bind checks image, simulatingMessageText and
 * simulatingText in that order and throws on the first absent one. Otherwise it builds the binding
 * through the private constructor, so no field is ever null.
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

@SuppressWarnings("all")
public final class ItemFinancingSimulationCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView simulatingMessageText;

  @NonNull
  public final TextView simulatingText;

  /**
   * simulatingMessageText and simulatingText share a type, so swapping them in a call would still
   * compile yet bind the wrong views; bind passes them in parameter order.
   */
  private ItemFinancingSimulationCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView simulatingMessageText,
      @NonNull TextView simulatingText) {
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
  public static ItemFinancingSimulationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancingSimulationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the card root, not the parent; attachToParent only
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_financing_simulation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancingSimulationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A found view is cast to the local's type at the assignment, so a view of another class
      // under this id raises ClassCastException rather than the missing-view error.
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

      return new ItemFinancingSimulationCardBinding((RelativeLayout) rootView, image,
          simulatingMessageText, simulatingText);
    }
    // Reached only through a break, so id is one of the three ids tried, the first whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
