/*
 * Holds typed references to the views of one list item: a CardView root with an image and three
 * text views below it. inflate creates the layout detached, optionally adds it to a parent, then
 * hands the root to bind; bind can also be called alone on a root inflated elsewhere. bind
 * searches the four child IDs in a fixed order and either builds the holder through the private
 * constructor or throws naming the first ID it could not find.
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

public final class NewDealershipItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView dealershipAddressText;

  @NonNull
  public final TextView dealershipCityText;

  @NonNull
  public final TextView dealershipNameText;

  private NewDealershipItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull TextView dealershipAddressText, @NonNull TextView dealershipCityText,
      @NonNull TextView dealershipNameText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipCityText = dealershipCityText;
    this.dealershipNameText = dealershipNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDealershipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDealershipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and the root is added by hand afterwards, so parent only
    // supplies layout params; when attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.new_dealership_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDealershipItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID in this
    // order and later views are never searched.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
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

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a CardView fails here
      // with ClassCastException.
      return new NewDealershipItemBinding((CardView) rootView, arrowImage, dealershipAddressText,
          dealershipCityText, dealershipNameText);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
