/*
 * Binds the item_financing_year_dropdown layout, a LinearLayout root holding one TextView for a
 * model year. inflate builds the tree and calls bind. bind looks up that single TextView among the
 * root's descendants and either wraps both views or throws a NullPointerException.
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

@SuppressWarnings("all")
public final class ItemFinancingYearDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealModelYearText;

  /**
   * Private; bind calls it only after the TextView was found, so dealModelYearText is never null.
   */
  private ItemFinancingYearDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealModelYearText) {
    this.rootView = rootView;
    this.dealModelYearText = dealModelYearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancingYearDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancingYearDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this root rather than the parent; attachToParent true
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_financing_year_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancingYearDropdownBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure always names "br.com.melrevia.androidapp:id/dealModelYearText".
    missingId: {
      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemFinancingYearDropdownBinding((LinearLayout) rootView, dealModelYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
