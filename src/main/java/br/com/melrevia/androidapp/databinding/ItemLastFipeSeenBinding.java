/*
 * Wraps the item_last_fipe_seen layout in an object holding its CardView root and thirteen
 * required children: text views, an image, three plain views and a ConstraintLayout Guideline.
 * Both inflate overloads and any direct caller go through bind. bind resolves every child in a
 * fixed order before any object is built, so a returned binding has every field non-null. The
 * two-argument inflate is the only place where the new tree is attached to a parent, and it does
 * so only on request.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemLastFipeSeenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View blueView;

  @NonNull
  public final TextView fipePriceLabel;

  @NonNull
  public final TextView fipePriceText;

  /**
   * The guideline is required like every other child, so a layout variant that drops this id fails
   * in bind even though a Guideline only serves as an invisible positioning aid.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View horizontalDivisor;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView ourPriceLabel;

  @NonNull
  public final TextView ourPriceText;

  @NonNull
  public final TextView searchDateText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView trimNameText;

  @NonNull
  public final View verticalDivisor;

  private ItemLastFipeSeenBinding(@NonNull CardView rootView, @NonNull View blueView,
      @NonNull TextView fipePriceLabel, @NonNull TextView fipePriceText,
      @NonNull Guideline guideline, @NonNull View horizontalDivisor, @NonNull ImageView modelImage,
      @NonNull TextView modelText, @NonNull TextView ourPriceLabel, @NonNull TextView ourPriceText,
      @NonNull TextView searchDateText, @NonNull TextView stateText,
      @NonNull TextView trimNameText, @NonNull View verticalDivisor) {
    this.rootView = rootView;
    this.blueView = blueView;
    this.fipePriceLabel = fipePriceLabel;
    this.fipePriceText = fipePriceText;
    this.guideline = guideline;
    this.horizontalDivisor = horizontalDivisor;
    this.modelImage = modelImage;
    this.modelText = modelText;
    this.ourPriceLabel = ourPriceLabel;
    this.ourPriceText = ourPriceText;
    this.searchDateText = searchDateText;
    this.stateText = stateText;
    this.trimNameText = trimNameText;
    this.verticalDivisor = verticalDivisor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastFipeSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastFipeSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent instead of the CardView, and the
    // cast in bind would then fail. Keeping it false and adding the view below avoids that while
    // still taking layout params from the parent.
    View root = inflater.inflate(R.layout.item_last_fipe_seen, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true; the no-parent overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastFipeSeenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in the order below and stop at the first null, so each call reports at most
    // one missing id. For example, if both modelImage and stateText were absent, the message would
    // name modelImage alone.
    missingId: {
      id = R.id.blueView;
      View blueView = ViewBindings.findChildViewById(rootView, id);
      if (blueView == null) {
        break missingId;
      }

      id = R.id.fipePriceLabel;
      TextView fipePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceLabel == null) {
        break missingId;
      }

      id = R.id.fipePriceText;
      TextView fipePriceText = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.horizontalDivisor;
      View horizontalDivisor = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivisor == null) {
        break missingId;
      }

      id = R.id.modelImage;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.ourPriceLabel;
      TextView ourPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ourPriceLabel == null) {
        break missingId;
      }

      id = R.id.ourPriceText;
      TextView ourPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ourPriceText == null) {
        break missingId;
      }

      id = R.id.searchDateText;
      TextView searchDateText = ViewBindings.findChildViewById(rootView, id);
      if (searchDateText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      id = R.id.verticalDivisor;
      View verticalDivisor = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivisor == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The constructor arguments follow the same
      // order as the field list, and the cast requires rootView itself to be a CardView, not just
      // a view containing these ids.
      return new ItemLastFipeSeenBinding((CardView) rootView, blueView, fipePriceLabel, fipePriceText,
          guideline, horizontalDivisor, modelImage, modelText, ourPriceLabel, ourPriceText,
          searchDateText, stateText, trimNameText, verticalDivisor);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns that
    // value into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a failed bind never produces a binding, so code that holds one can read
    // any field without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
