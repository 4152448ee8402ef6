/*
 * Wraps the fragment_price_comparison layout in an object holding its ConstraintLayout root and
 * three required children. Either inflate overload routes the new tree through bind, and bind can
 * also be called directly on an existing tree. A missing child ends binding with a
 * NullPointerException naming its resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentPriceComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the comparison_root_layout id, so despite its name this is a LinearLayout inside
   * the tree, not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout comparisonRootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView priceComparisonLabel;

  private FragmentPriceComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout comparisonRootLayout, @NonNull ImageView icon,
      @NonNull TextView priceComparisonLabel) {
    this.rootView = rootView;
    this.comparisonRootLayout = comparisonRootLayout;
    this.icon = icon;
    this.priceComparisonLabel = priceComparisonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind always receives the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_price_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceComparisonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still naming that
    // view.
    missingId: {
      id = R.id.comparison_root_layout;
      LinearLayout comparisonRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (comparisonRootLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.priceComparisonLabel;
      TextView priceComparisonLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceComparisonLabel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast is checked only once all three children are
      // found.
      return new FragmentPriceComparisonBinding((ConstraintLayout) rootView, comparisonRootLayout,
          icon, priceComparisonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
