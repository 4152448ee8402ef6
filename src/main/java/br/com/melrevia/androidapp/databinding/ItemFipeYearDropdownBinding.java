/*
 * Binds the item_fipe_year_dropdown layout, a LinearLayout root with a single required TextView.
 * Both inflate overloads create the view and call bind, which either finds the text view or throws
 * NullPointerException naming the missing id.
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

public final class ItemFipeYearDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealModelYearText;

  private ItemFipeYearDropdownBinding(@NonNull LinearLayout rootView,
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
  public static ItemFipeYearDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFipeYearDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it just below, and only when asked.
    View root = inflater.inflate(R.layout.item_fipe_year_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFipeYearDropdownBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure here always reports dealModelYearText.
    missingId: {
      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFipeYearDropdownBinding((LinearLayout) rootView, dealModelYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
