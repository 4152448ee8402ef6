/*
 * Holds references to the nine required child views of the item_dealership layout, whose root is a
 * RelativeLayout. inflate produces the view tree and passes its root to bind. bind looks the ids
 * up in a fixed order, from cardview to phoneText, and returns a binding only when all nine exist;
 * otherwise it throws for the first one missing. Fields are public and final, and the private
 * constructor means every instance has passed through bind's checks.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemDealershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView dealershipAddressText;

  @NonNull
  public final TextView dealershipCityText;

  @NonNull
  public final ImageView dealershipImage;

  @NonNull
  public final LinearLayout dealershipInformationLayout;

  @NonNull
  public final TextView dealershipLocationText;

  @NonNull
  public final TextView dealershipNameText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * Stores its ten arguments without any checks. bind is its only caller and passes them in field
   * order.
   */
  private ItemDealershipBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull TextView dealershipAddressText, @NonNull TextView dealershipCityText,
      @NonNull ImageView dealershipImage, @NonNull LinearLayout dealershipInformationLayout,
      @NonNull TextView dealershipLocationText, @NonNull TextView dealershipNameText,
      @NonNull RelativeLayout imageLayout, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipCityText = dealershipCityText;
    this.dealershipImage = dealershipImage;
    this.dealershipInformationLayout = dealershipInformationLayout;
    this.dealershipLocationText = dealershipLocationText;
    this.dealershipNameText = dealershipNameText;
    this.imageLayout = imageLayout;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the view is added with parent.addView
   * after inflation rather than by inflate itself.
   */
  @NonNull
  public static ItemDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree that has every id except dealershipCityText and phoneText fails on
   * dealershipCityText, the third lookup, and phoneText is never searched. The root is cast to
   * RelativeLayout only after every lookup has succeeded.
   */
  @NonNull
  public static ItemDealershipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, which reads whichever
    // id was assigned last.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.dealershipAddressText;
      TextView dealershipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipAddressText == null) {
        break missingId;
      }

      id = R.id.dealershipCityText;
      TextView dealershipCityText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipCityText == null) {
        break missingId;
      }

      id = R.id.dealershipImage;
      ImageView dealershipImage = ViewBindings.findChildViewById(rootView, id);
      if (dealershipImage == null) {
        break missingId;
      }

      id = R.id.dealershipInformationLayout;
      LinearLayout dealershipInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipInformationLayout == null) {
        break missingId;
      }

      id = R.id.dealershipLocationText;
      TextView dealershipLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipLocationText == null) {
        break missingId;
      }

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Six of the arguments are TextViews, so only the names keep them matched to the right
      // constructor parameters; the compiler would not catch a swap.
      return new ItemDealershipBinding((RelativeLayout) rootView, cardview, dealershipAddressText,
          dealershipCityText, dealershipImage, dealershipInformationLayout, dealershipLocationText,
          dealershipNameText, imageLayout, phoneText);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
