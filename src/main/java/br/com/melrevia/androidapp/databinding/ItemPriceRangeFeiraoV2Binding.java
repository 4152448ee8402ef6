/*
 * Exposes the mileageText, title and titleText views of the item_price_range_feirao_v2 layout,
 * rooted in a ConstraintLayout, as typed fields. inflate creates the view tree and delegates to
 * bind. bind checks the three ids in field order and either returns a binding holding all of them
 * or throws naming the first id it cannot find. Instances come only from bind, so no field is ever
 * null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemPriceRangeFeiraoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  private ItemPriceRangeFeiraoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mileageText, @NonNull TextView title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mileageText = mileageText;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ItemPriceRangeFeiraoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceRangeFeiraoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_range_feirao_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceRangeFeiraoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new ItemPriceRangeFeiraoV2Binding((ConstraintLayout) rootView, mileageText, title,
          titleText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, the name ends in id/mileageText when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
