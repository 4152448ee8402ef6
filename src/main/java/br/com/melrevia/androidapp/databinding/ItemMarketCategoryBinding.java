/*
 * Gives typed access to the item_market_category layout: a RelativeLayout root, two TextViews and
 * a LinearLayout. Every path into the class reaches bind, whether it starts in an inflate overload
 * or in a caller holding an existing view. bind checks the three children in a fixed order and
 * aborts on the first one missing. A binding is only built once all three are found.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemMarketCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView competitorsText;

  @NonNull
  public final TextView marketCategoryText;

  /**
   * Exposed as the LinearLayout itself, so callers may add or remove views inside it; the binding
   * keeps the same container reference throughout.
   */
  @NonNull
  public final LinearLayout trimLayout;

  private ItemMarketCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView competitorsText, @NonNull TextView marketCategoryText,
      @NonNull LinearLayout trimLayout) {
    this.rootView = rootView;
    this.competitorsText = competitorsText;
    this.marketCategoryText = marketCategoryText;
    this.trimLayout = trimLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false means inflate returns the RelativeLayout root instead of the
    // parent, so bind can cast it.
    View root = inflater.inflate(R.layout.item_market_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The three checks stop at the first null, so at most one missing id is reported per call, for
    // example competitorsText when every child is absent.
    missingId: {
      id = R.id.competitorsText;
      TextView competitorsText = ViewBindings.findChildViewById(rootView, id);
      if (competitorsText == null) {
        break missingId;
      }

      id = R.id.marketCategoryText;
      TextView marketCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (marketCategoryText == null) {
        break missingId;
      }

      id = R.id.trimLayout;
      LinearLayout trimLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires rootView to be a
      // RelativeLayout.
      return new ItemMarketCategoryBinding((RelativeLayout) rootView, competitorsText,
          marketCategoryText, trimLayout);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
