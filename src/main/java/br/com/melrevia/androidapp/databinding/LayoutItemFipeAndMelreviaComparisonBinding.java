/*
 * Binds layout_item_fipe_and_melrevia_comparison, a CardView root with title, description and
 * price text views and a line view; it has the same shape as the current-comparison item binding
 * minus the type image. Creation goes through inflate, which inflates and then calls bind, or
 * through bind directly on an existing root. Either way all four children must exist, or a
 * NullPointerException naming the first missing one is thrown.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutItemFipeAndMelreviaComparisonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView comparisonDescriptionText;

  @NonNull
  public final TextView comparisonPriceText;

  @NonNull
  public final TextView comparisonTitleText;

  @NonNull
  public final View line;

  private LayoutItemFipeAndMelreviaComparisonBinding(@NonNull CardView rootView,
      @NonNull TextView comparisonDescriptionText, @NonNull TextView comparisonPriceText,
      @NonNull TextView comparisonTitleText, @NonNull View line) {
    this.rootView = rootView;
    this.comparisonDescriptionText = comparisonDescriptionText;
    this.comparisonPriceText = comparisonPriceText;
    this.comparisonTitleText = comparisonTitleText;
    this.line = line;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFipeAndMelreviaComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFipeAndMelreviaComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, since attaching would return
    // parent instead of the inflated root; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_item_fipe_and_melrevia_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFipeAndMelreviaComparisonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.comparisonDescriptionText;
      TextView comparisonDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (comparisonDescriptionText == null) {
        break missingId;
      }

      id = R.id.comparisonPriceText;
      TextView comparisonPriceText = ViewBindings.findChildViewById(rootView, id);
      if (comparisonPriceText == null) {
        break missingId;
      }

      id = R.id.comparisonTitleText;
      TextView comparisonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (comparisonTitleText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the final cast of the root to CardView still throws
      // ClassCastException for any other root type.
      return new LayoutItemFipeAndMelreviaComparisonBinding((CardView) rootView,
          comparisonDescriptionText, comparisonPriceText, comparisonTitleText, line);
    }
    // Example: a layout with no comparisonPriceText breaks out at that lookup, so the message
    // names that id even if line is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
