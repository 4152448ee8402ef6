/*
 * Gives typed access to the views of layout_item_current_comparison: a CardView root with title,
 * description and price text views, a type image and a plain View called line. inflate builds the
 * hierarchy and delegates to bind, which fetches the five children by id in field order and throws
 * on the first one absent. Every field is therefore non-null once constructed, and getRoot returns
 * the CardView for the caller to display or attach.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutItemCurrentComparisonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView comparisonDescriptionText;

  @NonNull
  public final TextView comparisonPriceText;

  @NonNull
  public final TextView comparisonTitleText;

  @NonNull
  public final ImageView comparisonTypeImage;

  /**
   * Held as a plain View, so callers get only View methods on it, and bind accepts any view type
   * under this id.
   */
  @NonNull
  public final View line;

  private LayoutItemCurrentComparisonBinding(@NonNull CardView rootView,
      @NonNull TextView comparisonDescriptionText, @NonNull TextView comparisonPriceText,
      @NonNull TextView comparisonTitleText, @NonNull ImageView comparisonTypeImage,
      @NonNull View line) {
    this.rootView = rootView;
    this.comparisonDescriptionText = comparisonDescriptionText;
    this.comparisonPriceText = comparisonPriceText;
    this.comparisonTitleText = comparisonTitleText;
    this.comparisonTypeImage = comparisonTypeImage;
    this.line = line;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCurrentComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no container layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCurrentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's own root; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_current_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCurrentComparisonBinding bind(@NonNull View rootView) {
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

      id = R.id.comparisonTypeImage;
      ImageView comparisonTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (comparisonTypeImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a CardView fails here with
      // ClassCastException even though every child was found.
      return new LayoutItemCurrentComparisonBinding((CardView) rootView, comparisonDescriptionText,
          comparisonPriceText, comparisonTitleText, comparisonTypeImage, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
