/*
 * Maps the item_search_dealers layout, rooted in a CardView, to typed fields for the dealer
 * address text, dealer image and dealer name text. inflate produces the view tree and passes it to
 * bind. bind resolves the three ids in field order and throws on the first one absent, so a
 * returned binding always has all three views. Fields are final and set once in the private
 * constructor.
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

/**
 * The dealers card item
 */
public final class ItemSearchDealersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dealerAddressText;

  @NonNull
  public final ImageView dealerImage;

  @NonNull
  public final TextView dealerNameText;

  private ItemSearchDealersBinding(@NonNull CardView rootView,
      @NonNull TextView dealerAddressText, @NonNull ImageView dealerImage,
      @NonNull TextView dealerNameText) {
    this.rootView = rootView;
    this.dealerAddressText = dealerAddressText;
    this.dealerImage = dealerImage;
    this.dealerNameText = dealerNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root held since construction; it is the view that inflate may have
    // added to parent.
    return rootView;
  }

  @NonNull
  public static ItemSearchDealersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDealersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_dealers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDealersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.dealerAddressText;
      TextView dealerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressText == null) {
        break missingId;
      }

      id = R.id.dealerImage;
      ImageView dealerImage = ViewBindings.findChildViewById(rootView, id);
      if (dealerImage == null) {
        break missingId;
      }

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemSearchDealersBinding((CardView) rootView, dealerAddressText, dealerImage,
          dealerNameText);
    }
    // Example: a missing dealerImage yields the fixed prefix followed by its full resource name,
    // ending in id/dealerImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
