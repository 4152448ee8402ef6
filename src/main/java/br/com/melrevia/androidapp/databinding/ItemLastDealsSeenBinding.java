/*
 * Binds the item_last_deals_seen layout, a CardView root with an image, three text views and a
 * RelativeLayout that holds the price. inflate creates the tree and hands it to bind, which looks
 * up five children by id in order and builds the binding only if all exist. Any missing child
 * stops binding with NullPointerException naming that id, so each public field is non-null once an
 * instance exists. Callers that recycle views can call bind on an existing root instead of
 * inflating a new one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemLastDealsSeenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView priceCurrencyText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView trimNameText;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ItemLastDealsSeenBinding(@NonNull CardView rootView, @NonNull TextView dealPriceText,
      @NonNull ImageView modelImage, @NonNull TextView priceCurrencyText,
      @NonNull RelativeLayout priceLayout, @NonNull TextView trimNameText) {
    this.rootView = rootView;
    this.dealPriceText = dealPriceText;
    this.modelImage = modelImage;
    this.priceCurrencyText = priceCurrencyText;
    this.priceLayout = priceLayout;
    this.trimNameText = trimNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastDealsSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastDealsSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the separate addView call below attaches it,
    // and calling with attachToParent true and no parent fails there.
    View root = inflater.inflate(R.layout.item_last_deals_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastDealsSeenBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order: dealPriceText, modelImage, priceCurrencyText, priceLayout,
    // trimNameText; the first one that returns null ends the block with id still holding its id.
    missingId: {
      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.modelImage;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.priceCurrencyText;
      TextView priceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws even though all five children were
      // found.
      return new ItemLastDealsSeenBinding((CardView) rootView, dealPriceText, modelImage,
          priceCurrencyText, priceLayout, trimNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name from getResourceName, so a missing
    // priceLayout is reported by its resource name rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
