/*
 * Binds the dialog_history_price layout and returns one object holding all nine child references.
 * inflate inflates the layout detached, optionally adds it to the given parent, and then calls
 * bind. bind checks the children in a fixed order: the fipe block, then the melreVia block, then
 * monthSelectedText, then the two images. It throws on the first child it cannot find, so every
 * field of a returned instance is non-null.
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

/**
 * Holds the price history dialog: the fipe* and melreVia* price blocks, each with a layout, an
 * image, a label and a value, plus the selected-month text. The root must be a RelativeLayout.
 */
public final class DialogHistoryPriceBinding implements ViewBinding {
  /**
   * This field is only returned from getRoot. It is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fipePrice;

  @NonNull
  public final RelativeLayout fipePriceLayout;

  @NonNull
  public final TextView fipePriceText;

  @NonNull
  public final TextView melreViaPrice;

  @NonNull
  public final RelativeLayout melreViaPriceLayout;

  @NonNull
  public final TextView melreViaPriceText;

  @NonNull
  public final TextView monthSelectedText;

  @NonNull
  public final ImageView priceFipeImage;

  @NonNull
  public final ImageView priceMelreviaImage;

  /**
   * The constructor is private, so bind is the only way to build an instance. That guarantees
   * every reference has already passed its lookup check.
   */
  private DialogHistoryPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView fipePrice,
      @NonNull RelativeLayout fipePriceLayout, @NonNull TextView fipePriceText,
      @NonNull TextView melreViaPrice, @NonNull RelativeLayout melreViaPriceLayout,
      @NonNull TextView melreViaPriceText, @NonNull TextView monthSelectedText,
      @NonNull ImageView priceFipeImage, @NonNull ImageView priceMelreviaImage) {
    this.rootView = rootView;
    this.fipePrice = fipePrice;
    this.fipePriceLayout = fipePriceLayout;
    this.fipePriceText = fipePriceText;
    this.melreViaPrice = melreViaPrice;
    this.melreViaPriceLayout = melreViaPriceLayout;
    this.melreViaPriceText = melreViaPriceText;
    this.monthSelectedText = monthSelectedText;
    this.priceFipeImage = priceFipeImage;
    this.priceMelreviaImage = priceMelreviaImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent's layout params
    // without adding the view yet. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_history_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break carries the id of the first absent view.
    // For example, if only melreViaPriceText is missing, the first five lookups succeed, id is
    // left as melreViaPriceText, and the lookups for the remaining views are never made.
    missingId: {
      id = R.id.fipePrice;
      TextView fipePrice = ViewBindings.findChildViewById(rootView, id);
      if (fipePrice == null) {
        break missingId;
      }

      id = R.id.fipePriceLayout;
      RelativeLayout fipePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceLayout == null) {
        break missingId;
      }

      id = R.id.fipePriceText;
      TextView fipePriceText = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceText == null) {
        break missingId;
      }

      id = R.id.melreViaPrice;
      TextView melreViaPrice = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPrice == null) {
        break missingId;
      }

      id = R.id.melreViaPriceLayout;
      RelativeLayout melreViaPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPriceLayout == null) {
        break missingId;
      }

      id = R.id.melreViaPriceText;
      TextView melreViaPriceText = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPriceText == null) {
        break missingId;
      }

      id = R.id.monthSelectedText;
      TextView monthSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (monthSelectedText == null) {
        break missingId;
      }

      id = R.id.priceFipeImage;
      ImageView priceFipeImage = ViewBindings.findChildViewById(rootView, id);
      if (priceFipeImage == null) {
        break missingId;
      }

      id = R.id.priceMelreviaImage;
      ImageView priceMelreviaImage = ViewBindings.findChildViewById(rootView, id);
      if (priceMelreviaImage == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // RelativeLayout therefore shows up as ClassCastException, not as a missing-view error.
      return new DialogHistoryPriceBinding((RelativeLayout) rootView, fipePrice, fipePriceLayout,
          fipePriceText, melreViaPrice, melreViaPriceLayout, melreViaPriceText, monthSelectedText,
          priceFipeImage, priceMelreviaImage);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
